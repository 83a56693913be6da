/*
 * Main menu screen: it builds the buttons with a custom font, sends each tap to the game,
 * settings, help, about, purchase or external app list, and shows ads through AddManager. Static
 * flags link it to the rest of the app: play sets gameStarted, and on the next resume
 * handleMasterAdsPage opens Master_Adds once, guarded by masterAdsPageShown. onResume also acts on
 * UpdateDialog exit and install requests, rebuilds the menu after a purchase and refreshes the buy
 * button through doEngineWork. onDestroy resets all three static flags.
 */
package com.brameto;

import android.app.Activity;
import android.content.Intent;
import android.engine.AddManager;
import android.engine.AdsWebService;
import android.engine.AppConstants;
import android.engine.Config;
import android.engine.EngineIO;
import android.engine.FacebookHandler;
import android.engine.Master_Adds;
import android.engine.UpdateDialog;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ScrollView;

public class MainMenu extends Activity
{

	EngineIO engineIO;
	/**
	 * These are public static so other code sees the same values. onDestroy sets them back to
	 * false.
	 */
	public static boolean gameStarted = false;
	public static boolean mainMenuStarted = false;
	AddManager addManager;
	FacebookHandler facebookHandler;
	public static boolean masterAdsPageShown = false;
	AdsWebService adsWebService;

	Button play, setting, help, moreapps, about,buyApp;
	int buttonClicked;
	Animation itemClickAnimation;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		engineIO = new EngineIO(MainMenu.this);
		if (!engineIO.isAddEnable() && engineIO.getAuthorizationStatus()) {
			setContentView(R.layout.mmenu_ads2);
		} else {
			setContentView(R.layout.mmenu_ads2);
		}
		// init() must follow setContentView because it looks up the buttons in the loaded layout.
		init();
		addManager = new AddManager(this);
		addManager.displayAdds();
		
		facebookHandler = new FacebookHandler(MainMenu.this);
		masterAdsPageShown = false;
	}

	/**
	 * Runs on every resume: the buy button's visibility follows getBuyAppEnableStatus, and the
	 * upgraded app list is shown only when the free-app flag is false.
	 */
	public void doEngineWork() {
		System.out.println("*****************"+engineIO.getBuyAppStatus());
		if(engineIO.getBuyAppEnableStatus()){
		buyApp.setVisibility(View.VISIBLE);
		}
		else{
			buyApp.setVisibility(View.GONE);	
		}
		if(!engineIO.getFreeAppEnableStatus()){
			engineIO.showUpgradedAppList(this);
		}
	}
	
	

	public void handleMasterAdsPage() {
		// Opens the ad page at most once per menu lifetime, and only after a game has been started
		// from play.
		if (MainMenu.gameStarted && !masterAdsPageShown) {
			MainMenu.masterAdsPageShown = true;// This is done to ensure that
												// next time when this function
												// is called second time, it
												// doesnt come inside.
			Intent intent = new Intent(MainMenu.this, Master_Adds.class);
			startActivity(intent);
		}
	}

	public void init()
	{
		Typeface typeface2 = Typeface.createFromAsset(getAssets(), "Plok.ttf");
		play = (Button) findViewById(R.id.button1);
		play.setTypeface(typeface2);
		buyApp = (Button) findViewById(R.id.buyApp);
		buyApp.setTypeface(typeface2);

		setting = (Button) findViewById(R.id.button2);
		setting.setTypeface(typeface2);

		help = (Button) findViewById(R.id.button4);
		help.setTypeface(typeface2);

		about = (Button) findViewById(R.id.button3);
		about.setTypeface(typeface2);

		moreapps = (Button) findViewById(R.id.moreapps);
		moreapps.setTypeface(typeface2);

		play.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				Intent intent;

				// Camera mode "ON" opens the camera-backed game; any other value opens the
				// standard board.
				if (Global_Variables.camera_mode.equals("ON"))
				{
					intent = new Intent(MainMenu.this, CameraDemo.class);
				}
				else
				{
					intent = new Intent(MainMenu.this, MainActivity.class);
				}

				// Set before the game starts so the menu's next onResume triggers
				// handleMasterAdsPage.
				MainMenu.gameStarted = true;
				startActivity(intent);
			}
		});

		setting.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				Intent i2 = new Intent(getApplicationContext(), Setting.class);
				startActivity(i2);
			}
		});

		help.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				Intent i1 = new Intent(getApplicationContext(), Help.class);
				startActivity(i1);
			}
		});

		about.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				Intent i = new Intent(getApplicationContext(), AboutMenu.class);
				startActivity(i);
			}
		});
		buyApp.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				engineIO.handleBuyApp(MainMenu.this);
			}
		});
		moreapps.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(AppConstants.free_apps_url));
				startActivity(intent);
				
			}
		});
	}

	protected void onDestroy()
	{
		super.onDestroy();
		engineIO.close();
		Config.isAppRunning = false;
		addManager.pauseAdds();
		MainMenu.mainMenuStarted = false;
		MainMenu.gameStarted = false;
		masterAdsPageShown = false;
	}

	/**
	 * Back shows the engine's confirm dialog instead of going to the default handler, and the
	 * method then returns false.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean retValue;
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			engineIO.showBackPressedDialog(MainMenu.this);
			retValue = false;
		} else {
			retValue = super.onKeyDown(keyCode, event);
		}
		return retValue;
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		AddManager.activityState = "Paused";
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		AddManager.activityState = "Resumed";
		MainMenu.mainMenuStarted = true;
		handleMasterAdsPage();
		// finish() does not end this method, so the purchase check, doEngineWork and
		// addManager.init(1) still run after an exit or install request.
		if(UpdateDialog.exitApp)
		{
			finish();
		}
		else if(UpdateDialog.installUpdate)
		{	
			UpdateDialog.installUpdatedFile(MainMenu.this);
			finish();
		}
		// Reloading the layout replaces the old views, so init() must run again to re-bind the
		// buttons and listeners. Clearing the flag makes this happen once per purchase.
		if (AppConstants.appPurchased) {
			 setContentView(R.layout.mmenu_ads2);
			init();
			AppConstants.appPurchased = false;
			buyApp.setVisibility(View.GONE);
			AddManager.addPosions = engineIO.getAddPosions();
		}
		doEngineWork();
		addManager.init(1);
	}

	/**
	 * Sizes the scroll view as a share of screen height: 45% when ads are on, otherwise 50%. For
	 * example, an 800-pixel display gives 360 or 400. Errors such as a missing view are printed
	 * and the size is left unchanged.
	 */
	public void setScrollViewHeight() {
		try {
			ScrollView scrollView = (ScrollView) findViewById(R.id.ScrollView01);
			Display display = getWindowManager().getDefaultDisplay();
			int phight = display.getHeight();
			ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
			if(engineIO.isAddEnable()){
				layoutParams.height = (phight * 45) / 100;
			}
			else{
				layoutParams.height = (phight * 50) / 100;
			}
			scrollView.setLayoutParams(layoutParams);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
