package android.engine;

/**
 * Constants and flags of the engine shared by all screens.
 */
public class AppConstants {

	/**
	 * pid=1395 matches Config's PID; change the two together.
	 */
	public static String free_apps_url = "http://apps.sampleapps.example/android/freeapps.aspx?pid=1395";

	/** Set by PurchasingActivity after a completed purchase; the menus swap their layout once. */
	public static boolean appPurchased = false;

	public static String primaryConfigTestingLink = "";

	/** The ad host; it is this machine, no outside address. */
	public static String AdsHostIP = "127.0.0.1";
}
