/*
 * Draws a full-screen menu from bitmaps: a background, then five rope-and-button pairs (play,
 * setting, free apps, about, help), each hung on its own rope. onSizeChanged stores the view size.
 * Each onDraw turns that size into positions with initializeImagePosition, draws every bitmap in
 * order, and then calls clickPosition to store each button's bounding box at its drawn spot.
 * changeButton swaps the play image and asks for a redraw, which repeats the whole sequence.
 */
package com.brameto;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class MianMenuCanvas extends View{

	
	/**
	 * Width and height of the view, set in onSizeChanged; they stay 0 until the first size change,
	 * so any earlier draw places ropes only by the fixed pixel offsets.
	 */
	float totalX;
	float totalY;
	
	float freeapps_ropeX, freeapps_ropeY;
	float freeappsX, freeappsY;
	
	float helpX, helpY;
	float help_ropeX, help_ropeY;
	
	float settingX, settingY;
	float setting_ropeX, setting_ropeY;
	
	float aboutX, aboutY;
	float about_ropeX, about_ropeY;
	
	float plyX, plyY;
	float ply_ropeX, ply_ropeY;
	
	/**
	 * Read when the play bitmap is decoded, in the constructor and again in changeButton.
	 */
	int play_button=R.drawable.play_us;
	
	//Px1, Px2,Py1, Py2 are the click boundaries for the play button
	float px1,px2,py1,py2;
	/**
	 * Hit boxes for the setting, free apps, about and help buttons; x1/y1 is the top-left corner
	 * and x2/y2 the bottom-right, refreshed by clickPosition after every draw.
	 */
	float sx1,sx2,sy1,sy2;
	float fx1,fx2,fy1,fy2;
	float ax1,ax2,ay1,ay2;
	float hx1,hx2,hy1,hy2;
	
	/**
	 * One Paint is shared by every drawBitmap call.
	 */
	Paint mypaint=new Paint();
	
	Bitmap play_rope,play,background,setting_rope,setting,freeapps_rope,freeapps,about_rope,about,help_rope,help;
	
	
	public MianMenuCanvas(Context context) 
	{
		super(context);
		
		Resources res=getResources();
		
		play_rope=BitmapFactory.decodeResource(res,R.drawable.play_rope);
		
		play=BitmapFactory.decodeResource(res,play_button);
		background=BitmapFactory.decodeResource(res,R.drawable.bg);
		
		setting_rope=BitmapFactory.decodeResource(res,R.drawable.setting_rope);
		setting=BitmapFactory.decodeResource(res,R.drawable.setting_us);
		
		freeapps_rope=BitmapFactory.decodeResource(res,R.drawable.freeapps_rope);
		freeapps=BitmapFactory.decodeResource(res,R.drawable.freeapps_us);
		
		about_rope=BitmapFactory.decodeResource(res,R.drawable.about_rope);
		about=BitmapFactory.decodeResource(res,R.drawable.about_us);
		
		help_rope=BitmapFactory.decodeResource(res,R.drawable.help_rope);
		help=BitmapFactory.decodeResource(res,R.drawable.help_us);
		
		
	}

	@Override
	protected void onDraw(Canvas canvas) 
	{
		super.onDraw(canvas);

		// Positions are worked out again on each draw, so they follow the latest totalX/totalY and
		// any bitmap changed by changeButton.
		initializeImagePosition();
		
		canvas.drawBitmap(background, 0, 0, mypaint);
		canvas.drawBitmap(play_rope, ply_ropeX, ply_ropeY, mypaint);
		canvas.drawBitmap(play, plyX, plyY, mypaint);
		
		canvas.drawBitmap(setting_rope, setting_ropeX, setting_ropeY, mypaint);
		canvas.drawBitmap(setting, settingX, settingY, mypaint);
		
		canvas.drawBitmap(freeapps_rope, freeapps_ropeX, freeapps_ropeY, mypaint);
		canvas.drawBitmap(freeapps, freeappsX, freeappsY, mypaint);
		
		canvas.drawBitmap(about_rope, about_ropeX, about_ropeY, mypaint);
		canvas.drawBitmap(about, aboutX, aboutY, mypaint);
		
		canvas.drawBitmap(help_rope, help_ropeX, help_ropeY, mypaint);
		canvas.drawBitmap(help, helpX, helpY, mypaint);
		
		// Runs after initializeImagePosition in the same draw, so the hit boxes match what was
		// just drawn.
		clickPosition();
	
	}
	
	public void initializeImagePosition(){

		//Drawing Image...........1
		ply_ropeX=28.75F*totalX/100.0F-3.0F;
		ply_ropeY=33.0F*totalY/100.0F;
		
		// Centres the button under its rope by subtracting half the button width (integer
		// division) and adding back the 3 px. Its top is the rope's bottom minus 13 px, so the
		// button overlaps the rope end.
		plyX=ply_ropeX - play.getWidth()/2 + 3.0F;
		plyY=ply_ropeY + play_rope.getHeight()-13.0F;
		
				
		//Drawing Settiing Button
		setting_ropeX=42.5F*totalX/100.0F-3.0F;
		setting_ropeY=41.5F*totalY/100.0F;
		
		settingX=setting_ropeX - setting.getWidth()/2 + 3.0F;
		settingY=setting_ropeY + setting_rope.getHeight()-13.0F;
	
		
		//Drawing freeapps Button
		freeapps_ropeX=52.5F*totalX/100.0F-3.0F;
		freeapps_ropeY=50.1F*totalY/100.0F;
		
		freeappsX=freeapps_ropeX - freeapps.getWidth()/2 + 3.0F;
		freeappsY=freeapps_ropeY + freeapps_rope.getHeight()-13.0F;
		
		
		//Drawing about Button
		about_ropeX=64.1F*totalX/100.0F-3.0F;
		about_ropeY=56.37F*totalY/100.0F;
		
		aboutX=about_ropeX - about.getWidth()/2 + 3.0F;
		aboutY=about_ropeY + about_rope.getHeight()-13.0F;
				
		//Drawing help Button
		help_ropeX=76.25F*totalX/100.0F-3.0F;
		help_ropeY=61.0F*totalY/100.0F;
		
		helpX=help_ropeX - help.getWidth()/2 + 3.0F;
		helpY=help_ropeY + help_rope.getHeight()-13.0F;
	}
	
	
	
	public void clickPosition(){
		
		//For Play Button
		px1=plyX;
		px2=plyX + play.getWidth();
		py1=plyY;
		py2=plyY+ play.getHeight();
		
		//for Setting Button
		sx1=settingX;
		sx2=settingX + setting.getWidth();
		sy1=settingY;
		sy2=settingY + setting.getHeight();
		
		//For Free Apps Button
		fx1=freeappsX;
		fx2=freeappsX + freeapps.getWidth();
		fy1=freeappsY;
		fy2=freeappsY + freeapps.getHeight();
				
		//For About Button
		ax1=aboutX;
		ax2=aboutX + about.getWidth();
		ay1=aboutY;
		ay2=aboutY + about.getHeight();
		
		//For Help Button
		hx1=helpX;
		hx2=helpX + help.getWidth();
		hy1=helpY;
		hy2=helpY + help.getHeight();
				
	}
	//The onSizeChanged() gives the actual dimensions of the drawing area,
	//which are assigned to the variables totalX and totalY .
	
	@Override
	protected void onSizeChanged(int x, int y, int oldx, int oldy) 
	{
		super.onSizeChanged(x, y, oldx, oldy);

		System.out.println("1111111111 Screen >>>>>>"+"x= "+ x + "and  y=  "+y);
			 totalX=x;
			 totalY =y;
	}
	
	public void changeButton(String s, String m)
	{
		// The play image can only switch to the selected drawable here. The bitmap is decoded
		// again on every call, and invalidate schedules onDraw to show it.
		if(s=="Play" && m=="Select")	
			play_button=R.drawable.play_s;
		play=BitmapFactory.decodeResource(getResources(),play_button);
		invalidate();
		
	}

}
