package android.engine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Update state of the engine. Every screen checks the two flags when it resumes.
 */
public class UpdateDialog {

	/**
	 * Static flags: they outlive the screen that sets them and stay set until something resets
	 * them.
	 */
	public static boolean exitApp = false;
	public static boolean installUpdate = false;

	/** Hands the downloaded update.apk in the engine's files to the system's installer. */
	public static void installUpdatedFile(Activity activity) {
		try {
			File update = new File(activity.getFilesDir(), "update.apk");
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(update), "application/vnd.android.package-archive");
			// NEW_TASK runs the installer in its own task; any failure is only printed, so the
			// caller gets no signal.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
