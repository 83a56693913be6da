/*
 * Robolectric tests of the purchase page reached from the launcher's buy button. They cover valid
 * card details with a paid billing answer, each kind of wrong detail, an unpaid answer, and key
 * and invalid answers. The billing answer is set through the static NetHandler.billingAnswer and
 * put back after each test, and freshStart resets state before each one. Each test fills the seven
 * fields in FIELDS order, submits, waits for the progress dialog to go, then checks the answer
 * dialog, the stored file type and the engine settings.
 */
package android.engine;

import static com.brameto.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brameto.MyMain;
import com.brameto.PlayerMode;
import com.brameto.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PurchasingActivityTest {

	/**
	 * Order matters: submit types details[i] into FIELDS[i], so every detail array follows this
	 * order.
	 */
	private static final int[] FIELDS = { R.id.EditText_card_name, R.id.EditText_card_no, R.id.EditText_exp_month,
			R.id.EditText_exp_year, R.id.EditText_cvv_code, R.id.EditText_email, R.id.EditText_phone };
	/** Expiry 12/99 is ahead of the page's clock, both the device's and Robolectric's (which stands at 1970). */
	private static final String[] GOOD = { "Ann Lee", "4111111111111111", "12", "99", "123", "a@b.com",
			"123456789012" };

	/**
	 * Taken when the test instance is built, before any test changes it, so restoreBillingAnswer
	 * can put back the default answer.
	 */
	private final String originalAnswer = NetHandler.billingAnswer;
	private Context app;

	@Before
	public void setUp() {
		freshStart();
		app = RuntimeEnvironment.getApplication();
	}

	@After
	public void restoreBillingAnswer() {
		NetHandler.billingAnswer = originalAnswer;
	}

	/** The launcher's buy button, then the page it started. */
	private static ActivityController<? extends Activity> buyFrom(ActivityController<? extends Activity> menu) {
		menu.get().findViewById(R.id.buyApp).performClick();
		return next(menu);
	}

	/** Types the details, submits them and waits for the page's answer (the billing answers on a thread). */
	private static AlertDialog submit(Activity page, String... details) {
		for (int i = 0; i < FIELDS.length; i++)
			((EditText) page.findViewById(FIELDS[i])).setText(details[i]);
		page.findViewById(R.id.Button_submit).performClick();
		// The wait is only for the progress dialog to go, so the dialog read next is the page's
		// answer.
		waitUntil(() -> !(dialog() instanceof ProgressDialog));
		return dialog();
	}

	private static void chooseTwoPlayers(Activity mode) {
		// RadioButton02 is chosen and confirmed with yes; the tests use this as the two-player
		// choice.
		mode.findViewById(R.id.RadioButton02).performClick();
		mode.findViewById(R.id.yes).performClick();
	}

	@Test
	public void paidPurchaseFromTheMenuUnlocksTheFullVersion() {
		NetHandler.billingAnswer = "1";
		ActivityController<? extends Activity> menu = launch();
		View oldBuyButton = menu.get().findViewById(R.id.buyApp);
		Activity page = buyFrom(menu).get();
		// The leading space and the tax note come from the page; the $1.99 is the app_price
		// default stored by EngineIO.
		assertEquals(" $1.99 (inclusive of all taxes)", ((TextView) page.findViewById(R.id.TextView_price)).getText().toString());

		AlertDialog answer = submit(page, GOOD);
		assertEquals("You are registered successfully.Thanks for buying Northwind application.", message(answer));
		// A paid answer writes "3" as the file type, and the engine's ad and buy-button settings
		// are both turned off.
		assertEquals("3", new Config(app).getFTYPE());
		EngineIO engine = new EngineIO(app);
		assertFalse(engine.isAddEnable());
		assertFalse(engine.getBuyAppEnableStatus());
		press(answer, DialogInterface.BUTTON_POSITIVE);
		assertTrue(page.isFinishing());

		menu.resume();
		View buyButton = menu.get().findViewById(R.id.buyApp);
		// A different view object shows that the menu rebuilt its layout when it resumed.
		assertNotSame("the menu swaps its layout", oldBuyButton, buyButton);
		assertEquals(View.GONE, buyButton.getVisibility());
		// The flag is back to false after the swap, so the layout is rebuilt only once.
		assertFalse(AppConstants.appPurchased);

		Activity mode = open(PlayerMode.class).get();
		chooseTwoPlayers(mode);
		// In the full version the two-player choice starts the game screen instead of the
		// full-version message.
		assertEquals(MyMain.class.getName(), sent(mode).getComponent().getClassName());
	}

	@Test
	public void wrongDetailsGetTheirOwnMessageAndReachNoBilling() {
		NetHandler.billingAnswer = "1";
		Activity page = buyFrom(launch()).get();
		assertEquals("Please enter all the details.", message(submit(page, "", "", "", "", "", "", "")));
		// Each row holds an index into GOOD, the wrong value and the expected message, so only one
		// field differs from GOOD; for example, row 1 puts "4111" where the 16-digit card number
		// belongs.
		String[][] wrong = { { "0", "", "Please enter name." }, { "1", "4111", "Card number is not valid." },
				{ "2", "13", "Expiry month is not valid." }, { "3", "00", "Expiry year is not valid." },
				{ "4", "12", "CVV number is not valid." }, { "5", "user@example", "Email Id is not valid." },
				{ "6", "12345", "Phone number is not valid." } };
		for (String[] field : wrong) {
			String[] details = GOOD.clone();
			details[Integer.parseInt(field[0])] = field[1];
			assertEquals(field[2], message(submit(page, details)));
		}
		// None of these submissions reached billing, so the file type stays at the free version's
		// "1".
		assertEquals("1", new Config(app).getFTYPE());
	}

	@Test
	public void unpaidAnswerIsShownAndKeepsTheFreeVersion() {
		Activity page = buyFrom(launch()).get();
		AlertDialog answer = submit(page, GOOD);
		// With the default answer, the page shows the text after its "Error:" prefix.
		assertEquals(originalAnswer.substring("Error:".length()), message(answer));
		press(answer, DialogInterface.BUTTON_POSITIVE);
		// Unlike the paid case, pressing OK leaves the page open.
		assertFalse(page.isFinishing());
		assertEquals("1", new Config(app).getFTYPE());
		assertTrue(new EngineIO(app).isAddEnable());

		Activity mode = open(PlayerMode.class).get();
		chooseTwoPlayers(mode);
		assertEquals("This Feature is available in Full Version only!", message(dialog()));
	}

	@Test
	public void keyAndInvalidAnswersNeverRegister() {
		Activity page = buyFrom(launch()).get();
		NetHandler.billingAnswer = "Key:1234-5678";
		// A key answer and "-1" each get their own message, and neither changes the file type or
		// the buy setting.
		assertEquals("Invalid Key:1234-5678", message(submit(page, GOOD)));
		NetHandler.billingAnswer = "-1";
		assertEquals("Invalid parameters", message(submit(page, GOOD)));
		assertEquals("1", new Config(app).getFTYPE());
		assertTrue(new EngineIO(app).getBuyAppEnableStatus());
	}
}
