/*
 * Runs a tic-tac-toe board of nine TextView cells whose tags hold the game state, either against a
 * rule-based computer ("single") or for two people sharing the device ("double"). A tap goes to
 * onClick, which marks the cell and then calls checkWin and drawMatch. In single mode, the
 * computer's reply is posted to mHandler after a delay and runs play, then comPlay, which falls
 * back to rand. A finished round calls showGameResult, which locks the cells. playAgain or
 * switchPlayer then clears the board and chooses who starts, using Global_Variables.winner or a
 * random draw. Settings such as mode, symbol, sound, background path and player names are read
 * from Global_Variables in onCreate, and mode, winner and path are written back there.
 */
package com.brameto;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.engine.AddManager;
import android.engine.Config;
import android.engine.UpdateDialog;
import android.graphics.Typeface;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;
import java.util.Timer;

/**
 * The activity itself is the click listener for all nine cells; other buttons get their own
 * anonymous listeners in onCreate.
 */
public class MainActivity extends Activity implements OnClickListener {

	/**
	 * The cell last tapped, cast from the clicked view; only cells are registered with this
	 * listener, so the cast holds.
	 */
	TextView vw;
	/**
	 * In single mode this is "user" or "system". Taps are acted on only while it is "user". In
	 * double mode it is set to "player1" or "player2" but only player decides whose move it is.
	 */
	String turn = "";
	/**
	 * replay is "true" once a move has been made in the current round and "false" right after
	 * playAgain, and the replay button acts only on "true". back_path copies the stored background
	 * path, and galleryPath holds the last path read by getGalleryPath.
	 */
	String back_path,replay,galleryPath;
	// Cell tags: "0" is an empty cell, "X" the user / player 1, "O" the system / player 2
	TextView label1;
	TextView label2;
	TextView label3;
	TextView label4;
	TextView label5;
	TextView label6;
	TextView label7;
	TextView label8;
	TextView label9;
	/**
	 * Asks to switch modes. Its image is chosen from Global_Variables.player_mode in onCreate,
	 * playAgain and switchPlayer.
	 */
	Button player_mode;

	/**
	 * Shared source for rand's picks: rand gets 0 to 3 (used for corners or edges) and rand1 gets
	 * 0 to 8 (any cell).
	 */
	Random random = new Random();
	int rand;
	int rand1;
	/**
	 * Set to "single" or "double" in onCreate, playAgain and switchPlayer; onClick branches on it.
	 */
	String mode = null;
	/**
	 * Drawable ids painted on cells. The tags stay "X" for the user or player 1 and "O" for the
	 * system or player 2, whichever picture is shown; Global_Variables.symbol "zero" gives the
	 * user the zero drawable and the system the cross.
	 */
	int userSymbol, systemSymbol;
	Button camera,gallery,ply_again,share;
	/**
	 * player is "player1" or "player2" in double mode and names whose tap counts next; in single
	 * mode it is "", so checkWin falls back to turn. player1 and player2 hold the display names.
	 */
	String myvalue,player="",player1="",player2="";
	/**
	 * Result text shown by showGameResult, set just before each call.
	 */
	String result_status="";

	/**
	 * step counts the system's moves in the current round: comPlay raises it and every new round
	 * sets it to 0, so rand sees 1 on the system's first move. count1 and count2 toggle between 1
	 * and 2 to alternate two sound players per side. All three are static, so they are shared by
	 * every instance of the activity.
	 */
	static int step = 0, count1 = 1, count2 = 1;
	Timer timer;
	AssetManager assetManager;
	Typeface tf2;
	TextView whose_turn;
	LinearLayout ln;
	/**
	 * Created in onCreate only when the sound setting is "ON" or "OFF"; every start() call sits in
	 * a try so a null or failed player only logs.
	 */
	MediaPlayer player1_win_sound, player2_win_sound, user_loss_sound,
			move1_sound, move2_sound, move11_sound, move22_sound,
			match_draw_sound;
	Config config;
	AddManager addManager;
	/**
	 * The share dialog, kept in a field so its button listeners can dismiss it.
	 */
	AlertDialog alertDialog;
	LinearLayout mylayout;
	/**
	 * Created with the activity, so posted runnables run on the main thread alongside the click
	 * handlers; the pending system move is removed from it in playAgain, switchPlayer and
	 * onDestroy.
	 */
	Handler mHandler= new Handler();
	
	/**
	 * Reports whether the side that just moved holds any of the eight lines: three rows, three
	 * columns and two diagonals. It checks "X" when turn is "user" or player is "player1",
	 * otherwise "O". For example, with X on cells 3, 5 and 7 and turn "user", the fifth test
	 * matches and it returns true.
	 */
	boolean checkWin() {
		boolean win = false;
		if (turn.equals("user") || player.equals("player1")) {
			System.out.println("check Win for user");
			if ((label1.getTag().equals("X") && label2.getTag().equals("X") && label3
					.getTag().equals("X"))
					|| (label4.getTag().equals("X")
							&& label5.getTag().equals("X") && label6.getTag()
							.equals("X"))
					|| (label7.getTag().equals("X")
							&& label8.getTag().equals("X") && label9.getTag()
							.equals("X"))
					|| (label1.getTag().equals("X")
							&& label5.getTag().equals("X") && label9.getTag()
							.equals("X"))
					|| (label3.getTag().equals("X")
							&& label5.getTag().equals("X") && label7.getTag()
							.equals("X"))
					|| (label1.getTag().equals("X")
							&& label4.getTag().equals("X") && label7.getTag()
							.equals("X"))
					|| (label2.getTag().equals("X")
							&& label5.getTag().equals("X") && label8.getTag()
							.equals("X"))
					|| (label3.getTag().equals("X")
							&& label6.getTag().equals("X") && label9.getTag()
							.equals("X"))) {
				win = true;
			}
		} else {
			System.out.println("check Win for system");

			if ((label1.getTag().equals("O") && label2.getTag().equals("O") && label3
					.getTag().equals("O"))
					|| (label4.getTag().equals("O")
							&& label5.getTag().equals("O") && label6.getTag()
							.equals("O"))
					|| (label7.getTag().equals("O")
							&& label8.getTag().equals("O") && label9.getTag()
							.equals("O"))
					|| (label1.getTag().equals("O")
							&& label5.getTag().equals("O") && label9.getTag()
							.equals("O"))
					|| (label3.getTag().equals("O")
							&& label5.getTag().equals("O") && label7.getTag()
							.equals("O"))
					|| (label1.getTag().equals("O")
							&& label4.getTag().equals("O") && label7.getTag()
							.equals("O"))
					|| (label2.getTag().equals("O")
							&& label5.getTag().equals("O") && label8.getTag()
							.equals("O"))
					|| (label3.getTag().equals("O")
							&& label6.getTag().equals("O") && label9.getTag()
							.equals("O"))) {
				win = true;
			}
		}
		return win;
	}

	/**
	 * Chooses and places the system's "O" by fixed priority. The eight lines are scanned in the
	 * order diagonals, rows, columns, first for two "O" and one free cell to win, then for two "X"
	 * and one free cell to block. Only when none matches does rand pick a cell. Example: O on 1
	 * and 5 with 9 free completes 1-5-9 at cell 9, even if X could also be blocked elsewhere,
	 * because the win checks come first.
	 */
	void comPlay() {
		System.out.println("********computer paly");
		// Raised before choosing, so on the system's first move of a round rand sees step 1 and on
		// its second sees step 2.
		step++;
		if (label1.getTag().equals("O") && label5.getTag().equals("O")
				&& label9.getTag().equals("0")) {
			label9.setTag("O");
			label9.setBackgroundResource(systemSymbol);
		} else if (label1.getTag().equals("O") && label5.getTag().equals("0")
				&& label9.getTag().equals("O")) {
			label5.setTag("O");
			label5.setBackgroundResource(systemSymbol);
		} else if (label1.getTag().equals("0") && label5.getTag().equals("O")
				&& label9.getTag().equals("O")) {
			label1.setTag("O");
			label1.setBackgroundResource(systemSymbol);
		} else if (label3.getTag().equals("O") && label5.getTag().equals("O")
				&& label7.getTag().equals("0")) {
			label7.setTag("O");
			label7.setBackgroundResource(systemSymbol);
		} else if (label3.getTag().equals("O") && label5.getTag().equals("0")
				&& label7.getTag().equals("O")) {
			label5.setTag("O");
			label5.setBackgroundResource(systemSymbol);
		} else if (label3.getTag().equals("0") && label5.getTag().equals("O")
				&& label7.getTag().equals("O")) {
			label3.setTag("O");
			label3.setBackgroundResource(systemSymbol);
		} else if (label1.getTag().equals("O") && label2.getTag().equals("O")
				&& label3.getTag().equals("0")) {
			label3.setTag("O");
			label3.setBackgroundResource(systemSymbol);
		} else if (label1.getTag().equals("O") && label2.getTag().equals("0")
				&& label3.getTag().equals("O")) {
			label2.setTag("O");
			label2.setBackgroundResource(systemSymbol);
		} else if (label1.getTag().equals("0") && label2.getTag().equals("O")
				&& label3.getTag().equals("O")) {
			label1.setTag("O");
			label1.setBackgroundResource(systemSymbol);
		} else if (label4.getTag().equals("O") && label5.getTag().equals("O")
				&& label6.getTag().equals("0")) {
			label6.setTag("O");
			label6.setBackgroundResource(systemSymbol);
		} else if (label4.getTag().equals("O") && label5.getTag().equals("0")
				&& label6.getTag().equals("O")) {
			label5.setTag("O");
			label5.setBackgroundResource(systemSymbol);
		} else if (label4.getTag().equals("0") && label5.getTag().equals("O")
				&& label6.getTag().equals("O")) {
			label4.setTag("O");
			label4.setBackgroundResource(systemSymbol);
		} else if (label7.getTag().equals("O") && label8.getTag().equals("O")
				&& label9.getTag().equals("0")) {
			label9.setTag("O");
			label9.setBackgroundResource(systemSymbol);
		} else if (label7.getTag().equals("O") && label8.getTag().equals("0")
				&& label9.getTag().equals("O")) {
			label8.setTag("O");
			label8.setBackgroundResource(systemSymbol);
		} else if (label7.getTag().equals("0") && label8.getTag().equals("O")
				&& label9.getTag().equals("O")) {
			label7.setTag("O");
			label7.setBackgroundResource(systemSymbol);
		} else if (label1.getTag().equals("O") && label4.getTag().equals("O")
				&& label7.getTag().equals("0")) {
			label7.setTag("O");
			label7.setBackgroundResource(systemSymbol);
		} else if (label1.getTag().equals("O") && label4.getTag().equals("0")
				&& label7.getTag().equals("O")) {
			label4.setTag("O");
			label4.setBackgroundResource(systemSymbol);
		} else if (label1.getTag().equals("0") && label4.getTag().equals("O")
				&& label7.getTag().equals("O")) {
			label1.setTag("O");
			label1.setBackgroundResource(systemSymbol);
		} else if (label2.getTag().equals("O") && label5.getTag().equals("O")
				&& label8.getTag().equals("0")) {
			label8.setTag("O");
			label8.setBackgroundResource(systemSymbol);
		} else if (label2.getTag().equals("O") && label5.getTag().equals("0")
				&& label8.getTag().equals("O")) {
			label5.setTag("O");
			label5.setBackgroundResource(systemSymbol);
		} else if (label2.getTag().equals("0") && label5.getTag().equals("O")
				&& label8.getTag().equals("O")) {
			label2.setTag("O");
			label2.setBackgroundResource(systemSymbol);
		} else if (label3.getTag().equals("O") && label6.getTag().equals("O")
				&& label9.getTag().equals("0")) {
			label9.setTag("O");
			label9.setBackgroundResource(systemSymbol);
		} else if (label3.getTag().equals("O") && label6.getTag().equals("0")
				&& label9.getTag().equals("O")) {
			label6.setTag("O");
			label6.setBackgroundResource(systemSymbol);
		} else if (label3.getTag().equals("0") && label6.getTag().equals("O")
				&& label9.getTag().equals("O")) {
			label3.setTag("O");
			label3.setBackgroundResource(systemSymbol);
		} else if (label1.getTag().equals("X") && label5.getTag().equals("X")
				&& label9.getTag().equals("0")) {
			// Winning moves were ruled out above, so from here each branch blocks a user line that
			// has two X marks and a free cell. Example: X on 1 and 2 with 3 free puts O on 3.
			label9.setTag("O");
			label9.setBackgroundResource(systemSymbol);
		} else if (label1.getTag().equals("X") && label5.getTag().equals("0")
				&& label9.getTag().equals("X")) {
			label5.setTag("O");
			label5.setBackgroundResource(systemSymbol);
		} else if (label1.getTag().equals("0") && label5.getTag().equals("X")
				&& label9.getTag().equals("X")) {
			label1.setTag("O");
			label1.setBackgroundResource(systemSymbol);
		} else if (label3.getTag().equals("X") && label5.getTag().equals("X")
				&& label7.getTag().equals("0")) {
			label7.setTag("O");
			label7.setBackgroundResource(systemSymbol);
		} else if (label3.getTag().equals("X") && label5.getTag().equals("0")
				&& label7.getTag().equals("X")) {
			label5.setTag("O");
			label5.setBackgroundResource(systemSymbol);
		} else if (label3.getTag().equals("0") && label5.getTag().equals("X")
				&& label7.getTag().equals("X")) {
			label3.setTag("O");
			label3.setBackgroundResource(systemSymbol);
		} else if (label1.getTag().equals("X") && label2.getTag().equals("X")
				&& label3.getTag().equals("0")) {
			label3.setTag("O");
			label3.setBackgroundResource(systemSymbol);
		} else if (label1.getTag().equals("X") && label2.getTag().equals("0")
				&& label3.getTag().equals("X")) {
			label2.setTag("O");
			label2.setBackgroundResource(systemSymbol);
		} else if (label1.getTag().equals("0") && label2.getTag().equals("X")
				&& label3.getTag().equals("X")) {
			label1.setTag("O");
			label1.setBackgroundResource(systemSymbol);
		} else if (label4.getTag().equals("X") && label5.getTag().equals("X")
				&& label6.getTag().equals("0")) {
			label6.setTag("O");
			label6.setBackgroundResource(systemSymbol);
		} else if (label4.getTag().equals("X") && label5.getTag().equals("0")
				&& label6.getTag().equals("X")) {
			label5.setTag("O");
			label5.setBackgroundResource(systemSymbol);
		} else if (label4.getTag().equals("0") && label5.getTag().equals("X")
				&& label6.getTag().equals("X")) {
			label4.setTag("O");
			label4.setBackgroundResource(systemSymbol);
		} else if (label7.getTag().equals("X") && label8.getTag().equals("X")
				&& label9.getTag().equals("0")) {
			label9.setTag("O");
			label9.setBackgroundResource(systemSymbol);
		} else if (label7.getTag().equals("X") && label8.getTag().equals("0")
				&& label9.getTag().equals("X")) {
			label8.setTag("O");
			label8.setBackgroundResource(systemSymbol);
		} else if (label7.getTag().equals("0") && label8.getTag().equals("X")
				&& label9.getTag().equals("X")) {
			label7.setTag("O");
			label7.setBackgroundResource(systemSymbol);
		} else if (label1.getTag().equals("X") && label4.getTag().equals("X")
				&& label7.getTag().equals("0")) {
			label7.setTag("O");
			label7.setBackgroundResource(systemSymbol);
		} else if (label1.getTag().equals("X") && label4.getTag().equals("0")
				&& label7.getTag().equals("X")) {
			label4.setTag("O");
			label4.setBackgroundResource(systemSymbol);
		} else if (label1.getTag().equals("0") && label4.getTag().equals("X")
				&& label7.getTag().equals("X")) {
			label1.setTag("O");
			label1.setBackgroundResource(systemSymbol);
		} else if (label2.getTag().equals("X") && label5.getTag().equals("X")
				&& label8.getTag().equals("0")) {
			label8.setTag("O");
			label8.setBackgroundResource(systemSymbol);
		} else if (label2.getTag().equals("X") && label5.getTag().equals("0")
				&& label8.getTag().equals("X")) {
			label5.setTag("O");
			label5.setBackgroundResource(systemSymbol);
		} else if (label2.getTag().equals("0") && label5.getTag().equals("X")
				&& label8.getTag().equals("X")) {
			label2.setTag("O");
			label2.setBackgroundResource(systemSymbol);
		} else if (label3.getTag().equals("X") && label6.getTag().equals("X")
				&& label9.getTag().equals("0")) {
			label9.setTag("O");
			label9.setBackgroundResource(systemSymbol);
		} else if (label3.getTag().equals("X") && label6.getTag().equals("0")
				&& label9.getTag().equals("X")) {
			label6.setTag("O");
			label6.setBackgroundResource(systemSymbol);
		} else if (label3.getTag().equals("0") && label6.getTag().equals("X")
				&& label9.getTag().equals("X")) {
			label3.setTag("O");
			label3.setBackgroundResource(systemSymbol);
		} else {
			// No line has two of the same mark and a free cell, so the move comes from rand.
			rand();
		}

	}

	/**
	 * Detects a full board, which means a draw because every caller invokes this only after
	 * checkWin has returned false. On a draw it plays the draw sound, flips who will start the
	 * next round and shows the result dialog; it returns true only in that case.
	 */
	boolean drawMatch() {
		boolean match_draw = false;
		// A draw needs all nine tags to be something other than "0"; a single free cell returns
		// false so play continues.
		if (label1.getTag() != "0" && label2.getTag() != "0"
				&& label3.getTag() != "0" && label4.getTag() != "0"
				&& label5.getTag() != "0" && label6.getTag() != "0"
				&& label7.getTag() != "0" && label8.getTag() != "0"
				&& label9.getTag() != "0") {

			System.out.println("****************** Match Draw");
			try {
				match_draw_sound.start();
			} catch (Exception e) {

			}
			// After a draw the side that did not start this round starts the next, because winner
			// holds the starter. Example: the system started, so winner was "System", and after
			// the draw it becomes "User" and playAgain gives the user the first move.
			if (Global_Variables.winner == "System") {
				Global_Variables.winner = "User";
			} else if (Global_Variables.winner == "User") {
				Global_Variables.winner = "System";
			} else if (Global_Variables.winner == "player1") {
				Global_Variables.winner = "player2";
			} else if (Global_Variables.winner == "player2") {
				Global_Variables.winner = "player1";
			}
			final AlertDialog alertbox = new AlertDialog.Builder(this).create();
			alertbox.setTitle("Alert!!!!!");
			alertbox.setCancelable(false);
			alertbox.setMessage("Match Draw.....\n\n Do you want to play again?");
			alertbox.setButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					step = 0;
					playAgain();
				}
			});
			alertbox.setButton2("No", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					step = 0;
					finish();
				}
			});
			
			// showGameResult disables the cells, so no further taps land on the full board.
			result_status = "Match Draw.....";
			showGameResult(this);
			match_draw = true;
		}
		return match_draw;
	}

	/**
	 * Reads the file path of the picked image from the first row of the media query. The path is
	 * kept in galleryPath and returned; no cursor, no such column or no row gives null.
	 */
	public String getGalleryPath(Intent data){
		Uri photoUri = data.getData();
		Cursor actualimagecursor = managedQuery(photoUri, null, null,null, null);
		if (actualimagecursor == null || actualimagecursor.getColumnIndex(MediaStore.Images.Media.DATA) < 0 || !actualimagecursor.moveToFirst())
			return null;
		int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		galleryPath = actualimagecursor.getString(actual_image_column_index);
		return galleryPath;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 0 is the one the gallery button passes to startActivityForResult. A null
		// intent or an unreadable path means nothing was picked.
		if (requestCode == 0) {
			System.out.println("************ inside requestcode ********");
			if (data != null && getGalleryPath(data) != null) {
				// Stored globally so onCreate and playAgain reuse it as the background through
				// back_path.
				Global_Variables.path=galleryPath;
				Toast.makeText(MainActivity.this, "Background Selected from Gallery", Toast.LENGTH_LONG).show();  
				try
				{	
					// Decodes the picked file into a drawable; any exception is logged and the
					// layout keeps its current background.
					Drawable bitmp=BitmapDrawable.createFromPath(galleryPath);
					mylayout.setBackgroundDrawable(bitmp);
				}catch(Exception e1)
				{System.out.println("************"+e1.getMessage()+"**********");
					
				}
			} else {
				Toast.makeText(MainActivity.this, "No Background Selected from Gallery", Toast.LENGTH_LONG).show();
			}
		}


	}

	/**
	 * Handles a tap on a cell. In single mode the user's X is placed, and unless the round ended
	 * the system reply is scheduled. In double mode the mover's mark is placed and player passes
	 * to the other side. Taps on occupied cells change nothing except the move sound and, in
	 * single mode, the turn label.
	 */
	@Override
	public void onClick(View v) 
	{
		vw = (TextView) v;
		if (mode.equals("single")) {

			// While a system move is pending, turn is "system", so taps in that window are
			// ignored.
			if (turn.equals("user")) {
				whose_turn.setTypeface(tf2);
				whose_turn.setText("Your  Turn");
				replay="true";
				try {

					// Alternates between two players made from the same clip: count1 1 plays
					// move1_sound and becomes 2, and 2 plays move11_sound and goes back to 1.
					if (count1 == 1) {
						move1_sound.start();
						count1++;
					} else {
						move11_sound.start();
						count1 = 1;
					}

				} catch (Exception e) {
					System.out
							.println("******************* Exception in Media Player"
									+ e.getMessage());
				}
				// Only a free cell ("0") takes the mark; tapping an occupied cell ends here.
				if (vw.getTag().equals("0")) 
				{
					vw.setTag("X");
					vw.setBackgroundResource(userSymbol);
					// turn is "user" here, so checkWin tests the X lines.
					if (checkWin()) {
						Global_Variables.winner = "User";
						try {
							player1_win_sound.start();
						} catch (Exception e) {
							System.out
									.println("******************* Exception in Media Player"
											+ e.getMessage());
						}

						System.out
								.println("88888888888888888888888888  User Wins");
						result_status = "Congratulation You Won. Hurray!!!!!!!";
						showGameResult(this);
					} else if (!drawMatch()) {
						// Set before posting so further taps are ignored during the delay. The
						// posted runnable sets it back to "user" after play has moved.
						turn = "system";
						whose_turn.setTypeface(tf2);
						whose_turn.setText("System Turn");
						// The system moves 800 ms later on the main thread; playAgain,
						// switchPlayer and onDestroy cancel it if it has not yet run.
						mHandler.postDelayed(new Runnable() {

							@Override
							public void run() {
								play();
								turn = "user";
								
								}							
							
						}, 800);
						whose_turn.setTypeface(tf2);
						whose_turn.setText("System Turn");
							
					}
				}
			}

		} else {
			// Two-player mode: player "player1" places X and player "player2" places O, and the
			// turn passes only after a valid move that did not end the round.
			if(player.equals("player1"))
			{
				try {

					if (count1 == 1) {
						move1_sound.start();
						count1++;
					} else {
						move11_sound.start();
						count1 = 1;
					}

				} catch (Exception e) {
					System.out
							.println("******************* Exception in Media Player"
									+ e.getMessage());
				}
				// The label names the next player only when the tapped cell was free.
				whose_turn.setTypeface(tf2);
				if (vw.getTag().equals("0")) 
				{
					whose_turn.setText(player2+" Turn");
					vw.setTag("X");
					vw.setBackgroundResource(userSymbol);
					replay="true";
					// player is still "player1" here, so checkWin tests the X lines before the
					// turn passes.
					if (checkWin()) {
						Global_Variables.winner = "player1";
						try {
							player1_win_sound.start();
						} catch (Exception e) {
							System.out
									.println("******************* Exception in Media Player"
											+ e.getMessage());
						}

						System.out
								.println("88888888888888888888888888  PLAYER 1 Wins");
						AlertDialog.Builder alertbox = new AlertDialog.Builder(
								this);
						alertbox.setTitle("Alert!!!!!");
						alertbox.setMessage("Congratulation " + player1
								+ " Won. Hurray!!!!!!!\n\n Do you want to play again?");
						alertbox.setPositiveButton("Yes",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface arg0,
											int arg1) {
										playAgain();
									}
								});
						alertbox.setNegativeButton("No",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface arg0,
											int arg1) {
										finish();
									}
								});
						result_status = "Congratulation " + player1
								+ " Won. Hurray!!!!!!!";
						showGameResult(this);
					} else if (!drawMatch()) {
						// The turn passes to player 2 only when the round goes on.
						player = "player2";
					}
				}
			}
			else
			{
				try {

					if (count2 == 1) {
						move2_sound.start();
						count2++;
					} else {
						move22_sound.start();
						count2 = 1;
					}

				} catch (Exception e) {
					System.out
							.println("******************* Exception in Media Player"
									+ e.getMessage());
				}
				whose_turn.setTypeface(tf2);
				// Same flow for player 2 with O; checkWin tests O because player is "player2".
				if (vw.getTag().equals("0")) 
				{
					whose_turn.setText(player1+" Turn");
					vw.setTag("O");
					vw.setBackgroundResource(systemSymbol);
					replay="true";
					if (checkWin()) {
						Global_Variables.winner = "player2";
						try {
							player2_win_sound.start();
						} catch (Exception e) {
							System.out
									.println("******************* Exception in Media Player"
											+ e.getMessage());
						}

						System.out
								.println("88888888888888888888888888  PLAYER 2 Wins");
						AlertDialog.Builder alertbox = new AlertDialog.Builder(
								this);
						alertbox.setTitle("Alert!!!!!");
						alertbox.setMessage("Congratulation " + player2
								+ " Won. Hurray!!!!!!!\n\n Do you want to play again?");
						alertbox.setPositiveButton("Yes",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface arg0,
											int arg1) {
										playAgain();
									}
								});
						alertbox.setNegativeButton("No",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface arg0,
											int arg1) {
										finish();
									}
								});
						result_status = "Congratulation " + player2
								+ " Won. Hurray!!!!!!!";
						showGameResult(this);
					} else if (!drawMatch()) {
						// Hands the turn back to player 1.
						player = "player1";
					}
				}
			}
		}
	}

	/**
	 * Sets up the board, sounds, symbols, background and buttons from Global_Variables, then picks
	 * who moves first. The order matters: the cells need their "0" tags and listeners, and
	 * whose_turn and tf2 must exist, before the starting branch can post a system move.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Window features must be requested before setContentView, so these two calls come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.main1);
		// step is static and may hold a count from an earlier activity, so it is cleared for the
		// new round.
		step = 0;
		label1 = (TextView) findViewById(R.id.first_label);
		label2 = (TextView) findViewById(R.id.TextView02);
		label3 = (TextView) findViewById(R.id.TextView03);
		label4 = (TextView) findViewById(R.id.TextView04);
		label5 = (TextView) findViewById(R.id.TextView05);
		label6 = (TextView) findViewById(R.id.TextView06);
		label7 = (TextView) findViewById(R.id.TextView07);
		label8 = (TextView) findViewById(R.id.TextView08);
		label9 = (TextView) findViewById(R.id.TextView09);
		// Every cell starts as "0" (free), which checkWin, comPlay, rand and drawMatch all rely
		// on.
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
		addManager=new AddManager(this);
		config=new Config(this);
		mylayout=(LinearLayout)findViewById(R.id.LinearLayout_app);
		camera=(Button)findViewById(R.id.button3);
		player_mode = (Button)findViewById(R.id.button4);
		ply_again = (Button)findViewById(R.id.button2);
		share=(Button)findViewById(R.id.button5);
		whose_turn = (TextView) findViewById(R.id.turnLabel);

		whose_turn.setText("");

		// Sound players are built from raw resources for "ON", and the "OFF" branch makes the
		// create calls without a resource. Any other value leaves all eight fields null.
		if (Global_Variables.sound == "ON") {
			System.out.println("888888888888 Inside sound On");
			try {
				player1_win_sound = MediaPlayer.create(this, R.raw.win1);
				player2_win_sound = MediaPlayer.create(this, R.raw.win2);
				user_loss_sound = MediaPlayer.create(this, R.raw.loss);
				move1_sound = MediaPlayer.create(this, R.raw.move1);
				move11_sound = MediaPlayer.create(this, R.raw.move1);
				move2_sound = MediaPlayer.create(this, R.raw.move2);
				move22_sound = MediaPlayer.create(this, R.raw.move2);
				match_draw_sound = MediaPlayer.create(this, R.raw.draw2);
			} catch (Exception e) {
				System.out
						.println("******************* Exception in Media Player"
								+ e.getMessage());
			}

		} else if (Global_Variables.sound == "OFF") {
			System.out.println("888888888888 Inside sound off");
			try {
				player1_win_sound = MediaPlayer.create(this, null);
				player2_win_sound = MediaPlayer.create(this, null);
				user_loss_sound = MediaPlayer.create(this, null);
				move1_sound = MediaPlayer.create(this, null);
				move11_sound = MediaPlayer.create(this, null);
				move2_sound = MediaPlayer.create(this, null);
				move22_sound = MediaPlayer.create(this, null);
				match_draw_sound = MediaPlayer.create(this, null);
			} catch (Exception e) {
				System.out
						.println("******************* Exception in Media Player"
								+ e.getMessage());
			}
		}

		assetManager = getAssets();
		// Custom font from assets, applied to whose_turn before each text change.
		tf2 = Typeface.createFromAsset(assetManager, "Plok.ttf");

		// Any symbol value other than "zero" or "cross" leaves both ids at 0.
		if (Global_Variables.symbol == "zero") {
			userSymbol = R.drawable.zero;
			systemSymbol = R.drawable.cross;
		} else if (Global_Variables.symbol == "cross") {
			userSymbol = R.drawable.cross;
			systemSymbol = R.drawable.zero;
		}
		if (Global_Variables.player_mode == "double") {
			player_mode.setBackgroundResource(R.drawable.single1);

		} else if (Global_Variables.player_mode == "single_player") {
			player_mode.setBackgroundResource(R.drawable.buddy1);

		}

		// One builder is shared by the mode and camera buttons; each click resets title, message
		// and buttons before show, so each dialog shows what its own click set.
		final AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		player_mode.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				alertbox.setTitle("Confirmation");
				alertbox.setMessage("Do you want to switch playing mode? ");
				alertbox.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface arg0, int arg1) {

								switchPlayer();
							}
						});
				alertbox.setNeutralButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface arg0, int arg1) 
							{
							}
						});

				alertbox.show();

			}
		});
		
		camera.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				alertbox.setTitle("Confirmation");
				alertbox.setMessage("Do you want set Camera As Background?");
				alertbox.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface arg0, int arg1) 
							{
								// Opens CameraDemo and closes this screen, so the game is not kept
								// on the back stack.
								Intent intent=new Intent(MainActivity.this,CameraDemo.class);
								startActivity(intent);
								finish();
							}
						});
				alertbox.setNeutralButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface arg0, int arg1) 
							{
							}
						});

				alertbox.show();
				
			}
		});
		gallery=(Button)findViewById(R.id.button1);
		gallery.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Picking from the gallery turns the stored camera setting off before the picker
				// opens.
				Global_Variables.camera_mode="OFF";
				 Intent i = new Intent(Intent.ACTION_PICK);
		            i.setType("image/*");
		            // Request code 0 is what onActivityResult checks for the picked image.
		            startActivityForResult(i, 0);
				
			}
		});
		share.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				shareDialog();
			}
		});
		ln = (LinearLayout)findViewById(R.id.LinearLayout_app);
		// back_path is read as a non-null string here and in playAgain.
		back_path = Global_Variables.path;
		// An empty stored path means no custom background was chosen, so the bundled background is
		// used. A path that cannot be decoded gives no drawable, leaving the layout's current
		// background.
		if (back_path.equals("")) 
		{
			ln.setBackgroundResource(R.drawable.background);
		} 
		else 
		{
			try {
				System.out.println("*********8 Back path" + back_path);

				Drawable bitmp = BitmapDrawable.createFromPath(back_path);
				if (bitmp != null)
					ln.setBackgroundDrawable(bitmp);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		
		

		// The starter is drawn from 0 to 9: below 5 the system starts, otherwise the user, an even
		// chance. winner is set to the starter so a later playAgain keeps the same starter unless
		// a result changes it. Example: num 3 gives turn "system" and winner "System", and play
		// runs 50 ms later.
		if(Global_Variables.player_mode.equals("single_player")) {
			mode = "single";
			int num = new Random().nextInt(10);
			if (num < 5) {
				turn = "system";
				if (turn == "system") {
					whose_turn.setTypeface(tf2);
					whose_turn.setText("System Turn");
					Global_Variables.winner="System";
					mHandler.postDelayed(new Runnable() {

						@Override
						public void run() {
							play();
							replay="true";
							// Set back to "user" after the first system move; until then taps are
							// ignored.
							turn = "user";
							}							
						
					}, 50);
					
					
					whose_turn.setText("Your Turn");
				}
			} else if (num >= 5) {
				turn = "user";
				whose_turn.setTypeface(tf2);
				whose_turn.setText("Your Turn");
				Global_Variables.winner="User";

			}

		} else {
			
			// In two-player mode player 1 always starts the first round and winner is not touched
			// here.
			player="player1";
			mode = "double";	
			turn = "player1";
			player1=Global_Variables.player1;
			player2=Global_Variables.player2;
			whose_turn.setTypeface(tf2);
			whose_turn.setText(player1+" Turn");
			

		}
		final AlertDialog.Builder alertbox1 = new AlertDialog.Builder(this);
		// The button acts only after a move has been made in the round (replay "true"); otherwise
		// it only logs.
		ply_again.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if(replay=="true")
				{
					System.out.println("*************** Play Again Button Clicked");
				alertbox1.setTitle("Confirmation");
				alertbox1.setMessage("Do you want to Replay? ");
				alertbox1.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface arg0, int arg1) 
							{

								playAgain();
							}
						});
				alertbox1.setNeutralButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface arg0, int arg1) 
							{
							}
						});

				alertbox1.show();
			}
				else
				{
					System.out.println("****************** Play Agian Button Disabled");
				}

			}

		});

	}
	
		
	/**
	 * The first press of Back asks before leaving; returning true consumes the key so the activity
	 * is not closed at once. Held repeats and other keys go to the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		if ((keyCode == KeyEvent.KEYCODE_BACK)  && event.getRepeatCount() == 0 ) 
		{

			AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
			alertbox.setTitle("Confirmation");
			alertbox.setMessage("Do You Want exit to Main Menu? ");
			alertbox.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) 
						{

							finish();
						
						}
					});
			alertbox.setNeutralButton("No",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) 
						{
						}
					});

			alertbox.show();

			return true;
		}

		return super.onKeyDown(keyCode, event);

	}

	/**
	 * Makes one system move and settles the result. comPlay places the O, then checkWin (which
	 * tests O because turn is "system" when this runs) and drawMatch decide whether the round
	 * ended. Otherwise turn returns to "user"; the posting runnable also sets it afterwards.
	 */
	void play() {
		System.out.println("999999999999999999" + step);
		try {
			move2_sound.start();
		} catch (Exception e) {
			System.out.println("******************* Exception in Media Player"
					+ e.getMessage());
		}
		whose_turn.setTypeface(tf2);
		whose_turn.setText("Your Turn");
		comPlay();
		
		System.out.println("************* complay completed*********");
		
		if (checkWin()) {
			// The system starts the next round after winning, through the winner check in
			// playAgain.
			Global_Variables.winner = "System";
			
			try {
				user_loss_sound.start();
			} catch (Exception e) {
				System.out
						.println("******************* Exception in Media Player"
								+ e.getMessage());
			}

			System.out
					.println("8888888888888888888888  System  Wins");
			AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
			alertbox.setTitle("Alert!!!!!");
			alertbox.setMessage("Sorry You Loose!!!!!!!\n\n Do you want to play again?");
			alertbox.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
							step = 0;
							playAgain();
						}
					});
			alertbox.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
							finish();
						}
					});
			
			result_status = "Sorry You Loose!!!";
			showGameResult(this);
		} else if (!drawMatch()) {
			turn = "user";
		}

	}

	/**
	 * Starts a new round without leaving the screen. It cancels any pending system move, clears
	 * all nine cells, reloads the background and re-enables taps. It then picks the starter from
	 * Global_Variables.winner: in single mode "System" or "User" starts that side and "" draws at
	 * random; in double mode the named player starts.
	 */
	private void playAgain() {
		// A system move still waiting from the old round is dropped.
		mHandler.removeCallbacksAndMessages(null);
		// Zeroing step makes rand treat the next system move as its first, which favours the
		// centre.
		step = 0;
		replay="false";
		// Undoes the disableClick done by showGameResult when the last round ended.
		enableClick();
		back_path = Global_Variables.path;
		label1.setTag("0");
		// Clearing the background removes the drawn symbol; the tag reset to "0" is what frees the
		// cell for the game logic.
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
		// Re-read from Global_Variables.path, so a gallery pick made during the round takes effect
		// here.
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
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		
		if (Global_Variables.player_mode == "double") {
			player_mode.setBackgroundResource(R.drawable.single1);

		} else if (Global_Variables.player_mode == "single_player") {
			player_mode.setBackgroundResource(R.drawable.buddy1);

		}

		if(Global_Variables.player_mode.equals("single_player"))
		{
			
			mode = "single";
			// "" is the only winner value that gives a random start; draws and wins always set one
			// of the named values.
			if (Global_Variables.winner == "") {
				System.out
						.println("**************** Inside winner is null");
				int num = new Random().nextInt(10);
				if (num < 5) {
					turn = "system";
					if (turn == "system") 
					{
						System.out.println("************** After thread sleep");
						System.out
								.println("************** After thread wake");
						whose_turn.setTypeface(tf2);
						whose_turn.setText("System Turn");
						System.out.println("****************Before post delay*********");
						
						// A delay of 0 still queues the move, so it runs after the current click
						// handler returns and the dialog has been dismissed.
						mHandler.postDelayed(new Runnable() {

							@Override
							public void run() {		
								System.out.println("****************Inside post delay*********");
								play();
								replay="true";
								turn = "user";
								}							
							
						}, 0);
						

						System.out
								.println("****************After 5 second in play again*********");
						whose_turn.setTypeface(tf2);
						whose_turn.setText("Your Turn");

					}

				} else if (num >= 5) {
					turn = "user";
					whose_turn.setText("Your Turn");
				}
			} else if (Global_Variables.winner == "System") 
			{
				System.out.println("**************** Inside winner is System");

				turn = "system";

				if (turn == "system") {
					System.out.println("************** After thread sleep");
					System.out
							.println("************** After thread wake");
					whose_turn.setTypeface(tf2);
					whose_turn.setText("System Turn");
					System.out.println("****************Before post delay*********");
					
					mHandler.postDelayed(new Runnable() {

						@Override
						public void run() {		
							System.out.println("****************Inside post delay*********");
							play();
							replay="true";
							turn = "user";
							}							
						
					}, 0);
					

					System.out
							.println("****************After 5 second in play again*********");
					whose_turn.setTypeface(tf2);
					whose_turn.setText("Your Turn");

				}
			} else if (Global_Variables.winner == "User") {
				// The user won or the system drew last, so the user moves first and no system move
				// is posted.
				System.out
						.println("**************** Inside winner is User");
				turn = "user";
				whose_turn.setText("Your Turn");
			}
			
		}
		else
		{
			mode = "double";	
			player1=Global_Variables.player1;
			player2=Global_Variables.player2;
			// "player1" or "player2" starts that player. Any other winner value, such as one left
			// from single mode, leaves player and turn as they were.
			if(Global_Variables.winner=="player1")
			{
				player="player1";
				turn = "player1";
				whose_turn.setTypeface(tf2);
				whose_turn.setText(player1+" Move");
			}
			else if(Global_Variables.winner=="player2")
			{
				player="player2";
				turn="player2";
				whose_turn.setTypeface(tf2);
				whose_turn.setText(player2+" Move");
			}
		}
		
	}

	/**
	 * Fallback move when comPlay finds nothing to win or block. It draws new numbers on each call
	 * and calls itself again whenever the chosen cell is taken, repeating until it lands on a free
	 * one in the group for the current step.
	 */
	void rand() {
		rand = random.nextInt(4);
		rand1 = random.nextInt(9);
		System.out.println("*************** rand=" + rand + "***********rand1="
				+ rand1);
		// First system move: centre if free, else a random corner out of 1, 3, 7 and 9. Example:
		// the user took 5, rand is 2, so O goes on 7 if free.
		if (step == 1) {
			System.out.println("***********************" + step + "************");

			if (label5.getTag() == "0") {
				label5.setTag("O");
				label5.setBackgroundResource(systemSymbol);

			} else if (rand == 0) {
				if (label1.getTag() != "0") {
					rand();
				} else {
					label1.setTag("O");
					label1.setBackgroundResource(systemSymbol);
				}
			} else if (rand == 1) {
				if (label3.getTag() != "0") {
					rand();
				} else {
					label3.setTag("O");
					label3.setBackgroundResource(systemSymbol);
				}
			} else if (rand == 2) {
				if (label7.getTag() != "0") {
					rand();
				} else {
					label7.setTag("O");
					label7.setBackgroundResource(systemSymbol);
				}
			} else if (rand == 3) {
				if (label9.getTag() != "0") {
					rand();
				} else {
					label9.setTag("O");
					label9.setBackgroundResource(systemSymbol);
				}
			}

		} else if (step == 2) {
			System.out.println("***********************" + step + "************");
			if ((label1.getTag() == "X" && label9.getTag() == "X")
					|| (label3.getTag() == "X" && label7.getTag() == "X")) {
				if (rand == 0) {
					if (label2.getTag() != "0") {
						rand();
					} else {
						label2.setTag("O");
						label2.setBackgroundResource(systemSymbol);
					}
				} else if (rand == 1) {
					if (label4.getTag() != "0") {
						rand();
					} else {
						label4.setTag("O");
						label4.setBackgroundResource(systemSymbol);
					}
				} else if (rand == 2) {
					if (label6.getTag() != "0") {
						rand();
					} else {
						label6.setTag("O");
						label6.setBackgroundResource(systemSymbol);
					}
				} else if (rand == 3) {
					if (label8.getTag() != "0") {
						rand();
					} else {
						label8.setTag("O");
						label8.setBackgroundResource(systemSymbol);
					}
				}
			} else {

				if (rand == 0) {
					if (label1.getTag() != "0") {
						rand();
					} else {
						label1.setTag("O");
						label1.setBackgroundResource(systemSymbol);
					}
				} else if (rand == 1) {
					if (label3.getTag() != "0") {
						rand();
					} else {
						label3.setTag("O");
						label3.setBackgroundResource(systemSymbol);
					}
				} else if (rand == 2) {
					if (label7.getTag() != "0") {
						rand();
					} else {
						label7.setTag("O");
						label7.setBackgroundResource(systemSymbol);
					}
				} else if (rand == 3) {
					if (label9.getTag() != "0") {
						rand();
					} else {
						label9.setTag("O");
						label9.setBackgroundResource(systemSymbol);
					}
				}
			}

		}

		else {
			// From the third system move on, rand1 indexes cells 1 to 9 as 0 to 8. Example: rand1
			// 4 picks the centre.
			if (rand1 == 0) {
				if (label1.getTag() != "0") {
					rand();
				} else {
					label1.setTag("O");
					label1.setBackgroundResource(systemSymbol);
				}
			} else if (rand1 == 1) {
				if (label2.getTag() != "0") {
					rand();
				} else {
					label2.setTag("O");
					label2.setBackgroundResource(systemSymbol);
				}
			}

			else if (rand1 == 2) {
				if (label3.getTag() != "0") {
					rand();
				} else {
					label3.setTag("O");
					label3.setBackgroundResource(systemSymbol);
				}
			} else if (rand1 == 3) {
				if (label4.getTag() != "0") {
					rand();
				} else {
					label4.setTag("O");
					label4.setBackgroundResource(systemSymbol);
				}
			}

			else if (rand1 == 4) {
				if (label5.getTag() != "0") {
					rand();
				} else {
					label5.setTag("O");
					label5.setBackgroundResource(systemSymbol);
				}
			} else if (rand1 == 5) {
				if (label6.getTag() != "0") {
					rand();
				} else {
					label6.setTag("O");
					label6.setBackgroundResource(systemSymbol);
				}
			}

			else if (rand1 == 6) {
				if (label7.getTag() != "0") {
					rand();
				} else {
					label7.setTag("O");
					label7.setBackgroundResource(systemSymbol);
				}
			} else if (rand1 == 7) {
				if (label8.getTag() != "0") {
					rand();
				} else {
					label8.setTag("O");
					label8.setBackgroundResource(systemSymbol);
				}
			}

			else if (rand1 == 8) {
				if (label9.getTag() != "0") {
					rand();
				} else {
					label9.setTag("O");
					label9.setBackgroundResource(systemSymbol);
				}
			}

		}

	}


	/**
	 * Shows a dialog with two buttons from the share_dialog layout. Each button opens a web page
	 * through an ACTION_VIEW intent and closes the dialog.
	 */
	public void shareDialog() {
		View v=getLayoutInflater().inflate(R.layout.share_dialog, null);
		Button face=(Button)v.findViewById(R.id.facebook);
		 Button twit=(Button)v.findViewById(R.id.twiter);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Share");
		builder.setOnCancelListener(new OnCancelListener() {

			@Override
		public void onCancel(DialogInterface dialog) {
			}
			});
		builder.setView(v);
		face.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// The value from config.getFTYPE() is appended as the ftype query parameter.
				System.out.println("*********** File Type="
						+ config.getFTYPE());
				Uri uri = Uri
						.parse("http://share.example/android/likedislike.aspx?pid="
								+ "PRODUCT_ID" + "&ftype=" + config.getFTYPE());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
				// alertDialog is assigned below before show, so it is set whenever a button can be
				// tapped.
				alertDialog.dismiss();

			}
		});
		twit.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				
				Uri uri = Uri
						.parse("https://twitter.com/intent/tweet?source=webclient&text=I+like+examplesoft+apps+very+much+you+also+download+from+https://market.android.com/search?q=examplesoft"
								);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
				alertDialog.dismiss();

			}
		});
		
		alertDialog = builder.create();
		alertDialog.show();
		
		
	}

	/**
	 * Clears the board and flips Global_Variables.player_mode between "single_player" and
	 * "double", setting mode, player and turn to match. Single to double starts with player 1;
	 * double to single draws the starter at random, posting the system move 800 ms later when the
	 * system wins the draw.
	 */
	private void switchPlayer() {
		// Drops any system move from the old round so it cannot land on the cleared board.
		mHandler.removeCallbacksAndMessages(null);
		step = 0;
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
		
		if (Global_Variables.player_mode == "double") {
			player_mode.setBackgroundResource(R.drawable.single1);

		} else if (Global_Variables.player_mode == "single_player") {
			player_mode.setBackgroundResource(R.drawable.buddy1);

		}
		// The branch uses the mode before the switch, then writes the new mode back to
		// Global_Variables.
		if(Global_Variables.player_mode.equals("single_player"))
		{
			player_mode.setBackgroundResource(R.drawable.single1);
			Global_Variables.player_mode="double";
			player="player1";
			mode="double";
			turn="player1";
			player1=Global_Variables.player1;
			player2=Global_Variables.player2;
			whose_turn.setTypeface(tf2);
			whose_turn.setText(player1+" Move");
			
		}
		else
		{
			Global_Variables.player_mode="single_player";
			player_mode.setBackgroundResource(R.drawable.buddy1);
		
			// player goes back to "" so checkWin in single mode decides by turn.
			player="";
			mode="single";
			int num = new Random().nextInt(10);
			if (num < 5) {
				turn = "system";
				
					whose_turn.setTypeface(tf2);
					whose_turn.setText("System Turn");
				
				
					mHandler.postDelayed(new Runnable() {

						@Override
						public void run() {		
							play();							
							turn = "user";
							}							
						
					}, 800);
				

			} else if (num >= 5) {
				turn = "user";
				whose_turn.setTypeface(tf2);
				whose_turn.setText("Your Turn");
			}
		}
	}

	/**
	 * Ends a round: it locks the cells and shows a dialog from game_result_alert with the result
	 * text. Button01 starts a new round through playAgain and Button03 closes the activity; both
	 * zero step first.
	 */
	public void showGameResult(final Context context) 
	{	
		// Cells stay locked until playAgain or switchPlayer calls enableClick, so the finished
		// board cannot change.
		disableClick();
		LayoutInflater factory = LayoutInflater.from(context);

		final View v = factory.inflate(R.layout.game_result_alert, null);

		AlertDialog.Builder exitDialogBuilder = new AlertDialog.Builder(context);
		exitDialogBuilder.setTitle(config.getAppName());
		exitDialogBuilder.setIcon(R.drawable.app_icon);
		exitDialogBuilder.setMessage(result_status
				+ "\nDo you  want to play again ?");
		exitDialogBuilder.setView(v);

		final AlertDialog resultDialog = exitDialogBuilder.create();
		resultDialog.show();
		// The buttons live in the inflated view, so they are looked up on v and not on the
		// activity.
		Button playagain = (Button) v.findViewById(R.id.Button01);
		playagain.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				step = 0;
				playAgain();			
				resultDialog.dismiss();

			}
		});
		Button no = (Button) v.findViewById(R.id.Button03);
		no.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				step = 0;
				resultDialog.dismiss();
				finish();

			}
		});

	}

	/**
	 * Makes all nine cells ignore taps; their listeners stay attached.
	 */
	public void disableClick() {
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

	public void enableClick() {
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
	 * Records the paused state in addManager.activityState.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		addManager.activityState = "Paused";
	}
	
	/**
	 * Records the resumed state and closes the screen when UpdateDialog.exitApp or
	 * UpdateDialog.installUpdate is set; addManager.init(4) is still called after finish.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		addManager.activityState = "Resumed";
		if(UpdateDialog.exitApp || UpdateDialog.installUpdate)
		{
			this.finish();
		}
		addManager.init(4);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The sound players go with the screen, and a system move still waiting with them.
		mHandler.removeCallbacksAndMessages(null);
		// Players that were never created are null and are skipped.
		for (MediaPlayer sound : new MediaPlayer[] { player1_win_sound, player2_win_sound, user_loss_sound,
				move1_sound, move11_sound, move2_sound, move22_sound, match_draw_sound })
			if (sound != null)
				sound.release();
	}

}
