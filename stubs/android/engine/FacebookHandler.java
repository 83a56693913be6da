/*
 * Stand-in for the engine's Facebook sign-in service (FacebookHandler). MainMenu only creates it;
 * it signs nobody in.
 */
package android.engine;

import android.app.Activity;

public class FacebookHandler {

	public FacebookHandler(Activity activity) {
	}
}
