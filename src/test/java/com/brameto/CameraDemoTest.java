/*
 * Covers CameraDemo, which puts a Preview under the board in one FrameLayout and asks ExitDialog,
 * SwitchCamera and the reset prompt for confirmation. The game learns each answer through
 * Global_Variables and acts on it in onResume. That is why every test answers in the started
 * activity and then calls resume() on the game's controller. Taps are followed by waitUntil on
 * isClickable, which stays false while the computer's reply is pending.
 */
package com.brameto;

import static com.brameto.Board.*;
import static com.brameto.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder;

@RunWith(RobolectricTestRunner.class)
public class CameraDemoTest {

	@Before
	public void setUp() {
		freshStart();
		Global_Variables.winner = "User"; // the player starts
	}

	private static void back(Activity screen) {
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backOpensExitDialogAndOnlyYesLeaves() {
		ActivityController<CameraDemo> game = open(CameraDemo.class);
		tap(game.get(), 1);
		// isClickable turning true marks the end of the computer's reply.
		waitUntil(() -> game.get().isClickable);
		back(game.get());
		Activity exit = next(game).get();
		assertTrue(exit instanceof ExitDialog);
		exit.findViewById(R.id.no).performClick();
		assertTrue(exit.isFinishing());
		// After No the game resumes and must stay open.
		game.resume();
		assertFalse(game.get().isFinishing());

		back(game.get());
		exit = next(game).get();
		exit.findViewById(R.id.yes).performClick();
		assertTrue(exit.isFinishing());
		// After Yes the game finishes on resume, and the flag read there must have been cleared.
		game.resume();
		assertTrue(game.get().isFinishing());
		assertFalse("the answer is used once", Global_Variables.fromExitDialogYes);
		// Running the full lifecycle down to destroy is what should drop the animation timer.
		game.pause().stop().destroy();
		assertNull("the animation timer stops with the screen", game.get().timer);
	}

	@Test
	public void cameraPreviewLiesUnderTheBoardAndTheGameRunsOnIt() {
		CameraDemo game = open(CameraDemo.class).get();
		FrameLayout frame = game.findViewById(R.id.mframelayout);
		// Child 0 of the frame is the camera preview; child 1 holds the board's cells.
		Preview preview = (Preview) frame.getChildAt(0);
		assertSame(game.findViewById(R.id.first_label), frame.getChildAt(1).findViewById(R.id.first_label));

		FakeSurfaceHolder surface = shadowOf(preview).getFakeSurfaceHolder();
		// The surface is created by hand, which opens mCamera and starts the preview on this
		// holder.
		for (SurfaceHolder.Callback c : surface.getCallbacks())
			c.surfaceCreated(surface);
		Camera camera = preview.mCamera;
		ShadowCamera device = shadowOf(camera);
		assertTrue(device.isPreviewing());
		assertSame(surface, device.getPreviewDisplay());

		game.findViewById(R.id.TextView05).performClick();
		assertEquals("X", game.findViewById(R.id.TextView05).getTag());
		// Waits for both the reply mark and the return of clickability, since either one alone may
		// come first.
		waitUntil(() -> count(tags(game), 'O') == 1 && game.isClickable);
		assertEquals(1, count(tags(game), 'X'));
		assertEquals("Your Turn", ((TextView) game.findViewById(R.id.turnLabel)).getText().toString());

		// Destroying the surface must stop the preview and release the camera.
		for (SurfaceHolder.Callback c : surface.getCallbacks())
			c.surfaceDestroyed(surface);
		assertFalse(device.isPreviewing());
		assertTrue(device.isReleased());
	}

	@Test
	public void cameraButtonAsksAndYesGoesToBattelGround() {
		ActivityController<CameraDemo> game = open(CameraDemo.class);
		game.get().findViewById(R.id.button3).performClick();
		Activity ask = next(game).get();
		assertTrue(ask instanceof SwitchCamera);
		// The extra tells SwitchCamera which screen asked it.
		assertEquals("Camera", ask.getIntent().getStringExtra("fromWhere"));
		ask.findViewById(R.id.yes).performClick();
		// Only on resume does the game act on the Yes, starting BattelGround and finishing itself.
		game.resume();
		assertEquals(BattelGround.class.getName(), sent(game.get()).getComponent().getClassName());
		assertTrue(game.get().isFinishing());
	}

	/** Reset must leave the round and its count of computer moves alone on No (it once zeroed the count). */
	@Test
	public void resetThenNoKeepsTheRound() {
		ActivityController<CameraDemo> screen = open(CameraDemo.class);
		CameraDemo board = screen.get();
		tap(board, 1);
		waitUntil(() -> board.isClickable);
		// One computer reply so far, so step is 1.
		assertEquals(1, CameraDemo.step);

		board.findViewById(R.id.button2).performClick();
		Activity ask = next(screen).get();
		assertEquals("Reset", ask.getIntent().getStringExtra("fromWhere"));
		ask.findViewById(R.id.no).performClick();
		assertTrue(ask.isFinishing());
		screen.resume();
		assertEquals(1, CameraDemo.step);
		// X on cell 1 and the computer's O on the centre are still there after No.
		assertEquals("X000O0000", tags(board));

		tap(board, 2);
		waitUntil(() -> board.isClickable);
		assertEquals(2, CameraDemo.step);
		// With X on cells 1 and 2 threatening the top row, the computer blocks on cell 3 and step
		// goes to 2.
		assertEquals("XXO0O0000", tags(board));
	}
}
