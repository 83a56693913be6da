/*
 * Robolectric tests of the nine-cell board screen in single-player and two-player mode. open sets
 * the mode and the starting winner in Global_Variables before the screen starts. move taps cells
 * and waits until the board takes taps again or has started another screen. The nine-character
 * strings from tags hold X, O or 0 for each cell. Results are read from the Result_Status extra of
 * the GameResultBox intent, and answer presses a button on a started dialog screen, then resumes
 * the board.
 */
package com.brameto;

import static com.brameto.Board.*;
import static com.brameto.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.engine.Config;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BattelGroundTest {

	private ActivityController<BattelGround> screen;
	private BattelGround board;

	@Before
	public void setUp() {
		freshStart();
	}

	/** MyMain's play opens it; in single mode the player starts. */
	private void open(String mode) {
		Global_Variables.player_mode = mode;
		Global_Variables.winner = "User";
		screen = Screens.open(BattelGround.class);
		board = screen.get();
	}

	/** Taps each cell and waits until its move (and the computer's answer) is drawn or a screen is started. */
	private void move(int... cells) {
		for (int cell : cells) {
			tap(board, cell);
			// Either condition ends the wait: the board takes taps again, or a screen was started,
			// which covers the move that ends a round.
			waitUntil(() -> board.isClickable || shadowOf(board).peekNextStartedActivity() != null);
		}
	}

	private String result() {
		Intent box = shadowOf(board).peekNextStartedActivity();
		assertEquals(GameResultBox.class.getName(), box.getComponent().getClassName());
		return box.getStringExtra("Result_Status");
	}

	/** Pauses the board, answers the dialog screen it started and brings the board back. */
	private void answer(int button) {
		Activity dialog = next(screen).get();
		dialog.findViewById(button).performClick();
		assertTrue(dialog.isFinishing());
		// Resuming the board is what makes it act on the answer the dialog screen left behind.
		screen.resume();
	}

	@Test
	public void singleLossOpensLoseAndYesStartsTheComputersRound() {
		open("single_player");
		move(1);
		// Cell 1 is top-left and the computer answers in the centre: X at index 0, O at index 4.
		assertEquals("X000O0000", tags(board));
		assertEquals("Your Turn", ((TextView) board.findViewById(R.id.turnLabel)).getText().toString());
		move(2);
		assertEquals("XXO0O0000", tags(board));
		move(4);
		// The computer's O at cells 3, 5 and 7 fills a diagonal, so the player loses.
		assertEquals("XXOXO0O00", tags(board));
		assertEquals("Lose", result());
		answer(R.id.yes);
		// Yes starts a new round in which the computer opens in the centre.
		assertEquals("0000O0000", tags(board));
		waitUntil(() -> board.isClickable);
	}

	@Test
	public void doublePlayer1WinOpensPlayer1AndNoLeaves() {
		open("double");
		move(1);
		tap(board, 1); // player 2 taps the taken cell: still player 2's turn
		assertEquals("Player2 Turn", ((TextView) board.findViewById(R.id.turnLabel)).getText().toString());
		move(4, 2, 5);
		// Player 1 holds cells 1 and 2 and player 2 holds 4 and 5; cell 3 then completes player
		// 1's top row.
		assertEquals("XX0OO0000", tags(board));
		move(3);
		assertEquals("player1", result());
		answer(R.id.no);
		assertTrue(board.isFinishing());
		screen.pause().stop().destroy();
		// Destroying the screen sets its timer field to null.
		assertNull("the animation timer stops with the screen", board.timer);
	}

	@Test
	public void doubleFullBoardOpensDraw() {
		open("double");
		// Nine alternating moves with no line, X at 1, 3, 4, 8, 9 and O at 2, 5, 6, 7, end in a
		// draw.
		move(1, 2, 3, 5, 4, 6, 8, 7, 9);
		assertEquals("XOXXOOOXX", tags(board));
		assertEquals("Draw", result());
	}

	/** Reset must leave the round and its count of computer moves alone on No (it once zeroed the count). */
	@Test
	public void resetAsksAfterAMoveKeepsTheRoundOnNoAndClearsItOnYes() {
		open("single_player");
		board.findViewById(R.id.button2).performClick();
		// Before any move, reset starts no dialog screen.
		assertNull(shadowOf(board).getNextStartedActivity());
		move(1);
		board.findViewById(R.id.button2).performClick();
		assertEquals("Reset", shadowOf(board).peekNextStartedActivity().getStringExtra("fromWhere"));
		answer(R.id.no);
		// step counts the computer's moves: one after move(1), and it survives the No answer.
		assertEquals(1, BattelGround.step);
		assertEquals("X000O0000", tags(board));
		move(2);
		assertEquals(2, BattelGround.step);
		assertEquals("XXO0O0000", tags(board));

		board.findViewById(R.id.button2).performClick();
		answer(R.id.yes);
		// the turn passes: the computer opens the new round
		assertEquals("0000O0000", tags(board));
		waitUntil(() -> board.isClickable);
	}

	@Test
	public void modeButtonSwitchesToTwoPlayersInTheFullVersion() {
		open("single_player");
		// File type "3" is the full version, which lets the mode button offer two players.
		new Config(board).setFTYPE("3");
		board.findViewById(R.id.button4).performClick();
		assertEquals(PlayerMode_Runtime.class.getName(),
				shadowOf(board).peekNextStartedActivity().getComponent().getClassName());
		answer(R.id.yes);
		assertEquals("double", Global_Variables.player_mode);
		move(5, 1);
		// Now in double mode, the first tap on cell 5 gets X and the tap on cell 1 gets O, with no
		// computer reply.
		assertEquals("O000X0000", tags(board));
	}

	@Test
	public void shareOpensShareAndBackLeavesAfterYes() {
		open("single_player");
		board.findViewById(R.id.button5).performClick();
		assertEquals(Share.class.getName(), sent(board).getComponent().getClassName());

		// Back goes straight to onKeyDown, which starts ExitDialog instead of closing the board.
		board.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(ExitDialog.class.getName(), shadowOf(board).peekNextStartedActivity().getComponent().getClassName());
		answer(R.id.yes);
		assertTrue(board.isFinishing());
	}
}
