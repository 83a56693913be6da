/*
 * Checks that the manifest's launcher activity is MainMenu and that each of its six buttons is
 * visible and shows text.
 */
package com.brameto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/** Starts the activity that the manifest names as the launcher, as the home screen does. */
	public static Activity launch() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.brameto");
		// asSubclass throws ClassCastException if the launcher class is not an Activity.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() takes the activity through create, start and resume and makes it visible, so the
		// buttons' visibility can be checked.
		return Robolectric.buildActivity(launcher, intent).setup().get();
	}

	@Test
	public void launcherOpensMainMenuWithItsButtons() throws Exception {
		Activity menu = launch();
		assertTrue(menu instanceof MainMenu);
		for (int id : new int[] { R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.buyApp, R.id.moreapps }) {
			Button button = menu.findViewById(id);
			assertEquals(View.VISIBLE, button.getVisibility());
			assertTrue(button.getText().length() > 0);
		}
	}
}
