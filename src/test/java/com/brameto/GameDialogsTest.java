/*
 * Tests the two dialogs BattelGround opens for mode and sharing. PlayerMode_Runtime picks its
 * layout from Global_Variables.playermode_runtime: the two-name layout for "single" and the
 * one-name layout for "double". On Yes it writes the names back to Global_Variables and sets
 * fromPlayerModeYes. Share's buttons start view intents for the web pages.
 */
package com.brameto;

import static com.brameto.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** PlayerMode_Runtime and Share, the dialogs that BattelGround's mode and share buttons open. */
@RunWith(RobolectricTestRunner.class)
public class GameDialogsTest {

	@Before
	public void setUp() {
		freshStart();
	}

	private static String text(Activity names, int field) {
		return ((EditText) names.findViewById(field)).getText().toString();
	}

	private static void type(Activity names, int field, String text) {
		((EditText) names.findViewById(field)).setText(text);
	}

	@Test
	public void singleModeAsksBothNamesAndYesWritesThemBack() {
		// Set before opening, because the dialog picks its layout when it starts.
		Global_Variables.playermode_runtime = "single";
		Activity names = open(PlayerMode_Runtime.class).get();
		assertEquals(View.VISIBLE, names.findViewById(R.id.name_layout).getVisibility());
		assertEquals(View.GONE, names.findViewById(R.id.linearLayout2).getVisibility());
		assertEquals("Player1", text(names, R.id.player1));
		type(names, R.id.player1, "Ann");
		// A blank made of spaces only counts as empty, so Yes stores the default Player2 for it.
		type(names, R.id.player2, "  ");
		names.findViewById(R.id.yes).performClick();
		assertEquals("Ann", Global_Variables.player1);
		assertEquals("Player2", Global_Variables.player2);
		assertTrue(Global_Variables.fromPlayerModeYes);
		assertTrue(names.isFinishing());
	}

	@Test
	public void doubleModeAsksOneNameNoClearsAndYesFillsTheBlank() {
		Global_Variables.playermode_runtime = "double";
		Global_Variables.player1 = "Ann";
		Activity names = open(PlayerMode_Runtime.class).get();
		assertEquals(View.GONE, names.findViewById(R.id.name_layout).getVisibility());
		assertEquals(View.VISIBLE, names.findViewById(R.id.linearLayout2).getVisibility());
		assertEquals("Ann", text(names, R.id.player));
		// No clears every name field and leaves the dialog open, so Yes can follow.
		names.findViewById(R.id.no).performClick();
		assertEquals("", text(names, R.id.player) + text(names, R.id.player1) + text(names, R.id.player2));
		names.findViewById(R.id.yes).performClick();
		// The field was emptied by No, so the default "Player" is stored.
		assertEquals("Player", Global_Variables.player1);
		assertTrue(Global_Variables.fromPlayerModeYes);
	}

	@Test
	public void shareButtonsOpenTheSharePages() {
		Activity share = open(Share.class).get();
		share.findViewById(R.id.facebook).performClick();
		Intent page = sent(share);
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertTrue(page.getDataString(), page.getDataString().endsWith("ftype=1"));
		share.findViewById(R.id.twiter).performClick();
		page = sent(share);
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertTrue(page.getDataString(), page.getDataString().startsWith("https://twitter.com/intent/tweet?"));
	}
}
