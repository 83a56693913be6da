/*
 * Plays the plain board opened by the main menu's first button. Helpers read MainActivity's turn
 * field and its static step count. harmless() picks user moves that never complete or block a
 * line, so a single-player round ends in the computer's win within five user moves. The two-player
 * test taps a fixed sequence instead. The replay test uses the dialog's neutral button for No and
 * the positive button for Yes.
 */
package com.brameto;

import static com.brameto.Board.*;
import static com.brameto.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Every row, column and diagonal as 0-based indexes into the tag string.
	 */
	private static final int[][] LINES = { { 0, 1, 2 }, { 3, 4, 5 }, { 6, 7, 8 }, { 0, 3, 6 }, { 1, 4, 7 },
			{ 2, 5, 8 }, { 0, 4, 8 }, { 2, 4, 6 } };

	@Before
	public void setUp() {
		freshStart();
	}

	/** The plain board, opened by the main menu's Play button. */
	private MainActivity board() {
		// The board is reached through the menu, so it starts the way the game does.
		ActivityController<? extends Activity> menu = launch();
		menu.get().findViewById(R.id.button1).performClick();
		return (MainActivity) next(menu).get();
	}

	/** Lets the computer's posted move run (50 ms at the start, 800 ms after a tap). */
	private static void usersTurn(MainActivity board) {
		waitUntil(() -> board.turn.equals("user"));
	}

	/** The first free cell that neither completes nor blocks a line, so the computer wins whoever starts. */
	private static int harmless(Activity board) {
		// Marks the free cell of any line holding two X's or two O's, then returns the first
		// unmarked free cell. For example, "XX0OO0000" flags index 2 for the X's and index 5 for
		// the O's; index 6 is in no such line, so cell 7 is returned.
		String tags = tags(board);
		boolean[] lineEnd = new boolean[9];
		for (int[] line : LINES)
			for (char mark : new char[] { 'X', 'O' }) {
				int marks = 0, free = -1;
				for (int i : line)
					if (tags.charAt(i) == mark)
						marks++;
					else if (tags.charAt(i) == '0')
						free = i;
				if (marks == 2 && free >= 0)
					lineEnd[free] = true;
			}
		for (int i = 0; i < 9; i++)
			if (tags.charAt(i) == '0' && !lineEnd[i])
				return i + 1;
		// Reached only when every free cell completes or blocks a line.
		throw new AssertionError("no harmless cell on " + tags);
	}

	@Test
	public void singleRoundEndsInTheComputersWinAndItsResultDialog() {
		MainActivity board = board();
		usersTurn(board);
		AlertDialog result = null;
		// X can take at most 5 of the 9 cells, so five moves are enough; the loop stops once a
		// result dialog exists.
		for (int move = 0; move < 5 && result == null; move++) {
			int computer = count(tags(board), 'O'), cell = harmless(board);
			tap(board, cell);
			assertEquals('X', tags(board).charAt(cell - 1));
			usersTurn(board);
			assertEquals(computer + 1, count(tags(board), 'O'));
			// Stays null until some dialog has been shown.
			result = ShadowAlertDialog.getLatestAlertDialog();
		}
		assertTrue(message(result).startsWith("Sorry You Loose!!!"));
		// When the round ends the cells stop taking taps.
		assertFalse(board.findViewById(R.id.TextView05).isClickable());
		assertEquals("Play again", ((Button) result.findViewById(R.id.Button01)).getText().toString());
		Button exit = result.findViewById(R.id.Button03);
		assertEquals("Exit", exit.getText().toString());
		exit.performClick();
		assertTrue(board.isFinishing());
	}

	/** Replay must leave the round and its count of computer moves alone on No (it once zeroed the count). */
	@Test
	public void replayKeepsTheRoundOnNoAndClearsItOnYes() {
		MainActivity board = board();
		usersTurn(board);
		tap(board, harmless(board));
		usersTurn(board);
		int step = MainActivity.step;
		String round = tags(board);
		board.findViewById(R.id.button2).performClick();
		assertEquals("Do you want to Replay? ", message(dialog()));
		// The neutral button is the No answer here.
		press(dialog(), DialogInterface.BUTTON_NEUTRAL);
		assertEquals(step, MainActivity.step);
		assertEquals(round, tags(board));

		tap(board, harmless(board));
		usersTurn(board);
		// The round goes on from where it stood, so step grows by one from its old value.
		assertEquals(step + 1, MainActivity.step);
		assertEquals(count(round, 'O') + 1, count(tags(board), 'O'));

		board.findViewById(R.id.button2).performClick();
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		// After Yes the board starts over with whoever Global_Variables.winner names as opener, so
		// the expected tags and step depend on it.
		boolean computerOpens = Global_Variables.winner.equals("System");
		assertEquals(computerOpens ? "0000O0000" : "000000000", tags(board));
		assertEquals(computerOpens ? 1 : 0, MainActivity.step);
	}

	@Test
	public void doublePlayersAlternateAndTheWinnerIsNamed() {
		Global_Variables.player_mode = "double";
		Global_Variables.player1 = "Ann";
		MainActivity board = board();
		// The fifth tap hits cell 1 again, which is taken, so it is ignored and X keeps the turn.
		for (int cell : new int[] { 1, 4, 2, 5, 1 })
			tap(board, cell);
		assertEquals("XX0OO0000", tags(board));
		// X completes the top row on cells 1, 2 and 3.
		tap(board, 3);
		AlertDialog result = dialog();
		assertTrue(message(result).startsWith("Congratulation Ann Won."));
		result.findViewById(R.id.Button01).performClick();
		assertEquals("000000000", tags(board));
		// A new round after Play again starts with X.
		tap(board, 9);
		assertEquals("00000000X", tags(board));
	}
}
