package com.brameto;

import static com.brameto.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Setting (opened from the main menu) and Background_Selection. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

	/**
	 * The only uri that Gallery answers with a row; its authority, "media", is the one that setUp
	 * registers.
	 */
	static final Uri PICTURE = Uri.parse("content://media/external/images/media/7");
	/** A picture that was deleted after it was picked: the gallery finds no row for it. */
	static final Uri GONE = Uri.parse("content://media/external/images/media/8");
	/** A picture from an app that answers no query: the resolver gives no cursor. */
	static final Uri NOWHERE = Uri.parse("content://photos.example/1");

	/** The gallery: knows the file of the one picture that it hands out. */
	public static class Gallery extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
			// The cursor has only the DATA column, and for any uri but PICTURE it stays empty; an
			// empty cursor is how GONE stands for a deleted picture.
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			if (uri.equals(PICTURE))
				cursor.addRow(new Object[] { "/sdcard/DCIM/cat.jpg" });
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return "image/jpeg";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String where, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String where, String[] args) {
			return 0;
		}
	}

	@Before
	public void setUp() {
		freshStart();
		// NOWHERE's authority, photos.example, is never registered, so a query for it finds no
		// provider.
		Robolectric.setupContentProvider(Gallery.class, "media");
	}

	/**
	 * Each call launches a new main menu, presses button2 and opens the intent that the menu sent,
	 * pausing the menu first. Only the statics carry over from one call to the next.
	 */
	private static Activity settings() {
		ActivityController<? extends Activity> menu = launch();
		menu.get().findViewById(R.id.button2).performClick();
		return next(menu).get();
	}

	/**
	 * Clicks in the order given. The order matters where a click only takes effect after an
	 * earlier one, for example choosing the symbol before Button01 saves it.
	 */
	private static void click(Activity screen, int... ids) {
		for (int id : ids)
			screen.findViewById(id).performClick();
	}

	/**
	 * Sets the text directly, with no focus or key events; the screen reads it when a button is
	 * clicked.
	 */
	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/** Plays the gallery's part: checks the pick request and answers it with the picture, or with nothing. */
	static void pick(Activity screen, Uri picture) {
		// getNextStartedActivityForResult takes the request off the queue, so each pick consumes
		// exactly one request. A null picture is answered as RESULT_CANCELED with no data.
		IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, request.intent.getAction());
		assertEquals("image/*", request.intent.getType());
		assertEquals(0, request.requestCode);
		shadowOf(screen).receiveResult(request.intent, picture == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
				picture == null ? null : new Intent().setData(picture));
	}

	/**
	 * soundbutton changes Global_Variables.sound at once. The soundOff radio changes nothing until
	 * Button01 saves, so sound is still "ON" after that click and "OFF" after the save.
	 */
	@Test
	public void soundButtonSwitchesAtOnceAndTheRadiosOnSave() {
		Activity screen = settings();
		click(screen, R.id.soundbutton);
		assertEquals("OFF", Global_Variables.sound);
		click(screen, R.id.soundbutton);
		assertEquals("ON", Global_Variables.sound);
		click(screen, R.id.soundOff);
		assertEquals("ON", Global_Variables.sound);
		click(screen, R.id.Button01);
		assertEquals("OFF", Global_Variables.sound);

		// saving again keeps the sound that the radios show
		screen = settings();
		assertTrue(((RadioButton) screen.findViewById(R.id.soundOff)).isChecked());
		click(screen, R.id.Button01);
		assertEquals("OFF", Global_Variables.sound);
	}

	@Test
	public void seekBarSetsTheMusicVolume() {
		Activity screen = settings();
		AudioManager audio = (AudioManager) screen.getSystemService(Context.AUDIO_SERVICE);
		View bar = screen.findViewById(R.id.seekBar1);
		// Touches the bar at its right edge and then at x = 0. The right edge should set
		// STREAM_MUSIC to its maximum, and x = 0 should set it to 0.
		for (float x : new float[] { bar.getWidth(), 0 }) {
			bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
			bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
			assertEquals(x == 0 ? 0 : audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
					audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		}
	}

	@Test
	public void saveStoresSymbolModeAndNamesAndCancelStoresNothing() {
		Activity screen = settings();
		// checkBox1 is clicked before zeroRadio and the save. The mode and player name stay at
		// their freshStart defaults, "single_player" and "Player".
		click(screen, R.id.checkBox1, R.id.zeroRadio, R.id.Button01);
		assertEquals("zero", Global_Variables.symbol);
		assertEquals("single_player", Global_Variables.player_mode);
		assertEquals("Player", Global_Variables.player);
		assertTrue(screen.isFinishing());

		screen = settings();
		// RadioButton02 selects two players, which is stored as "double". Only player2 takes the
		// typed "Bob"; player1 keeps its default.
		click(screen, R.id.RadioButton02, R.id.checkBox1, R.id.crossRadio);
		type(screen, R.id.EditText02, "Bob");
		click(screen, R.id.Button01);
		assertEquals("cross", Global_Variables.symbol);
		assertEquals("double", Global_Variables.player_mode);
		assertEquals("Player1", Global_Variables.player1);
		assertEquals("Bob", Global_Variables.player2);

		screen = settings();
		type(screen, R.id.EditText03, "Zed");
		// Button02 cancels, so the typed "Zed" and the RadioButton01 choice are dropped.
		// player_mode stays "double" from the previous save.
		click(screen, R.id.RadioButton01, R.id.Button02);
		assertTrue(screen.isFinishing());
		assertEquals("Player", Global_Variables.player);
		assertEquals("double", Global_Variables.player_mode);
	}

	@Test
	public void backgroundIsTheCameraOrAPictureFromTheGallery() {
		Activity screen = settings();
		click(screen, R.id.wallpaper);
		shadowOf(dialog()).clickOnItem(0);
		assertEquals("ON", Global_Variables.camera_mode);
		assertTrue(screen.isFinishing());

		screen = settings();
		click(screen, R.id.wallpaper);
		shadowOf(dialog()).clickOnItem(1);
		assertEquals("OFF", Global_Variables.camera_mode);
		pick(screen, PICTURE);
		assertEquals("/sdcard/DCIM/cat.jpg", Global_Variables.path);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void backgroundSelectionStoresThePickedPathOrTurnsTheCameraOn() {
		Activity screen = open(Background_Selection.class).get();
		click(screen, R.id.Button01);
		pick(screen, null);
		assertEquals("", Global_Variables.path);
		assertTrue(screen.isFinishing());

		Global_Variables.camera_mode = "ON";
		screen = open(Background_Selection.class).get();
		click(screen, R.id.Button01);
		assertEquals("OFF", Global_Variables.camera_mode);
		pick(screen, PICTURE);
		assertEquals("/sdcard/DCIM/cat.jpg", Global_Variables.path);

		screen = open(Background_Selection.class).get();
		click(screen, R.id.Button02);
		assertEquals("ON", Global_Variables.camera_mode);
		assertTrue(screen.isFinishing());
	}

	/** Plays a gallery that can't name the picture's file: the screen says so and keeps its background. */
	private static void pickWithoutAFile(Activity screen, Uri picture) {
		pick(screen, picture);
		// The expected path is "" because freshStart cleared it and no pick here succeeds.
		assertEquals("", Global_Variables.path);
		assertEquals("No Background Selected from Gallery", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void everyGalleryButtonKeepsTheBackgroundWhenThePicksFileCantBeRead() {
		Activity screen = open(Background_Selection.class).get();
		click(screen, R.id.Button01);
		pickWithoutAFile(screen, NOWHERE);
		screen = open(Background_Selection.class).get();
		click(screen, R.id.Button01);
		pickWithoutAFile(screen, GONE);

		screen = settings();
		click(screen, R.id.wallpaper);
		shadowOf(dialog()).clickOnItem(1);
		pickWithoutAFile(screen, NOWHERE);

		ActivityController<? extends Activity> menu = launch();
		menu.get().findViewById(R.id.button1).performClick();
		screen = next(menu).get();
		// Makes sure the menu's button1 opened MainActivity, so the button1 click below reaches
		// its gallery button.
		assertEquals(MainActivity.class, screen.getClass());
		click(screen, R.id.button1);
		pickWithoutAFile(screen, NOWHERE);

		for (Class<? extends Activity> board : Arrays.asList(CameraDemo.class, Camera_Background.class,
				MainActivity_Camera.class)) {
			screen = open(board).get();
			click(screen, R.id.button1);
			pickWithoutAFile(screen, NOWHERE);
			// A board stays open after a failed pick, while the other screens above may finish.
			assertFalse(screen.isFinishing());
		}
	}
}
