/*
 * Menu drawn on a custom canvas view. onCreate makes that view the content, and onTouchEvent tests
 * each finger lift against the button rectangles the view exposes. A hit on play starts the battle
 * screen; the other buttons open settings, the free apps page, about or help.
 */
package com.brameto;

import android.app.Activity;
import android.content.Intent;
import android.engine.AppConstants;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class MainMenu_Canvas extends Activity {

	MianMenuCanvas myview;

	AbsoluteLayout al;

	RelativeLayout rl;
	RelativeLayout.LayoutParams rlParams, tv2Params, tv3Params, tv4Params,
			tv5Params, tv6Params, tv7Params;

	ImageView tvRed, tvGreen, tvOrange, tvViolet, tvBlue, tvIndigo, tvYellow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The view is created first so the touch handler can read its button bounds.
		myview = new MianMenuCanvas(MainMenu_Canvas.this);
		Display display = getWindowManager().getDefaultDisplay();

		int height = display.getHeight();
		int width = display.getWidth();

		// Worked example: a height of 800 and width of 480 give ply_ropeX 227 and ply_ropeY 158,
		// which puts the play image at 172, 195.
		int ply_ropeX = ((int) (28.75f * height) / 100) - 3;
		int ply_ropeY = ((int) (33f * width) / 100);

		int plyX = ply_ropeX - 58 + 3;
		int plyY = ply_ropeY + 50 - 13;

		al = new AbsoluteLayout(MainMenu_Canvas.this);

		AbsoluteLayout.LayoutParams playParams = new AbsoluteLayout.LayoutParams(
				AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, plyX,
				plyY);
		AbsoluteLayout.LayoutParams ropeparam = new AbsoluteLayout.LayoutParams(
				AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT,
				ply_ropeX, ply_ropeY);

		ImageView play = new ImageView(MainMenu_Canvas.this);
		ImageView rope = new ImageView(MainMenu_Canvas.this);

		play.setLayoutParams(playParams);
		play.setBackgroundResource(R.drawable.play_us);

		rope.setLayoutParams(ropeparam);
		rope.setBackgroundResource(R.drawable.play_rope);

		al.setBackgroundResource(R.drawable.bg);

		al.addView(play);
		al.addView(rope);

		setContentView(myview);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		float x = event.getX();
		float y = event.getY();
		// Every touch event, including moves, logs its coordinates.
		System.out.println("1111111111 Point >>>>>>x= " + x + "and y= " + y);
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:

			break;

		// Only a finger lift selects a button. The bounds are exclusive, so a touch exactly on an
		// edge misses, and the boxes are tested in order so the first match wins.
		case MotionEvent.ACTION_UP:

			// Play Button
			if (x > myview.px1 && x < myview.px2 && y > myview.py1
					&& y < myview.py2) {
				myview.changeButton("Play", "Select");
				Intent intent = new Intent(MainMenu_Canvas.this,
						BattelGround.class);
				startActivity(intent);
			}
			// Setting Button
			else if (x > myview.sx1 && x < myview.sx2 && y > myview.sy1
					&& y < myview.sy2) {
				Intent intent = new Intent(MainMenu_Canvas.this, Setting.class);
				startActivity(intent);
			}
			// Free Apps Button
			else if (x > myview.fx1 && x < myview.fx2 && y > myview.fy1
					&& y < myview.fy2 ) {
				// Opens the free apps address in whatever app handles viewing that URI.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri
						.parse(AppConstants.free_apps_url));
				startActivity(intent);
			}
			// About Button
			else if (x > myview.ax1 && x < myview.ax2 && y > myview.ay1
					&& y < myview.ay2) {
				Intent i = new Intent(getApplicationContext(), AboutMenu.class);
				startActivity(i);
			}
			// Help Button
			else if (x > myview.hx1 && x < myview.hx2 && y > myview.hy1
					&& y < myview.hy2) {
				Intent i1 = new Intent(getApplicationContext(), Help.class);
				startActivity(i1);
			}
			break;
		}
		// The touch always goes on to the default handler afterwards, whether or not a button was
		// hit.
		return super.onTouchEvent(event);
	}

}
