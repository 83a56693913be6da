/*
 * Tests SwitchCamera, whose fromWhere extra chooses the question it shows. "No" finishes the
 * screen and sets no flag. "Yes" finishes it and sets fromResetYes for "Reset", or fromCameraYes
 * for "BattleGround" and "Camera".
 */
package com.brameto;

import static com.brameto.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwitchCameraTest {

	@Before
	public void setUp() {
		freshStart();
	}

	@Test
	public void asksForItsCallerAndYesSetsItsFlag() {
		// Each case pairs a fromWhere value with the question expected in the winneris text view.
		String[][] cases = { { "BattleGround", "Do you want to set camera as background?" },
				{ "Camera", "Do you want to leave camera as background?" },
				{ "Reset", "Do you want to reset the game?" } };
		for (String[] c : cases) {
			Activity ask = open(SwitchCamera.class, "fromWhere", c[0]).get();
			assertEquals(c[1], ((TextView) ask.findViewById(R.id.winneris)).getText().toString());
			ask.findViewById(R.id.no).performClick();
			assertTrue(ask.isFinishing());
			assertFalse(Global_Variables.fromResetYes || Global_Variables.fromCameraYes);

			ask = open(SwitchCamera.class, "fromWhere", c[0]).get();
			ask.findViewById(R.id.yes).performClick();
			assertTrue(ask.isFinishing());
			// c[0] is the failure message, so a failing assertion names its case.
			assertEquals(c[0], c[0].equals("Reset"), Global_Variables.fromResetYes);
			assertEquals(c[0], !c[0].equals("Reset"), Global_Variables.fromCameraYes);
			// Clears both flags because freshStart runs only once per test, not once per case.
			Global_Variables.fromResetYes = Global_Variables.fromCameraYes = false;
		}
	}
}
