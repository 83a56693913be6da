/*
 * Checks the upgraded-apps list that the launcher opens next in this setup. setUp creates the
 * schema through EngineIO, then writes two rows and the free-apps setting straight into the same
 * engine.db file. The first test checks each row's name, shortened description, price text and
 * star drawable, then the expanded details, the buy link and the back button. The second test adds
 * a row with a non-numeric rating.
 */
package android.engine;

import static com.brameto.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brameto.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpgradedAppsTest {

	@Before
	public void setUp() {
		freshStart();
		Context app = RuntimeEnvironment.getApplication();
		new EngineIO(app).close(); // creates the schema
		// Opens the same database file by name; mode 0 is private.
		SQLiteDatabase db = app.openOrCreateDatabase("engine.db", 0, null);
		db.insert("upgraded_apps", null, app("Chess Master", "A chess game for two players", "0.00", "3"));
		db.insert("upgraded_apps", null, app("Go", "Stones game", "$2.99", "5"));
		ContentValues off = new ContentValues();
		off.put("value", "0");
		// free_app_status is set to "0" before any screen starts, so the launcher reads it as off.
		db.update("settings", off, "name = ?", new String[] { "free_app_status" });
		db.close();
	}

	/** A row as the engine stores it; the icon address fails at once (no network). */
	private static ContentValues app(String name, String sdesc, String price, String rating) {
		ContentValues row = new ContentValues();
		row.put("name", name);
		row.put("icon", "no-icon");
		row.put("sdesc", sdesc);
		row.put("ldesc", name + " in full");
		row.put("ss1", "no-shot");
		row.put("ss2", "no-shot");
		row.put("price", price);
		row.put("rating", rating);
		// The link ends with the length of the name, so "Chess Master" (12 characters) gives a
		// link ending in /12, as the first test expects.
		row.put("buylink", "http://shop.example/" + name.length());
		return row;
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static void assertRow(View row, String name, String sdesc, String price, int stars) {
		// The numbers 2 to 5 are the ids the adapter gives the row's name, short description,
		// price and star views.
		assertEquals(name, text(row, 2));
		assertEquals(sdesc, text(row, 3));
		assertEquals(price, text(row, 4));
		assertEquals(stars, shadowOf(((ImageView) row.findViewById(5)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void menuListsTheUpgradedAppsWithTheirDetails() {
		Activity page = next(launch()).get();
		assertEquals(UpgradedApps.class, page.getClass());
		ExpandableListView list = page.findViewById(R.id.ExpandableListView_upgraded_apps);
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		assertEquals(2, adapter.getGroupCount());
		View chess = adapter.getGroupView(0, false, null, list);
		// The short description is cut to 18 characters plus "...": "A chess game for t" is 18
		// characters. "Stones game" is shorter but still gets "...", price "0.00" shows as "Free",
		// and rating 3 picks engine_star3.
		assertRow(chess, "Chess Master", "A chess game for t...", "Free", R.drawable.engine_star3);
		assertRow(adapter.getGroupView(1, false, null, list), "Go", "Stones game...", "$2.99", R.drawable.engine_star5);

		// Clicking the group row expands it; its child view then holds the full texts and the buy
		// button.
		list.performItemClick(chess, 0, 0);
		assertTrue(list.isGroupExpanded(0));
		View details = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
		assertEquals("Chess Master", text(details, R.id.TextView_upgraded_app_name));
		assertEquals("A chess game for two players", text(details, R.id.TextView_upgraded_app_sdesc));
		assertEquals("Chess Master in full", text(details, R.id.TextView_upgraded_app_ldesc));
		details.findViewById(R.id.Button_buy_upgraded_app).performClick();
		Intent buy = sent(page);
		assertEquals(Intent.ACTION_VIEW, buy.getAction());
		assertEquals("http://shop.example/12", buy.getDataString());

		Button back = page.findViewById(R.id.Button_cancel_upgraded_app);
		assertEquals("Back", back.getText().toString());
		back.performClick();
		assertTrue(page.isFinishing());
	}

	/** A row whose rating isn't a number still shows the app, without its stars. */
	@Test
	public void rowWithAnUnreadableRatingStillShowsTheApp() {
		SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("engine.db", 0, null);
		db.insert("upgraded_apps", null, app("Quiz", "Questions", "$1.00", "n/a"));
		db.close();
		Activity page = next(launch()).get();
		ExpandableListView list = page.findViewById(R.id.ExpandableListView_upgraded_apps);
		// The new row comes third, after the two from setUp, because rows are read in rowid order.
		View quiz = list.getExpandableListAdapter().getGroupView(2, false, null, list);
		assertNotNull("the list gets a row", quiz);
		assertEquals("Quiz", text(quiz, 2));
		assertEquals("$1.00", text(quiz, 4));
	}
}
