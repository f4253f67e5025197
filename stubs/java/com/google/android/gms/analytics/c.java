// Stand-in for the analytics event builder: collects category, action and label into a hit map.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class c {
	private final Map<String, String> hit = new HashMap<>();

	public c() {
	}

	public c a(String category) {
		hit.put("category", category);
		return this;
	}

	public c b(String action) {
		hit.put("action", action);
		return this;
	}

	public c c(String label) {
		hit.put("label", label);
		return this;
	}

	/** The built hit. */
	public Map<String, String> a() {
		return new HashMap<>(hit);
	}
}
