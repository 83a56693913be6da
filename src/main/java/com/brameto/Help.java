/*
 * Full-screen help page that fills eight text views with fixed instructions on game modes, the
 * camera background, mode switching, sharing and the sound setting. Its pause and resume handlers
 * report state to AddManager. They close the page when UpdateDialog has flagged an exit or an
 * update install.
 */
package com.brameto;

import android.app.Activity;
import android.engine.AddManager;
import android.engine.UpdateDialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

public class Help extends Activity{
	TextView tv1, tv2, tv3, txtView, tv4, tv5, tv6, tv7, tv8, tv9, tv10, tv11, tv12;
	ScrollView sv;
	AddManager addManager;

@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);	
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	setContentView(R.layout.help);
	
	tv1 = (TextView)findViewById(R.id.TextView01);
	tv2= (TextView)findViewById(R.id.TextView02);
	tv3 = (TextView)findViewById(R.id.TextView03);					
	tv4 = (TextView)findViewById(R.id.TextView04);
	tv5 = (TextView)findViewById(R.id.TextView05);
	tv6 = (TextView)findViewById(R.id.TextView06);
	tv7 = (TextView)findViewById(R.id.TextView07);
	tv8 = (TextView)findViewById(R.id.TextView08);
	
	addManager = new AddManager(this);
	
	tv1.setText(" You can choose from two game modes:-");
	tv2.setText(" Single Player: play against the mobile.");
	tv3.setText(" Multi  Player: play with a friend! ");
	tv4.setText("In each mode you have to align Xs or Os to win the game.");
	tv5.setText("By pressing 'camera' icon at the bottom of the game screen, the background will change to camera view.");
	tv6.setText("Change the game mode from the 'console' icon at the bottom.");
	tv7.setText("Share your fun with your friends on facebook and twitter.");
	tv8.setText("From the 'Settings' button in the main menu you can turn the volume ON or OFF.");
}

@Override
protected void onPause() {
	super.onPause();
	// activityState is a static string, so the screen that last paused or resumed sets its value.
	AddManager.activityState = "Paused";
}

@Override
protected void onResume() {
	super.onResume();
	AddManager.activityState = "Resumed";
	// finish() only asks for the activity to close and the method keeps running, so
	// addManager.init(3) still runs in both cases.
	if(UpdateDialog.exitApp){
		finish();
	}
	else if(UpdateDialog.installUpdate){
		finish();
	}
	addManager.init(3);
}
}
