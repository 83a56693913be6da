/*
 * Checks that each main-menu button starts its screen, with the camera mode setting choosing which
 * board Play opens. The more-apps button sends a view intent to the free-apps address. The buy
 * button starts PurchasingActivity with a price. Back asks for confirmation and closes the menu
 * only on the positive button.
 */
package com.brameto;

import static com.brameto.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.engine.AppConstants;
import android.engine.PurchasingActivity;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	@Before
	public void setUp() {
		freshStart();
	}

	/**
	 * Clicks the button and returns the class of the activity it started; nothing is actually
	 * launched.
	 */
	private String opened(Activity menu, int button) {
		menu.findViewById(button).performClick();
		return sent(menu).getComponent().getClassName();
	}

	@Test
	public void buttonsOpenTheirScreens() {
		Activity menu = launch().get();
		assertEquals(MainActivity.class.getName(), opened(menu, R.id.button1));
		// With camera mode on, the same Play button is expected to start CameraDemo.
		Global_Variables.camera_mode = "ON";
		assertEquals(CameraDemo.class.getName(), opened(menu, R.id.button1));
		assertEquals(Setting.class.getName(), opened(menu, R.id.button2));
		assertEquals(AboutMenu.class.getName(), opened(menu, R.id.button3));
		assertEquals(Help.class.getName(), opened(menu, R.id.button4));

		menu.findViewById(R.id.moreapps).performClick();
		Intent page = sent(menu);
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals(AppConstants.free_apps_url, page.getDataString());
	}

	@Test
	public void buyButtonOpensThePurchasePageWithThePrice() {
		Activity menu = launch().get();
		assertEquals(View.VISIBLE, menu.findViewById(R.id.buyApp).getVisibility());
		menu.findViewById(R.id.buyApp).performClick();
		Intent purchase = sent(menu);
		assertEquals(PurchasingActivity.class.getName(), purchase.getComponent().getClassName());
		// The price extra must be present and not empty.
		assertTrue(purchase.getStringExtra("android.engine.app_price").length() > 0);
	}

	@Test
	public void backAsksAndOnlyYesCloses() {
		Activity menu = launch().get();
		menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The negative answer must leave the menu open.
		press(dialog(), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(menu.isFinishing());
		menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(menu.isFinishing());
	}
}
