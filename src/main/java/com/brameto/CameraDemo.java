/*
 * Runs a tic-tac-toe game drawn over a camera preview, played either against a computer player or
 * between two people sharing the device. Each of the nine cells is a TextView whose tag holds its
 * state: "0" for empty, "X" for the user or first player, and "O" for the computer or second
 * player. A tap or a computer move sets the tag first, then a Timer posts twelve animation frames
 * to the main thread through handler. Only when the last frame is drawn do the after-move methods
 * check for a win or a draw and hand the turn over. Who starts the next game, the sound switch and
 * the background path live in Global_Variables, and onResume acts on flags there, such as
 * fromResultYes or fromPlayerModeYes, after other screens close.
 */
package com.brameto;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.engine.AddManager;
import android.engine.Config;
import android.engine.UpdateDialog;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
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
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is the click listener for all nine cells, so onClick tells them apart only through
 * the tapped view's tag and the current turn state.
 */
public class CameraDemo extends Activity implements OnClickListener {
	
	/**
	 * Cleared in onPause and set again in onResume; while it is false the timer tasks post no
	 * frames, so a mark that is being drawn halts mid-animation and continues after the activity
	 * resumes.
	 */
	boolean shouldRun = true;
	/**
	 * Names a side, "System", "User" or "Player1"; drawMatch and reverseTurn use it to choose the
	 * next starter when Global_Variables.winner names no side.
	 */
	String firstTurn = "";
	/**
	 * Whose move it is: "user" or "system" in single mode, "player1" or "player2" in double mode;
	 * checkWin reads it to decide which mark to test, so callers assign it before checking.
	 */
	String turn = ""; 
	Random random = new Random();
	TextView vw;
	Preview preview;
	static String _path;
	TextView label1;
	TextView label2;
	TextView label3;
	TextView label4;
	TextView label5;
	TextView label6;
	TextView label7;
	TextView label8;
	TextView label9;
	Button player_mode;
	AlertDialog alertDialog;
	int userSymbol;
	int systemSymbol;
	String mode = null;
	/**
	 * In double mode "player1" or "player2" names who taps next; in single mode it is set to
	 * "player", so only turn decides which mark checkWin tests.
	 */
	String player = "";

	String player1 = "";

	String player2 = "";
	
	String myvalue;
	        
	/**
	 * True only while a circle animation runs; circ returns at once when it is false, which stops
	 * stray frames posted after the animation has finished.
	 */
	boolean isCircle = false;
	boolean isCross = false;
	/**
	 * Gate for cell taps and for the toolbar buttons; it is cleared when any move starts and set
	 * again only when the turn passes back to a human.
	 */
	boolean isClickable = true;
	/**
	 * Used only for the delayed turn banner at the end of onCreate.
	 */
	Handler mHandler = new Handler();
	String result_status = "";
	/**
	 * Frame tables for the animated marks, one per board row: activateTimer flags the row, and
	 * cros and circ step index through the matching table, showing frames 0 to 11.
	 */
	int[] circleImage_top = {
			    R.drawable.circle1_m,
			    R.drawable.circle2_m,
			    R.drawable.circle3_m,
			    R.drawable.circle4_m,
			    R.drawable.circle5_m,
			    R.drawable.circle6_m,
			    R.drawable.circle7_m,
			    R.drawable.circle8_m,
			    R.drawable.circle9_m,
			   R.drawable.circle10_m,
			   R.drawable.circle11_m,
			   R.drawable.circle12_m
				};
	int[] circleImage_bottom = {
		    R.drawable.circle1,
		    R.drawable.circle2,
		    R.drawable.circle3,
		    R.drawable.circle4,
		    R.drawable.circle5,
		    R.drawable.circle6,
		    R.drawable.circle7,
		    R.drawable.circle8,
		    R.drawable.circle9,
		   R.drawable.circle10,
		   R.drawable.circle11,
		   R.drawable.circle12
			};
	int[] circleImage_middle = {
		    R.drawable.circle1_m,
		    R.drawable.circle2_m,
		    R.drawable.circle3_m,
		    R.drawable.circle4_m,
		    R.drawable.circle5_m,
		    R.drawable.circle6_m,
		    R.drawable.circle7_m,
		    R.drawable.circle8_m,
		    R.drawable.circle9_m,
		   R.drawable.circle10_m,
		   R.drawable.circle11_m,
		   R.drawable.circle12_m
			};
	int[] crossImage_bottom = {
		   R.drawable.cross1_t,
		   R.drawable.cross2_t,
		   R.drawable.cross3_t,
		   R.drawable.cross4_t,
		   R.drawable.cross5_t,
		   R.drawable.cross6_t,
		   R.drawable.cross7_t,
		   R.drawable.cross8_t,
		   R.drawable.cross9_t,
		  R.drawable.cross10_t,
		  R.drawable.cross11_t,
		  R.drawable.cross12_t,
		  R.drawable.cross13_t,
		}; 
	int[] crossImage_middle = {
		   R.drawable.cross1_m,
		   R.drawable.cross2_m,
		   R.drawable.cross3_m,
		   R.drawable.cross4_m,
		   R.drawable.cross5_m,
		   R.drawable.cross6_m,
		   R.drawable.cross7_m,
		   R.drawable.cross8_m,
		   R.drawable.cross9_m,
		  R.drawable.cross10_m,
		  R.drawable.cross11_m,
		  R.drawable.cross12_m,
		  R.drawable.cross13_m,
		}; 
	int[] crossImage_top = {
			   R.drawable.cross1,
			   R.drawable.cross2,
			   R.drawable.cross3,
			   R.drawable.cross4,
			   R.drawable.cross5,
			   R.drawable.cross6,
			   R.drawable.cross7,
			   R.drawable.cross8,
			   R.drawable.cross9,
			  R.drawable.cross10,
			  R.drawable.cross11,
			  R.drawable.cross12,
			  R.drawable.cross13,
			}; 
		/**
		 * Frame counter shared by the cross and circle animations; it goes back to 0 after frame
		 * 11 and again in playAgain.
		 */
		int index = 0;
		/**
		 * Created in onCreate on the main thread; the timer tasks post frame runnables to it
		 * because the cell views must be changed on the UI thread, not on the Timer's own thread.
		 */
		Handler handler; 
		/**
		 * At most one Timer at a time: stopTimer cancels it and sets it to null, and activateTimer
		 * creates a new one.
		 */
		Timer timer;
		MyMediaPlayer myPlayer;
		AddManager addManager;
		Config config;
	
	Button click,setimage,camera,gallery,ply_again,share;
	LinearLayout mylayout;

	
	public static boolean back_pressed = false;
	public static int picture_taken = 0;
	/**
	 * Tests the eight lines (three rows, three columns, two diagonals) for three marks of the side
	 * that just moved: "X" when turn is "user" or player is "player1", otherwise "O". Example: X
	 * on label3, label5 and label7 with turn "user" makes the fifth clause false, so result stays
	 * true.
	 */
	boolean checkWin(){
		boolean result = true;
		if (turn.equals("user") || player.equals("player1")){
			System.out.println("check Win for user");
			if (!(label1.getTag().equals("X") && label2.getTag().equals("X") && label3.getTag().equals("X")) &&
				!(label4.getTag().equals("X") && label5.getTag().equals("X") && label6.getTag().equals("X")) &&
				!(label7.getTag().equals("X") && label8.getTag().equals("X") && label9.getTag().equals("X")) &&
				!(label1.getTag().equals("X") && label5.getTag().equals("X") && label9.getTag().equals("X")) &&
				!(label3.getTag().equals("X") && label5.getTag().equals("X") && label7.getTag().equals("X")) &&
				!(label1.getTag().equals("X") && label4.getTag().equals("X") && label7.getTag().equals("X")) &&
				!(label2.getTag().equals("X") && label5.getTag().equals("X") && label8.getTag().equals("X")) &&
				!(label3.getTag().equals("X") && label6.getTag().equals("X") && label9.getTag().equals("X"))){
			result = false;
			}
		} else {
			System.out.println("check Win for system");
			if (!(label1.getTag().equals("O") && label2.getTag().equals("O") && label3.getTag().equals("O")) &&
				!(label4.getTag().equals("O") && label5.getTag().equals("O") && label6.getTag().equals("O")) &&
				!(label7.getTag().equals("O") && label8.getTag().equals("O") && label9.getTag().equals("O")) &&
				!(label1.getTag().equals("O") && label5.getTag().equals("O") && label9.getTag().equals("O")) &&
				!(label3.getTag().equals("O") && label5.getTag().equals("O") && label7.getTag().equals("O")) &&
				!(label1.getTag().equals("O") && label4.getTag().equals("O") && label7.getTag().equals("O")) &&
				!(label2.getTag().equals("O") && label5.getTag().equals("O") && label8.getTag().equals("O")) &&
				!(label3.getTag().equals("O") && label6.getTag().equals("O") && label9.getTag().equals("O"))){
			result = false;
			}
		}
	
		return result;
	}
	/**
	 * Static count of computer moves in the current game; comPlay raises it before choosing, so
	 * rand sees 1 on the computer's first move. onCreate, playAgain, switchPlayer and the dialog
	 * buttons reset it to 0.
	 */
	static int step = 0; 
	static int count1 = 1;
	static int count2 = 1;

	/**
	 * Chooses the computer's cell in a fixed priority: first any line with two "O" and an empty
	 * third cell, which completes a win, then any line with two "X" and an empty third, which
	 * blocks, else rand(). Lines are tried as diagonals, rows, then columns, with the empty cell
	 * in each of the three positions. Example: with label2 and label5 holding "O", label8 empty
	 * and no earlier match, the column clause puts "O" on label8. The tag is written before
	 * drawCross, so the board state is final while the animation runs.
	 */
	void comPlay(){
		System.out.println("********computer paly");
		step++;
		// Taps stay blocked from here until afterComputerMove reopens them after the cross
		// animation ends.
		isClickable = false;
		// complete a line of O
		if((label1.getTag().equals("O")) && (label5.getTag().equals("O")) && (label9.getTag().equals("0"))){
			label9.setTag("O");
			drawCross(label9);
		}else if((label1.getTag().equals("O")) && (label5.getTag().equals("0")) && (label9.getTag().equals("O"))){
			label5.setTag("O");
			drawCross(label5);
		}else if((label1.getTag().equals("0")) && (label5.getTag().equals("O")) && (label9.getTag().equals("O"))){
			label1.setTag("O");
			drawCross(label1);
		}else if((label3.getTag().equals("O")) && (label5.getTag().equals("O")) && (label7.getTag().equals("0"))){
			label7.setTag("O");
			drawCross(label7);
		}else if((label3.getTag().equals("O")) && (label5.getTag().equals("0")) && (label7.getTag().equals("O"))){
			label5.setTag("O");
			drawCross(label5);
		}else if((label3.getTag().equals("0")) && (label5.getTag().equals("O")) && (label7.getTag().equals("O"))){
			label3.setTag("O");
			drawCross(label3);
		}else if((label1.getTag().equals("O")) && (label2.getTag().equals("O")) && (label3.getTag().equals("0"))){
			label3.setTag("O");
			drawCross(label3);
		}else if((label1.getTag().equals("O")) && (label2.getTag().equals("0")) && (label3.getTag().equals("O"))){
			label2.setTag("O");
			drawCross(label2);
		}else if((label1.getTag().equals("0")) && (label2.getTag().equals("O")) && (label3.getTag().equals("O"))){
			label1.setTag("O");
			drawCross(label1);
		}else if((label4.getTag().equals("O")) && (label5.getTag().equals("O")) && (label6.getTag().equals("0"))){
			label6.setTag("O");
			drawCross(label6);
		}else if((label4.getTag().equals("O")) && (label5.getTag().equals("0")) && (label6.getTag().equals("O"))){
			label5.setTag("O");
			drawCross(label5);
		}else if((label4.getTag().equals("0")) && (label5.getTag().equals("O")) && (label6.getTag().equals("O"))){
			label4.setTag("O");
			drawCross(label4);
		}else if((label7.getTag().equals("O")) && (label8.getTag().equals("O")) && (label9.getTag().equals("0"))){
			label9.setTag("O");
			drawCross(label9);
		}else if((label7.getTag().equals("O")) && (label8.getTag().equals("0")) && (label9.getTag().equals("O"))){
			label8.setTag("O");
			drawCross(label8);
		}else if((label7.getTag().equals("0")) && (label8.getTag().equals("O")) && (label9.getTag().equals("O"))){
			label7.setTag("O");
			drawCross(label7);
		}else if((label1.getTag().equals("O")) && (label4.getTag().equals("O")) && (label7.getTag().equals("0"))){
			label7.setTag("O");
			drawCross(label7);
		}else if((label1.getTag().equals("O")) && (label4.getTag().equals("0")) && (label7.getTag().equals("O"))){
			label4.setTag("O");
			drawCross(label4);
		}else if((label1.getTag().equals("0")) && (label4.getTag().equals("O")) && (label7.getTag().equals("O"))){
			label1.setTag("O");
			drawCross(label1);
		}else if((label2.getTag().equals("O")) && (label5.getTag().equals("O")) && (label8.getTag().equals("0"))){
			label8.setTag("O");
			drawCross(label8);
		}else if((label2.getTag().equals("O")) && (label5.getTag().equals("0")) && (label8.getTag().equals("O"))){
			label5.setTag("O");
			drawCross(label5);
		}else if((label2.getTag().equals("0")) && (label5.getTag().equals("O")) && (label8.getTag().equals("O"))){
			label2.setTag("O");
			drawCross(label2);
		}else if((label3.getTag().equals("O")) && (label6.getTag().equals("O")) && (label9.getTag().equals("0"))){
			label9.setTag("O");
			drawCross(label9);
		}else if((label3.getTag().equals("O")) && (label6.getTag().equals("0")) && (label9.getTag().equals("O"))){
			label6.setTag("O");
			drawCross(label6);
		}else if((label3.getTag().equals("0")) && (label6.getTag().equals("O")) && (label9.getTag().equals("O"))){
			label3.setTag("O");
			drawCross(label3);
		}
		// block a line of X
		else if((label1.getTag().equals("X")) && (label5.getTag().equals("X")) && (label9.getTag().equals("0"))){
			label9.setTag("O");
			drawCross(label9);
		}else if((label1.getTag().equals("X")) && (label5.getTag().equals("0")) && (label9.getTag().equals("X"))){
			label5.setTag("O");
			drawCross(label5);
		}else if((label1.getTag().equals("0")) && (label5.getTag().equals("X")) && (label9.getTag().equals("X"))){
			label1.setTag("O");
			drawCross(label1);
		}else if((label3.getTag().equals("X")) && (label5.getTag().equals("X")) && (label7.getTag().equals("0"))){
			label7.setTag("O");
			drawCross(label7);
		}else if((label3.getTag().equals("X")) && (label5.getTag().equals("0")) && (label7.getTag().equals("X"))){
			label5.setTag("O");
			drawCross(label5);
		}else if((label3.getTag().equals("0")) && (label5.getTag().equals("X")) && (label7.getTag().equals("X"))){
			label3.setTag("O");
			drawCross(label3);
		}else if((label1.getTag().equals("X")) && (label2.getTag().equals("X")) && (label3.getTag().equals("0"))){
			label3.setTag("O");
			drawCross(label3);
		}else if((label1.getTag().equals("X")) && (label2.getTag().equals("0")) && (label3.getTag().equals("X"))){
			label2.setTag("O");
			drawCross(label2);
		}else if((label1.getTag().equals("0")) && (label2.getTag().equals("X")) && (label3.getTag().equals("X"))){
			label1.setTag("O");
			drawCross(label1);
		}else if((label4.getTag().equals("X")) && (label5.getTag().equals("X")) && (label6.getTag().equals("0"))){
			label6.setTag("O");
			drawCross(label6);
		}else if((label4.getTag().equals("X")) && (label5.getTag().equals("0")) && (label6.getTag().equals("X"))){
			label5.setTag("O");
			drawCross(label5);
		}else if((label4.getTag().equals("0")) && (label5.getTag().equals("X")) && (label6.getTag().equals("X"))){
			label4.setTag("O");
			drawCross(label4);
		}else if((label7.getTag().equals("X")) && (label8.getTag().equals("X")) && (label9.getTag().equals("0"))){
			label9.setTag("O");
			drawCross(label9);
		}else if((label7.getTag().equals("X")) && (label8.getTag().equals("0")) && (label9.getTag().equals("X"))){
			label8.setTag("O");
			drawCross(label8);
		}else if((label7.getTag().equals("0")) && (label8.getTag().equals("X")) && (label9.getTag().equals("X"))){
			label7.setTag("O");
			drawCross(label7);
		}else if((label1.getTag().equals("X")) && (label4.getTag().equals("X")) && (label7.getTag().equals("0"))){
			label7.setTag("O");
			drawCross(label7);
		}else if((label1.getTag().equals("X")) && (label4.getTag().equals("0")) && (label7.getTag().equals("X"))){
			label4.setTag("O");
			drawCross(label4);
		}else if((label1.getTag().equals("0")) && (label4.getTag().equals("X")) && (label7.getTag().equals("X"))){
			label1.setTag("O");
			drawCross(label1);
		}else if((label2.getTag().equals("X")) && (label5.getTag().equals("X")) && (label8.getTag().equals("0"))){
			label8.setTag("O");
			drawCross(label8);
		}else if((label2.getTag().equals("X")) && (label5.getTag().equals("0")) && (label8.getTag().equals("X"))){
			label5.setTag("O");
			drawCross(label5);
		}else if((label2.getTag().equals("0")) && (label5.getTag().equals("X")) && (label8.getTag().equals("X"))){
			label2.setTag("O");
			drawCross(label2);
		}else if((label3.getTag().equals("X")) && (label6.getTag().equals("X")) && (label9.getTag().equals("0"))){
			label9.setTag("O");
			drawCross(label9);
		}else if((label3.getTag().equals("X")) && (label6.getTag().equals("0")) && (label9.getTag().equals("X"))){
			label6.setTag("O");
			drawCross(label6);
		}else if((label3.getTag().equals("0")) && (label6.getTag().equals("X")) && (label9.getTag().equals("X"))){
			label3.setTag("O");
			drawCross(label3);
		}else 
			rand();
		
	}
	int rand;
	int rand1;
	/**
	 * Treats a board with no cell tagged "0" as a draw. Callers run it only after checkWin has
	 * found no win, so a winning last move counts as a win, not a draw. On a draw it passes the
	 * next game's first move to the other side through Global_Variables.winner: a named winner is
	 * swapped, and with "NoWinner" the side other than firstTurn gets it. It returns true so the
	 * caller does not hand over the turn.
	 */
	boolean drawMatch(){
		boolean result = false;
		if(label1.getTag() != "0" &&
		   label2.getTag() != "0" &&
           label3.getTag() != "0" &&
		   label4.getTag() != "0" &&
           label5.getTag() != "0" &&
           label6.getTag() != "0" && 
		   label7.getTag() != "0" &&
		   label8.getTag() != "0" &&
           label9.getTag() != "0"){
			System.out.println("****************** Match Draw");
			playFunction("DRAW");
			if (Global_Variables.winner == "System"){
				Global_Variables.winner = "User";
			} else if (Global_Variables.winner == "User"){
				Global_Variables.winner = "System";
			} else if (Global_Variables.winner == "Player1"){
				Global_Variables.winner = "Player2";
			} else if (Global_Variables.winner == "Player2"){
				Global_Variables.winner = "Player1";
			} else if (Global_Variables.winner.equals("NoWinner"))
				if (firstTurn.equals("System")){ 
					Global_Variables.winner = "User";
				} else if (firstTurn.equals("User")) {
					Global_Variables.winner = "System";
				} else if (firstTurn.equals("Player1")){
					Global_Variables.winner = "Player2";
				}
			AlertDialog alertbox = new AlertDialog.Builder(this).create();
			alertbox.setTitle("Alert!!!!!");
			alertbox.setCancelable(false);
			alertbox.setMessage("Match Draw.....\n\n Do you want to play again?");
			alertbox.setButton("Yes",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					step = 0;
					playAgain();
				}
			});
			alertbox.setButton2("No",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					step = 0;
					finish();
				}
			});

			// Sent to the result screen by showGameResult.
			result_status = "Draw";
			showGameResult(CameraDemo.this);
			result = true;
		}
	return result;
	}    
	
	/**
	 * Runs on the Timer's thread every 100 ms and only posts cros to handler; it posts nothing
	 * while the activity is paused or once isCross is false.
	 */
	class Task1 extends TimerTask{
		public void run(){
			if (shouldRun == true){
							if(isCross == true){
								handler.post(cros);
							}
			}
			
		}
	}
	
	/**
	 * Circle counterpart of Task1, posting circ while isCircle is true.
	 */
	class Task2 extends TimerTask{
		public void run(){
			if (shouldRun == true){
				if(isCircle == true){
					handler.post(circ);
				}
			}
		}
	}
	
	
	/**
	 * Draws one cross frame on currentLabel from the table of the row that activateTimer flagged.
	 * After the frame at index 11, which is twelve frames or about 1.2 s at the 100 ms period, it
	 * clears the flags and index and calls the follow-up: afterComputerMove in single mode, where
	 * crosses are the computer's marks, or afterPlayer1 in double mode.
	 */
	Runnable cros = new Runnable() {
		
		public void run() {
			// A frame posted before the animation ended is dropped.
			if(!isCross)
				return;
			if(firstRow){
				currentLabel.setBackgroundResource(crossImage_top[index]);
			}else if(secondRow){
				currentLabel.setBackgroundResource(crossImage_middle[index]);
			}else if(thirdRow){
				currentLabel.setBackgroundResource(crossImage_bottom[index]);
			}
		
			// activateTimer only sets a row flag and never clears one, so the flags must be
			// cleared here; otherwise the next mark in another row would keep using the old row's
			// table.
			index++;
			if (index>11){
				isCross = false;
				index = 0;
				firstRow = false;
				secondRow = false;
				thirdRow = false;
				if (mode.equals("single")){
					afterComputerMove();
				}
				else{
					afterPlayer1();
				}
			}
		}
	};
	
	/**
	 * Circle counterpart of cros: circles are the user's marks in single mode (tag "X") and the
	 * second player's in double mode, so finishing calls afterplayerMove or afterPlayer2.
	 */
	Runnable circ = new Runnable() {
		
		public void run() {
			if(!isCircle)
				return;
			if(firstRow){
				currentLabel.setBackgroundResource(circleImage_top[index]);
			}else if(secondRow){
				currentLabel.setBackgroundResource(circleImage_middle[index]);
			}else if(thirdRow){
				currentLabel.setBackgroundResource(circleImage_bottom[index]);
			}
			index++;
			if(index > 11){
				isCircle = false;
				index = 0;
				firstRow = false;
				secondRow = false;
				thirdRow = false;
				if (mode.equals("single")){
					afterplayerMove();
				}
				else{
					afterPlayer2();
				}
			}
		}
	};
	
	/**
	 * Request code for the image picker, matched again in onActivityResult.
	 */
	private static final int GALLERY_CODE = 0;

	
	/**
	 * Reads the picked image's file path from the MediaStore DATA column of the first row of the
	 * returned cursor. The result is stored in galleryPath and returned; no cursor, no such column or
	 * no row gives null.
	 */
	public String getGalleryPath(Intent data) {
		Uri photoUri = data.getData();
		Cursor actualimagecursor = managedQuery(photoUri,
				null, null, null,
				null);
		if (actualimagecursor == null || actualimagecursor.getColumnIndex(MediaStore.Images.Media.DATA) < 0
				|| !actualimagecursor.moveToFirst())
			return null;
		// getColumnIndexOrThrow can't throw here, because the column index was checked above.
		int actual_image_column_index = actualimagecursor
				.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		galleryPath = actualimagecursor.getString(actual_image_column_index);
		return galleryPath;
	}
	String galleryPath;
	/**
	 * Handles the picker started by the gallery button: a readable path becomes
	 * Global_Variables.path, then MainActivity is started and this screen finishes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GALLERY_CODE) {
        	System.out.println("************ inside requestcode ********");
        	// If data is null or its path can't be read, nothing was picked and the current
        	// background is kept.
        	if (null != data && getGalleryPath(data) != null) {
			Global_Variables.path = galleryPath;
				
				Toast.makeText(this,"Background Selected from Gallery",Toast.LENGTH_LONG).show();	
				Intent myIntent1 = new Intent(this,MainActivity.class);
				startActivity(myIntent1);
				finish();
			} else {
				Toast.makeText(this,"No Background Selected from Gallery",Toast.LENGTH_LONG).show();
		}
      }
	}
	
	/**
	 * Handles cell taps. A tap counts only while isClickable is true and the cell is tagged "0",
	 * and in single mode only on the user's turn. The tag is set and isClickable cleared before
	 * the animation starts, so further taps during the roughly 1.2 s animation are ignored. In
	 * double mode "player1" puts "X" with a cross and anyone else puts "O" with a circle.
	 */
	public void onClick(View v) {
		vw = (TextView) v;
		System.out.println("check value = mode= " + mode + " player = " + player);
		if(isClickable){
		if (mode.equals("single")){
			if ( turn.equals("user")){
				whose_turn.setTypeface(typeface2);
				whose_turn.setText("Your  Turn");
				// Marks the game as started, which the reset button requires.
				replay = "true";
			if(vw.getTag().equals("0")){
				// Hides the starting turn banner as soon as a mark goes down.
				turnLayout.setVisibility(View.GONE);
				playFunction("MOVE2");
				vw.setTag("X");
				isClickable = false;
				drawCircle(vw);
			}
			}
		}else{ 
			if (player.equals("player1")){
				System.out.println(" Inside Player 1");
				whose_turn.setTypeface(typeface2);
				if(vw.getTag().equals("0")){
					whose_turn.setText(player2 +" Turn");
					turnLayout.setVisibility(View.GONE);
					playFunction("MOVE1");
					vw.setTag("X");
					isClickable = false;
					drawCross(vw);
					replay = "true";
				}
			}else{
				System.out.println(" Inside Player 2");
				whose_turn.setTypeface(typeface2);
			if(vw.getTag().equals("0")){
				whose_turn.setText(player1 +" Turn");
				turnLayout.setVisibility(View.GONE);
				playFunction("MOVE2");
				vw.setTag("O");
				isClickable = false;
				drawCircle(vw);
				replay = "true";
			}
			}
		}
		}
	}
	/**
	 * Row of the cell being animated, set by activateTimer and cleared when an animation ends;
	 * cros and circ pick the top, middle or bottom frame table from them.
	 */
	boolean firstRow = false;
	boolean secondRow = false;
	boolean thirdRow = false;
	/**
	 * Cancels any running timer first so that only one animation task feeds frames at a time.
	 */
	public void drawCross(View v){
		stopTimer();
		isCross = true;
		activateTimer("cross",v);
		
	}
	public void drawCircle(View v){
		stopTimer();
		isCircle = true;
		activateTimer("circle",v);
	}
	View currentLabel;
	
	/**
	 * Records the cell, flags its row by matching its view id against the three cells of each row,
	 * and schedules the cross or circle task at a 100 ms fixed rate with no initial delay. A value
	 * of "what" other than "circle" or "cross" schedules nothing.
	 */
	public void activateTimer(String what,View v){
		
		currentLabel = v;
		
		if((currentLabel.getId() == (label1.getId())) || (currentLabel.getId() == (label2.getId())) || (currentLabel.getId() == (label3.getId()))){
			firstRow = true;
		}else if((currentLabel.getId() == (label4.getId())) || (currentLabel.getId() == (label5.getId())) || (currentLabel.getId() == (label6.getId()))){
			secondRow = true;
		}else if((currentLabel.getId() == (label7.getId())) || (currentLabel.getId() == (label8.getId())) || (currentLabel.getId() == (label9.getId()))){
			thirdRow = true;
		}
		if (timer == null){
			timer = new Timer();
			System.out.println("<<<<<<<<<<<  New Timer Created");
		}
		System.out.println("<<<<<<<<<<< Timer Started in activateTimer");
		if (what.equals("circle")){
			timer.scheduleAtFixedRate(new Task2(),(long)0,(long)100);
		}else if (what.equals("cross")){
			timer.scheduleAtFixedRate(new Task1(),(long)0,(long)100);
		}
	}
	/**
	 * Runs when the user's circle animation ends. A win records "User", so the user starts the
	 * next game; a draw is handled inside drawMatch. Otherwise the computer moves at once through
	 * play(), which returns after comPlay has set the tag and started the cross. turn is then
	 * switched back to "user" here, while isClickable stays false until afterComputerMove.
	 */
	public void afterplayerMove(){
		if (checkWin()){
			Global_Variables.winner = "User";
			playFunction("WIN1");
			System.out.println("88888888888888888888888888  User Wins");
			result_status = "Won";
			showGameResult(CameraDemo.this);
		} else if (!drawMatch()){
		 turn = "system";
		 firstTurn = "System";
		 whose_turn.setTypeface(typeface2);
		 whose_turn.setText("System Turn");
			play();
			turn = "user";
			firstTurn = "User";
			player = "player";
			whose_turn.setTypeface(typeface2);
			whose_turn.setText("Your Turn");
		}
		
	}
	/**
	 * Runs when the computer's cross animation ends; turn is set to "system" first so that
	 * checkWin tests the "O" lines. A computer win records "System", which makes the computer
	 * start the next game. Otherwise, unless the board is full, taps reopen for the user.
	 */
	public void afterComputerMove(){
		turn = "system";
		firstTurn = "System";
		if (checkWin()){
			Global_Variables.winner = "System";
			playFunction("LOSS");
			System.out.println("8888888888888888888888  System  Wins");
			AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
			alertbox.setTitle("Alert!!!!!");
			
			alertbox.setMessage("Sorry You Loose!!!!!!!"+"\n\n Do you want to play again?");
			alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					step = 0;
					playAgain();
				}
			});
			alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					finish();
				}
			});
			result_status = "Lose";
			showGameResult(CameraDemo.this);
		} else if (!drawMatch()){
			isClickable =true;
			turn = "user";
			firstTurn = "User";
			player = "player"; 
		}
		
	}
	/**
	 * Runs after player 1's cross: a win records "Player1" and opens the result screen; otherwise,
	 * unless drawn, taps reopen and player2 moves next.
	 */
	public void afterPlayer1(){
		if (checkWin()){
			Global_Variables.winner = "Player1";
			playFunction("WIN1");
			System.out.println("88888888888888888888888888  PLAYER 1 Wins");
			AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
			alertbox.setTitle("Alert!!!!!");
			
			alertbox.setMessage("Congratulation "+ player1 +" Won. Hurray!!!!!!!"+"\n\n Do you want to play again?");
			alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					playAgain();
				}
			});
			alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					finish();
				}
			});
			result_status = "player1";
			showGameResult(CameraDemo.this);
		} else if (!drawMatch()){
			isClickable = true;
			player = "player2";
		}
	
	
	}
	/**
	 * Runs after player 2's circle, mirroring afterPlayer1: a win records "Player2"; otherwise,
	 * unless drawn, the turn returns to player1.
	 */
	public void afterPlayer2(){
		if (checkWin()){
			Global_Variables.winner = "Player2";
			playFunction("WIN2");
			System.out.println("88888888888888888888888888  PLAYER 2 Wins");
			AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
			alertbox.setTitle("Alert!!!!!");
			
			alertbox.setMessage("Congratulation "+ player2 +" Won. Hurray!!!!!!!"+"\n\n Do you want to play again?");
			alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					playAgain();
				}
			});
			alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					finish();
				}
			});
			result_status = "player2";
			showGameResult(CameraDemo.this);
		} else if (!drawMatch()){
			isClickable = true;
			player = "player1";
		}
	
	
	}
	public void stopTimer(){
		if(timer != null){
			 timer.cancel();
		}
		 // A cancelled Timer rejects new tasks, so the field is set to null and activateTimer
		 // builds a fresh one.
		 timer = null;
	}
	
	AnimationSet myAnimation;
	Button buttonClick;
	LinearLayout ln;
	TextView whose_turn,turnBox;
	Typeface typeface2;
	AssetManager assetManager;
	RelativeLayout turnLayout;
	/**
	 * Builds the screen and picks who starts. In single mode, a previous "System" winner, or a
	 * coin flip with nextInt(10) below 5 (values 0 to 4, half of the ten), makes the computer move
	 * at once through play(); a "User" winner or a value from 5 to 9 lets the user start. Double
	 * mode starts with the last winner, or with player 1 when the winner is "NoWinner".
	 */
	public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	WindowManager.LayoutParams.FLAG_FULLSCREEN);
	
	setContentView(R.layout.main_cam);
	myPlayer = new MyMediaPlayer(getApplicationContext());
	
	addManager = new AddManager(this);
	config = new Config(this);
	
	String App_dir = this.getFilesDir().getAbsolutePath();
	// Static, so it is shared through the class; it points into the app's private files directory.
	_path = App_dir+"/"+"my_image.png";
	
	
	setimage = (Button) findViewById(R.id.Button01);
	LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	View v = li.inflate(R.layout.main1, null);
	
	handler = new Handler();
	
	// The preview is added before the inflated board, so the board is drawn on top of the camera
	// image.
	preview = new Preview(this);
	((FrameLayout) findViewById(R.id.mframelayout)).addView(preview);
	((FrameLayout) findViewById(R.id.mframelayout)).addView(v);
	turnLayout = (RelativeLayout)findViewById(R.id.turnLayout);
	turnLayout.setVisibility(View.GONE);
	turnBox= (TextView)findViewById(R.id.turnBox);
	
	// step is static and survives from an earlier instance of this activity, so each new screen
	// starts counting computer moves from 0.
	step = 0;
	isClickable = true;
	
	mylayout = (LinearLayout) v.findViewById(R.id.LinearLayout_app);
	camera = (Button) v.findViewById(R.id.button3);
	camera.setBackgroundResource(R.drawable.mm_button_cameraoff);
	player_mode = (Button) v.findViewById(R.id.button4);
	gallery = (Button) v.findViewById(R.id.button1);
	ply_again = (Button) v.findViewById(R.id.button2);
	share = (Button) v.findViewById(R.id.button5);
	
	ln = (LinearLayout) v.findViewById(R.id.LinearLayout_app);
	whose_turn = (TextView)v.findViewById(R.id.turnLabel);
	assetManager = getAssets();
	typeface2 = Typeface.createFromAsset(assetManager, "Plok.ttf");
	whose_turn.setTypeface(typeface2);
	whose_turn.setText("");
	
label1 = (TextView) v.findViewById(R.id.first_label);
label2= (TextView) v.findViewById(R.id.TextView02);
label3= (TextView) v.findViewById(R.id.TextView03);
label4= (TextView) v.findViewById(R.id.TextView04);
label5= (TextView) v.findViewById(R.id.TextView05);
label6= (TextView) v.findViewById(R.id.TextView06);
label7= (TextView) v.findViewById(R.id.TextView07);
label8= (TextView) v.findViewById(R.id.TextView08);
label9= (TextView) v.findViewById(R.id.TextView09);

// "0" marks an empty cell; every check in this class compares tags against "0", "X" and "O".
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

loadMediaFiles();

if (Global_Variables.symbol == "zero") {
	userSymbol = R.drawable.zero;
	systemSymbol = R.drawable.cross;
	} else if (Global_Variables.symbol == "cross") {
		userSymbol = R.drawable.cross;
		systemSymbol = R.drawable.zero;
	}

if (Global_Variables.player_mode.equals("single_player")){
	mode ="single";
	// determine who is play first
	if(Global_Variables.winner.equals("System")){
		System.out.println("**************** Inside winner is System");
		turn = "system";
		firstTurn = "System";
		if(turn == "system"){
			System.out.println("************** After thread sleep");
			System.out.println("************** After thread wake");
			whose_turn.setTypeface(typeface2);
			whose_turn.setText("System Turn");
			System.out.println("****************Before post delay*********");
			System.out.println("****************Inside post delay*********");
			play();
			replay = "true";
			turn = "user";
			firstTurn = "User";
			player = "player";

			System.out.println("****************After 5 second in play again*********");
			whose_turn.setTypeface(typeface2);
			whose_turn.setText("Your Turn");
		}
	}else if (Global_Variables.winner.equals("User")){
		System.out.println("**************** Inside winner is User");
		turn = "user";
		firstTurn = "User";
		player = "player";
	
	}else {
		System.out.println("**************** Inside winner is null");
		// Example: nextInt(10) returning 3 gives the computer the first move; returning 7 gives it
		// to the user.
		int num = new Random().nextInt(10);
		if (num < 5){
			turn = "system";
			firstTurn = "System";
			if(turn == "system"){
				System.out.println("************** After thread sleep");

				System.out.println("************** After thread wake");
				whose_turn.setTypeface(typeface2);
				whose_turn.setText("System Turn");
				System.out.println("****************Before post delay*********");
				System.out.println("****************Inside post delay*********");
				play();
				replay = "true";
				turn = "user";
				firstTurn = "User";
				player = "player";

				System.out.println("****************After 5 second in play again*********");
				whose_turn.setTypeface(typeface2);
				whose_turn.setText("Your Turn");
			}
		}else if(num >= 5){
			turn= "user";
			firstTurn = "User";
			player = "player";
		}
	}
	
}else{
	mode =  "double";
	player1 = Global_Variables.player1;
	player2 = Global_Variables.player2;
	whose_turn.setTypeface(typeface2);
	// In double mode the previous winner's side opens the next game.
	if (Global_Variables.winner.equals("Player1")){
		player = "player1";
		turn = player;
		whose_turn.setText(player1 +" Turn");
	} else if (Global_Variables.winner.equals("Player2")){
		player = "player2";
		turn = "player2";
		whose_turn.setText(player2 +" Turn");
	} else if (Global_Variables.winner.equals("NoWinner")){
		player = "player1";
		turn=player;
		firstTurn = "Player1";
		whose_turn.setText(player1 +" Turn");
	}
	//to show animation for dobule player mode when the match starts
	showTurnLayout(turn,player);
}

/**
 * 
 * 
 * ***************************************************************
 * ********************Handle all button click*******************
 * ***************************************************************
 */

AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
// Between moves it disables the toolbar and opens PlayerMode_Runtime; onResume calls switchPlayer
// when Global_Variables.fromPlayerModeYes is set, and enables the buttons again.
player_mode.setOnClickListener(new OnClickListener() {
	public void onClick(View arg0) {
		if (isClickable){
			disableAllButton();
		promptUser();
		}
		
		alertbox.setTitle("Confirmation");
		alertbox.setMessage("Do you want to switch playing mode? ");
		alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
				switchPlayer();
			}
		});
		alertbox.setNeutralButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
			}
		});
	}
});

// code for camera switching
	
camera.setOnClickListener(new OnClickListener() {
	// Between moves it opens SwitchCamera with fromWhere "Camera"; onResume moves to BattelGround
	// when fromCameraYes is set.
	public void onClick(View arg0) {
		if (isClickable){
			disableAllButton();
			Bundle bu = new Bundle();
			bu.putString("fromWhere", "Camera");
			Intent myIntent = new Intent(getApplicationContext(),
					SwitchCamera.class);
			myIntent.putExtras(bu);
			startActivity(myIntent);
		alertbox.setTitle("Confirmation");
		alertbox.setMessage("Do you want to leave Camera As Background?");
		alertbox.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
						
						Global_Variables.path = "";
						Intent myIntent = new Intent(CameraDemo.this,
								BattelGround.class);
						startActivity(myIntent);
						finish();
					}
				});
		alertbox.setNeutralButton("No",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {

					}
				});
	}
}
});
// code for gallery option
	
	gallery.setOnClickListener(new OnClickListener() {
		// Works even during a move; it turns camera_mode off and opens an image picker whose
		// result arrives in onActivityResult with GALLERY_CODE.
		public void onClick(View arg0) {
			Global_Variables.camera_mode = "OFF";
			Intent i = new Intent(Intent.ACTION_PICK);
			i.setType("image/*");
			startActivityForResult(i, GALLERY_CODE);
		}
	});
	// code for share

	share.setOnClickListener(new OnClickListener() {
		// The buttons stay disabled until onResume enables them when this screen returns.
		public void onClick(View v) {
			disableAllButton();
			Intent intent = new Intent(getApplicationContext(),Share.class);
			startActivity(intent);
		}
	});

AlertDialog.Builder alertbox1 = new AlertDialog.Builder(this);
ply_again.setOnClickListener(new OnClickListener() {
	public void onClick(View arg0) {
		// A reset needs a move in this game (replay "true") and either no move in progress or
		// Global_Variables.enableReset. enableReset is cleared here, so it must be set again
		// before it allows another reset. onResume runs playAgain when fromResetYes is set.
		if(replay == "true" && (isClickable || Global_Variables.enableReset)){
			disableAllButton();
			Bundle bu = new Bundle();
			bu.putString("fromWhere", "Reset");
			Intent myIntent = new Intent(getApplicationContext(),
					SwitchCamera.class);
			myIntent.putExtras(bu);
			startActivity(myIntent);
			Global_Variables.enableReset = false;
			System.out.println("*************** Play Again Button Clicked");
			alertbox1.setTitle("Confirmation");
			alertbox1.setMessage("Do you want to reset the game? ");
			alertbox1.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					playAgain();
				}
			});
			alertbox1.setNeutralButton("No", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {

				}
			});
			
		}else{
			System.out.println("****************** Play Agian Button Disabled");
		}
		
	}
});



// Shows the starting banner 200 ms after creation; showTurnLayout does nothing once a mark is on
// the board, as when the computer has already opened with play().
mHandler.postDelayed(new Runnable() {
   
    public void run() {
    showTurnLayout(turn,player);
    }
}, (long)200);   //0.2 second



} // onCreate method ends here

	@Override
	protected void onPause() {
		super.onPause();

		if (myPlayer != null) {
			myPlayer.releaseMedia();
		}
		AddManager.activityState = "Paused";
		shouldRun = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (myPlayer != null) {
			myPlayer.releaseMedia();
		}
		stopTimer();
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadMediaFiles();
		enableAllButton();
		if(Global_Variables.fromResultNo){
			Global_Variables.fromResultNo = false;
			isClickable = true;
			finish();
		}
		if (Global_Variables.fromResultYes){
			Global_Variables.fromResultYes = false;
			playAgain();
		}
		if (Global_Variables.fromPlayerModeYes){
			Global_Variables.fromPlayerModeYes = false;
			isClickable = true;
			turnLayout.setVisibility(View.GONE);
			switchPlayer();
		}
		if (Global_Variables.fromCameraYes){
			Global_Variables.fromCameraYes = false;
			Intent intent = new Intent(getApplicationContext(),BattelGround.class);
			startActivity(intent);
			finish();
		}
		if (Global_Variables.fromExitDialogYes){
			Global_Variables.fromExitDialogYes = false;
			finish();
		}
		if (Global_Variables.fromResetYes){
			isClickable = true;
			playAgain();
			
		}
		AddManager.activityState = "Resumed";
		
		if (UpdateDialog.exitApp || UpdateDialog.installUpdate) {
			finish();
		}
		addManager.init(5);
		// Lets the timer tasks post frames again, resuming any animation halted by onPause.
		shouldRun = true;
		
	}

	/**
	 * Calls myPlayer.releaseMedia first, then, when Global_Variables.sound is "ON", plays move1
	 * for "MOVE1" and move2 for "MOVE2"; the win, draw and loss commands only print. Any other
	 * command, such as "ReleaseSound" from playAgain, only releases the current sound.
	 */
	public void playFunction(String comnd) {
		if (myPlayer != null) {
			myPlayer.releaseMedia();
		}
		if (Global_Variables.sound.equals("ON")) {
			if (comnd.equals("MOVE1")) {
				System.out.println("Inside MOVE1");
				myPlayer.loadMedia(move1);
				myPlayer.startMedia();
			} else if (comnd.equals("MOVE2")) {
				System.out.println("Inside MOVE2");
				myPlayer.loadMedia(move2);
				myPlayer.startMedia();
			} else if (comnd.equals("WIN1")) {
				System.out.println("Inside WIN1");
			} else if (comnd.equals("WIN2")) {
				System.out.println("Inside WIN2");
			} else if (comnd.equals("DRAW")) {
				System.out.println("Inside DRAW");
			} else if (comnd.equals("LOSS")) {
				System.out.println("Inside LOSS");
			}
		}
	}

	/**
	 * Tells PlayerMode_Runtime which mode is active: "double" only when player_mode equals
	 * "double", otherwise "single".
	 */
	public void promptUser(){
		if(Global_Variables.player_mode.equals("double")){
			Global_Variables.playermode_runtime = "double";
			Intent intent = new Intent(getApplicationContext(),PlayerMode_Runtime.class);
		startActivity(intent);
		}else{
			Global_Variables.playermode_runtime = "single";
			Intent intent = new Intent(getApplicationContext(),PlayerMode_Runtime.class);
			startActivity(intent);
		}
	}
	/**
	 * Shows the animated turn banner only on an empty board, that is, before the first mark. turn
	 * "user" shows Global_Variables.player1's name; otherwise player picks player1's or player2's
	 * name, and any other value shows nothing.
	 */
	public void showTurnLayout(String turn,String player){
		createAnimation();
		if(label1.getTag().equals("0") &&
				   label2.getTag().equals("0") &&
		           label3.getTag().equals("0") &&
				   label4.getTag().equals("0") &&
		           label5.getTag().equals("0") &&
		           label6.getTag().equals("0") && 
				   label7.getTag().equals("0") &&
				   label8.getTag().equals("0") &&
		           label9.getTag().equals("0")){
		if (turn.equals("user")){
			turnBox.setText(Global_Variables.player1+"'s turn");
			turnLayout.setVisibility(View.VISIBLE);
			turnLayout.startAnimation(myAnimation);
		}else if (player.equals("player1")){
			turnBox.setText(Global_Variables.player1+"'s turn");
			turnLayout.setVisibility(View.VISIBLE);
			turnLayout.startAnimation(myAnimation);
		}else if(player.equals("player2")){
			turnBox.setText(Global_Variables.player2+"'s turn");
			turnLayout.setVisibility(View.VISIBLE);
			turnLayout.startAnimation(myAnimation);
		}
		}
	}
	/**
	 * Builds a fresh set on each call: a 700 ms fade-in combined with a 500 ms slide from one
	 * banner height above its place (fromY -1.0 relative to itself) down to its place; true makes
	 * both parts share one interpolator.
	 */
	public void createAnimation(){
		myAnimation = new AnimationSet(true);
		Animation mAnimation = new AlphaAnimation(0,1);
		mAnimation.setDuration(700);
		myAnimation.addAnimation(mAnimation);
		Animation trAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0.0f, Animation.RELATIVE_TO_SELF,0.0f, Animation.RELATIVE_TO_SELF,-1.0f, Animation.RELATIVE_TO_SELF,0.0f);
		trAnim.setDuration(500);
		myAnimation.addAnimation(trAnim);
		LayoutAnimationController myAnimationControl = new LayoutAnimationController(myAnimation,0.25f);
	}
	/**
	 * Covers the four toolbar buttons; gallery stays enabled.
	 */
	public void disableAllButton(){
		ply_again.setEnabled(false);
		camera.setEnabled(false);
		player_mode.setEnabled(false);
		share.setEnabled(false);
	}
	public void enableAllButton(){
		ply_again.setEnabled(true);
		camera.setEnabled(true);
		player_mode.setEnabled(true);
		share.setEnabled(true);
	}
	/**
	 * Runs on a reset and gives the next game's first move to the other side, by swapping
	 * Global_Variables.winner or, with no named winner, by taking the side other than firstTurn.
	 * In double mode both fallback branches choose Player2. Clearing fromResetYes stops onResume
	 * from resetting again.
	 */
	public void reverseTurn(){
		if (mode.equals("single")){
			if (Global_Variables.winner.equals("System")){
				Global_Variables.winner = "User";	
			}else if (Global_Variables.winner.equals("User")){
				Global_Variables.winner = "System";
			}else if (firstTurn.equals("System")){
				Global_Variables.winner = "User";
			}else if(firstTurn.equals("User")){
				Global_Variables.winner = "System";
			}
		}else {
			if (Global_Variables.winner.equals("Player1")){
				Global_Variables.winner = "Player2";
			}else if(Global_Variables.winner.equals("Player2")){
				Global_Variables.winner = "Player1";
			}else if(firstTurn.equals("Player1")){
				Global_Variables.winner = "Player2";
			}else{
				Global_Variables.winner = "Player2";
			}
			
		}
		Global_Variables.fromResetYes = false;
		
	}
	/**
	 * Clears the board and picks the starter much as onCreate does, but shows the turn banner
	 * itself; the cell tags and backgrounds are cleared before play() may place the computer's
	 * opening mark.
	 */
	private void playAgain() {
		step = 0;
		replay = "false";
		enableClick();
		
		playFunction("ReleaseSound");
		// Taps reopen at once, even if the computer then moves first and closes them again in
		// comPlay.
		isClickable = true;
		index = 0;
		back_path = Global_Variables.path;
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
		if(!back_path.equals("")){
			try {
				BitmapDrawable.createFromPath(back_path);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Only a reset from the reset screen reverses who starts; after a result,
		// Global_Variables.winner already names the starter.
		if (Global_Variables.fromResetYes){
			reverseTurn();
		}
		if(Global_Variables.player_mode == "double"){
			// The button image shows the other mode, the one a tap would switch to.
			player_mode.setBackgroundResource(R.drawable.mm_button_singleuser);
		}else if (Global_Variables.player_mode == "single_player"){
			player_mode.setBackgroundResource(R.drawable.mm_button_multiplayer);
		}
		
		if (Global_Variables.player_mode.equals("single_player")){
			mode ="single";
			// determine who is play first
			if(Global_Variables.winner.equals("NoWinner")){
				System.out.println("**************** Inside winner is null");
				int num = new Random().nextInt(10);
				if (num < 5){
					turn = "system";
					firstTurn = "System";
					if(turn == "system"){
						System.out.println("************** After thread sleep");

						System.out.println("************** After thread wake");
						whose_turn.setTypeface(typeface2);
						whose_turn.setText("System Turn");
						System.out.println("****************Before post delay*********");
						System.out.println("****************Inside post delay*********");
						play();
						replay = "true";
						turn = "user";
						firstTurn = "User";
						player = "player";

						System.out.println("****************After 5 second in play again*********");
						whose_turn.setTypeface(typeface2);
						whose_turn.setText("Your Turn");
					}
				}else if(num >= 5){					
					turn= "user";
					firstTurn = "User";
					player = "player";
					
						showTurnLayout(turn,player);
				}
				
			}else if(Global_Variables.winner.equals("System")){
				System.out.println("**************** Inside winner is System");
				turn = "system";
				firstTurn = "System";
				if(turn == "system"){
					System.out.println("************** After thread sleep");
					System.out.println("************** After thread wake");
					whose_turn.setTypeface(typeface2);
					whose_turn.setText("System Turn");
					System.out.println("****************Before post delay*********");
					System.out.println("****************Inside post delay*********");
					play();
					replay = "true";
					turn = "user";
					firstTurn = "User";
					player = "player";

					System.out.println("****************After 5 second in play again*********");
					whose_turn.setTypeface(typeface2);
					whose_turn.setText("Your Turn");
				}
			}else if (Global_Variables.winner.equals("User")){
				System.out.println("**************** Inside winner is User");
				turn = "user";
				firstTurn = "User";
				player = "player";
					showTurnLayout(turn,player);

			}
			
		}else{
			mode =  "double";
			player1 = Global_Variables.player1;
			player2 = Global_Variables.player2;
			whose_turn.setTypeface(typeface2);
			if (Global_Variables.winner.equals("Player1")){
				player = "player1";
				turn = player;
					whose_turn.setText(player1 +" Move");
			} else if (Global_Variables.winner.equals("Player2")){
				player = "player2";
				turn = "player2";
					whose_turn.setText(player2 +" Move");
			}
			//to show animation for dobule player mode when the match starts
			showTurnLayout(turn,player);
		}
	}
	
	/**
	 * Chooses a cell when there is nothing to win or block. On the computer's first move (step 1)
	 * it takes the centre if empty, else a corner chosen by rand; on its second move it takes an
	 * edge when the user holds two opposite corners, and a corner otherwise; later rand1 picks any
	 * cell. An occupied pick calls rand() again with fresh numbers until an empty cell turns up.
	 * Example: step 1 with label5 "X" and rand 2: label7 is "0", so it gets "O".
	 */
	void rand(){
		// rand (0 to 3) indexes the four corners or four edges, and rand1 (0 to 8) indexes all
		// nine cells; both are drawn on every call, though each branch reads one.
		rand = random.nextInt(4);
		rand1 = random.nextInt(9);
		System.out.println("*************** rand="+rand+"***********rand1="+ rand1);
		if(step == 1){
			System.out.println("***********************"+step+"************");
		if(label5.getTag() == "0"){
			label5.setTag("O");	
			drawCross(label5);
		}else if(rand == 0)
			if((label1.getTag()) != "0"){
			rand();
		}else{
			label1.setTag("O");
			drawCross(label1);
		}else if(rand == 1)
			if((label3.getTag()) != "0"){
			rand();
		}else{
			label3.setTag("O");
			drawCross(label3);
		}else if(rand == 2)
			if((label7.getTag()) != "0"){
			rand();
		}else{
			label7.setTag("O");
			drawCross(label7);
		}else if(rand == 3)
			if((label9.getTag()) != "0"){
			rand();
		}else{
			label9.setTag("O");
			drawCross(label9);
		}
		
		
		}else if(step == 2){
			System.out.println("***********************"+step+"************");
			// The user holds two opposite corners, so the computer answers on an edge instead of a
			// corner.
			if(((label1.getTag() == "X") && (label9.getTag() == "X")) || ((label3.getTag() == "X") && (label7.getTag() == "X"))){
				if(rand == 0)
					if((label2.getTag()) != "0"){
					rand();
				}else{
					label2.setTag("O");
					drawCross(label2);
				}else if(rand == 1)
					if((label4.getTag()) != "0"){
					rand();
				}else{
					label4.setTag("O");
					drawCross(label4);
				}else if(rand == 2)
					if((label6.getTag()) != "0"){
					rand();
				}else{
					label6.setTag("O");
					drawCross(label6);
				}else if(rand == 3)
					if((label8.getTag()) != "0"){
					rand();
				}else{
					label8.setTag("O");
					drawCross(label8);
				}
			}else
					if(rand == 0)
						if((label1.getTag()) != "0"){
						rand();
					}else{
						label1.setTag("O");
						drawCross(label1);
					}else if(rand == 1)
						if((label3.getTag()) != "0"){
						rand();
					}else{
						label3.setTag("O");
						drawCross(label3);
					}else if(rand == 2)
						if((label7.getTag()) != "0"){
						rand();
					}else{
						label7.setTag("O");
						drawCross(label7);
					}else if(rand == 3)
						if((label9.getTag()) != "0"){
						rand();
					}else{
						label9.setTag("O");
						drawCross(label9);
					}
						
		}	else if(rand1 == 0)
				if((label1.getTag()) != "0"){
				rand();
			}else{
				label1.setTag("O");
				drawCross(label1);
			}else if(rand1 == 1)
				if((label2.getTag()) != "0"){
				rand();
			}else{
				label2.setTag("O");
				drawCross(label2);
			}else if(rand1 == 2)
				if((label3.getTag()) != "0"){
				rand();
			}else{
				label3.setTag("O");
				drawCross(label3);
			}else if(rand1 == 3)
				if((label4.getTag()) != "0"){
				rand();
			}else{
				label4.setTag("O");
				drawCross(label4);
			}else if(rand1 == 4)
				if((label5.getTag()) != "0"){
				rand();
			}else{
				label5.setTag("O");
				drawCross(label5);
			}else if(rand1 == 5)
				if((label6.getTag()) != "0"){
				rand();
			}else{
				label6.setTag("O");
				drawCross(label6);
			}else if(rand1 == 6)
				if((label7.getTag()) != "0"){
				rand();
			}else{
				label7.setTag("O");
				drawCross(label7);
			}else if(rand1 == 7)
				if((label8.getTag()) != "0"){
				rand();
			}else{
				label8.setTag("O");
				drawCross(label8);
			}else if(rand1 == 8)
				if((label9.getTag()) != "0"){
				rand();
			}else{
				label9.setTag("O");
				drawCross(label9);
			}
	}

public void shareDialog(){
	Intent intent = new Intent(getApplicationContext(),Share.class);
	startActivity(intent);
	
}
/**
 * Copy of Global_Variables.path taken in playAgain; an empty string skips the bitmap load.
 */
String back_path;
/**
 * Consumes the first back press, ignoring its repeats: between moves it opens ExitDialog, and
 * during a move it does nothing. onResume finishes when fromExitDialogYes is set. Other keys get
 * the default handling.
 */
public boolean onKeyDown(int keyCode, KeyEvent event) {
	if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
		if (isClickable) {
			Intent intent = new Intent(getApplicationContext(),ExitDialog.class);
			startActivity(intent);
			AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
			alertbox.setTitle("Confirmation");
			alertbox.setMessage("Do You Want exit to Main Menu? ");
			alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					isClickable = true;
					playAgain();
					finish();
				}
			});
			alertbox.setNeutralButton("No",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {

				}

			});
		}
		return true;
	} else {
		return super.onKeyDown(keyCode, event);
	}
}
/**
 * Toggles between single and double mode and starts a fresh game, with the previous winner reset
 * to "NoWinner". Going to double mode, player 1 starts. Going to single mode, a coin flip with
 * nextInt(10) decides, and values 0 to 4 make the computer move at once.
 */
private void switchPlayer(){
	Global_Variables.winner = "NoWinner";
	step  = 0;
	enableClick();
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
	if(Global_Variables.player_mode == "double"){
		player_mode.setBackgroundResource(R.drawable.mm_button_singleuser);
	}else if (Global_Variables.player_mode == "single_player"){
		player_mode.setBackgroundResource(R.drawable.mm_button_multiplayer);
	}
	
	if (Global_Variables.player_mode.equals("single_player")){
		player_mode.setBackgroundResource(R.drawable.mm_button_singleuser);
		Global_Variables.player_mode = "double";
		player  = "player1";
		mode = "double";
		turn = "player1";
		firstTurn = "Player1";
		player1 = Global_Variables.player1;
		player2 = Global_Variables.player2;
		whose_turn.setTypeface(typeface2);
		whose_turn.setText(player1 +" Move");
		//to show animation for dobule player mode when the match starts
		showTurnLayout(turn,player);
	} else {
		Global_Variables.player_mode = "single_player";
		player_mode.setBackgroundResource(R.drawable.mm_button_multiplayer);
		player = "";
		mode = "single";
		int num = new Random().nextInt(10);
		if (num < 5){
			turn = "system";
			firstTurn = "System";
			whose_turn.setTypeface(typeface2);
			whose_turn.setText("System Turn");
			play();
			turn = "user";
			firstTurn = "User";
			player = "player";
			
		}else if(num >= 5){
			turn= "user";
			firstTurn = "User";
			player = "player";
			
			whose_turn.setTypeface(typeface2);
			whose_turn.setText("Your Turn");
			//to show animation only in sinlge player mode
			showTurnLayout(turn,player);
		}
	}
}
/**
 * Locks all cells before the result screen opens. playAgain or switchPlayer unlock them.
 */
public void showGameResult(Context context){
	disableClick();
	Bundle bu = new Bundle();
	// result_status is one of "Won", "Lose", "Draw", "player1" or "player2", set by the method
	// that ended the game.
	bu.putString("Result_Status", result_status);
	Intent intent = new Intent(this,GameResultBox.class);
	intent.putExtras(bu);
	startActivity(intent);
}
/**
 * "true" once a move has been made and "false" after playAgain; it stays null before the first
 * move, which the reset button treats as not ready.
 */
String replay;
/**
 * setClickable(false) stops the cell views from delivering taps at all, separately from the
 * isClickable check inside onClick.
 */
public void  disableClick(){
	label1.setClickable(false);
	label2.setClickable(false);
	label3.setClickable(false);
	label4.setClickable(false);
	label5.setClickable(false);
	label6.setClickable(false);
	label7.setClickable(false);
	label8.setClickable(false);
	label9.setClickable(false);
}
public void enableClick(){
	label1.setClickable(true);
	label2.setClickable(true);
	label3.setClickable(true);
	label4.setClickable(true);
	label5.setClickable(true);
	label6.setClickable(true);
	label7.setClickable(true);
	label8.setClickable(true);
	label9.setClickable(true);
}
/**
 * Plays the move sound and starts the computer move. comPlay only sets the tag and starts the
 * animation, so play returns before the mark is visible, and afterComputerMove runs later from
 * cros.
 */
void play(){
	System.out.println("999999999999999999"+step+"");

	playFunction("MOVE1");
	whose_turn.setTypeface(typeface2);
	whose_turn.setText("Your Turn");
	comPlay();
	System.out.println("************* complay completed*********");
	
}
/**
 * Fills the six sound fields with android.resource URIs inside this package; playFunction passes
 * move1 and move2 to myPlayer.loadMedia.
 */
public void loadMediaFiles() {
	try {
		win1 = "android.resource://com.brameto/2131034116";
		win2 = "android.resource://com.brameto/2131034117";
		draw = "android.resource://com.brameto/2131034112";
		loss = "android.resource://com.brameto/2131034113";
		move1 = "android.resource://com.brameto/2131034114";
		move2 = "android.resource://com.brameto/2131034115";
	} catch (Exception e) {
		System.out.println("Exception in the uri of sound");
	}
}
String move1;
String move2;
String win1;
String win2;
String draw;
String loss;
}
