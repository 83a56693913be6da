/*
 * Lets the user choose one or two players and type names, and stores the choice in
 * Global_Variables fields that other screens read. The radio buttons switch which name boxes are
 * visible. The yes button fills blank boxes with default names, copies the mode and names into the
 * globals, opens MyMain and finishes. When config.getFTYPE() is "1", two-player mode is blocked
 * and a buy prompt appears instead. The back key is swallowed, so leaving this screen needs a
 * choice.
 */
package com.brameto;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.engine.AppConstants;
import android.engine.Config;
import android.engine.EngineIO;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

public class PlayerMode extends Activity{
	
	RadioGroup playerMode;
	RadioButton single;
	RadioButton multi;
	EditText player;
	EditText player1;
	EditText player2;
	ImageView yes;
	ImageView no;
	LinearLayout sigleplayer_Layout;
	Config config;
	/**
	 * Message shown in the buy prompt when two-player mode is blocked.
	 */
	String featurePrompt="This Feature is available in Full Version only!";
	EngineIO engineIO;
	/**
	 * True after a two-player start is allowed and false after one is blocked.
	 */
	boolean isFull=false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		
		super.onCreate(savedInstanceState);	
		requestWindowFeature(Window.FEATURE_NO_TITLE);                     
		getWindow()
        .setFlags(
    		WindowManager.LayoutParams.FLAG_FULLSCREEN,
    WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.playermode);
		
		config=new Config(this);
		engineIO=new EngineIO(this);
		System.out.println("Player name is:"+Global_Variables.player1+" player2 is:"+Global_Variables.player2);
		playerMode=(RadioGroup)findViewById(R.id.RadioGroup01);
		final RelativeLayout name_layout=(RelativeLayout)findViewById(R.id.name_layout);
		
		single=(RadioButton)findViewById(R.id.RadioButton01);
		multi=(RadioButton)findViewById(R.id.RadioButton02);
		player=(EditText)findViewById(R.id.player);
		player1=(EditText)findViewById(R.id.player1);
		player2=(EditText)findViewById(R.id.player2);
		sigleplayer_Layout=(LinearLayout)findViewById(R.id.linearLayout2);
		
        final int radio1 = single.getId();
        final int radio2 = multi.getId();
        
        yes=(ImageView)findViewById(R.id.yes);
        no=(ImageView)findViewById(R.id.no);
        
        

        yes.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				// If neither radio button is checked, the click does nothing.
				if (playerMode.getCheckedRadioButtonId() == radio1) {
				    // We're good!
					validateTextBox();
					Global_Variables.player_mode="single_player";
					System.out.println("********************** First radio button selected");
					
					if(player.getText().toString().equals("")){
						System.out.println("8888888888888 string is blank *********");
						Global_Variables.player1="Player"; 
					}else{
						System.out.println("8888888888888 string has value *********");
						Global_Variables.player1=player.getText().toString();
					}
					// In single-player mode the second box is emptied and player2 is always stored
					// as "Player2".
					player2.setText("");
					Global_Variables.player2="Player2";
					Intent intent=new Intent(PlayerMode.this,MyMain.class);
	                startActivity(intent);	
	                // finish removes this screen from the back stack, so leaving the new MyMain
	                // does not land here.
	                finish();
				}
				else if(playerMode.getCheckedRadioButtonId() == radio2){
					// An FTYPE of "1" shows only the prompt; nothing is stored and no screen
					// opens.
					if(config.getFTYPE().equals("1")){
						isFull=false;
					showBuyPrompt();
					}else{
						isFull=true;
						validateTextBox();
						Global_Variables.player_mode="double";
						System.out.println("********************** Second radio button selected");
					
						if(player1.getText().toString().equals("")){
							System.out.println("8888888888888 string is blank *********");
							Global_Variables.player1="Player1";
						}else{
							System.out.println("8888888888888 string has value *********");
							Global_Variables.player1=player1.getText().toString();
						}
						if(player2.getText().toString().equals("")){
							Global_Variables.player2="Player2";
						}else{
							Global_Variables.player2=player2.getText().toString();
						}
				
						Intent intent=new Intent(PlayerMode.this,MyMain.class);
						startActivity(intent);
						finish();
					}
				}
				
			}
		});
       
        no.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				// Clears only the text boxes; values already in Global_Variables stay.
				player.setText("");
				player1.setText("");
				player2.setText("");
			}
		});
 
        
        single.setOnClickListener(
        		new OnClickListener() {

        			public void onClick(View v) {
        				// Both radio listeners set second_radio to "FALSE".
        				Global_Variables.second_radio="FALSE";
        				System.out.println("&&&&&&&&&&&&&&&"+radio1);
                    	System.out.println("********** inside first raido");
                    	// Single mode hides the two-name layout and shows the one-name box; the
                    	// multi listener does the opposite.
                    	name_layout.setVisibility(View.GONE);
                    	sigleplayer_Layout.setVisibility(View.VISIBLE);
        			}
                });

        multi.setOnClickListener(
        		new OnClickListener() {
        		public void onClick(View v) {
        			Global_Variables.second_radio="FALSE";
                	name_layout.setVisibility(View.VISIBLE);
                	sigleplayer_Layout.setVisibility(View.GONE);
                	System.out.println("********** inside second raido");
        		}
        		});
	}
	public void validateTextBox(){
		// trim makes whitespace-only text count as blank, so "   " becomes "Player"; text with
		// content, such as " Ann ", is kept untrimmed.
		if(player.getText().toString().trim().equals("")){
			player.setText("Player");
		}	
		if (player1.getText().toString().trim().equals("")) {
			player1.setText("Player1");
		}
		if (player2.getText().toString().trim().equals("")) {
			player2.setText("Player2");
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		boolean ret = false;
		
		// Back is consumed and does nothing, so the user must leave with yes.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ret = true;
		}

		
		else
			ret = super.onKeyDown(keyCode, event);
			
		return ret;
	}
	
	 public void showBuyPrompt(){
	 
   	 	AlertDialog alert = new AlertDialog.Builder(this).create();
   	 	alert.setTitle("Note:");
   	 	alert.setMessage(featurePrompt);
   	 	
   	 	// In the old AlertDialog API, setButton, setButton2 and setButton3 fill the positive,
   	 	// negative and neutral slots, so "Buy", "Cancel" and "More apps" land in those positions.
   	 	alert.setButton("Buy",new android.content.DialogInterface.OnClickListener() {
		
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			
			// Closes the dialog first, then hands the purchase to EngineIO with this activity as
			// context.
			engineIO.handleBuyApp(PlayerMode.this);
			
		}
	});
   	 
   	 	alert.setButton3("More apps",new android.content.DialogInterface.OnClickListener() {
		
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.free_apps_url));
  	 		startActivity(intent);
			
		}
	});
   	 
   	alert.setButton2("Cancel",new android.content.DialogInterface.OnClickListener() {
		
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			
		}
	});
   	 	
   	 alert.show();
	}

}
