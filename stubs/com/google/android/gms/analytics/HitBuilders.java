/* Stand-in for Google Analytics' hit builders: a screen view and an event, each built into its parameters. */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

	public static class ScreenViewBuilder {
		public Map<String, String> build() {
			Map<String, String> hit = new HashMap<String, String>();
			hit.put("&t", "screenview");
			return hit;
		}
	}

	public static class EventBuilder {
		private final String category, action;

		public EventBuilder(String category, String action) {
			this.category = category;
			this.action = action;
		}

		public Map<String, String> build() {
			Map<String, String> hit = new HashMap<String, String>();
			hit.put("&t", "event");
			hit.put("&ec", category);
			hit.put("&ea", action);
			return hit;
		}
	}
}
