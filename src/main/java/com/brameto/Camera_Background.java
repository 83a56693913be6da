/*
 * Runs a tic-tac-toe board of nine tappable cells, drawn over a live camera preview or a chosen
 * background image, for one player against the computer or for two named players. Each cell's tag
 * holds its state: the digit "0" for empty, "X" for the user or first player, and the letter "O"
 * for the system or second player. onClick, comPlay, rand, checkWin and drawMatch all read and
 * write these tags. In single mode a tap places an X and, unless the game ends, posts play() on
 * the handler; play() places the system's O by winning, then blocking, then falling back to a
 * random cell. The fields turn, mode and player decide who may move and which mark checkWin tests,
 * so each move switches them only after its own win check. The SurfaceHolder callbacks open, size,
 * restart and release the camera as the preview surface appears and goes.
 */
package com.brameto;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Method;
import java.util.Random;

public class Camera_Background extends Activity implements View.OnClickListener,SurfaceHolder.Callback,Camera.PreviewCallback {
	
	/**
	 * The win lines treat label1 to label9 as a 3x3 grid in reading order: 1 2 3 is the top row, 4
	 * 5 6 the middle and 7 8 9 the bottom. vw holds the cell last tapped.
	 */
	TextView vw,label1,label2,label3,label4,label5,label6,label7,label8,label9;
	/**
	 * Holds "user" or "system" in single mode and "player1" for the whole of a two-player game. In
	 * single mode onClick accepts a tap only while it is "user".
	 */
	String turn="";
	/**
	 * Source of the draws made by rand(); the who-opens draws in onCreate, playAgain and
	 * switchPlayer each create their own Random.
	 */
	Random random=new Random();
	String mode=null;// for checking user moves or computer moves double or single
	Button camera,player_mode,gallery,ply_again,share;
	String player="";//for checking 2 player or double player turn
	TextView whose_turn;
	/**
	 * Display names copied from Global_Variables when a two-player round starts; they appear in
	 * the turn label and the win messages.
	 */
	String player1="";
	String player2="";
	String myvalue="";
	/**
	 * Created together with the activity on the main thread, so posted system moves run on the UI
	 * thread. playAgain, switchPlayer and onDestroy clear it, so a move posted for an old board
	 * can't land on a new one.
	 */
	Handler mHandler = new Handler();
	/**
	 * Root layout; onCreate replaces its background with the image at Global_Variables.path when
	 * that file can be loaded.
	 */
	LinearLayout ln;
	
	//intializing mediplayers for sounds
	MediaPlayer player1_win_sound;
	MediaPlayer player2_win_sound;
	MediaPlayer user_loss_sound;
	MediaPlayer move1_sound;
	MediaPlayer move2_sound;
	MediaPlayer match_draw_sound;
	
	//for selecting symbol i.e either zero or cross
	int userSymbol,systemSymbol;
	
	/**
	 * Picks the mark from whose move just happened: X when turn is "user" or player is "player1",
	 * and O otherwise. It then tests eight lines: three rows, three columns and two diagonals.
	 * Only that one mark is checked, so callers must run this before they switch turn or player.
	 * Example: player1 puts X on label3 while X already sits on label5 and label7; the 3-5-7
	 * diagonal matches and it returns true.
	 */
	boolean checkWin() // method to check whether some one wins or not
	{
		boolean value=true;
		if(turn.equals("user")||player.equals("player1"))
		{	
			System.out.println("check Win for user");
			if((label1.getTag().equals("X")&& label2.getTag().equals("X") && label3.getTag().equals("X"))||
					(label4.getTag().equals("X")&& label5.getTag().equals("X") && label6.getTag().equals("X"))||
					(label7.getTag().equals("X")&& label8.getTag().equals("X") && label9.getTag().equals("X"))||
					(label1.getTag().equals("X")&& label5.getTag().equals("X") && label9.getTag().equals("X"))||
					(label3.getTag().equals("X")&& label5.getTag().equals("X") && label7.getTag().equals("X"))||
					(label1.getTag().equals("X")&& label4.getTag().equals("X") && label7.getTag().equals("X"))||
					(label2.getTag().equals("X")&& label5.getTag().equals("X") && label8.getTag().equals("X"))||
					((label3.getTag().equals("X")&& label6.getTag().equals("X") && label9.getTag().equals("X")))
					)
			{
				
				return value;
				
			}
			
		}
		else
		{
			
			System.out.println("check Win for system");
			if((label1.getTag().equals("O")&& label2.getTag().equals("O") && label3.getTag().equals("O"))||
					(label4.getTag().equals("O")&& label5.getTag().equals("O") && label6.getTag().equals("O"))||
					(label7.getTag().equals("O")&& label8.getTag().equals("O") && label9.getTag().equals("O"))||
					(label1.getTag().equals("O")&& label5.getTag().equals("O") && label9.getTag().equals("O"))||
					(label3.getTag().equals("O")&& label5.getTag().equals("O") && label7.getTag().equals("O"))||
					(label1.getTag().equals("O")&& label4.getTag().equals("O") && label7.getTag().equals("O"))||
					(label2.getTag().equals("O")&& label5.getTag().equals("O") && label8.getTag().equals("O"))||
					((label3.getTag().equals("O")&& label6.getTag().equals("O") && label9.getTag().equals("O")))
					)
			{
			
				
				return value;
			}
			
		}
		value=false;	
		return  value;
	}
	
	/**
	 * Places exactly one O and counts it in step. Cases are tried in a fixed order and only the
	 * first match acts. The first 24 cover two O on a line with the third cell empty, so a win is
	 * always taken before a block. The next 24 repeat this with two X, to block the user. When
	 * none matches, rand() chooses. Example: O on label1 and label2 with label3 empty puts the O
	 * on label3, even if the user also threatens a line.
	 */
	void comPlay() // method for computer Play against user 
	{
		// Incremented before rand() can run, so after a reset to 0, rand() sees 1 on the system's
		// first move of a round and 2 on its second.
		step++;
	    	move2_sound.start();
			System.out.println("********computer paly");
		// Tag "0" (digit) means empty and "O" (letter) is a system mark. Writing one for the other
		// changes which cases match.
		if (label1.getTag().equals("O")&& label5.getTag().equals("O") && label9.getTag().equals("0"))
		{
				label9.setTag("O");
                label9.setBackgroundResource(systemSymbol);
		}
		else if((label1.getTag().equals("O")&& label5.getTag().equals("0") && label9.getTag().equals("O")))
		{
				label5.setTag("O");
                label5.setBackgroundResource(systemSymbol);
		}
		else  if((label1.getTag().equals("0")&& label5.getTag().equals("O") && label9.getTag().equals("O")))
		{
				label1.setTag("O");
                label1.setBackgroundResource(systemSymbol);
		}
		else  if(( label3.getTag().equals("O")&& label5.getTag().equals("O") && label7.getTag().equals("0")))
		{
				label7.setTag("O");
                label7.setBackgroundResource(systemSymbol);
		}
		else  if(( label3.getTag().equals("O")&& label5.getTag().equals("0") && label7.getTag().equals("O"))){
				label5.setTag("O");
			    label5.setBackgroundResource(systemSymbol);
		}
		else  if((label3.getTag().equals("0")&& label5.getTag().equals("O") && label7.getTag().equals("O")))
		{
				label3.setTag("O");
                label3.setBackgroundResource(systemSymbol);
		}
		else  if((label1.getTag().equals("O")&& label2.getTag().equals("O") && label3.getTag().equals("0")))
		{
				label3.setTag("O");
                label3.setBackgroundResource(systemSymbol);
		}
		else  if((label1.getTag().equals("O")&& label2.getTag().equals("0") && label3.getTag().equals("O")))
		{
				label2.setTag("O");
                label2.setBackgroundResource(systemSymbol);
		}
		else  if((label1.getTag().equals("0")&& label2.getTag().equals("O") && label3.getTag().equals("O")))
		{
				label1.setTag("O");
		        label1.setBackgroundResource(systemSymbol);
		}
		else  if((label4.getTag().equals("O")&& label5.getTag().equals("O") && label6.getTag().equals("0")))
		{
				label6.setTag("O");
                label6.setBackgroundResource(systemSymbol);
		}
		else  if((label4.getTag().equals("O")&& label5.getTag().equals("0") && label6.getTag().equals("O")))
		{
    			label5.setTag("O");
                label5.setBackgroundResource(systemSymbol);
		}
		else  if((label4.getTag().equals("0")&& label5.getTag().equals("O") && label6.getTag().equals("O")))
		{
				label4.setTag("O");
                label4.setBackgroundResource(systemSymbol);
		}
		else  if((label7.getTag().equals("O")&& label8.getTag().equals("O") && label9.getTag().equals("0")))
		{
				label9.setTag("O");
				label9.setBackgroundResource(systemSymbol);
		}
		else  if((label7.getTag().equals("O")&& label8.getTag().equals("0") && label9.getTag().equals("O")))
		{
				label8.setTag("O");
				label8.setBackgroundResource(systemSymbol);
		}
		else  if((label7.getTag().equals("0")&& label8.getTag().equals("O") && label9.getTag().equals("O")))
		{
	    		label7.setTag("O");
	    		label7.setBackgroundResource(systemSymbol);
		}
		else  if((label1.getTag().equals("O")&& label4.getTag().equals("O") && label7.getTag().equals("0")))
		{
				label7.setTag("O");
	    		label7.setBackgroundResource(systemSymbol);
		}
		
		else  if((label1.getTag().equals("O")&& label4.getTag().equals("0") && label7.getTag().equals("O")))
		{
				label4.setTag("O");
	    		label4.setBackgroundResource(systemSymbol);
		}
		else  if((label1.getTag().equals("0")&& label4.getTag().equals("O") && label7.getTag().equals("O")))
		{
				label1.setTag("O");
	    		label1.setBackgroundResource(systemSymbol);
		}
		else  if((label2.getTag().equals("O")&& label5.getTag().equals("O") && label8.getTag().equals("0")))
		{
				label8.setTag("O");
	    		label8.setBackgroundResource(systemSymbol);
		}
		else  if((label2.getTag().equals("O")&& label5.getTag().equals("0") && label8.getTag().equals("O")))
		{
				label5.setTag("O");
	    		label5.setBackgroundResource(systemSymbol);
		}
		else  if((label2.getTag().equals("0")&& label5.getTag().equals("O") && label8.getTag().equals("O")))
		{
				label2.setTag("O");
	    		label2.setBackgroundResource(systemSymbol);
		}
		else  if((label3.getTag().equals("O")&& label6.getTag().equals("O") && label9.getTag().equals("0")))
		{
				label9.setTag("O");
	    		label9.setBackgroundResource(systemSymbol);
		}
		else  if((label3.getTag().equals("O")&& label6.getTag().equals("0") && label9.getTag().equals("O")))
		{
				label6.setTag("O");
	    		label6.setBackgroundResource(systemSymbol);
		}
		else  if((label3.getTag().equals("0")&& label6.getTag().equals("O") && label9.getTag().equals("O")))
		{
				label3.setTag("O");
	    		label3.setBackgroundResource(systemSymbol);
		}
		//****************** check for opponent move
	    else if (label1.getTag().equals("X")&& label5.getTag().equals("X") && label9.getTag().equals("0"))
		{
				label9.setTag("O");
                label9.setBackgroundResource(systemSymbol);
		}
		else if((label1.getTag().equals("X")&& label5.getTag().equals("0") && label9.getTag().equals("X")))
		{
                label5.setTag("O");
                label5.setBackgroundResource(systemSymbol);
		}
		else  if((label1.getTag().equals("0")&& label5.getTag().equals("X") && label9.getTag().equals("X")))
		{
                label1.setTag("O");
                label1.setBackgroundResource(systemSymbol);
		}
		else  if(( label3.getTag().equals("X")&& label5.getTag().equals("X") && label7.getTag().equals("0")))
		{
                label7.setTag("O");
                label7.setBackgroundResource(systemSymbol);
		}
		else  if(( label3.getTag().equals("X")&& label5.getTag().equals("0") && label7.getTag().equals("X"))){
                label5.setTag("O");
                label5.setBackgroundResource(systemSymbol);
		}
		else  if((label3.getTag().equals("0")&& label5.getTag().equals("X") && label7.getTag().equals("X")))
		{
                label3.setTag("O");
                label3.setBackgroundResource(systemSymbol);
		}
		else  if((label1.getTag().equals("X")&& label2.getTag().equals("X") && label3.getTag().equals("0")))
		{
                label3.setTag("O");
                label3.setBackgroundResource(systemSymbol);
		}
		else  if((label1.getTag().equals("X")&& label2.getTag().equals("0") && label3.getTag().equals("X")))
		{
                label2.setTag("O");
                label2.setBackgroundResource(systemSymbol);
		}
		else  if((label1.getTag().equals("0")&& label2.getTag().equals("X") && label3.getTag().equals("X")))
		{
                label1.setTag("O");
                label1.setBackgroundResource(systemSymbol);
		}
		else  if((label4.getTag().equals("X")&& label5.getTag().equals("X") && label6.getTag().equals("0")))
		{
                label6.setTag("O");
                label6.setBackgroundResource(systemSymbol);
		}
		else  if((label4.getTag().equals("X")&& label5.getTag().equals("0") && label6.getTag().equals("X")))
		{
                label5.setTag("O");
                label5.setBackgroundResource(systemSymbol);
		}
		else  if((label4.getTag().equals("0")&& label5.getTag().equals("X") && label6.getTag().equals("X")))
		{
                label4.setTag("O");
                label4.setBackgroundResource(systemSymbol);
		}
		else  if((label7.getTag().equals("X")&& label8.getTag().equals("X") && label9.getTag().equals("0")))
		{
                label9.setTag("O");
                label9.setBackgroundResource(systemSymbol);
		}
		else  if((label7.getTag().equals("X")&& label8.getTag().equals("0") && label9.getTag().equals("X")))
		{
                label8.setTag("O");
                label8.setBackgroundResource(systemSymbol);
		}
		else  if((label7.getTag().equals("0")&& label8.getTag().equals("X") && label9.getTag().equals("X")))
		{
                label7.setTag("O");
                label7.setBackgroundResource(systemSymbol);
		}
		else  if((label1.getTag().equals("X")&& label4.getTag().equals("X") && label7.getTag().equals("0")))
		{
                label7.setTag("O");
                label7.setBackgroundResource(systemSymbol);
		}
		
		else  if((label1.getTag().equals("X")&& label4.getTag().equals("0") && label7.getTag().equals("X")))
		{
                label4.setTag("O");
                label4.setBackgroundResource(systemSymbol);
		}
		else  if((label1.getTag().equals("0")&& label4.getTag().equals("X") && label7.getTag().equals("X")))
		{
                label1.setTag("O");
                label1.setBackgroundResource(systemSymbol);
		}
		else  if((label2.getTag().equals("X")&& label5.getTag().equals("X") && label8.getTag().equals("0")))
		{
                label8.setTag("O");
                label8.setBackgroundResource(systemSymbol);
		}
		else  if((label2.getTag().equals("X")&& label5.getTag().equals("0") && label8.getTag().equals("X")))
		{
            label5.setTag("O");
            label5.setBackgroundResource(systemSymbol);
		}
		else  if((label2.getTag().equals("0")&& label5.getTag().equals("X") && label8.getTag().equals("X")))
		{
            label2.setTag("O");
            label2.setBackgroundResource(systemSymbol);
		}
		else  if((label3.getTag().equals("X")&& label6.getTag().equals("X") && label9.getTag().equals("0")))
		{
            label9.setTag("O");
            label9.setBackgroundResource(systemSymbol);
		}
		else  if((label3.getTag().equals("X")&& label6.getTag().equals("0") && label9.getTag().equals("X")))
		{
            label6.setTag("O");
            label6.setBackgroundResource(systemSymbol);
		}
		else  if((label3.getTag().equals("0")&& label6.getTag().equals("X") && label9.getTag().equals("X")))
		{
            label3.setTag("O");
            label3.setBackgroundResource(systemSymbol);
		}
		else
		{
			rand(); //  random move if no chances	to win                     
		}
		
	}
	
	/**
	 * Returns true when no cell still carries the empty tag "0". As a side effect it then shows
	 * the play-again dialog: Yes resets the board through playAgain, and No opens MainMenu and
	 * closes this screen. Every caller runs it only after checkWin returned false, so a last move
	 * that both fills the board and completes a line is reported as a win, not a draw.
	 */
	boolean drawMatch() // method for finding draw match
	{
		boolean result=false;
		if(label1.getTag()!="0" &&label2.getTag()!="0" &&label3.getTag()!="0" &&
			label4.getTag()!="0" &&label5.getTag()!="0" &&label6.getTag()!="0" &&
			label7.getTag()!="0" &&label8.getTag()!="0" && label9.getTag()!="0")
		{
				result=true;

				System.out.println("****************** Match Draw");
				AlertDialog alertbox = new AlertDialog.Builder(Camera_Background.this)
				.create();
				alertbox.setTitle("Alert!!!!!");
				// Not cancelable, so Back or a tap outside can't dismiss it; the player must pick
				// one of the two buttons. The same holds for the win and loss dialogs.
				alertbox.setCancelable(false);
				alertbox.setMessage(
						"Match Draw.....\n\n Do you want to play again?");
				alertbox.setButton("Yes", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						playAgain();

						 }

				});

				alertbox.setButton2("No", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
					
						Intent inten = new Intent(Camera_Background.this,MainMenu.class);
						startActivity(inten);
						finish();
						
					}
				});
				alertbox.show();
				
		}
		
		return result;
	}

   
/******************* camera parts**********************************************************************************************************************			
                                                    CAMERA RELATED FUNCTIONS
***********************************************************************************************************************************************************/					
	private Camera mCamera;


	private SurfaceHolder mSurfaceHolder;
	private SurfaceView mSurfaceView;

	/**
	 * Set after startPreview succeeds and cleared on surfaceDestroyed; surfaceChanged reads it to
	 * stop the running preview before reconfiguring.
	 */
	boolean mPreviewRunning;

	
	/**
	 * Returns the supported preview size with the largest area that fits inside width by height,
	 * or null when none fits. Example: for an 800x480 surface with sizes 640x480, 800x600 and
	 * 320x240, 800x600 is skipped for its height, and 640x480 (area 307200) beats 320x240 (area
	 * 76800). It reads mCamera, so it must run after surfaceCreated has opened the camera.
	 */
	private Camera.Size getBestPreviewSize(int width, int height)
    {
       Camera.Size result=null;
       Camera.Parameters p = mCamera.getParameters();
       for (Camera.Size size : p.getSupportedPreviewSizes())
        {
            if (size.width<=width && size.height<=height) 
            {
                if (result==null ) 
                {
                    result=size;
                } 
                else 
                {
                    int resultArea=result.width*result.height;
                    int newArea=size.width*size.height;

                    if (newArea>resultArea) result=size;
                }
            }
        }
        return result;
    }
	
	/**
	 * Resolves the picked image URI to a file path through the MediaStore DATA column of the first
	 * row. The result is stored in galleryPath and returned; no cursor, no such column or no row gives
	 * null.
	 */
	public  String getGalleryPath(Intent data)
	{

		Uri  photoUri = data.getData();
         // managedQuery hands the cursor to the activity to manage, so it is not closed here.
         Cursor  actualimagecursor = managedQuery(photoUri,null,null, null, null);
        if(actualimagecursor==null || actualimagecursor.getColumnIndex(MediaStore.Images.Media.DATA)<0 || !actualimagecursor.moveToFirst())
        	return null;
        int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
         galleryPath = actualimagecursor.getString(actual_image_column_index);
		return galleryPath;
	}
	/**
	 * Written by getGalleryPath and read by onActivityResult right after that call returns a
	 * non-null path.
	 */
	String galleryPath;
	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data) // for gallery paths
	{
		super.onActivityResult(requestCode,resultCode,data);
		// Request code 0 is the one the gallery button passes to startActivityForResult.
		if(requestCode==0)
		{			
			System.out.println("************ inside requestcode ********");
			// A cancelled pick delivers no data, and a pick whose path can't be read gives none, so
			// only the toast is shown and the activity stays open.
			if(data!=null && getGalleryPath(data)!=null)
			{	
				// Stored in Global_Variables.path, the field onCreate loads the board background
				// from, before this screen hands over to MainActivity and finishes.
				Global_Variables.path = galleryPath;
				Toast.makeText(Camera_Background.this, "Background Selected from Gallery", Toast.LENGTH_LONG )
				.show();
				Intent intent = new Intent(Camera_Background.this,MainActivity.class);
				startActivity(intent);
				finish();
			}
			else
			{
				Toast.makeText(Camera_Background.this, "No Background Selected from Gallery", Toast.LENGTH_LONG )
						.show();
			}
		}
	}


	/**
	 * Handles a tap on one of the nine cells; only those cells are registered with this listener,
	 * so the cast to TextView holds. In single mode a tap counts only while turn is "user" and the
	 * cell is empty. It places an X, then shows the win dialog, or, unless drawMatch ends the
	 * game, hands the turn to the system and posts play() 800 ms later. In two-player mode, player
	 * decides whether the tap places player1's X or player2's O. The player switches only when the
	 * move neither wins nor draws.
	 */
	@Override
	public void onClick(View view) {
		vw=(TextView)view;
		whose_turn.setText("User  Turn");
		System.out.println("@@@@@@@@@@@@@@@@@@@@@ Label Clicked");
		
	if(mode.equals("single")) //************************************************************************************************** computer play
	{
		
		
		// While turn is "system", taps are ignored, so the user can't move twice before the system
		// answers. The same holds after a system win or a draw, since play() then leaves turn at
		// "system".
		if(turn.equals("user"))
		{
			
			// The move sound plays on any tap during the user's turn, including a tap on a taken
			// cell.
			move1_sound.start();
			if(vw.getTag().equals("0"))
			{
				
				vw.setTag("X");
				vw.setBackgroundResource(userSymbol);
				if(checkWin())
				{
					player1_win_sound.start();
					System.out.println("88888888888888888888888888  User Wins");
					AlertDialog.Builder alertbox = new AlertDialog.Builder(
							Camera_Background.this);
					alertbox.setTitle("Alert!!!!!");
					alertbox.setCancelable(false);
					alertbox.setMessage(
							"Congratulation You Won. Hurray!!!!!!!\n\n Do you want to play again?");
					alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							playAgain();

						 }

				});

				alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent inten = new Intent(Camera_Background.this,MainMenu.class);
						startActivity(inten);
						finish();
						
					}
				});
				alertbox.show();
					
				
			} 
			else
			{
					if(!drawMatch())                    // checking for draw match
					{
                     	// Switched before posting, so taps in the 800 ms gap fail the check above;
                     	// play() hands the turn back to "user" when its move ends nothing.
                     	turn = "system";
                     	whose_turn.setText("System Turn");
                     	mHandler.postDelayed(new Runnable() // Slight pause from the animations
                     	{
                     		public void run() {
                             play();
                     		}
                     	}, 800);
                     	
                     	whose_turn.setText("System Turn");

					}
				}
			
			}

		}
		
	}
	
	else if(player.equals("player1")) //************************************************************************************************** 1st player enter data
	{
		
		move1_sound.start();
		// A tap on a taken cell leaves the turn, and the label, with the same player.
		whose_turn.setText(player1+" Turn");
		if(vw.getTag().equals("0"))
		{
			whose_turn.setText(player2+" Turn");
			vw.setTag("X");
			vw.setBackgroundResource(userSymbol);
		
			// player is still "player1" here, so checkWin tests the X lines.
			if(checkWin())
			{
					
					player1_win_sound.start();
					System.out.println("88888888888888888888888888  PLAYER 1 Wins");
					AlertDialog.Builder alertbox = new AlertDialog.Builder(
							Camera_Background.this);
					alertbox.setTitle("Alert!!!!!");
					alertbox.setCancelable(false);
					alertbox.setMessage(
							"Congratulation "+player1+" Won. Hurray!!!!!!!\n\n Do you want to play again?");
					alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							playAgain();

						 }

				});

					alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent inten = new Intent(Camera_Background.this,MainMenu.class);
						startActivity(inten);
						finish();
						
					}
				});
					alertbox.show();
					
				
			}
			else
			{
				if(!drawMatch())   // for checking draw match
				{
						// Switched only after the win and draw checks. After a win, player keeps
						// its value until playAgain or switchPlayer sets it back to "player1".
						player = "player2";
				}

			}				
			
		}
			
		}
	
	else                       //************************************************************************************************** second player enter data
	{
		// Reached in two-player mode while player is "player2": the mirror of the branch above,
		// placing "O" with systemSymbol.
		move2_sound.start();
		whose_turn.setText(player2+" Turn");
		
		if(vw.getTag().equals("0"))
		{
			whose_turn.setText(player1+" Turn");
			vw.setTag("O");
			vw.setBackgroundResource(systemSymbol);
		
			// player is still "player2" here, so checkWin tests the O lines.
			if(checkWin())
			{
					
					player2_win_sound.start();
					System.out.println("88888888888888888888888888  PLAYER 2 Wins");
					AlertDialog.Builder alertbox = new AlertDialog.Builder(
							Camera_Background.this);
					alertbox.setTitle("Alert!!!!!");
					alertbox.setCancelable(false);
					alertbox.setMessage(
							"Congratulation "+player2+" Won. Hurray!!!!!!!\n\n Do you want to play again?");
					alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							playAgain();

						 }

				});

				alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent inten = new Intent(Camera_Background.this,MainMenu.class);
						startActivity(inten);
						finish();
						
					}
				});
				alertbox.show();
					
				
			}
			else
			{
				if(!drawMatch())
				{
									player = "player1";
						}
						
			}
		}
			
	}
	

	}
	
	
	/**
	 * Builds the screen and starts the first round in this order: window flags and layout, sounds,
	 * mark images, button handlers, the camera surface, the background image, who moves first, and
	 * last the nine cells, each tagged "0" and wired to onClick. The cells are looked up last, so
	 * any code earlier in this method that touched them would find null. The system's opening move
	 * is posted with a delay, so it runs after the cells exist.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		 step = 0;
		
	getWindow().setFormat(PixelFormat.TRANSLUCENT);
	// requestWindowFeature must come before setContentView; Android throws once content has been
	// added.
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN); 
	setContentView(R.layout.camera_background);
	ln=(LinearLayout)findViewById(R.id.LinearLayout_app);
	camera = (Button)findViewById(R.id.button3);
	player_mode = (Button)findViewById(R.id.button4);
	gallery = (Button)findViewById(R.id.button1);
	ply_again = (Button)findViewById(R.id.button2);
	share = (Button)findViewById(R.id.button5);
	whose_turn=(TextView)findViewById(R.id.playerTurn);
	whose_turn.setText("");
	
	// Each sound is created once per activity instance and released in onDestroy.
	player1_win_sound=MediaPlayer.create(this, R.raw.win1); // Game winner sound
	player2_win_sound=MediaPlayer.create(this, R.raw.win2); // Game winner sound
	user_loss_sound=MediaPlayer.create(this, R.raw.loss); // User loss sound
	
	move1_sound=MediaPlayer.create(this, R.raw.move1); // Moving cross sound
	move2_sound=MediaPlayer.create(this, R.raw.move2); // Moving zero sound
	
	// These pairs only choose which drawable each side shows. The tags stay "X" for the user and
	// "O" for the system either way, so the game logic does not depend on the choice.
	if(Global_Variables.symbol=="zero")
	{
		userSymbol=R.drawable.zero;
		systemSymbol=R.drawable.cross;
	}
	else if(Global_Variables.symbol=="cross")
	{
		userSymbol=R.drawable.cross;
		systemSymbol=R.drawable.zero;
	}
	 
	// Sets the mode button's image from the current mode; playAgain and switchPlayer repeat the
	// same choice.
	if(Global_Variables.player_mode=="double")
	 {
		 player_mode.setBackgroundResource(R.drawable.single1);
	 }
	 else if(Global_Variables.player_mode=="single_player")
	 {
		 player_mode.setBackgroundResource(R.drawable.buddy1);
	 }
	 // A tap resets the board and flips Global_Variables.player_mode through switchPlayer.
	 player_mode.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			System.out.println("@@@@@@@@@@@@@@@@@@2222"+Global_Variables.player_mode);
			System.out.println("@@@@@@@@@@@@@@@@@@2222"+mode);
			switchPlayer();
			System.out.println("@@@@@@@@@@@@@@@@@@"+Global_Variables.player_mode);
			System.out.println("@@@@@@@@@@@@@@@@@@"+mode);
		}
	});

	    // Starting a fresh instance of this activity and finishing this one reopens the camera and
	    // begins a new round from onCreate.
	    camera.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(Camera_Background.this,Camera_Background.class);
				startActivity(intent);
				finish();
		}
	});
	    gallery.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Global_Variables.camera_mode="OFF";
				// The picked image comes back to onActivityResult under request code 0.
				Intent i = new Intent(Intent.ACTION_PICK);  
				        i.setType("image/*");  
				            startActivityForResult(i, 0);  
				
			}
		});
	    
	    ply_again.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				playAgain();
			}
		});
	   
	    // The holder calls surfaceCreated, surfaceChanged and surfaceDestroyed on this activity,
	    // and those callbacks drive the camera. PUSH_BUFFERS is the surface type a camera preview
	    // needs on older Android versions; newer versions set it themselves.
	    mSurfaceView = (SurfaceView) findViewById(R.id.SurfaceView01);
		mSurfaceHolder = mSurfaceView.getHolder();
		mSurfaceHolder.addCallback(this);
		mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		

       	String back_path = Global_Variables.path;
        try {
			// A missing or unreadable file gives no drawable, which leaves the layout's own
			// background. Any exception is only printed.
			Drawable bitmap = BitmapDrawable.createFromPath(back_path);
			if (bitmap != null)
	         ln.setBackgroundDrawable(bitmap);
		} catch (Exception e) {
			e.printStackTrace();
		}
        
		  // Single mode: a draw from 0 to 9 below 5, half of the ten values, lets the system open.
		  // Example: num 3 makes turn "system" and num 7 makes it "user".
		  if(Global_Variables.player_mode.equals("single_player"))
		    {
    		  
    		 
			mode="single";
			Random random=new Random();
			int num=random.nextInt(10);
			 if(num<5)
			 {
				 turn="system";
				if(turn=="system")
				{
					whose_turn.setText("System Turn");
					// turn stays "system" until the posted play() has made the first move, so taps in
					// the meantime do nothing.
					mHandler.postDelayed(new Runnable() // Slight pause from the animations
					{
						public void run() {
							play();
							turn="user";
						}
					}, 800);		
				// The three setText calls run back to back, so the label ends as "System Turn"
				// until the posted play() sets "Your Turn".
				whose_turn.setText("Your Turn");				
				}
				whose_turn.setText("System Turn");
			 }
			 else {
				 turn="user";
				 whose_turn.setText("Your Turn");
		    }
    		  
    	  }
      else
      {
  			// Two-player mode: player1 moves first with X. turn stays "player1" for the whole game
  			// and only player alternates.
  			player="player1";
	 		mode="double";
	 		turn = "player1";
			player1=Global_Variables.player1;
			player2=Global_Variables.player2;
			whose_turn.setText(player1+" Turn");	
			
      }
      
	    label1=(TextView)findViewById(R.id.first_label);
	    label2=(TextView)findViewById(R.id.TextView02);
	    label3=(TextView)findViewById(R.id.TextView03);
	    label4=(TextView)findViewById(R.id.TextView04);
	    label5=(TextView)findViewById(R.id.TextView05);
	    label6=(TextView)findViewById(R.id.TextView06);
	    label7=(TextView)findViewById(R.id.TextView07);
	    label8=(TextView)findViewById(R.id.TextView08);
	    label9=(TextView)findViewById(R.id.TextView09);
	    
	    // Every cell starts empty with tag "0", the value onClick, checkWin, comPlay, rand and
	    // drawMatch all test against.
	    label1.setTag("0");
        label2.setTag("0");
        label3.setTag("0");
        label4.setTag("0");
        label5.setTag("0");
        label6.setTag("0");
        label7.setTag("0");
        label8.setTag("0");
        label9.setTag("0");
	    label1.setOnClickListener (this);
	    label2.setOnClickListener (this);
	    label3.setOnClickListener (this);
	    label4.setOnClickListener (this);
	    label5.setOnClickListener (this);
	    label6.setOnClickListener (this);
	    label7.setOnClickListener (this);
	    label8.setOnClickListener (this);
	    label9.setOnClickListener (this);
	}
	/**
	 * The first Back press (repeat count 0) is consumed and asks for confirmation: Yes opens
	 * MainMenu and finishes, No just closes the dialog. Every other key, and repeats of Back, get
	 * the default handling.
	 */
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
    	boolean val=true;
    	 if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
    		 
    		 	AlertDialog.Builder alertbox = new AlertDialog.Builder(
    					Camera_Background.this);
    			alertbox.setTitle("Confirmation");
    			alertbox.setMessage("Do You Want exit to Main Menu? ");
    			alertbox.setPositiveButton("Yes",
    					new DialogInterface.OnClickListener() {

    						
    						public void onClick(DialogInterface arg0, int arg1) {
    							Intent intent = new Intent(Camera_Background.this,
    									MainMenu.class);
    							startActivity(intent);
    							finish();
    						}
    					});

    			alertbox.setNeutralButton("No",
    					new DialogInterface.OnClickListener() {
    						public void onClick(DialogInterface arg0, int arg1) {
    							return;
    						}
    					});
    			alertbox.show();

    		}

    		else
    		{
    			val=super.onKeyDown(keyCode, event);
    		
    		}
        
		return val;

    }
	@Override
	protected void onPause() {
		super.onPause();
		// The camera is kept: surfaceDestroyed, which comes after the pause, stops and releases
		// it, and surfaceCreated opens it again.
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The sound players go with the screen, and a system move still waiting with them.
		mHandler.removeCallbacksAndMessages(null);
		for (MediaPlayer sound : new MediaPlayer[] { player1_win_sound, player2_win_sound, user_loss_sound,
				move1_sound, move2_sound, match_draw_sound })
			if (sound != null)
				sound.release();
	}
	/*******************************************************************************************************************************************************************
	                                         COMPUTER vs USER PLAY
	*******************************************************************************************************************************************************************/
	@Override
	public void onPreviewFrame(byte[] arg0, Camera arg1) 
	{
		
	}
	
	  /**
	   * rand picks among four cells (0 to 3) and rand1 among all nine (0 to 8). Both are drawn
	   * again on every rand() call, including its own retries.
	   */
	  int rand,rand1; 
	  /**
	   * Static, so it is shared by every instance of this activity. It is reset to 0 in onCreate,
	   * playAgain and switchPlayer.
	   */
	  static int step;
	  /*****************************************************
	                 Computer Starts Play
	*****************************************************/
	  void play()
	  {
		 
        // play() makes the system's move. comPlay places an O, then checkWin, with turn "system"
        // and player empty in single mode, looks for an O line. A win plays the loss sound, shows
        // the loss dialog and leaves turn at "system", so taps do nothing until a new round.
        // Otherwise, unless drawMatch ends the game, the turn goes back to the user.
        whose_turn.setText("Your Turn");
        comPlay();
        if(checkWin())// checking whether Pc wins or not
        {
        	System.out.println("8888888888888888888888  System  Wins");
			AlertDialog.Builder alertbox = new AlertDialog.Builder(
					Camera_Background.this);
			user_loss_sound.start(); 
			alertbox.setTitle("Alert!!!!!");
			alertbox.setCancelable(false);
			alertbox.setMessage(
					"Sorry You Loose!!!!!!!\n\n Do you want to play again?");
			alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					playAgain();

				 }

		});

		alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent inten = new Intent(Camera_Background.this,MainMenu.class);
				startActivity(inten);
				finish();
				
			}
		});
		alertbox.show();	
            
        }
        else   
        {
        	if(!drawMatch())
        	{
        		turn = "user"; // if no winner than again user chance for making a move
        	}
        	
        }
	  }
	  
	  
	  /**
	   * Clears all nine cells back to "0" with no image, resets step, and starts a new round in
	   * the current mode. In single mode the opener is drawn 50/50, and a system opening is posted
	   * after 5 ms. In two-player mode player1 moves first. Called by the Play Again button and by
	   * the Yes button of every end-of-game dialog.
	   */
	  private void playAgain() {
		  
			// A system move still waiting from the old round is dropped.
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
			
				if(Global_Variables.player_mode=="double")
				 {
					 player_mode.setBackgroundResource(R.drawable.single1);
				 }
				 else if(Global_Variables.player_mode=="single_player")
				 {
					 player_mode.setBackgroundResource(R.drawable.buddy1);
				 }
			  if(Global_Variables.player_mode.equals("single_player"))
			    {
					mode="single";
					Random random=new Random();
					int num=random.nextInt(10);
					 // Unlike onCreate, the posted run() does not set turn; play() itself returns
					 // it to "user" after a move that ends nothing.
					 if(num<5)
					 {
						 turn="system";
						 whose_turn.setText("System Turn");
						
							mHandler.postDelayed(new Runnable() // Slight pause from the animations
							{
								public void run() {
									play();
									}
							}, 5);				
							
						
					 }
					 else {
						 turn="user";
						 whose_turn.setText("Your Turn");
				    }
					
			    }
		      else
		      {
		  			player="player1";
			 		mode="double";
			 		turn = "player1";
					player1=Global_Variables.player1;
					player2=Global_Variables.player2;
					whose_turn.setText(player1+" Move");
		      }
			
	}

	/*********************************************************
	           Finding Next Move
	*******************************************************

	/********** some logics for next step     ***************/
	 void rand()
	  {     
		      // rand() places one O according to step. On the system's first move (step 1) it
		      // takes the centre if empty, else a random corner. On the second it takes a random
		      // edge when the user holds two opposite corners, else a random corner. Later it
		      // takes any random cell. If the drawn cell is taken, it calls itself, which draws
		      // both numbers again until an empty cell comes up.
		      rand=random.nextInt(4);
	    	  rand1=random.nextInt(9);
	    	  System.out.println("*************** rand="+rand+"***********rand1="+rand1);
	    	
	    	  // Example: the user opened on label1, so label5 is free and gets the O. Had the user
	    	  // taken label5, rand 2 would put the O on label7.
	    	  if(step==1)
	    	  {
	    		  System.out.println("***********************"+step+"************");
	    		 if(label5.getTag()=="0")
	    		  {
	    			  label5.setTag("O");
	    	          label5.setBackgroundResource(systemSymbol);
	    		  }
	    		 else
	    		  {
	    			  if(rand==0)
		    		  {
		    			  if(label1.getTag()!="0")
		    			  {
		    				  rand();
		    			  }
		    			  else
		    			  {
		    				  label1.setTag("O");
		    		          label1.setBackgroundResource(systemSymbol);
		    			  }
		    		  }
		    		  else if(rand==1)
		    		  {
		    			  if(label3.getTag()!="0")
		    			  {
		    				  rand();
		    			  }
		    			  else
		    			  {
		    				  label3.setTag("O");
		    		          label3.setBackgroundResource(systemSymbol);
		    			  }
		    		  }
		    		  else if(rand==2)
		    		  {
		    			  if(label7.getTag()!="0")
		    			  {
		    				  rand();
		    			  }
		    			  else
		    			  {
		    				  label7.setTag("O");
		    		          label7.setBackgroundResource(systemSymbol);
		    			  }
		    		  }
		    		  else if(rand==3)
		    		  {
		    			  if(label9.getTag()!="0")
		    			  {
		    				  rand();
		    			  }
		    			  else
		    			  {
		    				  label9.setTag("O");
		    		          label9.setBackgroundResource(systemSymbol);
		    			  }
		    		  }
	    		  }
	    	  }
	    	  else if(step==2)
	    	  {
	    		  System.out.println("***********************"+step+"************");
	    		  // Example: X on label3 and label7 around an O centre sends the O to an edge;
	    		  // rand 1 picks label4, or draws again if label4 is taken.
	    		  if((label1.getTag()=="X" && label9.getTag()=="X") || (label3.getTag()=="X" && label7.getTag()=="X"))
	    		  {
	    			  if(rand==0)
		    		  {
		    			  if(label2.getTag()!="0")
		    			  {
		    				  rand();
		    			  }
		    			  else
		    			  {
		    				  label2.setTag("O");
		    		          label2.setBackgroundResource(systemSymbol);
		    			  }
		    		  }
		    		  else if(rand==1)
		    		  {
		    			  if(label4.getTag()!="0")
		    			  {
		    				  rand();
		    			  }
		    			  else
		    			  {
		    				  label4.setTag("O");
		    		          label4.setBackgroundResource(systemSymbol);
		    			  }
		    		  }
		    		  else if(rand==2)
		    		  {
		    			  if(label6.getTag()!="0")
		    			  {
		    				  rand();
		    			  }
		    			  else
		    			  {
		    				  label6.setTag("O");
		    		          label6.setBackgroundResource(systemSymbol);
		    			  }
		    		  }
		    		  else if(rand==3)
		    		  {
		    			  if(label8.getTag()!="0")
		    			  {
		    				  rand();
		    			  }
		    			  else
		    			  {
		    				  label8.setTag("O");
		    		          label8.setBackgroundResource(systemSymbol);
		    			  }
		    		  }
	    		  }
	    		  else
	    		  {
	    			  if(rand==0)
		    		  {
		    			  if(label1.getTag()!="0")
		    			  {
		    				  rand();
		    			  }
		    			  else
		    			  {
		    				  label1.setTag("O");
		    		          label1.setBackgroundResource(systemSymbol);
		    			  }
		    		  }
		    		  else if(rand==1)
		    		  {
		    			  if(label3.getTag()!="0")
		    			  {
		    				  rand();
		    			  }
		    			  else
		    			  {
		    				  label3.setTag("O");
		    		          label3.setBackgroundResource(systemSymbol);
		    			  }
		    		  }
		    		  else if(rand==2)
		    		  {
		    			  if(label7.getTag()!="0")
		    			  {
		    				  rand();
		    			  }
		    			  else
		    			  {
		    				  label7.setTag("O");
		    		          label7.setBackgroundResource(systemSymbol);
		    			  }
		    		  }
		    		  else if(rand==3)
		    		  {
		    			  if(label9.getTag()!="0")
		    			  {
		    				  rand();
		    			  }
		    			  else
		    			  {
		    				  label9.setTag("O");
		    		          label9.setBackgroundResource(systemSymbol);
		    			  }
		    		  }
	    		  }
	    	  }
	    	  else  
	    	  {
	    		  // From the third system move on, rand1 0 to 8 maps to label1 to label9; for
	    		  // example, rand1 4 is the centre, label5.
	    		  if(rand1==0)
	    		  {
	    			  if(label1.getTag()!="0")
	    			  {
	    				  rand();
	    			  }
	    			  else
	    			  {
	    				  label1.setTag("O");
	    		          label1.setBackgroundResource(systemSymbol);
	    			  }
	    		  }
	    		  else if(rand1==1)
	    		  {
	    			  if(label2.getTag()!="0")
	    			  {
	    				  rand();
	    			  }
	    			  else
	    			  {
	    				  label2.setTag("O");
	    		          label2.setBackgroundResource(systemSymbol);
	    			  }
	    		  }
	    		  else if(rand1==2)
	    		  {
	    			  if(label3.getTag()!="0")
	    			  {
	    				  rand();
	    			  }
	    			  else
	    			  {
	    				  label3.setTag("O");
	    		          label3.setBackgroundResource(systemSymbol);
	    			  }
	    		  }
	    		  else if(rand1==3)
	    		  {
	    			  if(label4.getTag()!="0")
	    			  {
	    				  rand();
	    			  }
	    			  else
	    			  {
	    				  label4.setTag("O");
	    		          label4.setBackgroundResource(systemSymbol);
	    			  }
	    		  }
	    		  else if(rand1==4)
	    		  {
	    			  if(label5.getTag()!="0")
	    			  {
	    				  rand();
	    			  }
	    			  else
	    			  {
	    				  label5.setTag("O");
	    		          label5.setBackgroundResource(systemSymbol);
	    			  }
	    		  }
	    		  else if(rand1==5)
	    		  {
	    			  if(label6.getTag()!="0")
	    			  {
	    				  rand();
	    			  }
	    			  else
	    			  {
	    				  label6.setTag("O");
	    		          label6.setBackgroundResource(systemSymbol);
	    			  }
	    		  }
	    		  else if(rand1==6)
	    		  {
	    			  if(label7.getTag()!="0")
	    			  {
	    				  rand();
	    			  }
	    			  else
	    			  {
	    				  label7.setTag("O");
	    		          label7.setBackgroundResource(systemSymbol);
	    			  }
	    		  }
	    		  else if(rand1==7)
	    		  {
	    			  if(label8.getTag()!="0")
	    			  {
	    				  rand();
	    			  }
	    			  else
	    			  {
	    				  label8.setTag("O");
	    		          label8.setBackgroundResource(systemSymbol);
	    			  }
	    		  }
	    		  else if(rand1==8)
	    		  {
	    			  if(label9.getTag()!="0")
	    			  {
	    				  rand();
	    			  }
	    			  else
	    			  {
	    				  label9.setTag("O");
	    		          label9.setBackgroundResource(systemSymbol);
	    			  }
	    		  }
	    	  }
	  } 
	
	 
/******************************************************************************************************************************************************************
                             CLASS SURFACE CHANGE
******************************************************************************************************************************************************************/

	 // calls Camera.setDisplayOrientation by reflection, ignoring failures
	 protected void setDisplayOrientation(Camera camera, int angle) {
	    Method method;
	    try
	    {
	        // On a platform without this method, getMethod throws, and the empty catch leaves the
	        // preview unrotated.
	        method = camera.getClass().getMethod("setDisplayOrientation", new Class[] { int.class });

	        if (method != null)
	            method.invoke(camera, new Object[] { angle });
	    }
	    catch (Exception e1)
	    {
	    }
	} 
	
	/**
	 * Runs after surfaceCreated and again on each size change. The preview is stopped first,
	 * because the preview size can only be changed while it is stopped. It is then rotated by 90
	 * degrees, sized to fit w by h, attached to the holder again and restarted.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		System.out.println("^^^^^ Inside SurfaceChanged");
		
		
		try {
			if (mPreviewRunning) {
		        mCamera.stopPreview();
		    }
			Camera.Parameters parameters = mCamera.getParameters();
			setDisplayOrientation(mCamera, 90);
	        // The largest supported preview size that fits the surface is requested; when none
	        // fits, the camera keeps its own.
	        Camera.Size size = getBestPreviewSize(w, h);
	        if (size != null)
	        	parameters.setPreviewSize(size.width, size.height);
	        mCamera.setParameters(parameters);
	        mCamera.setPreviewDisplay(holder);
	        mCamera.startPreview();
		        mPreviewRunning = true;			
		}
		// Also reached when no camera could be opened (mCamera null) or the camera refuses the
		// parameters; the board then plays without a preview.
		catch (Exception e) {
			e.printStackTrace();
			 System.out.println("I##################"+e.getMessage());
		}
		

	}

	/**
	 * Opens the camera as soon as the surface exists and starts a first preview, which
	 * surfaceChanged then restarts at a fitting size. Camera.open() takes the first back-facing
	 * camera. When opening fails, for example because another app holds the camera, the error is
	 * only printed and the game goes on without a preview.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {

		System.out.println("^^^^^ Inside Created");
		try {
			 mCamera= Camera.open();
			 setDisplayOrientation(mCamera, 90);
			 mCamera.setPreviewDisplay(holder);
		     mCamera.startPreview();
		     mPreviewRunning = true;
			
		    }
		catch(Exception e)
		{
			
			 System.out.println("**************"+e.getMessage());
		}
			
		}

	/**
	 * Stops and releases the camera when the surface goes away, so other apps can use it;
	 * surfaceCreated opens it again if the surface returns. Any error, such as no camera having
	 * opened, is only printed.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		System.out.println("^^^^^ Inside SurfaceDestroyed");
		 try {
			 	mCamera.stopPreview();
		        mPreviewRunning = false;
		        mCamera.release();
		 }
		 catch(Exception ex)
		 {
			 System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&"+ex.getMessage());
		 }

	}

	
	// for switching players
	private void switchPlayer() {
		// switchPlayer drops pending moves and clears the board like playAgain, then flips
		// Global_Variables.player_mode. "single_player" becomes "double" with player1 to move. Any
		// other value becomes "single_player" with a 50/50 opener, and if the system opens, play()
		// is posted after 800 ms.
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
		
			// This first image choice uses the old mode; the branch below sets the image again for
			// the new mode, so the new mode's image is the one shown.
			if(Global_Variables.player_mode=="double")
			 {
				 player_mode.setBackgroundResource(R.drawable.single1);
			 }
			 else if(Global_Variables.player_mode=="single_player")
			 {
				 player_mode.setBackgroundResource(R.drawable.buddy1);
			 }
		  if(Global_Variables.player_mode.equals("single_player"))
		    {
			    			player_mode.setBackgroundResource(R.drawable.single1);
							Global_Variables.player_mode="double";
				  			player="player1";
					 		mode="double";
					 		turn = "player1";
							player1=Global_Variables.player1;
							player2=Global_Variables.player2;
							whose_turn.setText(player1+" Move");
				
		    }
	      else
	      {
	    	   	Global_Variables.player_mode="single_player";
 				player_mode.setBackgroundResource(R.drawable.buddy1);
	    	    // Cleared so that checkWin's player1 test can't select X during the system's moves
	    	    // in the new single-player game.
	    	    player="";
	 			mode="single";
				Random random=new Random();
				int num=random.nextInt(10);
				if(num<5)
				{
					turn="system";
					mHandler.postDelayed(new Runnable() // Slight pause from the animations
					{
						public void run() {
							play();
							}
					}, 800);

				}
				else {
					 turn="user";
			    }
			}
		}

}
