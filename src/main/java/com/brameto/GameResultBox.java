/*
 * Shows the end-of-game dialog. onCreate reads the "Result_Status" extra, styles the text with a
 * bundled font, picks the message and sound, then waits for a yes or no tap. Sound goes through
 * one MyMediaPlayer, and loadMediaFiles must run before playFunction so the URI fields are set.
 * onPause and onDestroy release the player. The yes and no answers are passed on through static
 * flags in Global_Variables before the activity finishes.
 */
package com.brameto;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GameResultBox extends Activity{

	TextView congrats,winner,playagain,wins;
	LinearLayout twoPlayerresult;
	AssetManager assetManager;
	Typeface typeface2;
	MyMediaPlayer myPlayer;
	String win1,win2,draw,loss, move1, move2;

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);						
		setContentView(R.layout.game_result_alert);		

		twoPlayerresult = (LinearLayout)findViewById(R.id.linearLayout4);		
		congrats = (TextView)findViewById(R.id.textView1);
		playagain = (TextView)findViewById(R.id.textView2);
		wins = (TextView)findViewById(R.id.TextView01);
		
		myPlayer = new MyMediaPlayer(GameResultBox.this);
		loadMediaFiles();

		// getExtras() is used without a check, so the starting intent must carry "Result_Status".
		// A status matching none of the branches below plays nothing and keeps the layout's
		// default text.
		String result_status = (getIntent().getExtras().getString("Result_Status")).toString();

		ImageView game_Result = (ImageView)findViewById(R.id.game_result);

		winner = (TextView)findViewById(R.id.winneris);

		assetManager = getAssets();
		typeface2 = Typeface.createFromAsset(assetManager,"croisant.ttf");
		winner.setTypeface(typeface2);
		congrats.setTypeface(typeface2);
		playagain.setTypeface(typeface2);
		wins.setTypeface(typeface2);

		winner.setTextColor(getResources().getColor(R.color.text_color));

		// "Won" and "player1" give the same screen and sound. Each matched branch hides the result
		// image and shows the two-player text block.
		if(result_status.equals("Won"))
		{			
			playFunction("WIN1");
			game_Result.setVisibility(View.GONE);
			twoPlayerresult.setVisibility(View.VISIBLE);
			winner.setText(Global_Variables.player1);
		}
		else if(result_status.equals("Draw"))
		{
			playFunction("DRAW");
			game_Result.setVisibility(View.GONE);
			twoPlayerresult.setVisibility(View.VISIBLE);
			// A draw blanks the header and trailer lines so only "Match Draw" is left visible.
			congrats.setTextSize(10);
			congrats.setText("");
			winner.setText("Match Draw");
			wins.setText("");

		}
		else if(result_status.equals("Lose"))
		{
			playFunction("LOSS");
			game_Result.setVisibility(View.GONE);
			twoPlayerresult.setVisibility(View.VISIBLE);
			congrats.setText("Sorry !!");
			winner.setText("You");
			wins.setText("Lose..");
		}
		else if(result_status.equals("player1"))
		{
			playFunction("WIN1");
			game_Result.setVisibility(View.GONE);
			twoPlayerresult.setVisibility(View.VISIBLE);
			winner.setText(Global_Variables.player1);
		}
		else if(result_status.equals("player2"))
		{
			playFunction("WIN2");
			game_Result.setVisibility(View.GONE);
			twoPlayerresult.setVisibility(View.VISIBLE);
			winner.setText(Global_Variables.player2);
		}

		ImageView yes = (ImageView)findViewById(R.id.yes);
		// Yes and no each set their own static flag before finish(), so the next screen can tell
		// the answers apart.
		yes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Global_Variables.fromResultYes = true;
				finish();
			}
		});

		ImageView no = (ImageView)findViewById(R.id.no);
		no.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Global_Variables.fromResultNo = true;
				finish();
			}
		});
	}

	/**
	 * Only the first back event is caught. It sets enableReset and returns true, which consumes
	 * the key without finishing this activity. Repeats and other keys get the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			Global_Variables.enableReset = true;
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
/**
 * Any clip already loaded is released first, so a new command never overlaps the last sound. If
 * the sound setting is not "ON", or the command matches no branch, the player stays released and
 * silent.
 */
public void playFunction(String comnd)
{
	if(myPlayer != null) myPlayer.releaseMedia();
	
	if(Global_Variables.sound.equals("ON"))
	{	
	if(comnd.equals("MOVE1"))
	{
		System.out.println("Inside MOVE1");
		myPlayer.loadMedia(move1);
		myPlayer.startMedia();
	}
	else if(comnd.equals("MOVE2"))
	{
		System.out.println("Inside MOVE2");
		myPlayer.loadMedia(move2);
		myPlayer.startMedia();
	}
	else if(comnd.equals("WIN1"))
	{
		System.out.println("Inside WIN1");
		myPlayer.loadMedia(win1);
		myPlayer.startMedia();
	}
	else if(comnd.equals("WIN2"))
	{
		System.out.println("Inside WIN2");
		myPlayer.loadMedia(win2);		
		myPlayer.startMedia();		
	}
	else if(comnd.equals("DRAW"))
	{
		System.out.println("Inside DRAW");
		myPlayer.loadMedia(draw);
		myPlayer.startMedia();
	}	
	else if(comnd.equals("LOSS"))
	{
		System.out.println("Inside LOSS");
		myPlayer.loadMedia(loss);		
		myPlayer.startMedia();
	}
 }
}

/**
 * The catch only logs, so any field not yet assigned stays null.
 */
public void loadMediaFiles()
{
	try
	{
		// Each URI joins the package name with the raw resource id, e.g. ".../com.brameto/"
		// followed by the numeric id of R.raw.win1.
		win1 = "android.resource://com.brameto/" + R.raw.win1;
		win2 = "android.resource://com.brameto/" + R.raw.win2;
		draw = "android.resource://com.brameto/" + R.raw.draw2;
		loss = "android.resource://com.brameto/" + R.raw.loss;
		
		move1 = "android.resource://com.brameto/" + R.raw.move1;
		move2 = "android.resource://com.brameto/" + R.raw.move2;	

	}catch(Exception e)
	{
		System.out.println("Exception in the uri of sound");
	}
}

@Override
protected void onPause() {
	super.onPause();	
	// Releasing here stops a result sound once the dialog leaves the foreground.
	if(myPlayer != null) myPlayer.releaseMedia();
}

@Override
protected void onResume() {
	super.onResume();	
}

@Override
protected void onDestroy() {
	super.onDestroy();	
	if(myPlayer != null) myPlayer.releaseMedia();
}

}
