/*
 * Full-screen screen that lists sound credits. Twelve text views are filled in onCreate with
 * alternating lines: a sound's name, then the person who recorded it. An AddManager created once
 * in onCreate is initialized with 9 on every resume. The shared AddManager.activityState is set to
 * "Resumed" or "Paused" as the screen moves through its lifecycle.
 */
package com.brameto;

import android.app.Activity;
import android.engine.AddManager;
import android.engine.UpdateDialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class SoundCredits extends Activity
{
	
	TextView txt1,txt2,txt3,txt4,txt5,txt6,txt7,txt8,txt9,txt10,txt11,txt12;
	AddManager addManager;
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		        WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.soundcredits);
		
		addManager = new AddManager(this);
		
		txt1  = (TextView)findViewById(R.id.TextView01);
		txt2  = (TextView)findViewById(R.id.TextView02);
		txt3  = (TextView)findViewById(R.id.TextView03);
		txt4  = (TextView)findViewById(R.id.TextView04);
		txt5  = (TextView)findViewById(R.id.TextView05);
		txt6  = (TextView)findViewById(R.id.TextView06);
		txt7  = (TextView)findViewById(R.id.TextView07);
		txt8  = (TextView)findViewById(R.id.TextView08);
		txt9  = (TextView)findViewById(R.id.TextView09);
		// This view's id is TextView_10, unlike the pattern of the others.
		txt10 = (TextView)findViewById(R.id.TextView_10);
		txt11 = (TextView)findViewById(R.id.TextView11);
		txt12 = (TextView)findViewById(R.id.TextView12);
		
		
		
		 // Odd-numbered views hold the in-game sound name with its source name in parentheses;
		 // each even-numbered view names the recorder of the line above it.
		 txt1.setText("• win1  ( win3)"); 
  		 txt2.setText("Recorded by :-   sound_author_one"); 
  		 txt3.setText("• win2  (gewonnen)"); 
  		 txt4.setText("Recorded by :-  sound_author_two"); 
  		 txt5.setText("• lose  (slide_whistle_down_01)"); 
  		 txt6.setText("Recorded by :- sound_author_three"); 
  		 txt7.setText("• move1  ( buttonchime02up)"); 
  		 txt8.setText("Recorded by :- sound_author_four"); 
  		 txt9.setText("• move2  (Tap)"); 
  		 txt10.setText("Recorded by :- sound_author_five"); 
  		 txt11.setText("• draw  (fight_game)"); 
  		 txt12.setText("Recorded by :- sound_author_six"); 

	}
	
	protected void onResume() 
	{
        super.onResume();
        AddManager.activityState="Resumed";
        // If either UpdateDialog flag is set, finish is requested. finish does not end this
        // method, so init(9) still runs.
        if(UpdateDialog.exitApp || UpdateDialog.installUpdate)
    		finish();
        addManager.init(9);
	}
	
	protected void onPause() 
	{
        super.onPause();
        // Marks the shared state as paused for any code that reads AddManager.activityState.
        AddManager.activityState="Paused";
    }
}
