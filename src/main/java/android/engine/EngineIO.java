/*
 * Keeps the engine's settings as name/value text rows, with the upgraded-apps list, in one SQLite
 * database that the nested helper creates on first use with default settings. Typed getters read a
 * setting through get and compare it with "1" for the boolean forms; setters go through set, which
 * only updates rows that already exist. Upgraded-app columns are read one at a time, each ordered
 * by rowid, so the vectors at the same index describe the same app. The class also starts the
 * purchase and upgraded-apps screens and shows the exit prompt; close releases the connection the
 * constructor opened.
 */
package android.engine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Vector;

/**
 * The engine's own state: its settings and the upgraded-apps list, kept in an SQLite database.
 * A new database holds the free version's settings and no upgraded apps.
 */
public class EngineIO {

	static final String DATABASE = "engine.db";
	static final String SETTINGS = "settings";
	static final String UPGRADED_APPS = "upgraded_apps";

	SQLiteDatabase db;

	public EngineIO(Context context) {
		// Opens the database, creating it and running onCreate on first use; the connection stays
		// open until close.
		db = new EngineDatabase(context).getWritableDatabase();
	}

	static class EngineDatabase extends SQLiteOpenHelper {

		EngineDatabase(Context context) {
			// Schema version 1. onUpgrade does nothing, so raising this number would keep the old
			// tables untouched.
			super(context, DATABASE, null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE " + SETTINGS + " (name TEXT PRIMARY KEY, value TEXT)");
			db.execSQL("CREATE TABLE " + UPGRADED_APPS + " (name TEXT, icon TEXT, sdesc TEXT, ldesc TEXT,"
					+ " ss1 TEXT, ss2 TEXT, price TEXT, rating TEXT, buylink TEXT)");
			// installation_time is taken when the database is first created, so it holds that
			// moment and not the time of each start.
			String[][] defaults = { { "add_enable", "1" }, { "auth_status", "0" }, { "buy_app_status", "1" },
					{ "free_app_status", "1" }, { "add_posions", "1" },
					{ "installation_time", "" + System.currentTimeMillis() },
					{ "free_app_button_text", "Free Apps" }, { "app_price", "$1.99" } };
			for (String[] setting : defaults)
				db.execSQL("INSERT INTO " + SETTINGS + " (name, value) VALUES (?, ?)", setting);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	String get(String name) {
		Cursor cursor = db.rawQuery("SELECT value FROM " + SETTINGS + " WHERE name = ?", new String[] { name });
		// An unknown name gives "" rather than null, so callers can call equals on the result.
		String value = cursor.moveToFirst() ? cursor.getString(0) : "";
		cursor.close();
		return value;
	}

	void set(String name, String value) {
		// UPDATE only: a name not among onCreate's defaults is never stored, and get keeps
		// answering "" for it.
		db.execSQL("UPDATE " + SETTINGS + " SET value = ? WHERE name = ?", new Object[] { value, name });
	}

	public boolean isAddEnable() {
		// Only the exact text "1" counts as enabled; "0", "" or " 1" all read as false.
		return get("add_enable").equals("1");
	}

	public void setIsAddEnable(String status) {
		set("add_enable", status);
	}

	public String getAuthStatus() {
		return get("auth_status");
	}

	public boolean getAuthorizationStatus() {
		return getAuthStatus().equals("1");
	}

	public void setAuthorizationStatus(String status) {
		set("auth_status", status);
	}

	public String getBuyAppStatus() {
		return get("buy_app_status");
	}

	public boolean getBuyAppEnableStatus() {
		return getBuyAppStatus().equals("1");
	}

	public void setBuyAppEnableStatus(String status) {
		set("buy_app_status", status);
	}

	public String getFreeAppStatus() {
		return get("free_app_status");
	}

	public boolean getFreeAppEnableStatus() {
		return getFreeAppStatus().equals("1");
	}

	public String getAddPosions() {
		return get("add_posions");
	}

	public void setAddPosions(String posions) {
		set("add_posions", posions);
	}

	public void setInstallationTime(long time) {
		set("installation_time", "" + time);
	}

	public String getFreeAppButtonText() {
		return get("free_app_button_text");
	}

	public int getUpgradedAppCount() {
		// queryNumEntries returns a long row count, narrowed here to int.
		return (int) DatabaseUtils.queryNumEntries(db, UPGRADED_APPS);
	}

	/** One column of the upgraded-apps list, in the order the rows were stored. */
	Vector<String> getUpgradedApps(String column) {
		Vector<String> values = new Vector<String>();
		// Ordering by rowid keeps insertion order, which keeps index i the same app across the
		// column vectors.
		Cursor cursor = db.query(UPGRADED_APPS, new String[] { column }, null, null, null, null, "rowid");
		while (cursor.moveToNext())
			values.add(cursor.getString(0));
		cursor.close();
		return values;
	}

	public Vector<String> getAppName() {
		return getUpgradedApps("name");
	}

	public Vector<String> getAppIcon() {
		return getUpgradedApps("icon");
	}

	public Vector<String> getSmallDesc() {
		return getUpgradedApps("sdesc");
	}

	public Vector<String> getLongDesc() {
		return getUpgradedApps("ldesc");
	}

	public Vector<String> getScreenShot1() {
		return getUpgradedApps("ss1");
	}

	public Vector<String> getScreenShot2() {
		return getUpgradedApps("ss2");
	}

	public Vector<String> getPrice() {
		return getUpgradedApps("price");
	}

	public Vector<String> getRating() {
		return getUpgradedApps("rating");
	}

	public Vector<String> getUpgradedAppBuyLinks() {
		return getUpgradedApps("buylink");
	}

	/** Opens the purchase page with the full version's price. */
	public void handleBuyApp(Activity activity) {
		Intent intent = new Intent(activity, PurchasingActivity.class);
		// The price goes out as the stored text, "$1.99" in a new database.
		intent.putExtra("android.engine.app_price", get("app_price"));
		activity.startActivity(intent);
	}

	public void showUpgradedAppList(Activity activity) {
		Intent intent = new Intent(activity, UpgradedApps.class);
		intent.putExtra("AppState", "Entry");
		activity.startActivity(intent);
	}

	public void showBackPressedDialog(final Activity activity) {
		// Yes dismisses the prompt and finishes only the given activity; No just dismisses it.
		AlertDialog prompt = new AlertDialog.Builder(activity).create();
		prompt.setTitle("Exit");
		prompt.setMessage("Do you want to exit?");
		prompt.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dia, int arg1) {
				dia.dismiss();
				activity.finish();
			}
		});
		prompt.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dia, int arg1) {
				dia.dismiss();
			}
		});
		prompt.show();
	}

	public void close() {
		// After close, any further get or set on this instance fails on the closed database, so
		// callers create a new EngineIO.
		db.close();
	}
}
