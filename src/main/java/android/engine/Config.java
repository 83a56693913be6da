/*
 * Collects device, network and package details for the engine and keeps the file type in a private
 * file. Each getter turns a null value or a thrown exception into an empty string, so callers can
 * join the results into text without checks. getFTYPE reads the file through readFile, which
 * answers "NoInfo" when the file can't be opened, and falls back to "1". setFTYPE overwrites the
 * file through writeFile. Apart from the telephony service taken in the constructor, nothing is
 * cached, so every call reads the system or the file again.
 */
package android.engine;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * Device, product and file-type information that the engine sends and checks.
 */
public class Config {

	public static boolean isAppRunning = false;
	/** Private file that holds the file type; "3" after a completed purchase. */
	public static String tempConfig = "tempConfig.txt";

	private static final String PID = "1395";
	private static final String DUC = "1";

	Context context;
	TelephonyManager telephonyManager;

	public Config(Context context) {
		this.context = context;
		telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/** "1" is the free version, the answer while no file type has been written. */
	public String getFTYPE() {
		String ftype = readFile(tempConfig);
		// A missing file ("NoInfo") and an empty one are treated alike, as the free version.
		if (ftype.equals("NoInfo") || ftype.length() == 0)
			ftype = "1";
		return ftype;
	}

	public void setFTYPE(String ftype) {
		// The file is opened without append, so each call replaces the whole content and the last
		// value written wins.
		writeFile(tempConfig, ftype);
	}

	/** The mobile country code of the network, e.g. "310" to "316" in the United States. */
	public String getCountryCode() {
		String operator = "";
		try {
			// The operator string is the country code followed by the network code, e.g. "310260".
			// A missing telephony service or permission ends in the catch and leaves operator
			// empty.
			operator = notNull(telephonyManager.getNetworkOperator());
		} catch (Exception e) {
		}
		// Shorter strings, the empty one included, give "" rather than a partial code; "310260"
		// gives "310".
		return operator.length() >= 3 ? operator.substring(0, 3) : "";
	}

	public String getIMEI() {
		try {
			// getDeviceId can throw a SecurityException without the phone-state permission; that
			// case answers "" like a null id.
			return notNull(telephonyManager.getDeviceId());
		} catch (Exception e) {
			return "";
		}
	}

	public String getIMSI() {
		try {
			return notNull(telephonyManager.getSubscriberId());
		} catch (Exception e) {
			return "";
		}
	}

	public String getMODEL() {
		return notNull(Build.MODEL);
	}

	public String getONAME() {
		try {
			return notNull(telephonyManager.getNetworkOperatorName());
		} catch (Exception e) {
			return "";
		}
	}

	public String getPhoneLanguage() {
		return Locale.getDefault().getLanguage();
	}

	public String getVersion() {
		try {
			return notNull(getPackageInfo().versionName);
		} catch (Exception e) {
			return "";
		}
	}

	public String getBuildNumber() {
		try {
			// versionCode is an int, so the empty-string prefix turns it into text; a failed
			// package lookup gives "".
			return "" + getPackageInfo().versionCode;
		} catch (Exception e) {
			return "";
		}
	}

	public String getAppName() {
		return notNull("" + context.getApplicationInfo().loadLabel(context.getPackageManager()));
	}

	public String getPID() {
		return PID;
	}

	public String getDUC() {
		return DUC;
	}

	public String removeWhiteSpace(String text) {
		// Only the space character is removed; tabs and newlines stay.
		return text.replace(" ", "");
	}

	private PackageInfo getPackageInfo() throws Exception {
		return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
	}

	private String notNull(String value) {
		return value == null ? "" : value;
	}

	String readFile(String filename) {
		String s;
		try {
			FileInputStream fIn = context.openFileInput(filename);
			// The buffer is sized by available(). For an empty file it has length zero, read
			// returns 0, the loop ends at once and the result is "".
			byte[] buffer = new byte[fIn.available()];
			while (fIn.read(buffer) > 0) {
			}
			fIn.close();
			// trim drops trailing newlines and spaces, so a file holding "3\n" reads as "3".
			s = new String(buffer).trim();
		} catch (Exception e) {
			// Any failure, most often a file that was never written, becomes the "NoInfo" marker
			// that getFTYPE treats as unset.
			s = "NoInfo";
		}
		return s;
	}

	void writeFile(String filename, String value) {
		try {
			FileOutputStream fOut = context.openFileOutput(filename, Context.MODE_PRIVATE);
			fOut.write(value.getBytes());
			fOut.flush();
			fOut.close();
		} catch (IOException ioe) {
			// A failed write is only logged; the caller gets no signal.
			Log.v("Config", "write file failed: " + ioe.getMessage());
		}
	}
}
