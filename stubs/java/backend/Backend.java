// Stands in for the app's backend (daily reviews, help page, device registration and update) and
// for the newsletter sign-up service, neither of which can be reached from here. It keeps what it
// is sent in memory and answers from that and from the JSON files in its data folder.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/** Small HTTP server on 127.0.0.1 for the reviews, help, device and sign-up requests. */
public class Backend {
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    /** Registered devices: hwid to the JSON the device sent, language kept up to date. */
    public final Map<String, JSONObject> devices = new ConcurrentHashMap<>();
    /** Newsletter lists: list code to the addresses on it. */
    public final Map<String, Set<String>> lists = new ConcurrentHashMap<>();
    /** While true, every request answers 500. */
    public volatile boolean failing;

    private final HttpServer server;
    private final File dataDir;

    private Backend(HttpServer server, File dataDir) {
        this.server = server;
        this.dataDir = dataDir;
    }

    /** Starts serving on the given port, or on a free one for 0. */
    public static Backend start(int port, File dataDir) throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        Backend backend = new Backend(server, dataDir);
        server.createContext("/", backend::handle);
        server.start();
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        // Requests are handled one at a time on the server's dispatcher thread.
        System.out.println("backend: " + method + " " + path + (body.isEmpty() ? "" : " " + body));
        try {
            switch (failing ? "failing" : method + " " + path) {
                case "failing" -> reply(exchange, 500, "Backend is failing");
                case "GET /reviews" -> reply(exchange, 200, posts("reviews.json"));
                case "GET /help" -> reply(exchange, 200, posts("help.json"));
                case "POST /device" -> registerDevice(exchange, body);
                case "POST /device/update", "POST /device/update/test" -> updateDevice(exchange, form(body));
                case "POST /signups" -> signUp(exchange, form(body));
                default -> reply(exchange, 404, "Not found");
            }
        } catch (Exception e) {
            System.out.println("backend: error " + e);
            reply(exchange, 500, e.toString());
        }
    }

    /** The "posts" of a data file, read anew for each request. */
    private String posts(String fileName) throws IOException, JSONException {
        String text = Files.readString(new File(dataDir, fileName).toPath());
        return new JSONObject().put("posts", new JSONObject(text).getJSONArray("posts")).toString();
    }

    private void registerDevice(HttpExchange exchange, String body) throws IOException {
        JSONObject device = new JSONObject();
        try {
            device = new JSONObject(body);
        } catch (JSONException e) {
            // treated like a body without hwid and regid
        }
        if (device.optString("hwid").isEmpty() || device.optString("regid").isEmpty()) {
            reply(exchange, 400, "hwid and regid are required");
            return;
        }
        devices.put(device.optString("hwid"), device);
        System.out.println("backend: stored device " + device);
        reply(exchange, 200, "OK");
    }

    private void updateDevice(HttpExchange exchange, Map<String, List<String>> form)
            throws IOException, JSONException {
        JSONObject device = devices.get(first(form, "hwid"));
        if (device == null) {
            reply(exchange, 404, "Unknown device");
            return;
        }
        device.put("language", first(form, "language"));
        System.out.println("backend: updated device " + device);
        reply(exchange, 200, "OK");
    }

    private void signUp(HttpExchange exchange, Map<String, List<String>> form) throws IOException {
        String email = first(form, "signup[email]").trim();
        List<String> codes = form.getOrDefault("lists[]", new ArrayList<>());
        if (codes.isEmpty()) {
            reply(exchange, 400, "No list given");
        } else if (!EMAIL.matcher(email).matches()) {
            reply(exchange, 200, "Email is invalid");
        } else {
            boolean added = false;
            for (String code : codes) {
                added |= lists.computeIfAbsent(code, k -> ConcurrentHashMap.newKeySet()).add(email);
            }
            System.out.println("backend: lists " + codes + " hold " + email + (added ? " (new)" : ""));
            reply(exchange, 200, added ? "We need to confirm your email address." : "Thank you!");
        }
    }

    /** Parses a form-encoded body; a repeated name keeps every value. */
    private static Map<String, List<String>> form(String body) {
        Map<String, List<String>> form = new ConcurrentHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            form.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
        return form;
    }

    private static String first(Map<String, List<String>> form, String name) {
        List<String> values = form.get(name);
        return values == null ? "" : values.get(0);
    }

    private static void reply(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        String type = text.startsWith("{") ? "application/json" : "text/plain";
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        System.out.println("backend: -> " + status + " " + text);
    }

    /** Arguments: [port] [dataDir], by default 8080 and stubs/data. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File dataDir = new File(args.length > 1 ? args[1] : "stubs/data");
        System.out.println(start(port, dataDir).url());
    }
}
