package com.brameto;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.engine.AppConstants;
import android.engine.UpdateDialog;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

/** Drives the app's screens as Android does: each screen is started from the intent that the one before sent. */
public final class Screens {

	private Screens() {
	}

	/** The game's shared state as a fresh start has it; the JVM keeps statics between tests. */
	public static void freshStart() {
		Global_Variables.path = "";
		Global_Variables.camera_mode = "OFF";
		Global_Variables.second_radio = "FALSE";
		Global_Variables.player_mode = "single_player";
		Global_Variables.player = "Player";
		Global_Variables.player1 = "Player1";
		Global_Variables.player2 = "Player2";
		Global_Variables.symbol = "cross";
		Global_Variables.sound = "ON";
		Global_Variables.winner = "NoWinner";
		Global_Variables.fromResultYes = false;
		Global_Variables.fromResultNo = false;
		Global_Variables.enableReset = false;
		Global_Variables.playermode_runtime = "";
		Global_Variables.fromPlayerModeYes = false;
		Global_Variables.fromExitDialogYes = false;
		Global_Variables.fromCameraYes = false;
		Global_Variables.fromResetYes = false;
		MainMenu.gameStarted = false;
		MainMenu.masterAdsPageShown = false;
		MyMain.gameStarted = false;
		MyMain.masterAdsPageShown = false;
		AppConstants.appPurchased = false;
		UpdateDialog.exitApp = false;
		UpdateDialog.installUpdate = false;
		// the device plays every sound file
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	/** Starts the manifest's launcher, as the home screen does. */
	public static ActivityController<? extends Activity> launch() {
		// The launch intent is null when the manifest names no launcher activity, and open then
		// fails on getComponent().
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.brameto");
		return open(intent);
	}

	/**
	 * Extras come as name/value pairs, so open(X, "fromWhere", "Reset") adds one extra. An odd
	 * count throws ArrayIndexOutOfBoundsException.
	 */
	public static <T extends Activity> ActivityController<T> open(Class<T> screen, String... extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		for (int i = 0; i < extras.length; i += 2)
			intent.putExtra(extras[i], extras[i + 1]);
		// setup() runs create, start, post-create, resume and makes the screen visible, so its
		// views are ready to click.
		return Robolectric.buildActivity(screen, intent).setup();
	}

	@SuppressWarnings("unchecked")
	static ActivityController<? extends Activity> open(Intent intent) {
		try {
			// Only an explicit intent works here; an implicit one has no component, and
			// getComponent() gives null.
			Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(screen, intent).setup();
		} catch (ClassNotFoundException e) {
			// A class name that can't be loaded fails the test, not just the helper.
			throw new AssertionError(e);
		}
	}

	/** The intent that the screen sent last, taken off the queue. */
	public static Intent sent(Activity from) {
		// Each call removes the intent it returns, so a second call sees the next one or fails.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("the screen started nothing", intent);
		return intent;
	}

	/** Pauses the screen and opens the one that it started. */
	public static ActivityController<? extends Activity> next(ActivityController<? extends Activity> from) {
		Intent intent = sent(from.get());
		// The screen left behind is paused only; it is never stopped or destroyed.
		from.pause();
		return open(intent);
	}

	/** Runs what is due on the main thread. */
	public static void idle() {
		// Robolectric's main looper is paused, so posted work runs only when it is idled.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets real time pass (the boards animate on a timer thread) until the condition holds. */
	public static void waitUntil(BooleanSupplier condition) {
		// The wait gives up after 15 seconds of wall-clock time.
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			try {
				// Real sleep lets the timer thread advance; the looper clock is then moved on by
				// the same 20 ms so delayed posts fall due.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
		}
	}

	public static AlertDialog dialog() {
		// This is the latest dialog shown in the test, so it may be one from an earlier step if
		// the last action showed none.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull("no dialog", dialog);
		return dialog;
	}

	public static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	public static void press(AlertDialog dialog, int button) {
		// button is a DialogInterface.BUTTON_* constant; a dialog without that button gives null
		// here.
		dialog.getButton(button).performClick();
		idle();
	}
}
