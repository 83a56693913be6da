/*
 * Yes or no confirmation dialog whose question depends on the "fromWhere" extra: "BattleGround",
 * "Camera" or "Reset". Yes raises Global_Variables.fromResetYes for "Reset" and fromCameraYes for
 * every other value, then closes the screen. No only closes it. The answer reaches other screens
 * only through those shared flags, not through a result intent.
 */
package com.brameto;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class SwitchCamera extends Activity
{
    ImageView yes,no;
    TextView message;
	
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.exitdialog);
            yes=(ImageView)findViewById(R.id.yes);
            no=(ImageView)findViewById(R.id.no);
           
            
            message=(TextView)findViewById(R.id.winneris);
            // The font is loaded from the app's assets each time the screen is created.
            Typeface typeface2 = Typeface.createFromAsset(getAssets(), "croisant.ttf");
        message.setTypeface(typeface2);
            // The launching intent must carry extras with a "fromWhere" string. If either is
            // missing, this line throws a NullPointerException before the listeners are set.
            final String check = getIntent().getExtras().getString("fromWhere").toString();
            // Any other value keeps the message text defined in the layout.
            if (check.equals("BattleGround")) 
            {
                    message.setText("Do you want to set camera as background?");
            }
            else if(check.equals("Camera"))
            {
            	message.setText("Do you want to leave camera as background?");
            }
            else if(check.equals("Reset"))
            {
            	message.setText("Do you want to reset the game?");
            }
            
            
            yes.setOnClickListener(new View.OnClickListener() 
            {
                    
                        
                        @Override
                        public void onClick(View v) 
                        {
                                // "BattleGround", "Camera" and any unknown value all raise
                                // fromCameraYes; only "Reset" raises fromResetYes.
                                if(check.equals("Reset"))
                                {
                                	Global_Variables.fromResetYes = true;
                                }
                                else
                                {
                                	Global_Variables.fromCameraYes = true;
                                }
                                finish();
                        }
            });
            no.setOnClickListener(new View.OnClickListener() 
            {

                        @Override
                        public void onClick(View v)
                        {
                                // No leaves both flags untouched, so a reader of those flags sees
                                // the same state as before the dialog opened.
                                finish();
                        }
            });
    }

    
    

}
