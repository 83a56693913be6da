/*
 * Stand-in for the engine's ad service (AddManager). The real one fetches and shows ads from the
 * maker's ad server; this one keeps the state that the screens set and shows no ads.
 */
package android.engine;

import android.app.Activity;

public class AddManager {

	/** "Resumed" or "Paused": whether the screen that owns the ads is in front. */
	public static String activityState = "";
	/** Where the ads go; EngineIO stores it. */
	public static String addPosions = "";

	public AddManager(Activity activity) {
	}

	/** Starts the ads of a screen, given by its number; no ads are shown here. */
	public void init(int screen) {
	}

	public void displayAdds() {
	}

	public void pauseAdds() {
	}
}
