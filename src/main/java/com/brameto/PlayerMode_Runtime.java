/*
 * Shows a full-screen dialog for entering player names during a game, with either a one-name
 * layout or a two-name layout. The choice comes from Global_Variables.playermode_runtime, and
 * single_status stays true unless that string is "single". The text boxes start from the names
 * already in Global_Variables. The yes image fills blank boxes with default names, writes the
 * names back to Global_Variables, sets fromPlayerModeYes and closes the screen. The no image only
 * clears the boxes.
 */
package com.brameto;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class PlayerMode_Runtime extends Activity
{
	ImageView yes,no;
	EditText player1,player,player2;
	RelativeLayout doubleplayer;
	LinearLayout singleplayer;
	/**
	 * True shows only the single name box and makes onYesAction store that box alone; it becomes
	 * false only when the runtime mode string is "single".
	 */
	public boolean single_status=true;
	
	  @Override
	    protected void onCreate(Bundle savedInstanceState) 
	    {    
		  super.onCreate(savedInstanceState);
		  requestWindowFeature(Window.FEATURE_NO_TITLE);
		  getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
			        WindowManager.LayoutParams.FLAG_FULLSCREEN);
		  setContentView(R.layout.playermode_runtime);
		  // equals is called on the shared string, so playermode_runtime must be non-null before
		  // this screen opens. Any value other than "double" or "single" keeps the default true.
		  if(Global_Variables.playermode_runtime.equals("double"))
		  single_status = true;
		  else if(Global_Variables.playermode_runtime.equals("single"))
			single_status = false;
		  
		   player1 = (EditText)findViewById(R.id.player1);
		   player2 = (EditText)findViewById(R.id.player2);
		   player = (EditText)findViewById(R.id.player);
		   
		   yes = (ImageView)findViewById(R.id.yes);
		   no = (ImageView)findViewById(R.id.no);
		   
		   player1.setText(Global_Variables.player1);
		   player2.setText(Global_Variables.player2);
		   // The single box starts from player1's name because single play stores its one name in
		   // Global_Variables.player1.
		   player.setText(Global_Variables.player1);
		   
		   doubleplayer = (RelativeLayout) findViewById(R.id.name_layout);
		   singleplayer = (LinearLayout) findViewById(R.id.linearLayout2);
		   
		   // Exactly one of the two layouts is visible; GONE also removes the hidden layout's
		   // space.
		   if(single_status)
		   {
			  doubleplayer.setVisibility(View.GONE); 
			  singleplayer.setVisibility(View.VISIBLE);
		   }
		   else
		   {
			  doubleplayer.setVisibility(View.VISIBLE); 
			  singleplayer.setVisibility(View.GONE);
		   }
		   
		   yes.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					// The names are stored before the flag is raised and the screen closes, so
					// Global_Variables already holds them by the time the screen is gone.
					onYesAction();
					Global_Variables.fromPlayerModeYes = true;
					finish();
				}
			});
			
		   no.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
			    	// Clears all three boxes, including the hidden ones; pressing yes afterwards
			    	// stores the default names.
			    	player.setText("");
			    	player1.setText("");
			    	player2.setText("");
				}
			});
	  }
	  
	  /**
	   * validateTextBox runs first, so the stored names are never blank: a box holding "  " is
	   * saved as "Player" or "Player1". Single mode overwrites only player1 and leaves player2 as
	   * it was.
	   */
	  public void onYesAction()
	  {
		  validateTextBox();
		  if(single_status)
			  Global_Variables.player1 = player.getText().toString();
		  else
		  {
			  Global_Variables.player1 = player1.getText().toString();
			  Global_Variables.player2 = player2.getText().toString();
		  }
	  }
     
       	  
      public boolean onKeyDown(int keyCode, KeyEvent event) 
  	  {
  	        // Only the first back event (repeat count 0) closes the screen, without storing names
  	        // or setting the flag; repeats from a held key go to the default handling.
  	        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) 
  	        {
  	        	finish();
  	            return true;
  	        }

  	        return super.onKeyDown(keyCode, event);
  	  }
   
	 
	  protected void onResume() 
	    {
	      super.onResume();
	    
	    }
	 
	  
	  /**
	   * Checks all three boxes whatever the layout. trim makes a whitespace-only box count as
	   * empty and receive its default name.
	   */
	  public void validateTextBox()
	  {	
		if(player.getText().toString().trim().equals(""))
		{
			player.setText("Player");
		}
		if(player1.getText().toString().trim().equals(""))
		{
			player1.setText("Player1");
		}
		if(player2.getText().toString().trim().equals(""))
		{
			player2.setText("Player2");
		}
	  }
}
