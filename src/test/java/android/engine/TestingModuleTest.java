/*
 * Checks the testing page. Its config button opens a view link built from the engine's fixed ids
 * and the fresh settings, and its ads button shows a dialog naming the ad host.
 */
package android.engine;

import static com.brameto.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.brameto.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestingModuleTest {

	@Before
	public void setUp() {
		freshStart();
	}

	@Test
	public void buttonsOpenTheTestingLinkAndShowTheAdsHost() {
		Activity page = open(TestingModule.class).get();
		page.findViewById(R.id.Button_config).performClick();
		Intent link = sent(page);
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		String url = link.getDataString();
		assertTrue(url, url.startsWith("http://scms.example/Android/Engine/test.aspx?DUC=1&Offset=1395&"));
		// A fresh start holds auth status 0, buy and free status 1 and file type 1, the defaults
		// of EngineIO and Config.
		for (String part : new String[] { "&FileAuthorizeStatus=0&", "&BuyAppStatus=1&", "&FreeAppStatus=1&",
				"&AppLanguage=English&", "&FileType=1&" })
			assertTrue(url, url.contains(part));

		page.findViewById(R.id.Button_ads).performClick();
		assertEquals("Ads fetching from " + AppConstants.AdsHostIP + " IP", message(dialog()));
	}
}
