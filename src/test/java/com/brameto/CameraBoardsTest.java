/*
 * Runs the two camera-backed boards under Robolectric and plays them through the tag string that
 * Board reads. The surface callbacks are fired by hand on the view's fake holder, which makes the
 * activity open its camera into mCamera and start the preview. playsSwitchesReplaysAndLeaves is
 * shared by both play tests. It relies on later() advancing the main looper's clock so that the
 * posted computer moves run. The opening-move test reopens a screen until it gets a run in which
 * the computer opened, giving up after 40 tries.
 */
package com.brameto;

import static com.brameto.Board.*;
import static com.brameto.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.hardware.Camera;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

/** The two other camera boards: Camera_Background (camera preview) and MainActivity_Camera (picture). */
@RunWith(RobolectricTestRunner.class)
public class CameraBoardsTest {

	@Before
	public void setUp() {
		freshStart();
	}

	/**
	 * Idles the main looper for the given span of simulated time, so Handler posts due within it
	 * run; the tests wait 800 ms for a computer move.
	 */
	private static void later(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/**
	 * indexOf gives the first free cell counted from 0, and +1 turns it into Board's 1-based
	 * number: "X000O0000" gives index 1, so cell 2 is tapped. On a full board indexOf is -1, which
	 * makes cell 0 and indexes CELLS[-1].
	 */
	private static void tapEmpty(Activity board) {
		tap(board, tags(board).indexOf('0') + 1);
	}

	/** Single mode (whoever starts), the mode and replay buttons, and Back to the main menu. */
	private static void playsSwitchesReplaysAndLeaves(Activity board) {
		later(800); // the computer's opening move, if it starts
		// Counted before the tap because it is 0 or 1 depending on who started, so the check after
		// the reply is relative to it.
		int computer = count(tags(board), 'O');
		tapEmpty(board);
		assertEquals(1, count(tags(board), 'X'));
		later(800);
		assertEquals("the computer answers", computer + 1, count(tags(board), 'O'));

		// button4 switches to two-player mode, and the board is then expected to be cleared to
		// nine free cells.
		board.findViewById(R.id.button4).performClick();
		assertEquals("double", Global_Variables.player_mode);
		assertEquals(9, count(tags(board), '0'));
		// With no computer in this mode, two taps make one X and one O, so the marks alternate per
		// tap.
		tapEmpty(board);
		tapEmpty(board);
		assertEquals(1, count(tags(board), 'X'));
		assertEquals(1, count(tags(board), 'O'));
		// No dialog is answered here; the board is expected to be clear right after the click.
		board.findViewById(R.id.button2).performClick();
		assertEquals(9, count(tags(board), '0'));

		// Back goes straight to onKeyDown; the positive button of the dialog that follows should
		// start MainMenu and finish the board.
		board.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(MainMenu.class.getName(), sent(board).getComponent().getClassName());
		assertTrue(board.isFinishing());
	}

	/**
	 * The fake holder that Robolectric's shadow keeps for the SurfaceView, on which the activity
	 * registered its callbacks.
	 */
	private static FakeSurfaceHolder surface(Activity board) {
		return shadowOf((SurfaceView) board.findViewById(R.id.SurfaceView01)).getFakeSurfaceHolder();
	}

	/**
	 * Robolectric never creates a real surface, so surfaceCreated is called on each registered
	 * callback. It must run first because it is what fills the private mCamera field that is then
	 * read by reflection. The surfaceChanged call with format 0 and a 480x320 size comes last, so
	 * the preview size is picked for that surface.
	 */
	private static Camera createSurface(Activity board) {
		FakeSurfaceHolder surface = surface(board);
		for (SurfaceHolder.Callback c : surface.getCallbacks())
			c.surfaceCreated(surface);
		Camera camera = ReflectionHelpers.getField(board, "mCamera");
		assertNotNull("the camera is open", camera);
		assertSame("the preview starts on the surface", surface, shadowOf(camera).getPreviewDisplay());
		surface.emitSurfaceChanged(0, 480, 320);
		return camera;
	}

	@Test
	public void cameraBackgroundBoardPlaysOverThePreview() {
		Activity board = open(Camera_Background.class).get();
		Camera device = createSurface(board);
		ShadowCamera camera = shadowOf(device);
		assertTrue(camera.isPreviewing());
		assertSame(surface(board), camera.getPreviewDisplay());
		// the camera offers 320x240 and 640x480: the largest that fits the 480x320 surface
		Camera.Size size = device.getParameters().getPreviewSize();
		assertEquals("320x240", size.width + "x" + size.height);
		playsSwitchesReplaysAndLeaves(board);
	}

	/** When the computer opens, a tap before its move does nothing, and the computer moves once. */
	@Test
	public void cameraBoardsIgnoreTapsBeforeTheComputersOpeningMove() {
		// Both camera boards go through the same check.
		for (Class<? extends Activity> screen : Arrays.asList(Camera_Background.class, MainActivity_Camera.class)) {
			Activity board;
			int tries = 0;
			do { // a tap at once, then the computer's move; when the player opened, draw again
				// The counter bounds the redraws so the test fails instead of looping forever when
				// the computer never gets to open.
				assertTrue("the computer never opened", tries++ < 40);
				board = open(screen).get();
				tap(board, 1);
				later(800);
			} while (count(tags(board), 'X') == 1 && count(tags(board), 'O') == 1);
			// Only the computer's centre mark: the tap on cell 1 made before its move was dropped.
			assertEquals("0000O0000", tags(board));
			// The same cell, tapped after the move, now counts and gets exactly one reply.
			tap(board, 1);
			later(800);
			assertEquals(1, count(tags(board), 'X'));
			assertEquals(2, count(tags(board), 'O'));
		}
	}

	@Test
	public void cameraBackgroundReleasesTheCameraWhenTheSurfaceGoes() {
		ActivityController<Camera_Background> screen = open(Camera_Background.class);
		ShadowCamera camera = shadowOf(createSurface(screen.get()));
		screen.pause(); // the system pauses the screen before its surface goes
		// The holder is fetched again after the pause so the same callbacks get surfaceDestroyed.
		FakeSurfaceHolder surface = surface(screen.get());
		for (SurfaceHolder.Callback c : surface.getCallbacks())
			c.surfaceDestroyed(surface);
		assertFalse(camera.isPreviewing());
		assertTrue("the camera is left open for other apps", camera.isReleased());
	}

	@Test
	public void mainActivityCameraBoardPlaysOverThePicture() {
		Activity board = open(MainActivity_Camera.class).get();
		FrameLayout frame = board.findViewById(R.id.mframelayout);
		// The board's layout must have been added to the picture's FrameLayout, not left as a
		// separate view.
		assertSame("the board is in the window", frame, board.findViewById(R.id.LinearLayout_app).getParent());
		playsSwitchesReplaysAndLeaves(board);
	}
}
