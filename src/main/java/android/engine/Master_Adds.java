/*
 * Shows a full-screen ad break with three buttons: one closes the screen, one opens
 * AppConstants.free_apps_url through ACTION_VIEW, and one hands the purchase flow to
 * EngineIO.handleBuyApp. The lifecycle callbacks write the shared static AddManager.activityState,
 * which records whether this screen is in front.
 */
package android.engine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.brameto.R;

public class Master_Adds extends Activity{
	
	Button _continue,
		   more_apps,
		   remove_adds;
	
	AddManager    addManager;
	EngineIO  engineIO;
	
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView or the framework throws, which is
		// why the title and fullscreen setup come before the layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
							 WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		
		
		setContentView(R.layout.engine_master_adds);
		addManager = new AddManager(Master_Adds.this);
		engineIO=new EngineIO(this);
		_continue=(Button)findViewById(R.id.master_adds_continue);
		more_apps=(Button)findViewById(R.id.master_adds_free_apps);
		remove_adds=(Button)findViewById(R.id.master_adds_remove_adds);
		more_apps.setText(engineIO.getFreeAppButtonText());
		

		_continue.setOnClickListener(new OnClickListener(){
			public void onClick(View arg0) {
				finish();
			}});
		

		more_apps.setOnClickListener(new OnClickListener(){
			public void onClick(View arg0) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.free_apps_url));
				startActivity(intent);
			}});
		
		remove_adds.setOnClickListener(new OnClickListener(){
			public void onClick(View arg0) {
				engineIO.handleBuyApp(Master_Adds.this);
			}});
		
	}
	



	protected void onResume() {
		super.onResume();
		AddManager.activityState="Resumed";
		// A pending exit or update install flagged in UpdateDialog closes this screen each time it
		// returns to the front; addManager.init still runs afterwards.
		if(UpdateDialog.exitApp||UpdateDialog.installUpdate){
			finish();
		}
		addManager.init(15);
	}


	protected void onPause() {
		super.onPause();
		AddManager.activityState="Paused";	 
	}	
}
