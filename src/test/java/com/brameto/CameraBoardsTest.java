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

/** The two other camera boards: Camera_Background (camera preview) and MainActivity_Camera (picture). */
@RunWith(RobolectricTestRunner.class)
public class CameraBoardsTest {

	@Before
	public void setUp() {
		freshStart();
	}

	private static void later(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private static void tapEmpty(Activity board) {
		tap(board, tags(board).indexOf('0') + 1);
	}

	/** Single mode (whoever starts), the mode and replay buttons, and Back to the main menu. */
	private static void playsSwitchesReplaysAndLeaves(Activity board) {
		later(800); // the computer's opening move, if it starts
		int computer = count(tags(board), 'O');
		tapEmpty(board);
		assertEquals(1, count(tags(board), 'X'));
		later(800);
		assertEquals("the computer answers", computer + 1, count(tags(board), 'O'));

		board.findViewById(R.id.button4).performClick();
		assertEquals("double", Global_Variables.player_mode);
		assertEquals(9, count(tags(board), '0'));
		tapEmpty(board);
		tapEmpty(board);
		assertEquals(1, count(tags(board), 'X'));
		assertEquals(1, count(tags(board), 'O'));
		board.findViewById(R.id.button2).performClick();
		assertEquals(9, count(tags(board), '0'));

		board.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(MainMenu.class.getName(), sent(board).getComponent().getClassName());
		assertTrue(board.isFinishing());
	}

	private static FakeSurfaceHolder surface(Activity board) {
		return shadowOf((SurfaceView) board.findViewById(R.id.SurfaceView01)).getFakeSurfaceHolder();
	}

	private static Camera createSurface(Activity board) {
		FakeSurfaceHolder surface = surface(board);
		for (SurfaceHolder.Callback c : surface.getCallbacks())
			c.surfaceCreated(surface);
		surface.emitSurfaceChanged(0, 480, 320);
		Camera camera = ReflectionHelpers.getField(board, "mCamera");
		assertNotNull("the camera is open", camera);
		return camera;
	}

	@Test
	public void cameraBackgroundBoardPlaysOverThePreview() {
		Activity board = open(Camera_Background.class).get();
		ShadowCamera camera = shadowOf(createSurface(board));
		assertTrue(camera.isPreviewing());
		assertSame(surface(board), camera.getPreviewDisplay());
		playsSwitchesReplaysAndLeaves(board);
	}

	@Test
	public void cameraBackgroundReleasesTheCameraWhenTheSurfaceGoes() {
		ActivityController<Camera_Background> screen = open(Camera_Background.class);
		ShadowCamera camera = shadowOf(createSurface(screen.get()));
		screen.pause(); // the system pauses the screen before its surface goes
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
		assertSame("the board is in the window", frame, board.findViewById(R.id.LinearLayout_app).getParent());
		playsSwitchesReplaysAndLeaves(board);
	}
}
