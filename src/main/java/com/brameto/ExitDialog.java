/*
 * Inflates the exitdialog layout, sets the question in a font loaded from the croisant.ttf asset
 * and wires two image buttons. Both buttons close the screen. Only Yes changes state, and it does
 * so through a static flag in Global_Variables rather than through an activity result.
 */
package com.brameto;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Yes/no dialog asking whether to leave the game. Yes sets fromExitDialogYes for the game screen,
 * which reads it when it resumes.
 */
public class ExitDialog extends Activity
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
            // The font is loaded from the asset file each time the screen is created; if the asset
            // is missing, createFromAsset throws and the screen fails to open.
            Typeface typeface2 = Typeface.createFromAsset(getAssets(), "croisant.ttf");
            message.setTypeface(typeface2);
            message.setText("Do you want to leave the game?");

            yes.setOnClickListener(new View.OnClickListener()
            {
                        @Override
                        public void onClick(View v)
                        {
                                // The flag is set before finish so it is in place when the screen
                                // below resumes; nothing in this class clears it again.
                                Global_Variables.fromExitDialogYes = true;
                                finish();
                        }
            });
            no.setOnClickListener(new View.OnClickListener()
            {
                        @Override
                        public void onClick(View v)
                        {
                                // No leaves the flag as it was.
                                finish();
                        }
            });
    }
}
