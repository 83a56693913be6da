/*
 * Shows four image buttons that open the company, product, sound-credit and feedback screens,
 * placed as a block by percentages of the screen size. One touch listener serves all four buttons
 * and the full-screen background. A press swaps in the left or right pressed image, depending on
 * which half of the button was touched, and a release restores the normal image and starts the
 * matching activity. The static AddManager state is set to Paused or Resumed with the activity's
 * lifecycle, and onResume also calls init on this screen's AddManager.
 */
package com.brameto;

import android.app.Activity;
import android.content.Intent;
import android.engine.AboutCompany;
import android.engine.AboutProduct;
import android.engine.AddManager;
import android.engine.FeedBackForm;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class AboutMenu extends Activity implements OnTouchListener {

	ImageView aboutcompany;
	ImageView aboutproduct;
	ImageView soundcredits;
	ImageView feedback;
	
	public static boolean gameStarted = false;
	
	Animation itemClickAnimation;
	RelativeLayout bg_image;
	int buttonClicked; 
	/**
	 * Must run after setContentView, since the lookups read that layout.
	 */
	public void init() {
		aboutcompany = (ImageView) findViewById(R.id.ImageView08);
		aboutproduct = (ImageView) findViewById(R.id.ImageView06);
		soundcredits = (ImageView) findViewById(R.id.ImageView04);
		feedback = (ImageView) findViewById(R.id.imageView2);
		bg_image=(RelativeLayout) findViewById(R.id.RelativeLayout1);
		aboutcompany.setOnTouchListener(this);
		aboutproduct.setOnTouchListener(this);
		soundcredits.setOnTouchListener(this);
		feedback.setOnTouchListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.about_menu);

		RelativeLayout fullscreenLayout;
		fullscreenLayout = (RelativeLayout) findViewById(R.id.RelativeLayout01);
		RelativeLayout mainLayout;
		mainLayout = (RelativeLayout) findViewById(R.id.mainRelativeAbout);
		fullscreenLayout.setOnTouchListener(this);

		Display display = getWindowManager().getDefaultDisplay();
		int height = display.getHeight();
		int width = display.getWidth();
		
		// 42 times the height is an int product before the float division: on a 480 by 800 display
		// the block sits 336 pixels down and 144 pixels in, and any fractions are cut by the int
		// casts.
		float marginTop=42*height/100.0f;
		float marginLeft=30*width/100.0f;

		RelativeLayout.LayoutParams rl_left = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		rl_left.topMargin=(int) marginTop;
		rl_left.leftMargin=(int) marginLeft;
		mainLayout.setLayoutParams(rl_left);
		
		init();

		// onResume relies on this being set, which holds because onResume follows onCreate.
		addManager=new AddManager(this);
}
	AddManager addManager;
	
	/**
	 * viewX is added on both sides, so the result is just x compared with half the width: on a
	 * 200-pixel button, x = 60 gives Left and x = 100 gives Right. The == comparisons in onTouch
	 * depend on this method returning these literals themselves.
	 */
	public String checkLeftRight(View v, float x, int viewX) {
		String whatToDo = "";
		float absX = x + viewX;
		if (absX < v.getWidth() / 2 + viewX)
			whatToDo = "Left";
		else
			whatToDo = "Right";
		return whatToDo;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		Display display = getWindowManager().getDefaultDisplay();
		int height = display.getHeight();
		int width = display.getWidth();

		// ACTION_DOWN shows the pressed half-image and logs the touch as both
		// pixels and a percentage of the screen.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			System.out.println("Value of X and Y is:  "
					+ event.getX() + "   and  "
					+ event.getY());
			System.out.println("Value of percentage X and Y is:  "
					+ ((event.getX() / width) * 100.0f) + "%   and  "
					+ ((event.getY() / height) * 100.0f) + "%");
		}

		// Converting Absolute coordinates to Relative with respect to button
		// position
		int[] xy = new int[2];
		// event.getX is already measured from the view's left edge, so the window position only
		// feeds checkLeftRight, where it cancels out.
		v.getLocationInWindow(xy);
		int vw_x = xy[0];
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (v.getId() == aboutcompany.getId()) {
				if (checkLeftRight(v, event.getX(), vw_x) == "Left")
					v.setBackgroundResource(R.drawable.company_left_s);
				else
					v.setBackgroundResource(R.drawable.company_right_s);
			} else if (v.getId() == aboutproduct.getId()) {
				if (checkLeftRight(v, event.getX(), vw_x) == "Left")
					v.setBackgroundResource(R.drawable.product_left_s);
				else
					v.setBackgroundResource(R.drawable.product_right_s);
			} else if (v.getId() == soundcredits.getId()) {
				if (checkLeftRight(v, event.getX(), vw_x) == "Left")
					v.setBackgroundResource(R.drawable.soundcredit_left_s);
				else
					v.setBackgroundResource(R.drawable.soundcredit_right_s);
			} else if (v.getId() == feedback.getId()) {
				if (checkLeftRight(v, event.getX(), vw_x) == "Left")
					v.setBackgroundResource(R.drawable.feedback_left_s);
				else
					v.setBackgroundResource(R.drawable.feedback_right_s);
			}
			
		}

		// ACTION_UP restores the unpressed image and opens the matching screen.
		// The full-screen layout matches no branch and only consumes the touch.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// The screen opens on any release of a pressed button, with no check of where the
			// finger was lifted.
			if (v.getId() == aboutcompany.getId()) {
				v.setBackgroundResource(R.drawable.company_us);
				
				 Intent i=new Intent(getApplicationContext(),AboutCompany.class);
				 startActivity(i);
				
			} else if (v.getId() == aboutproduct.getId()) {
				v.setBackgroundResource(R.drawable.product_us);
				
			      Intent i=new Intent(getApplicationContext(),AboutProduct.class);
			      startActivity(i);
				
			} else if (v.getId() == soundcredits.getId()) {
				v.setBackgroundResource(R.drawable.soundcredit_us);
							
			Intent i=new Intent(getApplicationContext(),SoundCredits.class);
			startActivity(i);
			
			}
			
			else if (v.getId() == feedback.getId()) {
				v.setBackgroundResource(R.drawable.feedback_us);
				
				Intent i=new Intent(getApplicationContext(),FeedBackForm.class);
				startActivity(i);				
				
				}
		}
		// Returning true for every event, ACTION_DOWN included, keeps the following ACTION_UP
		// coming to this listener.
		return true;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
	    boolean result = false;
	        switch(keyCode){
	            // Back closes this screen and reports false; every other key goes to the default
	            // handling.
	            case KeyEvent.KEYCODE_BACK: 
	                finish();
	                break;
	            default:
	                result = super.onKeyDown(keyCode, event);
	                break;
	        }
	    return result;
	}

	protected void onPause()
	  {
	  	super.onPause();
	  	AddManager.activityState="Paused";
	  }

	  protected void onResume()
	  {
	  	super.onResume(); 
	  	AddManager.activityState="Resumed";
	  	addManager.init(6);
	  }
}
