/*
 * Runs the main menu as a fullscreen activity whose image buttons react to raw touch events. The
 * button group is moved by margins taken as percentages of the display size. On ACTION_DOWN a
 * button shows a pressed image for the half that was touched, and on ACTION_UP it gets back its
 * normal image and opens its screen. Static flags shared with other screens (gameStarted,
 * mainMenuStarted, masterAdsPageShown) control onResume, which shows the Master_Adds page once
 * after a game. onResume also acts on update and purchase flags, refreshes engine work and
 * restarts ads.
 */
package com.brameto;

import android.app.Activity;
import android.content.Intent;
import android.engine.AddManager;
import android.engine.AdsWebService;
import android.engine.AppConstants;
import android.engine.Config;
import android.engine.EngineIO;
import android.engine.Master_Adds;
import android.engine.UpdateDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

public class MyMain extends Activity implements OnTouchListener {
	RelativeLayout  bg_image;
	LinearLayout MyLayout;
	Animation itemClickAnimation;
	ImageView play,setting,freeapps,help,about,removeAdds;
	int buttonClicked;
	EngineIO engineIO; 
	//----------AdsWebService instance-------//
	AdsWebService adsWebService;
	AddManager addManager;
	/**
	 * Static, so the values outlive this instance. gameStarted is set when play is released,
	 * masterAdsPageShown keeps the ads page to one showing, and onDestroy clears all three.
	 */
	public static boolean gameStarted=false;
	public static boolean mainMenuStarted=false;
	public static boolean masterAdsPageShown= false; 
	/**
	 * Initializing The ImageViews
	 */
	public void init(){
		// findViewById only searches the current content view, so init must run after every
		// setContentView, which both onCreate and the purchase branch in onResume do.
		play=(ImageView)findViewById(R.id.ImageView08);
		setting=(ImageView)findViewById(R.id.ImageView06);
		freeapps=(ImageView)findViewById(R.id.ImageView04);
		help=(ImageView)findViewById(R.id.ImageView02);
		about=(ImageView)findViewById(R.id.imageView2);
		removeAdds=(ImageView)findViewById(R.id.removeAdds);
        bg_image=(RelativeLayout)findViewById(R.id.RelativeLayout1);
        MyLayout=(LinearLayout)findViewById(R.id.LinearLayout1);

		// This activity is the single listener for all six buttons; onTouch tells them apart by
		// view id.
		play.setOnTouchListener(this);
		setting.setOnTouchListener(this);
		freeapps.setOnTouchListener(this);
		about.setOnTouchListener(this);
		help.setOnTouchListener(this);
		removeAdds.setOnTouchListener(this);
	}
	
	/**
	 * Shows the upgraded app list when free apps are not enabled
	 */
	public void doEngineWork()
	{
		System.out.println("*****************"+engineIO.getBuyAppStatus());

		// The upgraded-app list is shown only while free apps are disabled; otherwise this only
		// logs.
		if(engineIO.getFreeAppEnableStatus()==false)
		{
			engineIO.showUpgradedAppList(this);
		}
	}
	
	public void handleMasterAdsPage(){
		// Example: the first resume after play was pressed sets the flag and opens Master_Adds.
		// Later resumes skip it until onCreate or onDestroy sets the flag back to false.
		if(gameStarted && !masterAdsPageShown){
			masterAdsPageShown = true;
			Intent masterAdsIntent = new Intent(this, Master_Adds.class);
			this.startActivity(masterAdsIntent);
		}
	}
 	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);                     
		getWindow()
        .setFlags(
    		WindowManager.LayoutParams.FLAG_FULLSCREEN,
    WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
            engineIO=new EngineIO(this);
        
            if(engineIO.isAddEnable()==false)
            {
        	if(engineIO.getAuthorizationStatus()){
    	    	setContentView(R.layout.mymain);
        	}
        	else
        		{
        		setContentView(R.layout.mymain);
        	}
            }
            else{
            setContentView(R.layout.mymain);
            }
                
         RelativeLayout fullscreenLayout = (RelativeLayout) findViewById(R.id.RelativeLayout01);      
         RelativeLayout mainLayout=(RelativeLayout)findViewById(R.id.mainRelativeMainmenu);

 		 //Getting the instance of Display
		Display display = getWindowManager().getDefaultDisplay(); 
        
         // The outer layout shares the same listener, but its id matches no button, so its touches
         // are only logged and consumed.
         fullscreenLayout.setOnTouchListener(this);
     
         int total_height = display.getHeight();
         int total_width=display.getWidth();
        
         /** Moving Button Layout to center */
         float top= 34.0F*total_height/100.0F;
         float left=21.0F*total_width/100.0F;
        LayoutParams lpr=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        lpr.topMargin=(int)top;
        lpr.leftMargin=(int)left;
        mainLayout.setLayoutParams(lpr);
         
    	init();
    	
    	//-----------------instance of AddManager---------//
		addManager =new AddManager(this);
		addManager.displayAdds();			
		// Cleared on each creation, so a new main menu may show the ads page once more.
		masterAdsPageShown = false; 
    }
    
    /**
     * Returns Position Of ImageView that is touched by user
     */
    public String checkLeftRight(View view, float ea, int vw_x){
    	
    	String position="";

    	// getWidth()/2 is integer division before it becomes a float, so an odd width rounds down.
    	float totalWidth=view.getWidth()/2;
    	// The view's left edge is added to both sides, so the test reduces to the view-local touch
    	// X being under half the width. Example: a 200 px view at x=50 gives barrier 150; a touch
    	// at 80 gives 130, which is "Left".
    	float crossable_barrier=vw_x + totalWidth;
    	float actual_touched_position=ea + vw_x;
    	
    	if(actual_touched_position < crossable_barrier )
    		position="Left";
    	else
    		position="Right";
    	
    	return position;
    }

    /**
     * On Touch Listener
     * for handling screen and buttons touch listeners on main menue
     */
	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
		// The display size is used only to log touch positions as percentages.
		int total_height = getWindowManager().getDefaultDisplay().getHeight();
        int total_width=getWindowManager().getDefaultDisplay().getWidth();
                
        if(event.getAction()==MotionEvent.ACTION_DOWN){
         	  System.out.println("Value of X and Y is:  "+event.getX()+"   and  "+event.getY());
         	  System.out.println("Value of percentage X and Y is:  "+event.getX()/total_width*100+"   and  "+event.getY()/total_height*100);
        }
        
        int coords[] = new int[2];
        // getLocationInWindow fills coords with the view's left and top in window pixels; only the
        // left edge is passed to checkLeftRight.
        v.getLocationInWindow(coords);
        int vw_x=coords[0];
        
    	// Only ACTION_DOWN and ACTION_UP are handled; moves and other actions change nothing.
    	if (event.getAction()==MotionEvent.ACTION_DOWN)
		{
			if(v.getId()==play.getId()){
                
                if(checkLeftRight(v, event.getX(),vw_x) == "Left")                
                    v.setBackgroundResource(R.drawable.play_left_s);
                else
                	v.setBackgroundResource(R.drawable.play_right_s);
                
			}
			else if(v.getId()==setting.getId()){
                
				if(checkLeftRight(v, event.getX(),vw_x) == "Left")                
                    v.setBackgroundResource(R.drawable.setting_left_s);
                else
                	v.setBackgroundResource(R.drawable.setting_right_s);
			}
			else if(v.getId()==freeapps.getId()){
				 if(checkLeftRight(v, event.getX(),vw_x) == "Left")                
	                    v.setBackgroundResource(R.drawable.free_left_s);
	                else
	                	v.setBackgroundResource(R.drawable.free_right_s);
			}
			else if(v.getId()==about.getId()){
				if(checkLeftRight(v, event.getX(),vw_x) == "Left")                
                    v.setBackgroundResource(R.drawable.about_left_s);
                else
                	v.setBackgroundResource(R.drawable.about_right_s);
			}
			else if(v.getId()==help.getId()){
				if(checkLeftRight(v, event.getX(),vw_x) == "Left")                
                    v.setBackgroundResource(R.drawable.help_left_s);
                else
                	v.setBackgroundResource(R.drawable.help_right_s);
			}    
			
//			Remove Ads Button
			else if(v.getId()==removeAdds.getId()){
				if(checkLeftRight(v, event.getX(),vw_x) == "Left")                
                    v.setBackgroundResource(R.drawable.removeadds_l);
                else
                	v.setBackgroundResource(R.drawable.removeadds_r);
			}
		}
        else
        if(event.getAction()==MotionEvent.ACTION_UP)
        {
        	if(v.getId()==play.getId()){
                v.setBackgroundResource(R.drawable.play_us);
                Intent play_intent=new Intent(this,BattelGround.class);
                // Set before the game starts, so handleMasterAdsPage shows the ads page when this
                // activity resumes afterwards.
                gameStarted=true;
                startActivity(play_intent);

			}
			else if(v.getId()==setting.getId()){
				 v.setBackgroundResource(R.drawable.setting_us);
		    	Intent setting_intent=new Intent(getApplicationContext(), Setting.class);
		    	startActivity(setting_intent);
			}
			else if(v.getId()==freeapps.getId()){
				v.setBackgroundResource(R.drawable.freeapps_us);
				// Opens the free-apps address with whatever app handles ACTION_VIEW for it.
				Intent setting_intent=new Intent(Intent.ACTION_VIEW,Uri.parse(AppConstants.free_apps_url));
		    	startActivity(setting_intent); 
			}
			else if(v.getId()==about.getId()){
				v.setBackgroundResource(R.drawable.about_us);
				Intent about_intent=new Intent(getApplicationContext(),AboutMenu.class);
				startActivity(about_intent);
			}
			else if(v.getId()==help.getId()){
				v.setBackgroundResource(R.drawable.help_us);
				Intent i =new Intent(getApplicationContext(),Help.class);
				startActivity(i);
			}
			else if(v.getId()==removeAdds.getId()){
				v.setBackgroundResource(R.drawable.removeadds_us);
				// The purchase flow is handed to EngineIO with this activity as context; when it
				// sets AppConstants.appPurchased, onResume switches the layout.
				engineIO.handleBuyApp(this);
			}
        }
       
        // Every touch is consumed, so each button keeps getting the rest of the gesture, including
        // ACTION_UP.
        return true;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		engineIO.close();
		Config.isAppRunning = false;
		addManager.pauseAdds();
		mainMenuStarted=false;
		gameStarted=false;
		masterAdsPageShown=false;		
	}
	
	/**Event when Back button is pressed
	 *    * shows the back pressed dialog
	 *    
	 *    @param keyCode - code that is pressed 
	 *    
	 *    @param event - KeyEvent which is pressed
	 *    
	 *    @return boolean- true or false
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Back opens the engine's back-pressed dialog and returns false; every other key goes to
		// the default handling.
		boolean ret = false;
		
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			engineIO.showBackPressedDialog(this);
		}

		else
		{
			ret = super.onKeyDown(keyCode, event);
		}
			
		return ret;
	}
	
	/** 
	 *Marks the activity as paused for the AddManager
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// AddManager reads this shared static string to know whether the menu is in front.
		AddManager.activityState="Paused";
	}

	@Override
	protected void onResume() {
		super.onResume();
		AddManager.activityState="Resumed";
		mainMenuStarted = true;
		
		// The master-ads check runs before the update flags, so a Master_Adds launch can happen
		// even when the app is about to finish.
		handleMasterAdsPage();
		/**exit the app, or install the downloaded update and exit
    	 */
		if(UpdateDialog.exitApp)
        {
        	 // finish() does not return early, so the purchase check, doEngineWork and ad restart
        	 // below still run in this call.
        	 finish();
			
        }else if(UpdateDialog.installUpdate)
		 {
        	 //install update.apk for updating
			UpdateDialog.installUpdatedFile(this);
			finish();
		 }
		 
		//this is done only when app was purchased
		if(AppConstants.appPurchased){
    		// Swaps to the purchased layout and reruns init so the button fields and listeners
    		// point at the new views. The flag is cleared so the swap happens once per purchase.
    		setContentView(R.layout.mmenu_ads2);
			init();
			AppConstants.appPurchased=false;
			AddManager.addPosions=engineIO.getAddPosions();
		}
		doEngineWork();
		
		//starting the adds again
		addManager.init(1);
	}

}
