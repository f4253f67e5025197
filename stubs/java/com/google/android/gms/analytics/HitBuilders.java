// Stand-in for the analytics hit builders: the event builder collects category, action and label into a hit map.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
	public static class EventBuilder {
		private final Map<String, String> hit = new HashMap<>();

		public EventBuilder setCategory(String category) {
			// Plain key names here; the library stores these fields under its own parameter keys.
			hit.put("category", category);
			return this;
		}

		public EventBuilder setAction(String action) {
			hit.put("action", action);
			return this;
		}

		public EventBuilder setLabel(String label) {
			hit.put("label", label);
			return this;
		}

		/** The built hit. */
		public Map<String, String> build() {
			return new HashMap<>(hit);
		}
	}
}
