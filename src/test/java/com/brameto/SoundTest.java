/*
 * Checks that the result box and a board move each play their sound only while
 * Global_Variables.sound is "ON". It does this by inspecting the Robolectric shadow of
 * myPlayer.media. freshStart's media info provider makes every sound file playable, so a player
 * that was started reaches the STARTED state.
 */
package com.brameto;

import static com.brameto.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {

	@Before
	public void setUp() {
		freshStart();
		Global_Variables.winner = "User"; // the player starts on the board
	}

	private static void assertPlaying(Context context, int sound, MediaPlayer media) {
		ShadowMediaPlayer player = shadowOf(media);
		Uri uri = Uri.parse("android.resource://com.brameto/" + sound);
		assertEquals(uri.toString(), DataSource.toDataSource(context, uri), player.getDataSource());
		assertEquals(State.STARTED, player.getState());
	}

	@Test
	public void resultPlaysItsSoundOnlyWhileSoundIsOn() {
		// The "Won" result status is expected to play R.raw.win1.
		GameResultBox box = open(GameResultBox.class, "Result_Status", "Won").get();
		assertPlaying(box, R.raw.win1, box.myPlayer.media);

		Global_Variables.sound = "OFF";
		box = open(GameResultBox.class, "Result_Status", "Won").get();
		// With sound off, no player is created and the media field stays null.
		assertNull(box.myPlayer.media);
	}

	@Test
	public void boardMovePlaysItsSoundOnlyWhileSoundIsOn() {
		ActivityController<CameraDemo> game = open(CameraDemo.class);
		// Clicking the board cell TextView05 makes a move, which should play R.raw.move2.
		game.get().findViewById(R.id.TextView05).performClick();
		assertPlaying(game.get(), R.raw.move2, game.get().myPlayer.media);
		game.pause(); // stops the move's animation

		Global_Variables.sound = "OFF";
		game = open(CameraDemo.class);
		game.get().findViewById(R.id.TextView05).performClick();
		assertNull(game.get().myPlayer.media);
		game.pause();
	}
}
