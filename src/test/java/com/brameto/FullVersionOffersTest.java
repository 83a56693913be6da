/*
 * Checks that the free version sends each locked feature to a "Full Version" prompt, whose
 * positive button starts PurchasingActivity with the price extra. It also checks that leaving a
 * game started from MyMain opens Master_Adds. play() and exit() chain the screens: MyMain's
 * touch-driven play button starts a board, and Back plus Yes on ExitDialog finishes it. exit()
 * returns whatever the board started on the way out. A null result means no ads page. The last
 * test turns ads off by writing settings through EngineIO before it opens a fresh MyMain.
 */
package com.brameto;

import static com.brameto.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.engine.AppConstants;
import android.engine.EngineIO;
import android.engine.Master_Adds;
import android.engine.PurchasingActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The free version's locked features and the master ads page that leads to the purchase. */
@RunWith(RobolectricTestRunner.class)
public class FullVersionOffersTest {

	@Before
	public void setUp() {
		freshStart();
		Global_Variables.winner = "User"; // the user moves first, so the board stays idle
	}

	/** MyMain's play button, touched down and up, then the board it started. */
	private static ActivityController<? extends Activity> play(ActivityController<MyMain> main) {
		// The rope button reacts to raw touches rather than performClick, so a down and an up at
		// (1, 1) are sent in turn.
		View play = main.get().findViewById(R.id.ImageView08);
		play.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		play.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		return next(main);
	}

	/** Back on the board and yes on ExitDialog; the board finishes on resume. Answers what it started then. */
	private static Intent exit(ActivityController<? extends Activity> board) {
		board.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Activity exitDialog = next(board).get();
		exitDialog.findViewById(R.id.yes).performClick();
		assertTrue(exitDialog.isFinishing());
		board.resume();
		assertTrue(board.get().isFinishing());
		// getNextStartedActivity returns null when nothing was started, which the ads tests take
		// to mean the page was skipped.
		return shadowOf(board.get()).getNextStartedActivity();
	}

	private static void buyPromptOpensThePurchasePage(Activity screen) {
		AlertDialog prompt = dialog();
		assertTrue(prompt.isShowing());
		assertEquals("This Feature is available in Full Version only!", message(prompt));
		// The positive button is the one that leads to the purchase page.
		press(prompt, DialogInterface.BUTTON_POSITIVE);
		Intent purchase = sent(screen);
		assertEquals(PurchasingActivity.class.getName(), purchase.getComponent().getClassName());
		assertEquals("$1.99", purchase.getStringExtra("android.engine.app_price"));
	}

	@Test
	public void twoPlayerChoiceAsksToBuy() {
		Activity mode = open(PlayerMode.class).get();
		mode.findViewById(R.id.RadioButton02).performClick();
		mode.findViewById(R.id.yes).performClick();
		buyPromptOpensThePurchasePage(mode);
		// Refusing the purchase path still leaves the mode at single_player.
		assertEquals("single_player", Global_Variables.player_mode);
	}

	@Test
	public void boardModeAndCameraButtonsAskToBuy() {
		Activity board = play(open(MyMain.class)).get();
		board.findViewById(R.id.button4).performClick();
		buyPromptOpensThePurchasePage(board);
		// The same prompt is checked a second time for the camera button on the same board.
		board.findViewById(R.id.button3).performClick();
		buyPromptOpensThePurchasePage(board);
	}

	@Test
	public void exitFromTheGameShowsTheMasterAdsPage() {
		Intent ads = exit(play(open(MyMain.class)));
		assertEquals(Master_Adds.class.getName(), ads.getComponent().getClassName());
		// The ads page is opened from the very intent the board sent.
		Activity page = open(ads).get();

		page.findViewById(R.id.master_adds_free_apps).performClick();
		Intent freeApps = sent(page);
		assertEquals(Intent.ACTION_VIEW, freeApps.getAction());
		assertEquals(AppConstants.free_apps_url, freeApps.getDataString());

		page.findViewById(R.id.master_adds_remove_adds).performClick();
		assertEquals(PurchasingActivity.class.getName(), sent(page).getComponent().getClassName());

		page.findViewById(R.id.master_adds_continue).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void masterAdsPageOnlyOnceAndNeverInTheFullVersion() {
		ActivityController<MyMain> main = open(MyMain.class);
		assertEquals(Master_Adds.class.getName(), exit(play(main)).getComponent().getClassName());
		// Resuming the same MyMain keeps the session going, so a second game must not show the
		// page again.
		main.resume();
		assertNull("shown again in the same session", exit(play(main)));
		main.pause().stop().destroy(); // the session ends

		EngineIO engine = new EngineIO(RuntimeEnvironment.getApplication());
		// Ads off and authorization set are written before the next MyMain is created, so it reads
		// them on start.
		engine.setIsAddEnable("0");
		engine.setAuthorizationStatus("1");
		assertNull("shown with ads off", exit(play(open(MyMain.class))));
	}
}
