/*
 * GameResultBox turns its Result_Status extra into a headline and a second line, using the player
 * names from Global_Variables.
 */
package com.brameto;

import static com.brameto.Screens.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameResultBoxTest {

	@Before
	public void setUp() {
		freshStart();
	}

	private static String text(Activity box, int id) {
		return ((TextView) box.findViewById(id)).getText().toString();
	}

	@Test
	public void namesTheOutcome() {
		Global_Variables.player1 = "Ann";
		Global_Variables.player2 = "Bob";
		// Each row holds the extra, the expected headline and the second line; "Draw" leaves the
		// second line empty.
		String[][] cases = { { "Won", "Ann", "wins" }, { "player1", "Ann", "wins" }, { "player2", "Bob", "wins" },
				{ "Draw", "Match Draw", "" }, { "Lose", "You", "Lose.." } };
		for (String[] c : cases) {
			Activity box = open(GameResultBox.class, "Result_Status", c[0]).get();
			assertEquals(c[0], c[1], text(box, R.id.winneris));
			// The extra is used as the assertion message so a failing row names itself.
			assertEquals(c[0], c[2], text(box, R.id.TextView01));
		}
	}
}
