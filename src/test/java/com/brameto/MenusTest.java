/*
 * Tests the menus drawn as rope art and the pages they open. Each rope button is pressed on its
 * left half, then its right half, then released. Its background drawable id is compared after each
 * step, and then the activity it started is checked. target() folds component intents and view
 * intents into one string, so both can be matched against one list. The canvas menu is drawn once
 * and tapped at the centre of each box whose bounds its view holds. The last tests read the texts
 * of the pages opened.
 */
package com.brameto;

import static com.brameto.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.engine.AboutCompany;
import android.engine.AboutProduct;
import android.engine.AppConstants;
import android.engine.FeedBackForm;
import android.engine.Master_Adds;
import android.engine.PurchasingActivity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

/** The rope-art menus (MyMain, AboutMenu, MainMenu_Canvas), the pages they open, and PlayerMode. */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {

	@Before
	public void setUp() {
		freshStart();
	}

	private static void touch(View view, int action, float x) {
		// Touches at the vertical middle of the view; only x varies, so the tests can choose the
		// left or right half.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, view.getHeight() / 2f, 0));
	}

	private static int art(View view) {
		// The resource id that the view's current background was created from, which tells which
		// art is shown.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	private static String target(Intent intent) {
		// View intents have no component, so their action and data are joined into the same kind
		// of string the expected lists use.
		return intent.getComponent() != null ? intent.getComponent().getClassName()
				: intent.getAction() + " " + intent.getDataString();
	}

	/** All the texts that the screen shows. */
	private static String texts(View view) {
		// Buttons and edit fields are TextViews too, so they are counted. Views that are neither a
		// TextView nor a ViewGroup add nothing.
		if (view instanceof TextView)
			return ((TextView) view).getText() + "\n";
		StringBuilder texts = new StringBuilder();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			texts.append(texts(((ViewGroup) view).getChildAt(i)));
		return texts.toString();
	}

	private static String texts(Activity screen) {
		return texts(screen.getWindow().getDecorView());
	}

	/** Presses each button on its left and right half, then releases it: {id, left art, right art, normal art}. */
	private static Intent[] pressEach(Activity menu, int[][] buttons, String... opens) {
		// Each row is {id, art after a left-half down, art after a right-half down, art after
		// release}. opens[i] is the target expected for row i.
		Intent[] sent = new Intent[buttons.length];
		for (int i = 0; i < buttons.length; i++) {
			View button = menu.findViewById(buttons[i][0]);
			// The touch positions are fractions of the width, so the button must already be laid
			// out.
			assertTrue(button.getWidth() > 0);
			touch(button, MotionEvent.ACTION_DOWN, button.getWidth() / 4f);
			assertEquals(buttons[i][1], art(button));
			touch(button, MotionEvent.ACTION_DOWN, button.getWidth() * 3 / 4f);
			assertEquals(buttons[i][2], art(button));
			touch(button, MotionEvent.ACTION_UP, button.getWidth() * 3 / 4f);
			assertEquals(buttons[i][3], art(button));
			// Release is what starts the screen, so the started intent is taken after the up
			// event.
			sent[i] = sent(menu);
			assertEquals(opens[i], target(sent[i]));
		}
		return sent;
	}

	private static ActivityController<? extends Activity> fromMainMenu(int button) {
		ActivityController<? extends Activity> menu = launch();
		menu.get().findViewById(button).performClick();
		return next(menu);
	}

	private static ActivityController<PlayerMode> playerMode(String name) {
		ActivityController<PlayerMode> mode = open(PlayerMode.class);
		// The first radio button is expected to be checked already, so Yes takes the single-player
		// path.
		assertTrue(((RadioButton) mode.get().findViewById(R.id.RadioButton01)).isChecked());
		((EditText) mode.get().findViewById(R.id.player)).setText(name);
		mode.get().findViewById(R.id.yes).performClick();
		return mode;
	}

	@Test
	public void singleModeStoresTheNameAndOpensTheRopeMenu() {
		// Set to double first so the test shows that Yes writes single_player back.
		Global_Variables.player_mode = "double";
		// A name of only a space is stored as the default "Player".
		assertTrue(next(playerMode(" ")).get() instanceof MyMain);
		assertEquals("Player", Global_Variables.player1);
		assertEquals("single_player", Global_Variables.player_mode);
		playerMode("Ann");
		assertEquals("Ann", Global_Variables.player1);
		assertEquals("Player2", Global_Variables.player2);
	}

	@Test
	public void ropeMenuButtonsShowTheTouchedHalfAndOpenTheirScreens() {
		// The rope menu is reached through PlayerMode, the way the game gets there.
		Activity menu = next(playerMode("Ann")).get();
		pressEach(menu, new int[][] {
				{ R.id.ImageView08, R.drawable.play_left_s, R.drawable.play_right_s, R.drawable.play_us },
				{ R.id.ImageView06, R.drawable.setting_left_s, R.drawable.setting_right_s, R.drawable.setting_us },
				{ R.id.ImageView04, R.drawable.free_left_s, R.drawable.free_right_s, R.drawable.freeapps_us },
				{ R.id.imageView2, R.drawable.about_left_s, R.drawable.about_right_s, R.drawable.about_us },
				{ R.id.ImageView02, R.drawable.help_left_s, R.drawable.help_right_s, R.drawable.help_us },
				{ R.id.removeAdds, R.drawable.removeadds_l, R.drawable.removeadds_r, R.drawable.removeadds_us } },
				BattelGround.class.getName(), Setting.class.getName(),
				Intent.ACTION_VIEW + " " + AppConstants.free_apps_url, AboutMenu.class.getName(),
				Help.class.getName(), PurchasingActivity.class.getName());
	}

	/** Each menu opens the master ads page on the first return from a game it started, and only then. */
	@Test
	public void menusShowTheMasterAdsPageOnceAfterAGame() {
		ActivityController<? extends Activity> main = launch();
		main.get().findViewById(R.id.button1).performClick();
		// The game is finished by hand, and the menu's resume is what decides to show the page.
		next(main).get().finish();
		main.resume();
		assertEquals(Master_Adds.class.getName(), target(sent(main.get())));
		// A second pause and resume with no game in between must start nothing.
		main.pause().resume();
		assertNull(shadowOf(main.get()).getNextStartedActivity());

		ActivityController<? extends Activity> rope = next(playerMode("Ann"));
		View play = rope.get().findViewById(R.id.ImageView08);
		// The rope menu goes through the same steps, using a touch on its play button.
		touch(play, MotionEvent.ACTION_DOWN, 0);
		touch(play, MotionEvent.ACTION_UP, 0);
		next(rope).get().finish();
		rope.resume();
		assertEquals(Master_Adds.class.getName(), target(sent(rope.get())));
		rope.pause().resume();
		assertNull(shadowOf(rope.get()).getNextStartedActivity());
	}

	@Test
	@Config(qualifiers = "w411dp-h891dp")
	public void canvasMenuTapsInsideItsDrawnButtonsOpenTheirScreens() {
		MainMenu_Canvas menu = open(MainMenu_Canvas.class).get();
		MianMenuCanvas view = menu.myview;
		assertSame(view, ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0));
		View decor = menu.getWindow().getDecorView();
		// The window is drawn once onto a bitmap of its own size before the box fields are read,
		// and the test relies on them holding the drawn bounds.
		decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
		// Each box is {left, right, top, bottom}, in the same order as opens.
		float[][] boxes = { { view.px1, view.px2, view.py1, view.py2 }, { view.sx1, view.sx2, view.sy1, view.sy2 },
				{ view.fx1, view.fx2, view.fy1, view.fy2 }, { view.ax1, view.ax2, view.ay1, view.ay2 },
				{ view.hx1, view.hx2, view.hy1, view.hy2 } };
		String[] opens = { BattelGround.class.getName(), Setting.class.getName(),
				Intent.ACTION_VIEW + " " + AppConstants.free_apps_url, AboutMenu.class.getName(), Help.class.getName() };
		int[] at = new int[2];
		view.getLocationInWindow(at);
		for (int i = 0; i < boxes.length; i++) {
			// The box bounds are relative to the view, so the view's window position is added to
			// get window coordinates. A box from 100 to 300 wide with the view at x 0 is tapped at
			// x 200.
			float x = at[0] + (boxes[i][0] + boxes[i][1]) / 2, y = at[1] + (boxes[i][2] + boxes[i][3]) / 2;
			menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
			menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
			assertEquals(opens[i], target(sent(menu)));
		}
	}

	@Test
	public void aboutMenuButtonsShowTheTouchedHalfAndOpenTheirPages() {
		Activity about = fromMainMenu(R.id.button3).get();
		Intent[] pages = pressEach(about, new int[][] {
				{ R.id.ImageView08, R.drawable.company_left_s, R.drawable.company_right_s, R.drawable.company_us },
				{ R.id.ImageView06, R.drawable.product_left_s, R.drawable.product_right_s, R.drawable.product_us },
				{ R.id.ImageView04, R.drawable.soundcredit_left_s, R.drawable.soundcredit_right_s, R.drawable.soundcredit_us },
				{ R.id.imageView2, R.drawable.feedback_left_s, R.drawable.feedback_right_s, R.drawable.feedback_us } },
				AboutCompany.class.getName(), AboutProduct.class.getName(), SoundCredits.class.getName(),
				FeedBackForm.class.getName());
		// The first two pages are opened from their intents and checked for their text.
		assertTrue(texts(open(pages[0]).get()).contains("We make games"));
		assertTrue(texts(open(pages[1]).get()).contains(about.getString(R.string.app_name)));
	}

	@Test
	public void feedbackFormHandsTheTextAndEmailToTheMailAppAndCancelCloses() {
		Activity about = fromMainMenu(R.id.button3).get();
		View feedback = about.findViewById(R.id.imageView2);
		// One down and up at x 1 on the feedback button is enough to start the form.
		touch(feedback, MotionEvent.ACTION_DOWN, 1);
		touch(feedback, MotionEvent.ACTION_UP, 1);
		Intent form = sent(about);
		// The form is opened from the intent the menu sent, and the same intent is reused below
		// for the cancel case.
		Activity sending = open(form).get();
		((EditText) sending.findViewById(R.id.EditText_feedback_email)).setText("ann@example.com");
		((EditText) sending.findViewById(R.id.EditText_feedback_text)).setText("Great game");
		sending.findViewById(R.id.Button_submit_feedback).performClick();
		Intent mail = sent(sending);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		// A bare mailto: address leaves the choice of recipient to the mail app, and the typed
		// text and email travel in EXTRA_TEXT.
		assertEquals("mailto:", mail.getDataString());
		String text = mail.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.contains("Great game") && text.contains("ann@example.com"));
		assertTrue(sending.isFinishing());

		Activity cancelling = open(form).get();
		cancelling.findViewById(R.id.Button_cancel_feedback).performClick();
		assertTrue(cancelling.isFinishing());
		// Cancel finishes the form without starting anything.
		assertEquals(null, shadowOf(cancelling).getNextStartedActivity());
	}

	@Test
	public void helpAndSoundCreditsShowTheirTexts() {
		String help = texts(fromMainMenu(R.id.button4).get());
		assertTrue(help, help.contains("two game modes") && help.contains("Settings"));
		Activity credits = open(SoundCredits.class).get();
		// These credit lines only have to be non-empty.
		for (int id : new int[] { R.id.TextView02, R.id.TextView09, R.id.TextView_10, R.id.TextView12 })
			assertTrue(((TextView) credits.findViewById(id)).getText().length() > 0);
		// each credited sound is listed after a bullet
		assertEquals("\u2022 win1  ( win3)", ((TextView) credits.findViewById(R.id.TextView01)).getText().toString());
	}
}
