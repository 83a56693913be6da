/*
 * Full-screen settings screen that edits the shared options in Global_Variables: player mode and
 * names, player symbol, sound on or off, music volume, and the background source. The sound and
 * symbol radios only update pending fields, which Save copies into Global_Variables before
 * closing. The sound button and the yes and no images change Global_Variables.sound immediately.
 * The background button may first store two-player names, then offers Camera or Gallery; Gallery
 * starts an image picker whose result is turned into a file path in onActivityResult, after which
 * the screen closes. The seek bar sets the music stream volume directly as it moves.
 */
package com.brameto;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.engine.AddManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore.Images;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

public class Setting extends Activity implements SeekBar.OnSeekBarChangeListener
{
    int radio1,radio2;
    /**
     * Starts as the shared path. getGalleryPath overwrites it only when the picked image yields a
     * file path.
     */
    String galleryPath = "";
    EditText et1,et2,playerTxt;
    AlertDialog.Builder builder;
    /**
     * Pending symbol. It starts from Global_Variables.symbol, is changed by the icon radios and is
     * written back only by Save.
     */
    String user_selected_symbol;
    ImageView cross,zero;
    boolean sound = false;
    /**
     * Pending sound value that Save copies into Global_Variables.sound.
     */
    String sound_status = "ON";
    AudioManager audioManager;
	ImageButton sound_button;
	ImageView soundIcon,yes,no;
	AddManager admanager;
 
     /**
      * Background choices for the dialog; selectBackGround compares the picked entry against these
      * same literals.
      */
     final CharSequence[] items = { "Camera","Gallery" };
     @Override
     protected void onCreate(Bundle savedInstanceState) 
     {
         super.onCreate(savedInstanceState);
        
         requestWindowFeature(Window.FEATURE_NO_TITLE);
         getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	        WindowManager.LayoutParams.FLAG_FULLSCREEN);
         setContentView(R.layout.mysetting);
         
         audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
         // The seek bar runs from 0 to the stream maximum and starts at the current level; for
         // example, a maximum of 15 and a current level of 7 put the thumb at 7 of 15.
         int maxVol = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
         int curVol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                 
         SeekBar volControl = (SeekBar)findViewById(R.id.seekBar1);
         volControl.setMax(maxVol);
         volControl.setProgress(curVol);
         // The listener is attached after setProgress, so setting the starting position does not
         // trigger a volume change.
         volControl.setOnSeekBarChangeListener(this);
         
         sound_button = (ImageButton)findViewById(R.id.soundbutton);
 		soundIcon = (ImageView)findViewById(R.id.sound_icon);
 		yes =(ImageView)findViewById(R.id.yes); 
 		no =(ImageView)findViewById(R.id.no); 
 		
         sound_button.setOnClickListener(new View.OnClickListener() 
		{
  	   		@Override
  	   		public void onClick(View v) 
  	   		{
  	   			soundSetting();
  	   		}
   		});
         
         // The icon shows the shared sound value as it was when the screen opened.
         if(Global_Variables.sound.equals("ON"))
         {
    		soundIcon.setBackgroundResource(R.drawable.on);
         }
         else
   		{
        	soundIcon.setBackgroundResource(R.drawable.off);
   		}
 	   	
 	   	// Yes and no set the sound and close without Save, so pending symbol, mode and name edits
 	   	// are not stored.
 	   	yes.setOnClickListener(new View.OnClickListener() 
		{
 	   		
				@Override
				public void onClick(View v) 
				{
					Global_Variables.sound = "ON";
					finish();
				}
		});
         no.setOnClickListener(new View.OnClickListener() 
		{

				@Override
				public void onClick(View v) 
				{
					Global_Variables.sound = "OFF";
					finish();
				}
		});
         
         
         //assigning user selected path to a field
         galleryPath = Global_Variables.path;
         System.out.println("************** Gallery path inside setting onCreate"+galleryPath);
         
         final RadioGroup group1 = (RadioGroup)findViewById(R.id.RadioGroup01);
         final RelativeLayout name_layout=(RelativeLayout)findViewById(R.id.name_layout);
         final LinearLayout player_layout=(LinearLayout)findViewById(R.id.linearLayout17);
         
         et1= (EditText)findViewById(R.id.EditText01);
         et2=(EditText)findViewById(R.id.EditText02);
         playerTxt=(EditText)findViewById(R.id.EditText03);
         cross=(ImageView)findViewById(R.id.imageView12);
         zero=(ImageView)findViewById(R.id.imageView11);
         final RelativeLayout symbol_layout = (RelativeLayout)findViewById(R.id.RelativeLayout1);
         
         final Button save=(Button)findViewById(R.id.Button01);
         final Button background=(Button)findViewById(R.id.wallpaper);
         
         final Button cancel=(Button)findViewById(R.id.Button02);
         final RadioGroup rg1 = (RadioGroup) findViewById(R.id.RadioGroup01);
         
         final RadioGroup icon_radio = (RadioGroup) findViewById(R.id.iconGroup);
         final RadioButton rb1 = (RadioButton) findViewById(R.id.RadioButton01);
         final RadioButton zeroradio = (RadioButton)findViewById(R.id.zeroRadio);
         final RadioButton crossradio = (RadioButton)findViewById(R.id.crossRadio);
         final CheckBox symbol_select = (CheckBox)findViewById(R.id.checkBox1);
         
         final RadioButton sound_on = (RadioButton)findViewById(R.id.soundOn);
         final RadioButton sound_off = (RadioButton)findViewById(R.id.soundOff);
         final RadioGroup sound_select = (RadioGroup)findViewById(R.id.radioGroup1);
         
         // Save keeps the sound that the radios show until one of them is changed.
         sound_status = Global_Variables.sound;
         // If the shared value is neither "ON" nor "OFF", neither radio is checked, and
         // sound_status still carries that value to Save.
         if(Global_Variables.sound.equals("ON"))
 		    sound_on.setChecked(true);
         else
         if(Global_Variables.sound.equals("OFF"))
        	 sound_off.setChecked(true);
         
         sound_select.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() 
         {
     	   		public void onCheckedChanged(RadioGroup group, int checkedId) 
     	   		{
     	   			// The id is read from the group at the moment of the change, so a click on the
     	   			// already checked button leaves sound_status unchanged.
     	   			if (group.getCheckedRadioButtonId() == sound_on.getId()) 
     	   			{
     	   				sound_status = "ON";
     			    } 
     	   			else if (group.getCheckedRadioButtonId() == sound_off.getId()) 
     	   			{
     	   				sound_status = "OFF";
     			    } 
     	   		}
      		});
  			 
         	//symbol layout is shown only while the symbol checkbox is checked
         	if(symbol_select.isChecked())
         		symbol_layout.setVisibility(View.VISIBLE);
         	else
         		symbol_layout.setVisibility(View.INVISIBLE);
         	//Symbol select click performed here.
         	symbol_select.setOnClickListener(new View.OnClickListener() 
     		{
    	   		@Override
    	   		public void onClick(View v) 
    	   		{
    	   			if(symbol_select.isChecked())
    	   			{
    	   				symbol_layout.setVisibility(View.VISIBLE);
    	   			}
    	   			else
    	   			{
    	   				symbol_layout.setVisibility(View.INVISIBLE);
    	   			}
    	   		}
     		});

         
       	 final RadioButton rb2 = (RadioButton)findViewById(R.id.RadioButton02);
       	//restore the previously chosen player mode
         if(Global_Variables.second_radio.equals("TRUE"))
         {
        	 rb2.setChecked(true);
        	 name_layout.setVisibility(View.VISIBLE);
        	 player_layout.setVisibility(View.GONE);
        	et1.setText(Global_Variables.player1);
         	et2.setText(Global_Variables.player2);
         }
         
         if(Global_Variables.second_radio.equals("FALSE"))
         {
        	 rb1.setChecked(true);
        	 name_layout.setVisibility(View.GONE);
        	 player_layout.setVisibility(View.VISIBLE);
         }
         // These final locals shadow the int fields of the same names; the listeners below read
         // the locals.
         final int radio1 = rb1.getId();
         final int radio2 = rb2.getId();
         
         final int zero_radio = zeroradio.getId();
         final int cross_radio = crossradio.getId();
         
         user_selected_symbol = Global_Variables.symbol;
         
         icon_radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() 
         {
     	   		public void onCheckedChanged(RadioGroup group, int checkedId) 
     	   		{
     	   			// Only the zero and cross buttons change the pending symbol; any other checked
     	   			// id keeps the previous value.
     	   			if (icon_radio.getCheckedRadioButtonId() == zero_radio) 
     	   			{
     	   				user_selected_symbol = "zero";
     			    } 
     	   			else if (icon_radio.getCheckedRadioButtonId() == cross_radio) 
     	   			{
     	   				user_selected_symbol = "cross";
     			    } 
     	   		}
      	});

         
         background.setOnClickListener(new View.OnClickListener() 
         { 
    	   	     @Override 
    	   	     public void onClick(View arg0) 
    	   	     {		 
    	   	    	// In two-player mode the names are stored before the dialog opens, so they are
    	   	    	// kept even though this path never reaches Save. An empty box stores the
    	   	    	// default name. There is no trim here, so "  " is stored as typed.
    	   	    	if(rb2.isChecked())
    	   	    	{
    	   	    		Global_Variables.second_radio = "TRUE";
    	   	    		System.out.println("######################"+et1.getText().toString());
	   	   				if(et1.getText().toString().equals(""))
	   	   				{
	   	   					Global_Variables.player1 = "Player1";
	   	   				}
	   	   				else
	   	   				{
	   	   					Global_Variables.player1 = (et1.getText().toString());
	   	   				}
	   	   				if(et2.getText().toString().equals(""))
	   	   				{
	   	   					Global_Variables.player2="Player2";
	   	   				}
	   	   				else
	   	   				{
	   	   					Global_Variables.player2 = (et2.getText().toString());
	   	   				}
    	   	    	}
    	   			// Both dialog choices eventually close this screen: Camera closes it at once,
    	   			// and Gallery closes it after the picker returns.
    	   			selectBackGround();
    	   	     }
         });
     	
     	
     	//for selecting single player mode
     	rb1.setOnClickListener(new View.OnClickListener()
     	{

    		@Override
    		public void onClick(View view) 
    		{
    			// Records single mode so that the next opening restores the single-name layout.
    			Global_Variables.second_radio = "FALSE";
    			System.out.println("&&&&&&&&&&&&&&&"+radio1);
    			System.out.println("********** inside first raido");
    			name_layout.setVisibility(View.GONE);
   	        	player_layout.setVisibility(View.VISIBLE);
    		}
     	});
     	
     	
     	//for selecting two player mode
     	rb2.setOnClickListener(new View.OnClickListener()
    		{
        		@Override
        		public void onClick(View view) 
        		{
        			Global_Variables.second_radio = "FALSE";
        			// Switches to the two-name boxes, hiding the single-name box.
        			name_layout.setVisibility(View.VISIBLE);
        	        player_layout.setVisibility(View.GONE);
        			System.out.println("********** inside second raido");

        		}
    		});
        	//perform operation based on the selected player mode	
     		save.setOnClickListener(new View.OnClickListener()
        	{
     			public void onClick(View view) 
     			{
     				System.out.println("*********** Ok Button Clicked........"+rg1.getCheckedRadioButtonId());
     				// Symbol and sound are saved whatever the mode. If neither mode radio is
     				// checked, only these two values change before the screen closes.
     				Global_Variables.symbol = user_selected_symbol;
     				Global_Variables.sound = sound_status;
     				if (rg1.getCheckedRadioButtonId() == radio1) 
     		        {  
     		        	// The single mode name goes into Global_Variables.player, not player1; an
     		        	// exactly empty box stores "Player".
     		        	Global_Variables.player_mode = "single_player";
     		        	if(playerTxt.getText().toString().equals(""))
     		        	{
     		        		System.out.println("8888888888888 string is blank *********");
     		        		Global_Variables.player="Player";
     		        	}
     		        	else
     		        	{
     		        		System.out.println("8888888888888 string has value *********");
     		        		Global_Variables.player=(playerTxt.getText().toString());
     		        	}
     		            System.out.println("********************** First radio button selected");
     		        } 
     				else if (rg1.getCheckedRadioButtonId() == radio2) 
     		        {  
     		            // Two-player mode applies the same empty-box defaults as the background
     		            // button: "Player1" and "Player2".
     		            Global_Variables.player_mode = "double";
     		             System.out.println("********************** Second radio button selected");
     		             
     		             if(et1.getText().toString().equals(""))
     		             {
     		        		System.out.println("8888888888888 string is blank *********");
     		        		Global_Variables.player1="Player1";
     		        	 }
     		             else
     		             {
     		        		System.out.println("8888888888888 string has value *********");
     		        		Global_Variables.player1=(et1.getText().toString());	
     		             }
     		             if(et2.getText().toString().equals(""))
     		             {
     		            	 Global_Variables.player2="Player2"; 
     		             }
     		             else
     		             {
     		            	 Global_Variables.player2=(et2.getText().toString());
     		             }
     		        }
     				// Save always closes the screen, even when no mode radio is checked.
     				finish();
     			}
        	});
     		cancel.setOnClickListener(new View.OnClickListener() 
    		{
    				@Override
    				public void onClick(View v) 
    				{
    					finish();
    				}
    		});
   }
     
      protected void onPause() 
      {
          super.onPause();
          // Records the pause state in AddManager's shared state field so that other code reading
          // it sees this screen as paused.
          AddManager.activityState="Paused";
      }
      
      protected void onResume() 
      {
          super.onResume();
          AddManager.activityState="Resumed";
          // A new AddManager is built and init(2) is called on every resume, including when
          // returning from the image picker.
          admanager = new AddManager(this);
		  admanager.init(2);
      }
      
      
    //call back when the Background menu is performed
     public void selectBackGround()
     {
    	    // A fresh builder is created on each call, so each press opens a new dialog.
    	    builder = new AlertDialog.Builder(this);
          
    	    //title menu
    	    builder.setTitle("Choose Your Background From:");
    	    
    	    //menu items
    	    builder.setItems(items, new DialogInterface.OnClickListener()
            {
    	              public void onClick(DialogInterface dialog, int item) 
    	              {
    	            	  // items holds string literals, and Java interns literals, so == matches
    	            	  // the same "Camera" and "Gallery" objects here.
    	            	  final String mode = (String) items[item];
    	                  if(mode == "Camera")
    	                  {
    	                	  Global_Variables.camera_mode="ON";
    	                	  Toast.makeText(Setting.this, "Background Selected as Camera", Toast.LENGTH_LONG).show();
    	                	  // Camera mode closes at once. The Gallery branch stays open until
    	                	  // onActivityResult handles the picker's answer.
    	                	  finish();
    	                  }	
    	                  else if(mode == "Gallery")
    	                  {
    	                	  Global_Variables.camera_mode="OFF";
    	                	  Intent i = new Intent(Intent.ACTION_PICK);
  	                  	      i.setType("image/*");
  	                  	       startActivityForResult(i, 0);
    	                  }   
    	              }
    	          });

    	    builder.create();
    	    builder.show();
     }
    
    //stores the path of the image selected from gallery in galleryPath and returns it, or null
   	public String getGalleryPath(Intent data) 
    {
   		//uri of the image selected from gallery.
   	 	final Uri photoUri = data.getData();
   		
   	 	// Queries the picked image's URI and reads its file path column from the first row into
   	 	// galleryPath. No cursor, no such column or no row gives null.
   	 	final Cursor actualimagecursor = managedQuery(photoUri, null, null, null,
   	            null);
   	 	if (actualimagecursor == null || actualimagecursor.getColumnIndex(Images.Media.DATA) < 0 || !actualimagecursor.moveToFirst())
   	 		return null;

   	    // The column index is already known to exist because of the check above, so this lookup
   	    // cannot throw here.
   	    final int actual_image_column_index = actualimagecursor
   	            .getColumnIndexOrThrow(Images.Media.DATA);
   	    galleryPath = actualimagecursor.getString(actual_image_column_index);
   	    return galleryPath;
    }
   	
  //call back after select the Gallery as a background
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("6666666666"+requestCode);
        System.out.println("6666666666"+resultCode);
        System.out.println("6666666666"+data);
        // Only request code 0 is handled, and resultCode is not examined. A null data intent takes
        // the else branch and leaves Global_Variables.path unchanged.
        if (requestCode == 0)
        {
        	System.out.println("************ inside requestcode ********");	
        	if (data != null && getGalleryPath(data) != null) 
        	{
        		// The path is stored only when the picker returned a readable one.
        		Global_Variables.path = galleryPath;
        		Toast.makeText(Setting.this, "Background Selected from Gallery", Toast.LENGTH_LONG).show();
        	}
        	else
        	{
        		Toast.makeText(Setting.this, "No Background Selected from Gallery", Toast.LENGTH_LONG).show();
        	}
        	System.out.println("################ passing path value to setting file"+galleryPath);
        	
        	// Closes in both branches. After a gallery pick the user leaves without pressing Save,
        	// and camera_mode was already set to "OFF" when the picker was launched.
        	finish();
       }
    }
    /**
     * Toggles the shared value at once: "ON" becomes "OFF", and any other value becomes "ON". Save
     * later overwrites it with sound_status.
     */
    public void soundSetting()
	{
		 if(Global_Variables.sound.equals("ON"))
		    {
	        	Global_Variables.sound = "OFF";
	        	soundIcon.setBackgroundResource(R.drawable.off);
		    }
	        else
	        {
	        	Global_Variables.sound = "ON";
	        	soundIcon.setBackgroundResource(R.drawable.on);
	        }
        	 
	}
    /**
     * progress lies between 0 and the stream maximum set in onCreate. Flag 0 changes the volume
     * without showing the system volume panel. Both user drags and programmatic changes reach this
     * method.
     */
    public void onProgressChanged(SeekBar seekBar,int progress, boolean fromUser)
    {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
            progress, 0);
    }
    
	/**
	 * Only progress changes matter, so the touch start and stop callbacks do nothing.
	 */
	public void onStartTrackingTouch(SeekBar seekBar) {}
	public void onStopTrackingTouch(SeekBar seekBar) {}
}
