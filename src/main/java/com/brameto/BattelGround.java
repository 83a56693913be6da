/*
 * Runs one Android screen of noughts and crosses on a three-by-three grid of TextViews, either a
 * user against a built-in computer player or two people taking turns. Each label's tag holds that
 * cell's state: the digit "0" when empty, the letter "X" for the user or player 1, and the letter
 * "O" for the computer or player 2. A tap tags a cell, then drawCross or drawCircle starts a Timer
 * whose task posts a twelve-frame animation to the main-thread Handler. The last frame calls
 * afterplayerMove, afterComputerMove, afterPlayer1 or afterPlayer2, which check for a win or draw
 * and then either hand over the turn or open the result screen. Toolbar buttons and the back key
 * open other activities, and onResume afterwards acts on Global_Variables flags to reset, switch
 * mode, exit or open the camera screen, while Global_Variables.winner decides who opens each new
 * game.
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
import android.engine.AppConstants;
import android.engine.Config;
import android.engine.EngineIO;
import android.engine.Master_Adds;
import android.engine.UpdateDialog;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class BattelGround extends Activity implements View.OnClickListener, View.OnTouchListener {

	/**
	 * Last path read by getGalleryPath; onActivityResult copies it into Global_Variables.path and
	 * draws the image as the background of mylayout.
	 */
	String galleryPath;
	LinearLayout mylayout;
	/**
	 * Created in onCreate on the main thread; Task1 and Task2 run on the Timer's own thread and
	 * post the frame runnables here, so views are only touched on the main thread.
	 */
	Handler handler;
	/**
	 * Cleared in onPause and set again at the end of onResume; while it is false the timer tasks
	 * post no frames, so a running animation halts and later resumes from the same index.
	 */
	boolean shouldRun = true;
	/**
	 * The nine cells numbered row by row: 1 to 3 top, 4 to 6 middle, 7 to 9 bottom. A tag is the
	 * digit "0" when the cell is empty and the letter "X" or "O" once it is taken.
	 */
	TextView label1, label2, label3, label4, label5, label6, label7, label8,
			label9;
	Typeface typeface2;
	int systemSymbol, userSymbol;
	/**
	 * Whose move it is: "user" or "system" in single mode, "player1" or "player2" in double mode;
	 * checkWin reads it to decide which letter to test.
	 */
	String turn = "";
	boolean isFull = false;
	/**
	 * Count of computer moves in the current game, raised by comPlay before it picks a cell; rand
	 * applies its opening rules when it is 1 or 2. It is static, so every instance shares it, and
	 * it is set back to 0 whenever a new game starts.
	 */
	static int step = 0;
	/**
	 * "player" in single mode, "player1" or "player2" in double mode; in double mode this field,
	 * not turn, says who taps next and which letter checkWin tests.
	 */
	String player = "";
	AlertDialog alertDialog;
	/**
	 * True while a circle or a cross animation runs; the timer tasks post frames only while the
	 * matching flag is set, and the runnable clears it after the last frame.
	 */
	boolean isCircle = false, isCross = false;
	static int count1 = 1, count2 = 1;
	/**
	 * Message shown by showBuyPrompt when a locked toolbar feature is tapped.
	 */
	String featurePrompt = "This Feature is available in Full Version only!";
	EngineIO engineIO;
	Config config;
	Timer timer;
	// Buttons
	Button player_mode, share, ply_again, camera;
	Button gallery;
	AssetManager assetManager;
	AnimationSet myAnimation;
	/**
	 * Main gate for board taps and most buttons: cleared as soon as a move is made, and set again
	 * once that move's animation and checks hand the turn over, or when a new game starts.
	 */
	boolean isClickable = true;
	TextView whose_turn;
	TextView vw;
	TextView turnBox;
	/**
	 * One of "Won", "Lose", "Draw", "player1" or "player2", passed to GameResultBox under the key
	 * Result_Status.
	 */
	String result_status = "";
	/**
	 * Banner naming who opens the game; showTurnLayout shows it only on an empty board, and the
	 * first tap hides it.
	 */
	RelativeLayout turnLayout;
	Handler mHandler = new Handler();
	/**
	 * Twelve frames for each row and mark; the runnables step index from 0 to 11 through the array
	 * that matches the row of the cell being drawn. The top and middle circle arrays list the same
	 * drawables.
	 */
	int[] circleImage_top = { R.drawable.circle1_m, R.drawable.circle2_m,
			R.drawable.circle3_m, R.drawable.circle4_m, R.drawable.circle5_m,
			R.drawable.circle6_m, R.drawable.circle7_m, R.drawable.circle8_m,
			R.drawable.circle9_m, R.drawable.circle10_m, R.drawable.circle11_m,
			R.drawable.circle12_m };

	int[] circleImage_bottom = { R.drawable.circle1, R.drawable.circle2,
			R.drawable.circle3, R.drawable.circle4, R.drawable.circle5,
			R.drawable.circle6, R.drawable.circle7, R.drawable.circle8,
			R.drawable.circle9, R.drawable.circle10, R.drawable.circle11,
			R.drawable.circle12 };
	int[] circleImage_middle = { R.drawable.circle1_m, R.drawable.circle2_m,
			R.drawable.circle3_m, R.drawable.circle4_m, R.drawable.circle5_m,
			R.drawable.circle6_m, R.drawable.circle7_m, R.drawable.circle8_m,
			R.drawable.circle9_m, R.drawable.circle10_m, R.drawable.circle11_m,
			R.drawable.circle12_m };

	/**
	 * Cross frames for each row, read by cros with the same index as the circle arrays.
	 */
	int[] crossImage_bottom = { R.drawable.cross1_t, R.drawable.cross2_t,
			R.drawable.cross3_t, R.drawable.cross4_t, R.drawable.cross5_t,
			R.drawable.cross6_t, R.drawable.cross7_t, R.drawable.cross8_t,
			R.drawable.cross9_t, R.drawable.cross10_t, R.drawable.cross11_t,
			R.drawable.cross12_t, R.drawable.cross13_t };
	int[] crossImage_middle = { R.drawable.cross1_m, R.drawable.cross2_m,
			R.drawable.cross3_m, R.drawable.cross4_m, R.drawable.cross5_m,
			R.drawable.cross6_m, R.drawable.cross7_m, R.drawable.cross8_m,
			R.drawable.cross9_m, R.drawable.cross10_m, R.drawable.cross11_m,
			R.drawable.cross12_m, R.drawable.cross13_m };
	int[] crossImage_top = { R.drawable.cross1, R.drawable.cross2,
			R.drawable.cross3, R.drawable.cross4, R.drawable.cross5,
			R.drawable.cross6, R.drawable.cross7, R.drawable.cross8,
			R.drawable.cross9, R.drawable.cross10, R.drawable.cross11,
			R.drawable.cross12, R.drawable.cross13 };
	/**
	 * Next frame to show; both runnables share it because only one animation runs at a time, and
	 * it returns to 0 when an animation ends or a game restarts.
	 */
	int index = 0;

	/**
	 * Cell being animated, set by activateTimer and read by both runnables.
	 */
	View currentLabel;

	/**
	 * Draws one cross frame on currentLabel for each post, picked by the row flag that
	 * activateTimer set. After the frame at index 11 it clears the animation state and runs the
	 * post-move check: afterComputerMove in single mode, where crosses are the computer's marks,
	 * or afterPlayer1 in double mode. At one post every 100 ms, that check comes about 1.1 s after
	 * the mark is placed.
	 */
	Runnable cros = new Runnable() {
		public void run() {
			// A frame posted before the animation ended is dropped.
			if (!isCross)
				return;
			if (firstRow) {
				currentLabel.setBackgroundResource(crossImage_top[index]);
			} else if (secondRow) {
				currentLabel.setBackgroundResource(crossImage_middle[index]);
			} else if (thirdRow) {
				currentLabel.setBackgroundResource(crossImage_bottom[index]);
			}
			// Example: index 11 draws the twelfth frame and becomes 12, so the block below ends
			// the animation.
			index++;
			if (index > 11) {
				// The flags and the index are reset before the follow-up call so that a new
				// animation started from that call keeps the flags it sets.
				isCross = false;
				index = 0;
				firstRow = false;
				secondRow = false;
				thirdRow = false;
				if (mode.equals("single")) {
					afterComputerMove();
				} else {
					afterPlayer1();
				}

			}

		}
	};

	/**
	 * Same as cros but for circles. In single mode circles are the user's "X" marks, so the end
	 * runs afterplayerMove, which may start the computer's reply at once; in double mode it runs
	 * afterPlayer2.
	 */
	Runnable circ = new Runnable() {
		public void run() {
			if (!isCircle)
				return;

			if (firstRow) {
				currentLabel.setBackgroundResource(circleImage_top[index]);
			} else if (secondRow) {
				currentLabel.setBackgroundResource(circleImage_middle[index]);
			} else if (thirdRow) {
				currentLabel.setBackgroundResource(circleImage_bottom[index]);
			}

			index++;
			if (index > 11) {
				// The reset must come before afterplayerMove: that call can reach drawCross for
				// the computer, which sets isCross and a row flag, and clearing the flags
				// afterwards would leave the computer's animation with no row, so no frame would
				// be drawn.
				isCircle = false;
				index = 0;
				firstRow = false;
				secondRow = false;
				thirdRow = false;

				if (mode.equals("single")) {
					afterplayerMove();
				} else {
					afterPlayer2();
				}
			}

		}
	};

	/**
	 * activateTimer sets one of these for the cell being drawn, and all three are cleared when the
	 * animation ends; if none is set, the runnables post without drawing.
	 */
	boolean firstRow = false;
	boolean secondRow = false;
	boolean thirdRow = false;
	/**
	 * rand picks a corner or an edge (0 to 3) and rand1 picks any cell (0 to 8); both are drawn
	 * fresh on every call to rand().
	 */
	int rand;
	int rand1;
	Random random = new Random();
	/**
	 * Either "single" or "double", set in onCreate, playAgain and switchPlayer from
	 * Global_Variables.player_mode.
	 */
	String mode = null;
	String player1 = "";
	String player2 = "";
	String back_path;
	MyMediaPlayer myPlayer;
	/**
	 * Resource URIs built by loadMediaFiles; playFunction plays only move1 and move2.
	 */
	String win1, win2, loss, draw;
	String move1, move2;
	AddManager addManager;
	/**
	 * The side that opens the game or is about to move: "System", "User" or "Player1". reverseTurn
	 * reads it when Global_Variables.winner names no side.
	 */
	String firstTurn="";
	String myvalue;

	/**
	 * This function check the win match
	 * 
	 * @return true if the side on turn has a complete line
	 */
	boolean checkWin() {
		// Tests only one letter: "X" when turn is "user" or player is "player1", otherwise "O".
		// Callers must set turn or player to the side that just moved before calling, which is why
		// afterComputerMove sets turn to "system" first. The eight lines are the three rows, both
		// diagonals and the three columns; example: labels 3, 5 and 7 all "X" with turn "user"
		// gives true.
		if (turn.equals("user") || player.equals("player1")) {
			System.out.println("check Win for user");
		     if(label1.getTag().equals("X") && label2.getTag().equals("X")
					&& label3.getTag().equals("X")				 
		    		 )
			{	
				
				return true;
						

			} else if (label4.getTag().equals("X") && label5.getTag().equals("X")
					&& label6.getTag().equals("X")
				 )
			{
				
				return true;
			}

		  else if (label7.getTag().equals("X") && label8.getTag().equals("X")
					&& label9.getTag().equals("X")
					 )
		{
			
			return true;
		}
	
	    else if (label1.getTag().equals("X") && label5.getTag().equals("X")
				&& label9.getTag().equals("X")
				)
	{
	
		return true;
	}
			
	    else if (label3.getTag().equals("X") && label5.getTag().equals("X")
				&& label7.getTag().equals("X")
				 )
	{
	
		return true;
	}
	
	    else if (label1.getTag().equals("X") && label4.getTag().equals("X")
				&& label7.getTag().equals("X")
				)
	{
	
		return true;
	}
		
	    else if (label2.getTag().equals("X") && label5.getTag().equals("X")
				&& label8.getTag().equals("X")
				)
	{
	
		return true;
	}
		
	    else if (label3.getTag().equals("X") && label6.getTag().equals("X")
				&& label9.getTag().equals("X")
			)
	{
	
		return true;
	}
		
	   

		} else {
		
			// Reached when turn is not "user" and player is not "player1", which covers the
			// computer in single mode and player 2 in double mode.
			System.out.println("check Win for system");
			if (label1.getTag().equals("O") && label2.getTag().equals("O")
					&& label3.getTag().equals("O")
					 )
{
	
	return true;
}
else if (label4.getTag().equals("O") && label5.getTag().equals("O")
		&& label6.getTag().equals("O")
		)
{
	
	return true;
}
else if (label7.getTag().equals("O") && label8.getTag().equals("O")
		&& label9.getTag().equals("O")
		 )
{
	
	return true;
}

else if (label1.getTag().equals("O") && label5.getTag().equals("O")
		&& label9.getTag().equals("O")
		 )
{

	return true;
}
else if (label3.getTag().equals("O") && label5.getTag().equals("O")
		&& label7.getTag().equals("O")
		)
{

	return true;
}
else if (label1.getTag().equals("O") && label4.getTag().equals("O")
		&& label7.getTag().equals("O")
		)
{

	return true;
}
else if (label2.getTag().equals("O") && label5.getTag().equals("O")
		&& label8.getTag().equals("O")
		)
{

	return true;
}
else if (label3.getTag().equals("O") && label6.getTag().equals("O")
		&& label9.getTag().equals("O")
	)
{

	return true;
}

		}

		// No complete line for the tested letter; a full board is then left to drawMatch.
		return false;

	}

	/**
	 * This is game AI function
	 */
	void comPlay() {
		// Chooses the computer's "O" by a fixed priority. First it completes any line holding two
		// "O" and one empty "0", then it blocks any line holding two "X" and one empty cell, and
		// otherwise rand picks the cell. Lines are tried as diagonal 1-5-9, diagonal 3-5-7, rows
		// from top to bottom, then columns from left to right, so the first match wins. Keep the
		// digit "0" (empty) and the letter "O" (a mark) apart in these tests.
		System.out.println("********computer paly");
		// computer play
		isClickable = false;
		// The first call makes step 1, so rand applies its opening rules. isClickable, cleared
		// just above, stays false until afterComputerMove gives the board back.
		step++;
		// complete an own line first
	 if (label1.getTag().equals("O") && label5.getTag().equals("O")
				&& label9.getTag().equals("0")) {
			// Example: "O" on 1 and 5 with 9 empty completes the diagonal. The tag is set before
			// drawCross, so the later checkWin sees it while the picture is still building frame
			// by frame.
			label9.setTag("O");
			drawCross(label9);
			return;
		} else if (label1.getTag().equals("O") && label5.getTag().equals("0")
			&& label9.getTag().equals("O")) {
		label5.setTag("O");
		drawCross(label5);
		return;
	} 
	else if (label1.getTag().equals("0") && label5.getTag().equals("O")
			&& label9.getTag().equals("O")) {
		label1.setTag("O");
		drawCross(label1);
		return;
	    }
    
	 else if (label3.getTag().equals("O") && label5.getTag().equals("O")
				&& label7.getTag().equals("0")) {
			label7.setTag("O");
			drawCross(label7);
			return;
     	} else if (label3.getTag().equals("O") && label5.getTag().equals("0")
			&& label7.getTag().equals("O")) {
		label5.setTag("O");
		drawCross(label5);
		return;
	} 
	else if (label3.getTag().equals("0") && label5.getTag().equals("O")
			&& label7.getTag().equals("O")) {
		label3.setTag("O");
		drawCross(label3);
		return;
	    }
	    
	 else if (label1.getTag().equals("O") && label2.getTag().equals("O")
				&& label3.getTag().equals("0")) {
			label3.setTag("O");
			drawCross(label3);
			return;
		} else if (label1.getTag().equals("O") && label2.getTag().equals("0")
			&& label3.getTag().equals("O")) {
		label2.setTag("O");
		drawCross(label2);
		return;
	} 
	else if (label1.getTag().equals("0") && label2.getTag().equals("O")
			&& label3.getTag().equals("O")) {
		label1.setTag("O");
		drawCross(label1);
		return;
	    }
	 else if (label4.getTag().equals("O") && label5.getTag().equals("O")
				&& label6.getTag().equals("0")) {
			label6.setTag("O");
			drawCross(label6);
			return;
		} else if (label4.getTag().equals("O") && label5.getTag().equals("0")
			&& label6.getTag().equals("O")) {
		label5.setTag("O");
		drawCross(label5);
		return;
	} 
	else if (label4.getTag().equals("0") && label5.getTag().equals("O")
			&& label6.getTag().equals("O")) {
		label4.setTag("O");
		drawCross(label4);
		return;
	    }
	    
	 else if (label7.getTag().equals("O") && label8.getTag().equals("O")
				&& label9.getTag().equals("0")) {
			label9.setTag("O");
			drawCross(label9);
			return;
		} else if (label7.getTag().equals("O") && label8.getTag().equals("0")
			&& label9.getTag().equals("O")) {
		label8.setTag("O");
		drawCross(label8);
		return;
	} 
	else if (label7.getTag().equals("0") && label8.getTag().equals("O")
		&& label9.getTag().equals("O")) {
		label7.setTag("O");
		drawCross(label7);
		return;
	  }
	 else if (label1.getTag().equals("O") && label4.getTag().equals("O")
				&& label7.getTag().equals("0")) {
			label7.setTag("O");
			drawCross(label7);
			return;
		} else if (label1.getTag().equals("O") && label4.getTag().equals("0")
			&& label7.getTag().equals("O")) {
		label4.setTag("O");
		drawCross(label4);
		return;
	    }
	    
	  else if (label1.getTag().equals("0") && label4.getTag().equals("O")
				&& label7.getTag().equals("O")) {
			label1.setTag("O");
			drawCross(label1);
			return;
		}   

	     else if (label2.getTag().equals("O") && label5.getTag().equals("O")
					&& label8.getTag().equals("0")) {
				label8.setTag("O");
				drawCross(label8);
				return;
			} else if (label2.getTag().equals("O") && label5.getTag().equals("0")
				&& label8.getTag().equals("O")) {
			label5.setTag("O");
			drawCross(label5);
			return;
		    }
		    
		  else if (label2.getTag().equals("0") && label5.getTag().equals("O")
					&& label8.getTag().equals("O")) {
				label2.setTag("O");
				drawCross(label2);
				return;
			}  
	     
	     else if (label3.getTag().equals("O") && label6.getTag().equals("O")
					&& label9.getTag().equals("0")) {
				label9.setTag("O");
				drawCross(label9);
				return;
			} else if (label3.getTag().equals("O") && label6.getTag().equals("0")
				&& label9.getTag().equals("O")) {
			label6.setTag("O");
			drawCross(label6);
			return;
		    }
		    
		  else if (label3.getTag().equals("0") && label6.getTag().equals("O")
					&& label9.getTag().equals("O")) {
				label3.setTag("O");
				drawCross(label3);
				return;
			}

	//========================== block the user's lines =====================	
		 else if(label1.getTag().equals("X") && label5.getTag().equals("X")
					&& label9.getTag().equals("0")) {
				// Reached only when no winning move exists; example: "X" on 1 and 5 with 9 empty
				// puts the "O" on 9 to stop the diagonal.
				label9.setTag("O");
				drawCross(label9);
				return;
			} else if (label1.getTag().equals("X") && label5.getTag().equals("0")
				&& label9.getTag().equals("X")) {
			label5.setTag("O");
			drawCross(label5);
			return;
			} 
		     else if (label1.getTag().equals("0") && label5.getTag().equals("X")
					&& label9.getTag().equals("X")) {
				label1.setTag("O");
				drawCross(label1);
				return;
			    }
			 else if(label3.getTag().equals("X") && label5.getTag().equals("X")
					&& label7.getTag().equals("0")) {
				label7.setTag("O");
				drawCross(label7);
				return;
			} else if (label3.getTag().equals("X") && label5.getTag().equals("0")
				&& label7.getTag().equals("X")) {
			label5.setTag("O");
			drawCross(label5);
			return;
			} 
		     else if (label3.getTag().equals("0") && label5.getTag().equals("X")
					&& label7.getTag().equals("X")) {
				label3.setTag("O");
				drawCross(label3);
				return;
			    }
			    
		    else if(label1.getTag().equals("X") && label2.getTag().equals("X")
						&& label3.getTag().equals("0")) {
					label3.setTag("O");
					drawCross(label3);
					return;
				} else if (label1.getTag().equals("X") && label2.getTag().equals("0")
					&& label3.getTag().equals("X")) {
				label2.setTag("O");
				drawCross(label2);
				return;
				} 
			     else if (label1.getTag().equals("0") && label2.getTag().equals("X")
						&& label3.getTag().equals("X")) {
					label1.setTag("O");
					drawCross(label1);
					return;
				    }	    
		    else if(label4.getTag().equals("X") && label5.getTag().equals("X")
					&& label6.getTag().equals("0")) {
				label6.setTag("O");
				drawCross(label6);
				return;
			} else if (label4.getTag().equals("X") && label5.getTag().equals("0")
				&& label6.getTag().equals("X")) {
			label5.setTag("O");
			drawCross(label5);
			return;
			} 
		     else if (label4.getTag().equals("0") && label5.getTag().equals("X")
					&& label6.getTag().equals("X")) {
				label4.setTag("O");
				drawCross(label4);
				return;
			    }
			    
		    else if(label7.getTag().equals("X") && label8.getTag().equals("X")
						&& label9.getTag().equals("0")) {
					label9.setTag("O");
					drawCross(label9);
					return;
				} else if (label7.getTag().equals("X") && label8.getTag().equals("0")
					&& label9.getTag().equals("X")) {
				label8.setTag("O");
				drawCross(label8);
				return;
				} 
			     else if (label7.getTag().equals("0") && label8.getTag().equals("X")
						&& label9.getTag().equals("X")) {
					label7.setTag("O");
					drawCross(label7);
					return;
				    }	
				    
			    else if(label1.getTag().equals("X") && label4.getTag().equals("X")
							&& label7.getTag().equals("0")) {
						label7.setTag("O");
						drawCross(label7);
						return;
					} else if (label1.getTag().equals("X") && label4.getTag().equals("0")
						&& label7.getTag().equals("X")) {
					label4.setTag("O");
					drawCross(label4);
					return;
				    } 
				     else if (label1.getTag().equals("0") && label4.getTag().equals("X")
							&& label7.getTag().equals("X")) {
						label1.setTag("O");
						drawCross(label1);
						return;
					    }	
			     else if(label2.getTag().equals("X") && label5.getTag().equals("X")
								&& label8.getTag().equals("0")) {
							label8.setTag("O");
							drawCross(label8);
							return;
						} else if (label2.getTag().equals("X") && label5.getTag().equals("0")
							&& label8.getTag().equals("X")) {
						label5.setTag("O");
						drawCross(label5);
						return;
						    } 
						     else if (label2.getTag().equals("0") && label5.getTag().equals("X")
									&& label8.getTag().equals("X")) {
								label2.setTag("O");
								drawCross(label2);
								return;
							    }
			    
			    else if(label3.getTag().equals("X") && label6.getTag().equals("X")
										&& label9.getTag().equals("0")) {
									label9.setTag("O");
									drawCross(label9);
									return;
								} else if (label3.getTag().equals("X") && label6.getTag().equals("0")
									&& label9.getTag().equals("X")) {
								label6.setTag("O");
								drawCross(label6);
								return;
								    } 
								     else if (label3.getTag().equals("0") && label6.getTag().equals("X")
											&& label9.getTag().equals("X")) {
										label3.setTag("O");
										drawCross(label3);
										return;
									}
								     
								     else
								     {
								    	 // No line needs completing or blocking, so rand chooses
								    	 // the cell and also starts the cross animation.
								    	 rand();
								     }

	}

	/**
	 * This function check whether the match is Draw or not
	 * 
	 * @return true if the match is draw
	 */
	boolean drawMatch() {
		// A draw means nine taken cells; callers run this only after checkWin has found no line,
		// so a full board that holds a line counts as a win. Tags are compared with != against the
		// literal "0", which matches because every setTag call in this class passes a literal and
		// equal literals are one shared object.
		if (label1.getTag() != "0" && label2.getTag() != "0"
				&& label3.getTag() != "0" && label4.getTag() != "0"
				&& label5.getTag() != "0" && label6.getTag() != "0"
				&& label7.getTag() != "0" && label8.getTag() != "0"
				&& label9.getTag() != "0") {
			System.out.println("****************** Match Draw");
			// A failing sound call is ignored so the result screen still opens.
			try {
				playFunction("DRAW");
			} catch (Exception e) {
			}

			// Flips Global_Variables.winner so the other side opens the next game; example: "User"
			// becomes "System".
			reverseTurn();
			AlertDialog alertbox = new AlertDialog.Builder(this).create();
			alertbox.setTitle("Alert!!!!!");
			alertbox.setCancelable(false);
			alertbox.setMessage("Match Draw.....\n\n Do you want to play again?");
			alertbox.setButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

							step = 0;
							playAgain();
						}
					});
			alertbox.setButton2("No", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {

					step = 0;
					finish();

				}
			});
			// The result screen opened by showGameResult takes over; onResume later acts on
			// fromResultYes or fromResultNo.
			result_status = "Draw";
			showGameResult(this);
			return true;
		}
		return false;
	}


	/**
	 * Turns a gallery Uri into a file path using the MediaStore DATA column, kept in galleryPath and
	 * returned. No cursor, no such column or no row gives null.
	 */
	public String getGalleryPath(Intent data) {
		// managedQuery leaves the cursor to the activity's lifecycle, so it is not closed here.
		Uri photoUri = data.getData();
		Cursor actualimagecursor = managedQuery(photoUri, null, null,
				null, null);
		// Checking the column index first makes a provider without a DATA column return null here
		// instead of throwing from getColumnIndexOrThrow below.
		if (actualimagecursor == null || actualimagecursor.getColumnIndex(MediaStore.Images.Media.DATA) < 0
				|| !actualimagecursor.moveToFirst())
			return null;
		int actual_image_column_index = actualimagecursor
				.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		galleryPath = actualimagecursor.getString(actual_image_column_index);
		return galleryPath;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Toast toast;

		// Request code 0 is treated as the gallery pick. A null intent or an unreadable path means
		// nothing was chosen.
		if (requestCode == 0) {
			System.out.println("************ inside requestcode ********");
			if (data != null && getGalleryPath(data) != null) {
				// Stored globally so that playAgain can read it back into back_path.
				Global_Variables.path = galleryPath;
				toast = Toast.makeText(this,"Background Selected from Gallery", Toast.LENGTH_LONG);
			    toast.show();
				// Any exception while decoding or applying the image is only logged.
				try {
					Drawable bitmp = BitmapDrawable.createFromPath(galleryPath);
					mylayout.setBackgroundDrawable(bitmp);
				} catch (Exception e1) {
					System.out
							.println("************" + e1.getMessage() + "**********");
				}

			} else {
				
				toast = Toast.makeText(this,"No Background Selected from Gallery", Toast.LENGTH_LONG);
			    toast.show();

			}
		}

	}
	/**
	 * Handles a tap on any of the nine labels, the only views given this listener, hence the cast.
	 * Nothing happens unless isClickable is set and the cell's tag is the empty "0". In single
	 * mode the user marks "X" with the circle animation and sound MOVE2; in double mode player 1
	 * marks "X" with the cross animation and MOVE1, and player 2 marks "O" with the circle
	 * animation and MOVE2.
	 */
	public void onClick(View view) {

		vw = (TextView) view;

		System.out.println("check value = mode= " + mode + " player = "
				+ player + " turn = " + turn);

		if (isClickable) {
			if (mode.equals("single")) {
				if (turn.equals("user")) {
					whose_turn.setTypeface(typeface2);
					whose_turn.setText("Your  Turn");
					// replay is set on any tap during the user's turn, even one on a taken cell.
					replay = "true";
					
					if (vw.getTag().equals("0")) {
						turnLayout.setVisibility(View.GONE);
						playFunction("MOVE2");
						// The tag is set and the board locked before the animation starts, so a
						// second tap during the roughly 1.1 s animation finds isClickable false.
						vw.setTag("X");
						isClickable = false;
						drawCircle(vw);

					}
				}
			} 
			else
			{
				if (player.equals("player1"))
				{
					
					System.out.println(" Inside Player 1");
					whose_turn.setTypeface(typeface2);
				
					if (vw.getTag().equals("0")) {
						// The label names the next player at once, while player itself only
						// changes in afterPlayer1 after the animation.
						whose_turn.setText(player2 + " Turn");
						turnLayout.setVisibility(View.GONE);
						playFunction("MOVE1");
						vw.setTag("X");
						
						isClickable = false;
						drawCross(vw);
						replay = "true";
					} 
				}else
				{
					
					System.out.println(" Inside Player 2");
					whose_turn.setTypeface(typeface2);
					if (vw.getTag().equals("0")) {
						whose_turn.setText(player1 + " Turn");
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
	 * "true" once a move has been made in this game and "false" after playAgain; the play-again
	 * button does nothing unless it is "true". It is only ever assigned the literals "true" and
	 * "false", which keeps the == test in that listener matching, since equal literals share one
	 * object.
	 */
	String replay;

	/**
	 * Builds the board, wires the buttons, and then decides who opens from
	 * Global_Variables.player_mode and winner; in single mode the computer may start its move
	 * before onCreate returns.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		setContentView(R.layout.battelground);
		
		System.out.println("Inside OnCreate Method of BattelGround Class");
		
		myPlayer= new MyMediaPlayer(this);
		
		engineIO = new EngineIO(this);
		config = new Config(this);

		RelativeLayout fullscreenLayout =(RelativeLayout)findViewById(R.id.RelativeLayout01);
		RelativeLayout mainLayout =(RelativeLayout)findViewById(R.id.mainRelative);
		fullscreenLayout.setOnTouchListener(this);
		
		Display display=getWindowManager().getDefaultDisplay();
		// The board area starts at 51% of the screen height; example: an 800-pixel-high display
		// gives a top margin of 408 pixels.
		float marginTop=51.0f*display.getHeight()/100.0f;
		
		RelativeLayout.LayoutParams  rl_left=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		rl_left.topMargin=(int)marginTop;
		mainLayout.setLayoutParams(rl_left);

		step = 0;
		isClickable = true;
		System.out.println("Inside OnCreate Method of BattelGround Class");
		System.out.println("inside isclickable= " + isClickable);
		
		
		
		turnLayout=(RelativeLayout)findViewById(R.id.turnLayout);
		turnLayout.setVisibility(View.GONE);
	    turnBox=(TextView)findViewById(R.id.turnBox);
		label1 = (TextView) findViewById(R.id.first_label);
		// The system click sound is off for every cell; moves get their sound from playFunction.
		label1.setSoundEffectsEnabled(false);
		
		label2 = (TextView) findViewById(R.id.TextView02);
		label2.setSoundEffectsEnabled(false);
		
		label3 = (TextView) findViewById(R.id.TextView03);
		label3.setSoundEffectsEnabled(false);
		
		
		label4 = (TextView) findViewById(R.id.TextView04);
		label4.setSoundEffectsEnabled(false);
		
		label5 = (TextView) findViewById(R.id.TextView05);
		label5.setSoundEffectsEnabled(false);
		
		label6 = (TextView) findViewById(R.id.TextView06);
		label6.setSoundEffectsEnabled(false);
		
		label7 = (TextView) findViewById(R.id.TextView07);
		label7.setSoundEffectsEnabled(false);
		
		label8 = (TextView) findViewById(R.id.TextView08);
		label8.setSoundEffectsEnabled(false);
		
		label9 = (TextView) findViewById(R.id.TextView09);
		label9.setSoundEffectsEnabled(false);
		
		// Every cell starts with the empty marker, the digit "0", that all checks test for.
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

		addManager = new AddManager(this);
		config = new Config(this);

		mylayout = (LinearLayout) findViewById(R.id.LinearLayout_app);

		// ___________Buttons___________________//

		camera = (Button) findViewById(R.id.button3);
		player_mode = (Button) findViewById(R.id.button4);
		ply_again = (Button) findViewById(R.id.button2);
		share = (Button) findViewById(R.id.button5);
		whose_turn = (TextView) findViewById(R.id.turnLabel);
		whose_turn.setText("");

		handler = new Handler();
		
	
		assetManager = getAssets();
		// The font file is read from the app's assets; Typeface.createFromAsset throws if it is
		// missing.
		typeface2 = Typeface.createFromAsset(assetManager, "croisant.ttf");
		turnBox.setTypeface(typeface2);
		// set the symbol for x and 0
		if (Global_Variables.symbol == "zero") {
			userSymbol = R.drawable.zero;
			systemSymbol = R.drawable.cross;
		} else if (Global_Variables.symbol == "cross") {
			userSymbol = R.drawable.cross;
			systemSymbol = R.drawable.zero;

		}
		// In double mode the button gets mm_button_singleuser and in single mode
		// mm_button_multiplayer; switchPlayer uses the same pairing. These == tests match only
		// when player_mode holds the same string object as the literal.
		if (Global_Variables.player_mode == "double") {
			player_mode.setBackgroundResource(R.drawable.mm_button_singleuser);
		} else if (Global_Variables.player_mode == "single_player") {
			player_mode.setBackgroundResource(R.drawable.mm_button_multiplayer);
		}
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		
		// Acts only while isClickable is set. When config.getFTYPE() is "1" it shows the buy
		// prompt; otherwise it locks the buttons and opens PlayerMode_Runtime through promptUser,
		// and onResume runs switchPlayer when fromPlayerModeYes is set.
		player_mode.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				if (isClickable) {

					if (config.getFTYPE().equals("1")) {
						isFull = false;
						showBuyPrompt();
					} else {
						isFull = true;
						disableAllButton();
						promptUser();

					}
					
				}
				
				
				alertbox.setTitle("Confirmation");
				alertbox.setMessage("Do you want to switch playing mode? ");

				alertbox.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								switchPlayer();

							}
						});

				alertbox.setNeutralButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
							}
						});
			}
		});
		
		// Same gating as the mode button; otherwise it opens SwitchCamera with fromWhere
		// "BattleGround", and onResume opens CameraDemo when fromCameraYes is set.
		camera.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				
				if (isClickable) {
					
					if (config.getFTYPE().equals("1")) {
						isFull = false;
						showBuyPrompt();
					} else {
						isFull = true;
						disableAllButton();
						Bundle bundle = new Bundle();
						bundle.putString("fromWhere", "BattleGround");
						Intent intent = new Intent(getApplicationContext(),
								SwitchCamera.class);
						intent.putExtras(bundle);
						startActivity(intent);
					}
					

					alertbox.setTitle("Confirmation");
					alertbox.setMessage("Do you want set Camera As Background?");

					alertbox.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									Intent intent = new Intent(BattelGround.this,
											CameraDemo.class);
									startActivity(intent);
									finish();
								}

							});

					alertbox.setNeutralButton("No",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
								}
							});
				}
				
			}
		});

		// Locks the buttons while Share is in front; onResume enables them again.
		share.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				disableAllButton();
				Intent intent = new Intent(getApplicationContext(), Share.class);
				startActivity(intent);

			}
		});

		// make the turn as per settings
		System.out.println("turn= " + turn + " mode= " + mode
				+ " Previous winner is = "
				+ Global_Variables.winner);
		// Single mode: the previous winner opens. "System" makes the computer move here through
		// play(), "User" waits for a tap, and any other value picks at random, where r.nextInt(10)
		// below 5 (a 50% chance) lets the computer open.
		if (Global_Variables.player_mode.equals("single_player")) {
			mode = "single";
			if (Global_Variables.winner.equals("System")) {
				System.out.println("**************** Inside winner is System");
				turn = "system";
				firstTurn = "System";
				if (turn == "system") {
					System.out.println("************** After thread sleep");
					System.out.println("************** After thread wake");
					whose_turn.setTypeface(typeface2);
					whose_turn.setText("System Turn");
					System.out.println("****************Before post delay*********");
					System.out
							.println("****************Inside post delay*********");
					// play() only starts the computer's animation and returns, so turn goes back
					// to "user" here at once, while isClickable, cleared in comPlay, keeps the
					// board locked until afterComputerMove.
					play();
					replay = "true";
					turn = "user";
					firstTurn = "User";
					player = "player";
					System.out
							.println("****************After 5 second in play again*********");
					whose_turn.setTypeface(typeface2);
					whose_turn.setText("Your Turn");
				}
			}
			else if (Global_Variables.winner.equals("User")) {
				System.out.println("**************** Inside winner is User");
				turn = "user";
				firstTurn = "User";
				player = "player";
			}else
			{
				System.out.println("**************** Inside winner is null");
				Random r = new Random();
				int num = r.nextInt(10);
				// Values 0 to 4 of the ten possible give the computer the first move, values 5 to
				// 9 give it to the user.
				if (num < 5) {
					turn = "system";
					firstTurn = "System";
					if (turn == "system") {
						System.out.println("************** After thread sleep");
						System.out.println("************** After thread wake");
						whose_turn.setTypeface(typeface2);
						whose_turn.setText("System Turn");
						System.out
								.println("****************Before post delay*********");
						System.out
								.println("****************Inside post delay*********");
						// Unlike the branch above, turn stays "system" here; afterComputerMove
						// sets it to "user" when the animation ends.
						play();
						replay = "true";
						System.out
								.println("****************After 5 second in play again*********");
						whose_turn.setTypeface(typeface2);
						whose_turn.setText("Your Turn");
					}
				}else if (num >= 5) {
					turn = "user";
					firstTurn = "User";
					player = "player";
				}
			
			}

		} else {
			// Double mode: Player1 or Player2 opens as Global_Variables.winner says. Any other
			// value lets Player1 open and stores "Player1" as the winner, so reverseTurn has a
			// side to swap later.
			mode = "double";

			player1 = Global_Variables.player1;
			player2 = Global_Variables.player2;
			whose_turn.setTypeface(typeface2);
			
			
			if (Global_Variables.winner.equals("Player1")) {

				player = "player1";
				turn = "player1";
				whose_turn.setText(player1 + " Turn");

			} else if(Global_Variables.winner.equals("Player2"))
			{
				player = "player2";
				turn ="player2";
				whose_turn.setText(player2 + " Turn");
				
				
			}else
			{
				player = "player1";
				firstTurn = "Player1";
				Global_Variables.winner = "Player1";
				turn ="player1";
				whose_turn.setText(player1 + " Turn");
				

			}
			// The banner is shown here and again by the delayed call at the end of onCreate.
			showTurnLayout(turn, player);
			
		}
		AlertDialog.Builder alertbox1 = new AlertDialog.Builder(this);
		// Acts only after a move (replay "true") and while the board is unlocked or
		// Global_Variables.enableReset allows it. It opens SwitchCamera with fromWhere "Reset" and
		// clears enableReset; the board itself is cleared later by onResume when fromResetYes is
		// set.
		ply_again.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (replay == "true" && (isClickable || Global_Variables.enableReset)) {

					disableAllButton();

					Bundle bundle = new Bundle();
					bundle.putString("fromWhere", "Reset");
					Intent intent = new Intent(getApplicationContext(),
							SwitchCamera.class);
					intent.putExtras(bundle);
					startActivity(intent);

					Global_Variables.enableReset = false;
					System.out
							.println("*************** Play Again Button Clicked");
					alertbox1.setTitle("Confirmation");
					alertbox1.setMessage("Do you want to rest the game? ");

					alertbox1.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									playAgain();

								}
							});

					alertbox1.setNeutralButton("No",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
								}
							});
				} else {
					System.out
							.println("****************** Play Agian Button Disabled");
				}

			}
		});

		// The turn banner is delayed by 200 ms, after onCreate finishes laying out the screen.
		// showTurnLayout only shows it while the board is empty.
		mHandler.postDelayed(new Runnable() {
			public void run() {
				showTurnLayout(turn, player);
			}
		}, 200);
		
	}
	
	
	
	
	/**
	 * The first press of back is consumed: with the board unlocked it opens ExitDialog, and
	 * onResume leaves when fromExitDialogYes is set; during an animation the press does nothing.
	 * Repeats from a held key and all other keys go to the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {

			if (isClickable) {

				Intent intent = new Intent(getApplicationContext(),
						ExitDialog.class);
				startActivity(intent);

				AlertDialog.Builder alertbox = new AlertDialog.Builder(this);

				alertbox.setTitle("Confirmation");
				alertbox.setMessage("Do You Want exit to Main Menu? ");

				alertbox.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {

								isClickable = true;
								playAgain();
								finish();

							}
						});

				alertbox.setNeutralButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {

							}
						});

				alertbox.setOnCancelListener(new DialogInterface.OnCancelListener() {
							@Override
							public void onCancel(DialogInterface dialog) {

							}
						});

			}

			return true;

		}
		return super.onKeyDown(keyCode, event);

	}

	/**
	 * Makes the system's move in single player mode
	 */
	void play() {

		
		// Starts the computer's move: the MOVE1 sound, the "Your Turn" label, then comPlay, which
		// tags a cell and starts its animation. It returns before the animation ends; the result
		// check happens later in afterComputerMove.
		System.out.println("999999999999999999" + step);

		playFunction("MOVE1");

		whose_turn.setTypeface(typeface2);
		// The label already reads "Your Turn" while the computer's cross is still animating.
		whose_turn.setText("Your Turn");
		
		comPlay();

		System.out.println("************* complay completed*********");
	}

	/**
	 * Fallback move for the computer, used when comPlay finds no line to complete or block. Each
	 * call draws rand from 0 to 3 and rand1 from 0 to 8, and a draw that lands on a taken cell
	 * calls rand() again with fresh draws. The first computer move takes the centre if it is
	 * empty, else a random corner; the second takes an edge when the user holds both ends of a
	 * diagonal, else a corner; later moves take any random empty cell.
	 */
	void rand() {

		rand = random.nextInt(4);
		rand1 = random.nextInt(9);
		System.out.println("*************** rand=" + rand + "***********rand1="
				+ rand1);

		// Example: the user opened on a corner, so label5 is still empty and the computer takes
		// the centre; if the user took the centre, rand 2 gives corner 7 when it is free.
		if (step == 1) {
			System.out.println("***********************" + step + "************");

			if (label5.getTag() == "0") {
				
				label5.setTag("O");
				drawCross(label5);

			} else if (rand == 0) {
				if (label1.getTag() != "0") {
					rand();
				}

				else {
				
					label1.setTag("O");
					drawCross(label1);
				}

			} else if (rand == 1) {
				if (label3.getTag() != "0") {
					rand();
				} else {
					label3.setTag("O");
					drawCross(label3);
				}

			} else if (rand == 2) {
				if (label7.getTag() != "0") {
					rand();
				} else {
					label7.setTag("O");
					drawCross(label7);
				}

			} else if (rand == 3) {

				if (label9.getTag() != "0") {
					rand();
				} else {
					label9.setTag("O");
					drawCross(label9);
				}

			}

		}

		else if (step == 2) {
			System.out.println("***********************" + step + "************");
		
			// && binds tighter than ||, so this reads as (1 and 9 are "X") or (3 and 7 are "X").
			if (label1.getTag() == "X"
					&& label9.getTag() == "X"
					|| label3.getTag() == "X"
					&& label7.getTag() == "X") {

				// rand values 0 to 3 map to the edge cells 2, 4, 6 and 8.
				if (rand == 0) {
					if (label2.getTag() != "0") {
						rand();
					} else {
						label2.setTag("O");
						drawCross(label2);
					}

				} else if (rand == 1) {
					if (label4.getTag() != "0") {
						rand();
					} else {
						label4.setTag("O");
						drawCross(label4);
					}
				}

				else if (rand == 2) {
					if (label6.getTag() != "0") {
						rand();
					} else {
						label6.setTag("O");
						drawCross(label6);
					}

				} else if (rand == 3) {

					if (label8.getTag() != "0") {
						rand();
					} else {
						label8.setTag("O");
						drawCross(label8);
					}

				}

			}

			else {

				// rand values 0 to 3 map to the corner cells 1, 3, 7 and 9.
				if (rand == 0) {
					if (label1.getTag() != "0") {
						rand();
					} else {
						label1.setTag("O");
						drawCross(label1);
					}

				}

				else if (rand == 1) {
					if (label3.getTag() != "0") {
						rand();
					} else {
						label3.setTag("O");
						drawCross(label3);
					}

				}

				else if (rand == 2) {
					if (label7.getTag() != "0") {
						rand();
					} else {
						label7.setTag("O");
						drawCross(label7);
					}

				} else if (rand == 3) {
					if (label9.getTag() != "0") {
						rand();
					} else {
						label9.setTag("O");
						drawCross(label9);
					}

				}

			}

		} else {
		
			// rand1 values 0 to 8 map to labels 1 to 9; example: rand1 4 picks the centre.
			if (rand1 == 0) {
				if (label1.getTag() != "0") {
					rand();
				} else {
					label1.setTag("O");
					drawCross(label1);
				}

			} else if (rand1 == 1) {
				if (label2.getTag() != "0") {
					rand();
				} else {
					label2.setTag("O");
					drawCross(label2);
				}

			} else if (rand1 == 2) {
				if (label3.getTag() != "0") {
					rand();
				} else {
					label3.setTag("O");
					drawCross(label3);
				}

			} else if (rand1 == 3) {

				if (label4.getTag() != "0") {
					rand();
				} else {
					label4.setTag("O");
					drawCross(label4);
				}

			} else if (rand1 == 4) {

				if (label5.getTag() != "0") {
					rand();
				} else {
					label5.setTag("O");
					drawCross(label5);
				}

			} else if (rand1 == 5) {

				if (label6.getTag() != "0") {
					rand();
				} else {
					label6.setTag("O");
					drawCross(label6);
				}

			} else if (rand1 == 6) {

				if (label7.getTag() != "0") {
					rand();
				} else {
					label7.setTag("O");
					drawCross(label7);
				}

			} else if (rand1 == 7) {

				if (label8.getTag() != "0") {
					rand();
				} else {
					label8.setTag("O");
					drawCross(label8);
				}

			} else if (rand1 == 8) {

				if (label9.getTag() != "0") {
					rand();
				} else {
					label9.setTag("O");
					drawCross(label9);
				}

			}

		}

	}

	/**
	 * Clears the board and the game counters, then starts a new game in the current mode.
	 * Global_Variables.winner picks the opener, after reverseTurn has swapped it when fromResetYes
	 * is set. In single mode "NoWinner" picks at random with a 50% chance and "System" lets the
	 * computer move at once; in double mode the stored player opens.
	 */
	private void playAgain() {
		
		step = 0;
		replay = "false";
		isClickable = true;
		enableClick();
		// "ReleaseSound" matches no command in playFunction, so this only releases the current
		// media.
		playFunction("ReleaseSound");

		isClickable = true;
		// Resetting index drops any frame position left over from an unfinished animation.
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
 
		
		if (!back_path.equals("")) {
			try {
				BitmapDrawable.createFromPath(back_path);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		
		// A reset from the play-again flow swaps the opener, and reverseTurn clears fromResetYes
		// so that the swap happens once.
		if (Global_Variables.fromResetYes) {
			reverseTurn();
		}

		if (Global_Variables.player_mode.equals("single_player")) {
			mode = "single";
			
			if (Global_Variables.winner.equals("NoWinner")) {
				System.out.println("**************** Inside winner is null");
				Random r = new Random();
				int num = r.nextInt(10);
				if (num < 5) {
					turn = "system";
					firstTurn = "System";
					if (turn == "system") {
						System.out.println("************** After thread sleep");
						System.out.println("************** After thread wake");
						whose_turn.setTypeface(typeface2);
						whose_turn.setText("System Turn");
						System.out.println("****************Before post delay*********");
						System.out
								.println("****************Inside post delay*********");
						play();
						replay = "true";
						turn = "user";
						firstTurn = "User";
						player = "player";
						System.out
								.println("****************After 5 second in play again*********");
						whose_turn.setTypeface(typeface2);
						whose_turn.setText("Your Turn");
					}
				}else if (num >= 5) {
					turn = "user";
					firstTurn = "User";
					player = "player";
					// The banner is shown only for a user opener; a computer opener has already
					// tagged a cell, so showTurnLayout would show nothing.
					showTurnLayout(turn, player);
				}

			} else if (Global_Variables.winner.equals("System")) {
				System.out.println("**************** Inside winner is System");
				turn = "system";
				firstTurn = "System";
				if (turn == "system") {
					System.out.println("************** After thread sleep");
					System.out.println("************** After thread wake");
					whose_turn.setTypeface(typeface2);
					whose_turn.setText("System Turn");
					System.out
							.println("****************Before post delay*********");
					System.out
							.println("****************Inside post delay*********");
					play();
					replay = "true";
					turn = "user";
					firstTurn = "User";
					player = "player";
					System.out
							.println("****************After 5 second in play again*********");
					whose_turn.setTypeface(typeface2);
					whose_turn.setText("Your Turn");
				}
				

			} else if (Global_Variables.winner.equals("User")) {
				System.out.println("**************** Inside winner is User");
				turn = "user";
				firstTurn = "User";
				player = "player";
				showTurnLayout(turn, player);
			}

		} else {
			mode = "double";
			player1 = Global_Variables.player1;
			player2 = Global_Variables.player2;
			whose_turn.setTypeface(typeface2);
			if (Global_Variables.winner.equals("Player1")) {
				player = "player1";
				turn = "player1";
				whose_turn.setText(player1 + " Move");
			} else if(Global_Variables.winner.equals("Player2")) {
				player = "player2";
				turn = "player2";
				whose_turn.setText(player2 + " Move");
			}
			showTurnLayout(turn, player);
	
		}

	}

	/**
	 * This function switch the mode of the game
	 */
	private void switchPlayer() {
		
		 // Flips between single and double mode and starts a fresh game; winner "NoWinner" and
		 // step 0 wipe the previous opener and move count. Switching to double mode lets player 1
		 // open, and switching to single mode lets the computer open on a 50% draw.
		 Global_Variables.winner="NoWinner";
		
		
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
			player_mode.setBackgroundResource(R.drawable.mm_button_singleuser);
		} else if (Global_Variables.player_mode == "single_player") {
			player_mode.setBackgroundResource(R.drawable.mm_button_multiplayer);

		}
		// The button image set just above is replaced here to match the new mode.
		if (Global_Variables.player_mode.equals("single_player")) {
			System.out.println("Inside from single player");
			player_mode.setBackgroundResource(R.drawable.mm_button_singleuser);
			Global_Variables.player_mode = "double";
			player = "player1";
			mode = "double";
			turn = "player1";
			
			player1 = Global_Variables.player1;
			player2 = Global_Variables.player2;
			whose_turn.setTypeface(typeface2);
			whose_turn.setText(player1 + " Move");

			showTurnLayout(turn, player);

		} else {
			System.out.println("Inside from Double player");
			Global_Variables.player_mode = "single_player";
			player_mode.setBackgroundResource(R.drawable.mm_button_multiplayer);

			mode = "single";
			Random r = new Random();
			int num = r.nextInt(10);
			System.out.println("num = " + num);
			if (num < 5) {
				System.out.println("Inside system turn");
				turn = "system";
				firstTurn = "System";

				whose_turn.setTypeface(typeface2);
				whose_turn.setText("System Turn");
				// As in onCreate, play() returns before the animation, so the turn is handed back
				// to "user" at once while isClickable stays false until afterComputerMove.
				play();

				turn = "user";
				firstTurn = "User";

				player = "player";

			} else if (num >= 5) {
				System.out.println("Inside user turn");
				turn = "user";
				firstTurn = "User";
				player = "player";

				whose_turn.setTypeface(typeface2);
				whose_turn.setText("Your Turn");
				showTurnLayout(turn, player);
			}

		
		}

		System.out.println("turn= " + turn + "and player = " + player);
		
	}

	///////////////////// Show Result ////////////////////
	
	public void showGameResult(Context context) {
		
		
		// Locks the cells and the buttons so nothing changes behind the result screen; playAgain
		// or switchPlayer unlock the cells, and onResume enables the buttons again.
		disableClick();
		disableAllButton();
		
		Bundle bundle = new Bundle();
		bundle.putString("Result_Status", result_status);
		
		Intent resultbox = new Intent(this, GameResultBox.class);
		resultbox.putExtras(bundle);
		startActivity(resultbox);
		}
	
	
	/**
	 * Turns off taps on all nine cells; enableClick turns them back on.
	 */
	public void disableClick()
	{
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
   public void enableClick()
   {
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
	 * Any running timer is cancelled first: an older task keeps firing every 100 ms, and once
	 * isCross is set again it would also post frames, doubling the speed of the new animation.
	 */
	public void drawCross(View v) {
		
		stopTimer();
		isCross = true;
		activateTimer("cross",v);
		
	}

	/**
	 * Same as drawCross, for the circle frames.
	 */
	public void drawCircle(View v) {
		
		stopTimer();
		isCircle = true;
		activateTimer("circle",v);
		
	}

	/**
	 * Records the cell, sets the row flag that chooses its frame arrays, and schedules the task
	 * for this mark every 100 ms starting now. The row is found by comparing view ids with those
	 * of label1 to label9; example: label5 sets secondRow, so the middle-row frames are used.
	 */
	public void activateTimer(String what,View v) {
		
		currentLabel = v;
		if (currentLabel.getId() == label1.getId() || currentLabel.getId() == label2.getId()
				|| currentLabel.getId() == label3.getId()) {
			firstRow = true;
		} else if (currentLabel.getId() == label4.getId() || currentLabel.getId() == label5.getId()
				|| currentLabel.getId() == label6.getId()) {
			secondRow = true;
		} else if (currentLabel.getId() == label7.getId() || currentLabel.getId() == label8.getId()
				|| currentLabel.getId() == label9.getId()) {
			thirdRow = true;
		}
		
		
		// stopTimer has just set timer to null, so each animation gets a new Timer and thread; a
		// cancelled Timer cannot take new tasks.
		if (timer == null) {
			timer = new Timer();
			System.out.println("<<<<<<<<<<<  New Timer Created");
		}

		System.out.println("<<<<<<<<<<< Timer Started in activateTimer");
		if (what.equals("circle")) {
		
			timer.scheduleAtFixedRate(new Task2(),0, 100);
		} else if (what.equals("cross")) {
			
			timer.scheduleAtFixedRate(new Task1(), 0, 100);
		}

	}

	/**
	 * Runs on the Timer's thread and only posts cros to the main thread. It does not stop itself:
	 * after the animation it keeps firing with nothing to post until stopTimer cancels the timer.
	 */
	class Task1 extends TimerTask {
		@Override
		public void run() {
			if (shouldRun && isCross) {
				handler.post(cros);
	         }

		}
	}

	/**
	 * Counterpart of Task1 for circ and isCircle.
	 */
	class Task2 extends TimerTask {
		@Override
		public void run() {
			
			if (shouldRun && isCircle) {
				handler.post(circ);
			}
		}
	}

	/**
	 * This function check and processing after user
	 */
	public void afterplayerMove()
	{
		// Runs after the user's mark has finished animating. A line of "X" records "User" as the
		// winner, which lets the user open the next game; otherwise, unless drawMatch ends the
		// game, the computer replies through play().
		if (checkWin()) {//User Wins
			Global_Variables.winner = "User";
			playFunction("WIN1");
			System.out.println("88888888888888888888888888  User Wins");
			result_status = "Won";
			showGameResult(this);
		
			
		} else if(!drawMatch())
		{
			// turn is "system" only while play() runs; it is back to "user" before the computer's
			// animation ends.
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
	

	
	// ----------check condition after the system's move-----------//
	public void afterComputerMove() 
	{
		// turn must be "system" here because afterplayerMove has already set it back to "user",
		// and checkWin needs "system" to test "O".
		turn = "system";
		firstTurn = "System";
		if (checkWin()) {
			// Recording "System" makes the computer open the next game.
			Global_Variables.winner = "System";
			playFunction("LOSS");
			System.out.println("8888888888888888888888  System  Wins");
		
			AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
			alertbox.setTitle("Alert!!!!!");
			alertbox.setMessage("Sorry You Loose!!!!!!!\n\n Do you want to play again?");

			alertbox.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							step = 0;
							playAgain();
						}
					});

			alertbox.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							
							finish();
						}
					});
			result_status = "Lose";
			showGameResult(this);
			
		} 
		else if(!drawMatch())
		{
				// The board unlocks for the user only after the computer's move has been checked.
				isClickable = true;
				turn = "user";
				firstTurn = "User";
				player = "player";	
		}

	}
	
	
/**
 * Runs after player 1's cross animation; player is still "player1", so checkWin tests "X". A win
 * makes Player1 the next opener; otherwise, unless drawMatch ends the game, player 2 gets the
 * board.
 */
public void afterPlayer1() {
		if (checkWin()) {
			Global_Variables.winner = "Player1";
			playFunction("WIN1");
			System.out.println("88888888888888888888888888  PLAYER 1 Wins");
			AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
			alertbox.setTitle("Alert!!!!!");
			alertbox.setMessage("Congratulation " + player1
					+ " Won. Hurray!!!!!!!\n\n Do you want to play again?");
			alertbox.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							playAgain();

						}
					});

			alertbox.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							finish();

						}
					});
			result_status = "player1";
			showGameResult(this);

		} else if (!drawMatch()) {
			isClickable = true;
			player = "player2";

		}

	}

	/**
	 * Mirror of afterPlayer1 for player 2: player is "player2", so checkWin tests "O". A win makes
	 * Player2 the next opener; otherwise the board goes back to player 1.
	 */
	public void afterPlayer2() {
		if (checkWin()) {
			Global_Variables.winner = "Player2";
			playFunction("WIN2");
			System.out.println("88888888888888888888888888  PLAYER 2 Wins");
			AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
			alertbox.setTitle("Alert!!!!!");
			alertbox.setMessage("Congratulation " + player2
					+ " Won. Hurray!!!!!!!\n\n Do you want to play again?");
			alertbox.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							playAgain();

						}
					});

			alertbox.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							finish();

						}
					});

			result_status = "player2";
			showGameResult(this);

		} else if (!drawMatch()) {
			isClickable = true;
			player = "player1";

		}

	}
	/**
	 * Cancelling discards the scheduled task; clearing the field makes activateTimer build a new
	 * Timer.
	 */
	public void stopTimer(){
		if (timer != null) {
			timer.cancel();
		}
		timer = null;
	}
	/**
	 * Releases the sound and pauses the animation: with shouldRun false the tasks post no frames,
	 * so the move's result check waits until onResume.
	 */
	protected void onPause() {
		super.onPause();
		
		if(myPlayer != null){
			myPlayer.releaseMedia();
		}
		AddManager.activityState = "Paused";
		System.out.println("Inside on Pause");
		shouldRun = false;

	}

	/**
	 * The timer is cancelled so that its thread ends along with the activity.
	 */
	@Override
	protected void onDestroy() {

		super.onDestroy();
		if(myPlayer != null){
			myPlayer.releaseMedia();
		}
		stopTimer();

	}

	/**
	 * Enables the buttons that were locked before another activity opened, then acts on
	 * Global_Variables flags: result no ends the screen, result yes starts a new game, mode yes
	 * switches mode, exit yes shows the ads page and ends, camera yes opens CameraDemo and ends,
	 * reset yes starts a new game. Each flag is cleared where it is read, except fromResetYes,
	 * which reverseTurn clears inside playAgain. finish() does not return early, so the later
	 * checks still run.
	 */
	@Override
	protected void onResume() {
		
		super.onResume();
	    loadMediaFiles();
		
		enableAllButton();
		
		System.out.println("Inside on Resume");
		
		if(Global_Variables.fromResultNo){
			Global_Variables.fromResultNo = false;
			isClickable = true;
			finish();
		}

		if(Global_Variables.fromResultYes){
			Global_Variables.fromResultYes = false;
			isClickable = true;
			playAgain();
		}
		if (Global_Variables.fromPlayerModeYes) {
			Global_Variables.fromPlayerModeYes = false;
			isClickable = true;
			turnLayout.setVisibility(View.GONE);
			switchPlayer();
		}
		if(Global_Variables.fromExitDialogYes){
			Global_Variables.fromExitDialogYes = false;
			isClickable = true;
			showMasterAdsPage();
			finish();
		}
		if (Global_Variables.fromCameraYes) {
			Global_Variables.fromCameraYes = false;
			isClickable = true;
			Intent intent = new Intent(this,
					CameraDemo.class);
			startActivity(intent);
			finish();
		}
		if (Global_Variables.fromResetYes) {
			isClickable = true;
			playAgain();
		}
		AddManager.activityState = "Resumed";
		if (UpdateDialog.exitApp || UpdateDialog.installUpdate) {
			finish();
		}
		addManager.init(4);
		// Frames resume only now, after the flags above are handled.
		shouldRun = true;
		System.out.println("Inside on Resume end IsClickable= " + isClickable);
}
	
	
	/**
	 * Releases whatever is playing, then, with Global_Variables.sound set to "ON", plays move1 for
	 * MOVE1 or move2 for MOVE2. WIN1, WIN2, DRAW and LOSS only log, and any other command just
	 * releases.
	 */
	public void playFunction(String comnd) {
		if(myPlayer != null){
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

////////////////////////////SHOWING PLAYER MODE DIALOG////////////////////////////
	public void promptUser() {

		// Stores the current mode in Global_Variables.playermode_runtime before opening
		// PlayerMode_Runtime, so that screen can read it.
		if (Global_Variables.player_mode.equals("double")) {
			Global_Variables.playermode_runtime = "double";
			Intent switchPlayer = new Intent(getApplicationContext(),
					PlayerMode_Runtime.class);
			
			startActivity(switchPlayer);
		} else {
			Global_Variables.playermode_runtime = "single";

			Intent switchPlayer = new Intent(getApplicationContext(),
					PlayerMode_Runtime.class);
			startActivity(switchPlayer);
		}

	}
	
	/////////////////////show Animation ///////////////////////
	public void showTurnLayout(String turn,String player)
	{
        // Builds a new animation on each call. The text uses Global_Variables.player1 for the user
        // in single mode and the two player names in double mode; if no case matches, the banner
        // stays hidden.
        createAnimation();
        
        // Shown only while all nine cells are empty, so the banner never appears once the computer
        // has opened.
        if(label1.getTag().equals("0") && label2.getTag().equals("0") && label3.getTag().equals("0") && label4.getTag().equals("0") &&
        		label5.getTag().equals("0") && label6.getTag().equals("0") && label7.getTag().equals("0") && label8.getTag().equals("0") 
        		&& label9.getTag().equals("0"))
        
        {
	        
	        	if(turn.equals("user")){
		        	turnBox.setText(Global_Variables.player1 + "'s turn");
		        	turnLayout.setVisibility(View.VISIBLE);
		    		turnLayout.startAnimation(myAnimation);
		        }else if(player.equals("player1"))
		        {
		        	turnBox.setText(Global_Variables.player1 + "'s turn");
		        	turnLayout.setVisibility(View.VISIBLE);
		    		turnLayout.startAnimation(myAnimation);
		        }else if(player.equals("player2"))
		        {
		        	turnBox.setText(Global_Variables.player2 + "'s turn");
		        	turnLayout.setVisibility(View.VISIBLE);
		    		turnLayout.startAnimation(myAnimation);
		        }
        }
        
	}
	
	/**
	 * The banner slides down from one of its own heights above its place over 500 ms while it
	 * fades in over 700 ms.
	 */
	public void createAnimation() {
		
		// The true argument makes the animations in the set share one interpolator.
		myAnimation=new AnimationSet(true);
		 
		Animation alpha= new AlphaAnimation(0.0f,1.0f);
		alpha.setDuration(700);
		myAnimation.addAnimation(alpha);
		
		Animation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF,-1.0f, Animation.RELATIVE_TO_SELF,0.0f);
		translate.setDuration(500);
		myAnimation.addAnimation(translate);
		
		new LayoutAnimationController(myAnimation,0.25f);
		
		
	}
	
	/**
	 * Logs the touch-down position in pixels and as a percentage of the screen; example: x 240 on
	 * a 480-pixel-wide display prints 50. Returning false lets the layout's own touch handling
	 * still run.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		
		Display display=getWindowManager().getDefaultDisplay();
		int height=display.getHeight();
		int width=display.getWidth();
		
		
		if(event.getAction()==MotionEvent.ACTION_DOWN)
		{
			
			System.out.println("Value of X and Y is:  " + event.getX() +"   and  "+event.getY());
			System.out.println("Value of percentage X and Y is:  " + ((event.getX()/width)*100) +"   and  "+((event.getY()/height)*100));
			
		}
		return false;
		
	}
	
	
	/**
	 * Swaps the opener stored in Global_Variables.winner: "System" with "User" and "Player1" with
	 * "Player2". When winner names neither side, firstTurn decides in single mode, while double
	 * mode stores "Player2" whatever firstTurn holds. fromResetYes is cleared at the end, so one
	 * reset causes one swap.
	 */
	public void reverseTurn() {
		
		if(mode.equals("single")){
			if(Global_Variables.winner.equals("System")){
				Global_Variables.winner="User";
			}else if(Global_Variables.winner.equals("User")){
				Global_Variables.winner="System";
			}else{
				if(firstTurn.equals("System")){
					Global_Variables.winner="User";
				}else if(firstTurn.equals("User")){
					Global_Variables.winner="System";
				}
			}
		}else {
			if(Global_Variables.winner.equals("Player1")){
				Global_Variables.winner="Player2";
			}else if(Global_Variables.winner.equals("Player2")){
				Global_Variables.winner="Player1";
			}else{
				if(firstTurn.equals("Player1")){
					Global_Variables.winner="Player2";
				}else{
					Global_Variables.winner="Player2";
				}
			}
		}
		
		Global_Variables.fromResetYes = false;
	}
	

	/**
	 * Locks the four toolbar buttons while another activity is opened; onResume calls
	 * enableAllButton.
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
	 * This function load all the media files 
	 */
	public void loadMediaFiles() {
		
		// Builds android.resource URIs from the raw resource ids; nothing is loaded until
		// playFunction passes one to myPlayer. This runs in onCreate and again in every onResume.
		try {
			win1 = "android.resource://com.brameto/"+R.raw.win1;
			win2 = "android.resource://com.brameto/"+R.raw.win2;

			draw = "android.resource://com.brameto/"+R.raw.draw2;
			loss = "android.resource://com.brameto/"+R.raw.loss;

			move1 = "android.resource://com.brameto/"+R.raw.move1;
			move2 = "android.resource://com.brameto/"+R.raw.move2;

		} catch (Exception e) {
			System.out.println("Exception in the uri of sound");
		}
	}

	
	
	
	/////////// SHOWING BUYING PROMPT/////////////
	public void showBuyPrompt() {

		// Offers three choices: Buy, handled by engineIO, a viewer for AppConstants.free_apps_url,
		// or Cancel; each button dismisses the dialog first.
		AlertDialog prompt = new AlertDialog.Builder(this).create();
		prompt.setTitle("Note:");
		prompt.setMessage(featurePrompt);

		prompt.setButton("Buy", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dia, int which) {
				dia.dismiss();
				engineIO.handleBuyApp(BattelGround.this);
			}
		});

		prompt.setButton3("More apps", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dia, int which) {
				dia.dismiss();
				Intent freeapps = new Intent(Intent.ACTION_VIEW, Uri
						.parse(AppConstants.free_apps_url));
				startActivity(freeapps);
			}
		});

		prompt.setButton2("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dia, int which) {
				dia.dismiss();
			}
		});
		prompt.show();
	}
	
	
///////// SHOWING MASTER ADS PAGE/////////////// 	
	public void showMasterAdsPage() {
		
		// Sets MyMain.masterAdsPageShown before opening Master_Adds, so later calls skip the page
		// while that flag stays true. It opens only when ads are enabled or the authorization
		// status is false.
		if (!MyMain.masterAdsPageShown
				&& (engineIO.isAddEnable() || !engineIO.getAuthorizationStatus())) {

			MyMain.masterAdsPageShown = true;

			Intent intent = new Intent(getApplicationContext(),
					Master_Adds.class);
	
			startActivity(intent);
		}

	}
	
}
