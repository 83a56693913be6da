/*
 * Runs a tic-tac-toe game on a 3x3 grid of nine TextViews whose tags hold the board: the digit "0"
 * for an empty cell, "X" for the user or first player, and the letter "O" for the computer or
 * second player. onCreate builds the screen, reads mode, symbols and background from
 * Global_Variables and picks who starts. Cell taps arrive in onClick, which marks the cell, tests
 * checkWin and then drawMatch, and in single mode posts play() on mHandler 800 ms later. play()
 * moves through comPlay, which falls back to rand(), then runs the same tests. A win or draw opens
 * a dialog that restarts this activity or opens MainMenu, while playAgain and switchPlayer reset
 * the board in place.
 */
package com.brameto;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;
import java.util.Timer;

/**
 * The activity itself is the click listener for all nine cells, so onClick only ever receives cell
 * TextViews; the mode, camera, gallery and replay buttons get their own listeners in onCreate.
 */
public class MainActivity_Camera extends Activity implements View.OnClickListener{
	/**
	 * onCreate looks both of these up by the same id, R.id.LinearLayout_app, in the inflated view,
	 * so both refer to one layout: the one whose background shows the picked image.
	 */
	LinearLayout ln,mylayout;
	/**
	 * galleryPath is written by getGalleryPath as a side effect and read straight after by
	 * onActivityResult.
	 */
	String myvalue,galleryPath;
	/**
	 * Delays each computer move by 800 ms; playAgain, switchPlayer and onDestroy clear its queue
	 * so a move posted for an old round never lands on a new board.
	 */
	Handler mHandler=new Handler();
	String back_path;
	/**
	 * Static, so it outlives this activity instance; onCreate and every restart path set it back
	 * to 0 before a new round. comPlay raises it once per computer move, and rand() reads it to
	 * choose its opening strategy.
	 */
	static int  step=0;
	/**
	 * Drawable ids for the two marks, chosen in onCreate from Global_Variables.symbol; in
	 * two-player mode the first player draws with userSymbol and the second with systemSymbol.
	 */
	int systemSymbol;
	int userSymbol;
	/**
	 * The nine cells in row-major order: label1 to label3 form the top row and label5 is the
	 * centre, as the win lines in checkWin show (rows 1-2-3, 4-5-6, 7-8-9; columns 1-4-7, 2-5-8,
	 * 3-6-9; diagonals 1-5-9, 3-5-7).
	 */
	TextView label1,label2,label3,label4,label5,label6,label7,label8,label9;
	TextView vw,whose_turn;
	Button camera,player_mode;
	Button gallery;
	Button ply_again,share,setimage;
	
	/**
	 * In single mode "user" or "system" and gates onClick; in double mode it is set to "player1"
	 * but turns are driven by player instead.
	 */
	String turn="";
	static String _path;
	
	/**
	 * rand holds 0 to 3 to pick one of four cells, rand1 holds 0 to 8 to pick any of the nine;
	 * rand() redraws both on each call.
	 */
	int rand,rand1;
	Random random=new Random();
	/**
	 * "single" or "double"; onClick branches on it, so it must be set before the first tap, which
	 * onCreate does.
	 */
	String mode=null;
	MediaPlayer player1_win_sound;
	MediaPlayer player2_win_sound;
	MediaPlayer user_loss_sound;
	MediaPlayer match_draw_sound;
	MediaPlayer move1_sound;
	MediaPlayer move2_sound;
	/**
	 * In double mode "player1" or "player2", flipped after each move that neither wins nor fills
	 * the board; player1 and player2 hold the display names copied from Global_Variables.
	 */
	String player="";
	String player1="";
	String player2="";
	
	Timer timer;
	
	/**
	 * Decides which mark to test from the current mover, then returns true when that mark fills
	 * any of the eight lines; the board is read only through the label tags. Example: after the
	 * computer's move turn is "system" and player is "", so the "O" branch runs.
	 */
	boolean checkWin(){
		
		boolean isWin = false;	
		// The "X" branch runs for the user in single mode and for the first player in double mode;
		// every other case, the computer or the second player, falls to the "O" branch.
		if(turn.equals("user")||player.equals("player1")){
			System.out.println("check Win for user");
			// Each line of three is one row, column or diagonal; && binds tighter than ||, so any
			// one full line makes the whole test true.
			if(label1.getTag().equals("X")&&label2.getTag().equals("X")&&label3.getTag().equals("X")||
					label4.getTag().equals("X")&&label5.getTag().equals("X")&&label6.getTag().equals("X")||
					label7.getTag().equals("X")&&label8.getTag().equals("X")&&label9.getTag().equals("X")||
					label1.getTag().equals("X")&&label5.getTag().equals("X")&&label9.getTag().equals("X")||
					label3.getTag().equals("X")&&label5.getTag().equals("X")&&label7.getTag().equals("X")||
					label1.getTag().equals("X")&&label4.getTag().equals("X")&&label7.getTag().equals("X")||
					label2.getTag().equals("X")&&label5.getTag().equals("X")&&label8.getTag().equals("X")||
					label3.getTag().equals("X")&&label6.getTag().equals("X")&&label9.getTag().equals("X")){ 					
				isWin=true;	
			}
			else{
				isWin=false;
							
			}
		}
		else  {
			System.out.println("check Win for system");
			if(label1.getTag().equals("O")&&label2.getTag().equals("O")&&label3.getTag().equals("O")||
					label4.getTag().equals("O")&&label5.getTag().equals("O")&&label6.getTag().equals("O")|| 
					label7.getTag().equals("O")&&label8.getTag().equals("O")&&label9.getTag().equals("O")||
					label1.getTag().equals("O")&&label5.getTag().equals("O")&&label9.getTag().equals("O")||
					label3.getTag().equals("O")&&label5.getTag().equals("O")&&label7.getTag().equals("O")||
					label1.getTag().equals("O")&&label4.getTag().equals("O")&&label7.getTag().equals("O")||
					label2.getTag().equals("O")&&label5.getTag().equals("O")&&label8.getTag().equals("O")||
					label3.getTag().equals("O")&&label6.getTag().equals("O")&&label9.getTag().equals("O")){ 					
				isWin=true;		
			}
			else{
				isWin=false;
			
			}
		}	 					
		return isWin;
	}

	/**
	 * Picks and plays one computer move by trying fixed patterns in order and taking the first
	 * that matches: first a line where the computer already holds two cells and the third is
	 * empty, then a line where the user holds two and the third is empty, and otherwise a move
	 * from rand(). Exactly one cell is marked with "O" and the system symbol per call when a
	 * branch matches.
	 */
	void comPlay(){
		
		System.out.println("********computer paly");
		// Raised before any move is chosen so that rand(), reached from the final branch, sees 1
		// on the computer's first move of a round and 2 on its second.
		step++;
		// Completion cases: the test pairs the letter "O" for two computer cells with the digit
		// "0" for the empty third. Example: label1 and label5 hold "O" and label9 holds "0", so
		// the computer takes label9 and checkWin then finds the 1-5-9 diagonal.
		if(label1.getTag().equals("O")&&label5.getTag().equals("O")&&label9.getTag().equals("0")){
			label9.setTag("O");
			label9.setBackgroundResource(systemSymbol);
		}
		else if(label1.getTag().equals("O")&&label5.getTag().equals("0")&&label9.getTag().equals("O")){
			label5.setTag("O");
			label5.setBackgroundResource(systemSymbol);
		}
		else if(label1.getTag().equals("0")&&label5.getTag().equals("O")&&label9.getTag().equals("O")){
			label1.setTag("O");
			label1.setBackgroundResource(systemSymbol);
		}
		
		
		else if(label3.getTag().equals("O")&&label5.getTag().equals("O")&&label7.getTag().equals("0")){
			label7.setTag("O");
			label7.setBackgroundResource(systemSymbol);
		}
		else if(label3.getTag().equals("O")&&label5.getTag().equals("0")&&label7.getTag().equals("O")){
			label5.setTag("O");
			label5.setBackgroundResource(systemSymbol);
		}
		else if(label3.getTag().equals("0")&&label5.getTag().equals("O")&&label7.getTag().equals("O")){
			label3.setTag("O");
			label3.setBackgroundResource(systemSymbol);
		}
		
		
		else if(label1.getTag().equals("O")&&label2.getTag().equals("O")&&label3.getTag().equals("0")){
			label3.setTag("O");
			label3.setBackgroundResource(systemSymbol);
		}
		else if(label1.getTag().equals("O")&&label2.getTag().equals("0")&&label3.getTag().equals("O")){
			label2.setTag("O");
			label2.setBackgroundResource(systemSymbol);
		}
		
		else if(label1.getTag().equals("0")&&label2.getTag().equals("O")&&label3.getTag().equals("O")){
			label1.setTag("O");
			label1.setBackgroundResource(systemSymbol);
		}
		
		
		else if(label4.getTag().equals("O")&&label5.getTag().equals("O")&&label6.getTag().equals("0")){
			label6.setTag("O");
			label6.setBackgroundResource(systemSymbol);
		}
		else if(label4.getTag().equals("O")&&label5.getTag().equals("0")&&label6.getTag().equals("O")){
			label5.setTag("O");
			label5.setBackgroundResource(systemSymbol);
		}
		else if(label4.getTag().equals("0")&&label5.getTag().equals("O")&&label6.getTag().equals("O")){
			label4.setTag("O");
			label4.setBackgroundResource(systemSymbol);
		}	
		
		
		else if(label7.getTag().equals("O")&&label8.getTag().equals("O")&&label9.getTag().equals("0")){
			label9.setTag("O");
			label9.setBackgroundResource(systemSymbol);
		}
		else if(label7.getTag().equals("O")&&label8.getTag().equals("0")&&label9.getTag().equals("O")){
			label8.setTag("O");
			label8.setBackgroundResource(systemSymbol);
		}
		else if(label7.getTag().equals("0")&&label8.getTag().equals("O")&&label9.getTag().equals("O")){
			label7.setTag("O");
			label7.setBackgroundResource(systemSymbol);
		}
		
		
		else if(label1.getTag().equals("O")&&label4.getTag().equals("O")&&label7.getTag().equals("0")){
			label7.setTag("O");
			label7.setBackgroundResource(systemSymbol);
		}
		else if(label1.getTag().equals("O")&&label4.getTag().equals("0")&&label7.getTag().equals("O")){
			label4.setTag("O");
			label4.setBackgroundResource(systemSymbol);
		}
		else if(label1.getTag().equals("0")&&label4.getTag().equals("O")&&label7.getTag().equals("O")){
			label1.setTag("O");
			label1.setBackgroundResource(systemSymbol);
		}
		
		
		else if(label2.getTag().equals("O")&&label5.getTag().equals("O")&&label8.getTag().equals("0")){
			label8.setTag("O");
			label8.setBackgroundResource(systemSymbol);
		}
		else if(label2.getTag().equals("O")&&label5.getTag().equals("0")&&label8.getTag().equals("O")){
			label5.setTag("O");
			label5.setBackgroundResource(systemSymbol);
		}
		else if(label2.getTag().equals("0")&&label5.getTag().equals("O")&&label8.getTag().equals("O")){
			label2.setTag("O");
			label2.setBackgroundResource(systemSymbol);
		}
		
		
		else if(label3.getTag().equals("O")&&label6.getTag().equals("O")&&label9.getTag().equals("0")){
			label9.setTag("O");
			label9.setBackgroundResource(systemSymbol);
		}
		else if(label3.getTag().equals("O")&&label6.getTag().equals("0")&&label9.getTag().equals("O")){
			label6.setTag("O");
			label6.setBackgroundResource(systemSymbol);
		}
		else if(label3.getTag().equals("0")&&label6.getTag().equals("O")&&label9.getTag().equals("O")){
			label3.setTag("O");
			label3.setBackgroundResource(systemSymbol);
		}
		
		else if(label1.getTag().equals("X")&&label5.getTag().equals("X")&&label9.getTag().equals("0")){
			label9.setTag("O");
			label9.setBackgroundResource(systemSymbol);
		}
		else if(label1.getTag().equals("X")&&label5.getTag().equals("0")&&label9.getTag().equals("X")){
			label5.setTag("O");
			label5.setBackgroundResource(systemSymbol);
		}
		else if(label1.getTag().equals("0")&&label5.getTag().equals("X")&&label9.getTag().equals("X")){
			label1.setTag("O");
			label1.setBackgroundResource(systemSymbol);
		}
		
		
		else if(label3.getTag().equals("X")&&label5.getTag().equals("X")&&label7.getTag().equals("0")){
			label7.setTag("O");
			label7.setBackgroundResource(systemSymbol);
		}
		else if(label3.getTag().equals("X")&&label5.getTag().equals("0")&&label7.getTag().equals("X")){
			label5.setTag("O");
			label5.setBackgroundResource(systemSymbol);
		}
		else if(label3.getTag().equals("0")&&label5.getTag().equals("X")&&label7.getTag().equals("X")){
			label3.setTag("O");
			label3.setBackgroundResource(systemSymbol);
		}
		
		
		else if(label1.getTag().equals("X")&&label2.getTag().equals("X")&&label3.getTag().equals("0")){
			label3.setTag("O");
			label3.setBackgroundResource(systemSymbol);
		}
		else if(label1.getTag().equals("X")&&label2.getTag().equals("0")&&label3.getTag().equals("X")){
			label2.setTag("O");
			label2.setBackgroundResource(systemSymbol);
		}
		
		else if(label1.getTag().equals("0")&&label2.getTag().equals("X")&&label3.getTag().equals("X")){
			label1.setTag("O");
			label1.setBackgroundResource(systemSymbol);
		}
		
		
		else if(label4.getTag().equals("X")&&label5.getTag().equals("X")&&label6.getTag().equals("0")){
			label6.setTag("O");
			label6.setBackgroundResource(systemSymbol);
		}
		else if(label4.getTag().equals("X")&&label5.getTag().equals("0")&&label6.getTag().equals("X")){
			label5.setTag("O");
			label5.setBackgroundResource(systemSymbol);
		}
		else if(label4.getTag().equals("0")&&label5.getTag().equals("X")&&label6.getTag().equals("X")){
			label4.setTag("O");
			label4.setBackgroundResource(systemSymbol);
		}	
		
		
		else if(label7.getTag().equals("X")&&label8.getTag().equals("X")&&label9.getTag().equals("0")){
			label9.setTag("O");
			label9.setBackgroundResource(systemSymbol);
		}
		else if(label7.getTag().equals("X")&&label8.getTag().equals("0")&&label9.getTag().equals("X")){
			label8.setTag("O");
			label8.setBackgroundResource(systemSymbol);
		}
		else if(label7.getTag().equals("0")&&label8.getTag().equals("X")&&label9.getTag().equals("X")){
			label7.setTag("O");
			label7.setBackgroundResource(systemSymbol);
		}
		
		
		else if(label1.getTag().equals("X")&&label4.getTag().equals("X")&&label7.getTag().equals("0")){
			label7.setTag("O");
			label7.setBackgroundResource(systemSymbol);
		}
		else if(label1.getTag().equals("X")&&label4.getTag().equals("0")&&label7.getTag().equals("X")){
			label4.setTag("O");
			label4.setBackgroundResource(systemSymbol);
		}
		else if(label1.getTag().equals("0")&&label4.getTag().equals("X")&&label7.getTag().equals("X")){
			label1.setTag("O");
			label1.setBackgroundResource(systemSymbol);
		}
		
		
		else if(label2.getTag().equals("X")&&label5.getTag().equals("X")&&label8.getTag().equals("0")){
			label8.setTag("O");
			label8.setBackgroundResource(systemSymbol);
		}
		else if(label2.getTag().equals("X")&&label5.getTag().equals("0")&&label8.getTag().equals("X")){
			label5.setTag("O");
			label5.setBackgroundResource(systemSymbol);
		}
		else if(label2.getTag().equals("0")&&label5.getTag().equals("X")&&label8.getTag().equals("X")){
			label2.setTag("O");
			label2.setBackgroundResource(systemSymbol);
		}
		
		
		else if(label3.getTag().equals("X")&&label6.getTag().equals("X")&&label9.getTag().equals("0")){
			label9.setTag("O");
			label9.setBackgroundResource(systemSymbol);
		}
		else if(label3.getTag().equals("X")&&label6.getTag().equals("0")&&label9.getTag().equals("X")){
			label6.setTag("O");
			label6.setBackgroundResource(systemSymbol);
		}
		else if(label3.getTag().equals("0")&&label6.getTag().equals("X")&&label9.getTag().equals("X")){
			label3.setTag("O");
			label3.setBackgroundResource(systemSymbol);
		}
		
else{
			// No line with two matching marks and an empty third was found, so the move comes from
			// rand()'s step-based choice.
			rand();
			
		}
	
	}
	
	
	/**
	 * Treats the board as drawn once no cell still holds the empty tag; callers run it only after
	 * checkWin returned false for the last move, so a full board here has no winning line for that
	 * mover.
	 */
	boolean drawMatch(){
		
		boolean isDraw=false;
		// All nine cells must be non-empty; one "0" left anywhere makes this false and the game
		// continues.
		if(label1.getTag()!="0"&&label2.getTag()!="0"&&label3.getTag()!="0"&&label4.getTag()!="0"&&label5.getTag()!="0"&&
				label6.getTag()!="0"&&label7.getTag()!="0"&&label8.getTag()!="0"&&label9.getTag()!="0"){
			System.out.println("****************** Match Draw");
			AlertDialog alertbox = new AlertDialog.Builder(this).create();
			alertbox.setTitle("Alert!!!!!");
			alertbox.setCancelable(false);
			alertbox.setMessage("Match Draw.....\n\n Do you want to play again?");	
			// "Yes" restarts this activity with a fresh intent carrying no extras; step is reset
			// first because it is static and would otherwise carry into the new instance.
			alertbox.setButton("Yes", new DialogInterface.OnClickListener() 
			{
			
				public void onClick(DialogInterface dialog, int which) 
				{
					step=0;
					
					Intent inten=new Intent(MainActivity_Camera.this,MainActivity_Camera.class);
					startActivity(inten);
					finish();
					
				}
			});
			
		
			alertbox.setButton2("No", new android.content.DialogInterface.OnClickListener() {
			
				public void onClick(DialogInterface dialog, int which) 
				{
					
					// "No" leaves for MainMenu and finishes this screen so back does not return to
					// the finished board.
					Intent inten=new Intent(MainActivity_Camera.this,MainMenu.class);
					startActivity(inten);
					finish();
				}
			});
			
			alertbox.show();
			// Returning true tells each caller not to hand the turn over, since the dialog now
			// owns what happens next.
			isDraw=true;
		}
		
		
		return isDraw;	
	}

	

/**
 * Turns the Uri returned by the image picker into a file path by querying its DATA column; the
 * result is both returned and kept in galleryPath.
 */
public String getGalleryPath(Intent data){

	Uri photoUri = data.getData();
	// managedQuery ties the cursor to this activity's lifecycle. The DATA column holds the file
	// path of the picked image; no cursor, no such column or no row gives null.
	Cursor actualimagecursor = managedQuery(photoUri,null, null, null, null);
	if(actualimagecursor==null || actualimagecursor.getColumnIndex(MediaStore.Images.Media.DATA)<0 || !actualimagecursor.moveToFirst())
		return null;

	// The earlier check already proved the column exists, so this lookup does not throw here.
	int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

	galleryPath= actualimagecursor.getString(actual_image_column_index);
	return galleryPath;
}

/**
 * Handles the answer from the image picker started by the gallery button.
 */
protected void onActivityResult(int requestCode, int resultCode, Intent data)
{
	super.onActivityResult(requestCode, resultCode, data);

		// 0 is the request code the gallery button passes to startActivityForResult.
		if (requestCode == 0)
		{
			System.out.println("************ inside requestcode ********");
			// A null intent or an unreadable path means nothing was picked, so the stored path is
			// left unchanged.
			if (data != null && getGalleryPath(data) != null)
			{
			
				// Stored globally so that onCreate and playAgain, which read
				// Global_Variables.path, apply the same background to later rounds and new
				// instances.
				Global_Variables.path = galleryPath;								
				
				Toast.makeText(this, "Background Selected from Gallery",Toast.LENGTH_LONG).show();
				// createFromPath decodes the file into a drawable; any exception is printed and
				// the layout keeps its old background.
				try
				{							
					Drawable bitmp = Drawable.createFromPath(galleryPath);
					mylayout.setBackgroundDrawable(bitmp);
					

				}
				catch (Exception e)
				{
					System.out.println("************"+ e.getMessage()+"**********");
				}
					
						
			}
			else
			{
				Toast.makeText(this,	"No Background Selected from Gallery",Toast.LENGTH_LONG).show();

			}

		}
		
		}
	

	/**
	 * Handles a tap on one of the nine cells; the cell's tag both tells whether it is free and
	 * records the new mark, so the tag must change before checkWin or drawMatch look at the board.
	 */
	public void onClick(View view)
	{	
		// The cast holds because only the nine label TextViews are registered with this listener.
		vw=(TextView)view;
		//here TextView are used for our game Labels
		whose_turn.setText("User  Turn");
		if(mode.equals("single")){
		// Taps while turn is "system", including the 800 ms before the posted play() runs, fall
		// through and change nothing on the board.
		if(turn.equals("user")){
			
			// The move sound plays before the empty-cell test, so it also sounds on a tap at a
			// taken cell.
			move1_sound.start();
		if(vw.getTag().equals("0")){
			vw.setTag("X");
			vw.setBackgroundResource(userSymbol);
			if(checkWin()==true){
				player1_win_sound.start();
				System.out.println("88888888888888888888888888  User Wins");
				
				AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
				alertbox.setTitle("Alert!!!!!");
				alertbox.setCancelable(false);
				alertbox.setMessage("Congratulation You Won. Hurray!!!!!!!\n\n Do you want to play again?");	
			
				alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() 
				{
				
					public void onClick(DialogInterface dialog, int which) 
					{
						
						// step is static, so it is cleared before starting the next instance.
						step=0;
						Bundle bundle = new Bundle();
						bundle.putString("player_mode",myvalue);
						
						Intent intent = new Intent(MainActivity_Camera.this, MainActivity_Camera.class);
						intent.putExtras(bundle);
						startActivity(intent);
						
						finish();
						
					}
				});
			
				
				alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
				
					public void onClick(DialogInterface dialog, int which) 
					{
						
						Intent inten=new Intent(MainActivity_Camera.this,MainMenu.class);
						startActivity(inten);
						finish();
					}
				});
				
				alertbox.show();		
				}
			else{
				// No win, so the full-board test decides between a draw dialog and handing the
				// turn to the computer.
				boolean b=drawMatch();
				
				if(b==false){
				// turn becomes "system" before the post, which blocks further taps until play()
				// sets it back to "user".
				turn="system";
				whose_turn.setText("System Turn");
			mHandler.postDelayed(new Runnable(){
				public void run(){
				
					play();
					
				}
			}, 800);
			whose_turn.setText("System Turn");
			}
			}
			
		}
	}
	}
	else{
		// Two-player mode: player1 places "X" with userSymbol, player2 places "O" with
		// systemSymbol.
		if(player.equals("player1")){
			move1_sound.start();
			// A tap on a taken cell leaves the turn, and the label, with the same player.
			whose_turn.setText(player1+" Turn");
			if(vw.getTag().equals("0")){
				whose_turn.setText(player2+" Turn");
				vw.setTextColor(Color.RED);
				vw.setTag("X");
				vw.setBackgroundResource(userSymbol);
				// player is still "player1" here, so checkWin tests "X" lines.
				if(checkWin()==true){
					player1_win_sound.start();
					System.out.println("88888888888888888888888888  PLAYER 1 Wins");
					
					AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
					alertbox.setTitle("Alert!!!!!");
					alertbox.setCancelable(false);
					alertbox.setMessage("Congratulation "+player1+" Won. Hurray!!!!!!!\n\n Do you want to play again?");	
				
					alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() 
					{
					
						public void onClick(DialogInterface dialog, int which) 
						{
							Bundle bundle = new Bundle();
							bundle.putString("player_mode",myvalue);
							bundle.putString("player1",player1);
							bundle.putString("player2",player2);
							
							Intent intent = new Intent(MainActivity_Camera.this, MainActivity_Camera.class);
							intent.putExtras(bundle);
							startActivity(intent);
							
							finish();
							
						}
					});
				
					
					alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
					
						public void onClick(DialogInterface dialog, int which) 
						{
							
							Intent inten=new Intent(MainActivity_Camera.this,MainMenu.class);
							startActivity(inten);
							finish();
						}
					});
					
					alertbox.show();		
					}
				
				else{
					boolean b=drawMatch();
					if(b==false){
					// Only after a move that neither wins nor fills the board does the turn pass
					// to the other player.
					player=	"player2";
					}
				}
				
				}
		}
		
		else{
			// Second player's branch: the same steps as above, but marking "O" with the system
			// symbol.
			move2_sound.start();
			
			whose_turn.setText(player2+" Turn");
			if(vw.getTag().equals("0")){
				whose_turn.setText(player1+" Turn");
				vw.setTag("O");
				vw.setBackgroundResource(systemSymbol);
				// player is still "player2" and turn is not "user" in double mode, so checkWin
				// tests "O" lines.
				if(checkWin()==true){
					player2_win_sound.start();
					System.out.println("88888888888888888888888888  PLAYER 2 Wins");
					
					AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
					alertbox.setTitle("Alert!!!!!");
					alertbox.setCancelable(false);
					alertbox.setMessage("Congratulation "+player2+" Won. Hurray!!!!!!!\n\n Do you want to play again?");	
				
					alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() 
					{
					
						public void onClick(DialogInterface dialog, int which) 
						{
							Bundle bundle = new Bundle();
							bundle.putString("player_mode",myvalue);
							bundle.putString("player1",player1);
							bundle.putString("player2",player2);
							
							Intent intent = new Intent(MainActivity_Camera.this, MainActivity_Camera.class);
							intent.putExtras(bundle);
							startActivity(intent);
							
							finish();
							
						}
					});
				
					
					alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
					
						public void onClick(DialogInterface dialog, int which) 
						{
							
							Intent inten=new Intent(MainActivity_Camera.this,MainMenu.class);
							startActivity(inten);
							finish();
						}
					});
					
					alertbox.show();		
					}
				
				else{
					boolean b=drawMatch();
					if(b==false){
					// Hands the turn back to the first player for the next tap.
					player=	"player1";
					}
				}
				
				}
		}
		
	}
	   
	   
		
	}
	
/**
 * Builds the screen, loads sounds and symbols, applies any stored background, sets the starting
 * mover, and only then binds the nine cells; the posted first computer move runs after onCreate
 * returns, by which time the cells are bound and tagged.
 */
public void onCreate(Bundle savedInstanceState)
{
	super.onCreate(savedInstanceState);
	
	
        // Window features must be requested before setContentView, which is why this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	setContentView(R.layout.main_cam);
	
	_path = getFilesDir().getAbsolutePath() + "/" + "my_image.png";
	setimage=(Button)findViewById(R.id.Button01);	
	
	LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	// The game board layout is inflated separately and placed into the frame from main_cam, so
	// every game view below is found through myView rather than the activity.
	View myView = inflater.inflate(R.layout.main1, null);
	((FrameLayout) findViewById(R.id.mframelayout)).addView(myView);
	// Reset because step is static and may still hold a count from an earlier instance.
	step=0;
	
	mylayout=(LinearLayout) myView.findViewById(R.id.LinearLayout_app);
	camera=(Button)myView.findViewById(R.id.button3);
	player_mode=(Button)myView.findViewById(R.id.button4);
	gallery=(Button)myView.findViewById(R.id.button1);
	ply_again=(Button) myView.findViewById(R.id.button2);
	share=(Button)myView.findViewById(R.id.button5);		
	whose_turn=(TextView)myView.findViewById(R.id.turnLabel);
	whose_turn.setText("");
	
	
	    // One player per sound; onDestroy releases them.
	    player1_win_sound = MediaPlayer.create(this, R.raw.win1);
	    player2_win_sound = MediaPlayer.create(this, R.raw.win2);
	    user_loss_sound = MediaPlayer.create(this, R.raw.loss);
	    move1_sound= MediaPlayer.create(this, R.raw.move1);
	    move2_sound=  MediaPlayer.create(this, R.raw.move2);
	// The user's mark follows Global_Variables.symbol and the computer or second player gets the
	// other one; if symbol matches neither value both ids stay 0.
	if(Global_Variables.symbol=="zero"){
		userSymbol=R.drawable.zero;
		systemSymbol=R.drawable.cross;
	}
	else if(Global_Variables.symbol=="cross"){
		userSymbol=R.drawable.cross;
		systemSymbol=R.drawable.zero;
	}
	if(Global_Variables.player_mode=="double"){
		player_mode.setBackgroundResource(R.drawable.single1);
		
	}
	else if(Global_Variables.player_mode=="single_player"){
		 player_mode.setBackgroundResource(R.drawable.buddy1);
		
	}
	player_mode.setOnClickListener(new OnClickListener() 
	{
		
		public void onClick(View v) 
		{			
			// Clears the board and flips between single and two-player modes in place.
			switchPlayer();
			}

		
	});
	
	camera.setOnClickListener(new Button.OnClickListener()
	{

		public void onClick(View arg0)
		{
			Intent intent = new Intent(MainActivity_Camera.this, Camera_Background.class);
			startActivity(intent);
		}
	});
	
	gallery.setOnClickListener(new Button.OnClickListener()
	{
		
		public void onClick(View arg0)
		{
			// Marks camera mode off before the picker opens; the chosen image comes back through
			// onActivityResult.
			Global_Variables.camera_mode="OFF";
			Intent i = new Intent(Intent.ACTION_PICK);
			i.setType("image/*");
			// Request code 0 is what onActivityResult checks for.
			startActivityForResult(i, 0);

		}

	});
	
	
	share.setOnClickListener(new Button.OnClickListener()
	{

		public void onClick(View arg0)
		{
			}
		
	});
	
	
	ln=(LinearLayout) myView.findViewById(R.id.LinearLayout_app);


		// An empty path means no background was picked, and the layout keeps the one from the XML.
		back_path=Global_Variables.path;
		
		if (!back_path.equals(""))
		{
			try
			{
				System.out.println("*********8 Back path" + back_path);
				Drawable bitmp = BitmapDrawable.createFromPath(back_path);
				// A path that can't be decoded gives no drawable and leaves the layout as it is.
				if (bitmp != null)
					ln.setBackgroundDrawable(bitmp);

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	
	// Single-player setup; any other value of player_mode gives the two-player setup in the else
	// branch.
	if (Global_Variables.player_mode.equals("single_player"))
	{
		
		 mode="single";
		Random r = new Random();
		// n is 0 to 9, so values 0 to 4 (five of ten) let the computer start and 5 to 9 let the
		// user start.
		int n=r.nextInt(10);
		if(n<5){
			turn="system";
			if(turn=="system"){
				whose_turn.setText("System Turn");
				// turn stays "system" until the posted play() has made the first move, so taps in
				// the meantime do nothing.
				mHandler.postDelayed(new Runnable(){
					public void run(){
					
						play();
						turn="user";
					}
				}, 800);
				// The label reads "Your Turn" during the 800 ms wait; play() sets the same text
				// when it runs.
				whose_turn.setText("Your Turn");
			
			
		}
			
		}
		else{
			turn="user";
			 whose_turn.setText("Your Turn");
		}
		
	}
		
	else
	{
		// Two-player setup: the first player always starts, and names are copied from
		// Global_Variables.
		player="player1";
		mode="double";
		turn="player1";
		player1=Global_Variables.player1;
		player2=Global_Variables.player2;
		whose_turn.setText(player1+" Turn");
		
		
	}
	
	
	ply_again.setOnClickListener(new OnClickListener() 
	{
		
		public void onClick(View v) 
		{			
			playAgain();
			}

		
	});
	
	
	label1=(TextView)myView.findViewById(R.id.first_label);
	label2=(TextView)myView.findViewById(R.id.TextView02); 
	label3=(TextView)myView.findViewById(R.id.TextView03); 
	label4=(TextView)myView.findViewById(R.id.TextView04); 
	label5=(TextView)myView.findViewById(R.id.TextView05); 
	label6=(TextView)myView.findViewById(R.id.TextView06); 
	label7=(TextView)myView.findViewById(R.id.TextView07); 
	label8=(TextView)myView.findViewById(R.id.TextView08); 
	label9=(TextView)myView.findViewById(R.id.TextView09); 
	
	
	// Every cell starts as empty; checkWin, comPlay and drawMatch all read the board only through
	// these tags.
	label1.setTag("0");
	label2.setTag("0");
	label3.setTag("0");
	label4.setTag("0");
	label5.setTag("0");
	label6.setTag("0");
	label7.setTag("0");
	label8.setTag("0");
	label9.setTag("0");
	
	
	label1.setOnClickListener(this);
	label2.setOnClickListener(this);
	label3.setOnClickListener(this);
	label4.setOnClickListener(this);
	label5.setOnClickListener(this);
	label6.setOnClickListener(this);
	label7.setOnClickListener(this);
	label8.setOnClickListener(this);
	label9.setOnClickListener(this);
	
}

/**
 * Intercepts the back key to ask before leaving the game.
 */
public boolean onKeyDown(int keyCode, KeyEvent event)
{
	// A repeat count of 0 limits this to the first key-down, so holding back does not stack
	// dialogs.
	if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) 
	{
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		alertbox.setTitle("Confirmation");
		alertbox.setMessage("Do You Want exit to Main Menu? ");

		alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() 
		{
		
			public void onClick(DialogInterface dialog, int which) 
			{
				Intent intent = new Intent(MainActivity_Camera.this, MainMenu.class);
				startActivity(intent);
				finish();
			}
		});

		// "No" only closes the dialog, leaving the game as it was.
		alertbox.setNeutralButton("No", new DialogInterface.OnClickListener() 
		{
		
			public void onClick(DialogInterface dialog, int which)
			{
			} 
		});

		alertbox.show();

		// Returning true consumes the key, so the default back action does not finish the
		// activity.
		return true;
	} 

	else 
	{
		return super.onKeyDown(keyCode, event);

	}
}
/**
 * Performs one computer move and its outcome check; it runs from mHandler, either at the start of
 * a round or 800 ms after a user move.
 */
void  play(){
	move2_sound.start();
	whose_turn.setText("Your Turn");
	// comPlay marks exactly one cell and advances step.
	comPlay();
	System.out.println("************* complay completed*********");
	// turn is "system" here, set by whoever posted this call, so checkWin tests the "O" lines.
	if(checkWin()){
		user_loss_sound.start();
		System.out.println("8888888888888888888888  System  Wins");
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		alertbox.setTitle("Alert!!!!!");
		alertbox.setCancelable(false);
		alertbox.setMessage("Sorry You Loose!!!!!!!\n\n Do you want to play again?");	
	
		alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() 
		{
		
			public void onClick(DialogInterface dialog, int which) 
			{
				// step is static, so it is cleared before the new instance starts.
				step=0;
				Bundle bundle = new Bundle();
				bundle.putString("player_mode",myvalue);
				bundle.putString("player1",player1);
				bundle.putString("player2",player2);
				
				Intent intent = new Intent(MainActivity_Camera.this, MainActivity_Camera.class);
				intent.putExtras(bundle);
				startActivity(intent);
				
				finish();
			}
		});

		alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() 
		{
		
			public void onClick(DialogInterface dialog, int which) 
			{
				Intent inten=new Intent(MainActivity_Camera.this,MainMenu.class);
				startActivity(inten);
				finish();
			}
		});
		alertbox.show();
	}
	else{
		// No computer win, so a full board ends in a draw; otherwise control returns to the user.
		Boolean b=drawMatch();
		if(b==false){
			turn="user";
		}
	}
}

/**
 * Starts a new round in this same instance: clears pending moves and the board, reapplies the
 * background, and runs the same mode setup as onCreate.
 */
private void playAgain(){
	// A system move still waiting from the old round is dropped.
	mHandler.removeCallbacksAndMessages(null);
	step=0;
	back_path=Global_Variables.path;
	// With no stored path the default background drawable is restored, undoing any image shown
	// before.
	if (back_path.equals(""))
	{
		ln.setBackgroundResource(R.drawable.background);
	}
	else
	{
		try
		{
		
			Drawable bitmp = BitmapDrawable.createFromPath(back_path);
			if (bitmp != null)
				ln.setBackgroundDrawable(bitmp);

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	// Each cell is set back to the empty tag and its mark image removed.
	label1.setTag("0");
	label1.setBackgroundDrawable(null);
	label2.setTag("0");
	label2.setBackgroundDrawable(null);
	label3.setTag("0");
	label3.setBackgroundDrawable(null);
	label4.setTag("0");
	label4.setBackgroundDrawable(null);
	label5.setTag("0");
	label5.setBackgroundDrawable(null);
	label6.setTag("0");
	label6.setBackgroundDrawable(null);
	label7.setTag("0");
	label7.setBackgroundDrawable(null);
	label8.setTag("0");
	label8.setBackgroundDrawable(null);
	label9.setTag("0");
	label9.setBackgroundDrawable(null);
	
	if(Global_Variables.player_mode=="double"){
		player_mode.setBackgroundResource(R.drawable.single1);
		
	}
	else if(Global_Variables.player_mode=="single_player"){
		 player_mode.setBackgroundResource(R.drawable.buddy1);
		
	}

	// Same start logic as onCreate: a draw of 0 to 9 below 5 lets the computer move first after
	// 800 ms.
	if (Global_Variables.player_mode.equals("single_player"))
	{
			 mode="single";
				Random r = new Random();
				int n=r.nextInt(10);
				if(n<5){
					turn="system";
					if(turn=="system"){
						whose_turn.setText("System Turn");
						mHandler.postDelayed(new Runnable(){
							public void run(){
							
								play();
								turn="user";
							}
						}, 800);
						
						whose_turn.setText("Your Turn");
				
			}
					
			}
				else{
					turn="user";
					whose_turn.setText("Your Turn");
				}
		

	}
	else
	{	
		 player="player1";
		 mode="double";
		turn="player1";
		player1=Global_Variables.player1;
		player2=Global_Variables.player2;
		whose_turn.setText(player1+" Move");
	}
}

/**
 * Chooses a cell for the computer when comPlay found no line to complete or block, then marks it.
 * Each branch tests its chosen cell and, if it is taken, calls rand() again to redraw both
 * numbers; step is unchanged, so the retry takes the same branch.
 */
void  rand(){
	rand=random.nextInt(4);
	rand1= random.nextInt(9);
	System.out.println("*************** rand="+rand+"***********rand1="+rand1);
	// First computer move of the round: the centre if free, otherwise a random corner.
	if(step==1){
		System.out.println("***********************"+step+"************");
	if(label5.getTag()=="0")
	{	
		label5.setTag("O");
		label5.setBackgroundResource(systemSymbol);
	}
	else{
		
		// rand 0 to 3 maps to the corners label1, label3, label7 and label9.
		if (rand==0){
		if(label1.getTag()!="0"){
			rand();
		}
		else{
			
			label1.setTag("O");
			label1.setBackgroundResource(systemSymbol);
		}
		
	}
		else if(rand==1){
			if(label3.getTag()!="0"){
				rand();
			}
			else{
				label3.setTag("O");
				label3.setBackgroundResource(systemSymbol);
			}
			
		}
		else if(rand==2){
			if(label7.getTag()!="0"){
				rand();
			}
			else{
				label7.setTag("O");
				label7.setBackgroundResource(systemSymbol);
			}
	}
		else if(rand==3){
			if(label9.getTag()!="0"){
				rand();
			}
			else{
				label9.setTag("O");
				label9.setBackgroundResource(systemSymbol);
			}
			
		   }
	}
	}
	
	else if(step==2){
		System.out.println("***********************"+step+"************");
		// Second computer move when the user holds two opposite corners: a random edge cell.
		// Example: user on label1 and label9, computer on label5, so rand 0 to 3 picks label2,
		// label4, label6 or label8.
		if((label1.getTag()=="X"&&label9.getTag()=="X")||(label3.getTag()=="X"&&label7.getTag()=="X")){
			if (rand==0){
				if(label2.getTag()!="0"){
					rand();
				}
				else{
					label2.setTag("O");
					label2.setBackgroundResource(systemSymbol);
				}
				
			}
				else if(rand==1){
					if(label4.getTag()!="0"){
						rand();
					}
					else{
						label4.setTag("O");
						label4.setBackgroundResource(systemSymbol);
					}
					
				}
				else if(rand==2){
					if(label6.getTag()!="0"){
						rand();
					}
					else{
						label6.setTag("O");
						label6.setBackgroundResource(systemSymbol);
					}
			}
				else if(rand==3){
					if(label8.getTag()!="0"){
						rand();
					}
					else{
						label8.setTag("O");
						label8.setBackgroundResource(systemSymbol);
					}
				}
		}
		
	
	else{
		// Otherwise the second move goes to a random free corner, using the same mapping as the
		// first move.
		if (rand==0){
			if(label1.getTag()!="0"){
				rand();
			}
			else{
				
				label1.setTag("O");
				label1.setBackgroundResource(systemSymbol);
			}
			
		}
			else if(rand==1){
				if(label3.getTag()!="0"){
					rand();
				}
				else{
					label3.setTag("O");
					label3.setBackgroundResource(systemSymbol);
				}
				
			}
			else if(rand==2){
				if(label7.getTag()!="0"){
					rand();
				}
				else{
					label7.setTag("O");
					label7.setBackgroundResource(systemSymbol);
				}
		}
			else if(rand==3){
				if(label9.getTag()!="0"){
					rand();
				}
				else{
					label9.setTag("O");
					label9.setBackgroundResource(systemSymbol);
				}
				
			   }
		
	}
	}
	
	
	else {
		
		// From the third computer move on, any free cell: rand1 0 to 8 maps to label1 to label9.
		if(rand1==0){
		if(label1.getTag()!="0"){
			rand();
		}
		else{
		
		label1.setTag("O");
		label1.setBackgroundResource(systemSymbol);
		}
		}
		else if(rand1==1){
			if(label2.getTag()!="0"){
				rand();
			}
			else{
			
			label2.setTag("O");
			label2.setBackgroundResource(systemSymbol);
			}
			}
		else if(rand1==2){
			if(label3.getTag()!="0"){
				rand();
			}
			else{
			
			label3.setTag("O");
			label3.setBackgroundResource(systemSymbol);
			}
			}
		else if(rand1==3){
			if(label4.getTag()!="0"){
				rand();
			}
			else{
			
			label4.setTag("O");
			label4.setBackgroundResource(systemSymbol);
			}
			}else if(rand1==4){
				if(label5.getTag()!="0"){
					rand();
				}
				else{
				
				label5.setTag("O");
				label5.setBackgroundResource(systemSymbol);
				}
		}
			else if(rand1==5){
				if(label6.getTag()!="0"){
					rand();
				}
				else{
				
				label6.setTag("O");
				label6.setBackgroundResource(systemSymbol);
				}
			}
			
		else if(rand1==6){
			if(label7.getTag()!="0"){
				rand();
			}
			else{
			
			label7.setTag("O");
			label7.setBackgroundResource(systemSymbol);
			}
		}
		
		else if(rand1==7){
			if(label8.getTag()!="0"){
				rand();
			}
			else{
			
			label8.setTag("O");
			label8.setBackgroundResource(systemSymbol);
			}
			
		}
		else if(rand1==8){
			if(label9.getTag()!="0"){
				rand();
			}
			else{
			
			label9.setTag("O");
			label9.setBackgroundResource(systemSymbol);
			}
		
	}	
	}
}


/**
 * Flips Global_Variables.player_mode between "single_player" and "double" and starts a fresh round
 * in the new mode without restarting the activity.
 */
private void switchPlayer(){
	// Drops any posted computer move so it cannot land on the cleared board.
	mHandler.removeCallbacksAndMessages(null);
	step=0;
	
	label1.setTag("0");
	label1.setBackgroundDrawable(null);
	label2.setTag("0");
	label2.setBackgroundDrawable(null);
	label3.setTag("0");
	label3.setBackgroundDrawable(null);
	label4.setTag("0");
	label4.setBackgroundDrawable(null);
	label5.setTag("0");
	label5.setBackgroundDrawable(null);
	label6.setTag("0");
	label6.setBackgroundDrawable(null);
	label7.setTag("0");
	label7.setBackgroundDrawable(null);
	label8.setTag("0");
	label8.setBackgroundDrawable(null);
	label9.setTag("0");
	label9.setBackgroundDrawable(null);
	
	// The button image set here is set again in each branch below to match the mode being switched
	// to.
	if(Global_Variables.player_mode=="double"){
		player_mode.setBackgroundResource(R.drawable.single1);
		
	}
	else if(Global_Variables.player_mode=="single_player"){
		 player_mode.setBackgroundResource(R.drawable.buddy1);
		
	}
	
	// Mode is stored globally, so later restarts and playAgain follow the switch.
	if (Global_Variables.player_mode.equals("single_player"))
	{
		player_mode.setBackgroundResource(R.drawable.single1);
		Global_Variables.player_mode="double";		
		player="player1";
		 mode="double";
		turn="player1";
		player1=Global_Variables.player1;
		player2=Global_Variables.player2;
		whose_turn.setText(player1+" Move");
		
		
}
	else
		{
		Global_Variables.player_mode="single_player";
			player_mode.setBackgroundResource(R.drawable.buddy1);
			// Clearing player sends checkWin's choice of mark back to turn alone, as single mode
			// needs.
			player="";
			 mode="single";
			Random r = new Random();
			
			int n=r.nextInt(10);
			if(n<5){
				turn="system";
				whose_turn.setText("System Turn");
				
					// Unlike onCreate and playAgain, this post leaves turn as set by play(), which
					// hands it to the user when the game goes on.
					mHandler.postDelayed(new Runnable(){
					public void run(){
					
						play();
						
					}
				}, 800);
			
			}
			else{
				turn="user";
				whose_turn.setText("Your Turn");
			}
		
	}

}

@Override
protected void onDestroy()
{
	super.onDestroy();
	// The sound players go with the screen, and a system move still waiting with them.
	mHandler.removeCallbacksAndMessages(null);
	for (MediaPlayer sound : new MediaPlayer[] { player1_win_sound, player2_win_sound, user_loss_sound,
			match_draw_sound, move1_sound, move2_sound })
		if (sound != null)
			sound.release();
}
}
