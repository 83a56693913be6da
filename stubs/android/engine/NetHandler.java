/*
 * Stand-in for the engine's servers (NetHandler). postBangoData stands for the billing server:
 * it takes no payment and answers unpaid, as an "Error:" answer; only a test sets billingAnswer.
 * getImageFromUrl really loads an image from its address.
 */
package android.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

public class NetHandler {

	/** The billing server's answer; set only by a test. */
	public static String billingAnswer = "Error:Payment not received. The full version is not bought.";

	public NetHandler(Context context) {
	}

	public String postBangoData(String name, String cardNumber, String expiryDate, String cvv,
			String email, String phone) {
		return billingAnswer;
	}

	/** The image at the address, or null when it can't be loaded. */
	public Bitmap getImageFromUrl(String address) {
		try {
			InputStream in = new URL(address).openStream();
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			return bitmap;
		} catch (Exception e) {
			return null;
		}
	}
}
