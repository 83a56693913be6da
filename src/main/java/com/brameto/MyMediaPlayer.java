/*
 * Wraps one MediaPlayer for a Context. loadMedia makes a new player, points it at the path parsed
 * as a Uri and prepares it synchronously. startMedia, pauseMedia and releaseMedia do nothing until
 * a player exists. Each method catches any exception and prints it instead of passing it on.
 */
package com.brameto;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

public class MyMediaPlayer {

	MediaPlayer media;
	Context context;
	
	public MyMediaPlayer(Context context){
		
		this.context = context ;
	}
	
	public void loadMedia(String path){
		
		try{
			media = new MediaPlayer();
			media.reset();
			media.setDataSource(context, Uri.parse(path));
			// prepare blocks until the source is ready. If it throws, media still holds the new
			// unprepared player, so a later startMedia calls start on it and that exception is
			// printed.
			media.prepare();
			System.out.println("123<<<<<<<<<<<<<< "+"Load media"+ path);

		
		}catch(Exception e){
			System.out.println("123<<<<<<<<<<<<<<  "+"Exception in Load media" +" \n" + e.getMessage()+ " " + e.getClass());
		}
		 
	}
	
	public void startMedia(){
		
		try{
			if(media!=null){
				media.start();
				System.out.println("123<<<<<<<<<<<<<< "+"start media");
			}
		}
		catch(Exception e){
			System.out.println("123<<<<<<<<<<<<<<  "+"Exception in start media" + e.getMessage());
		}
		
	}
	
	public void pauseMedia(){
		
		try{
			if(media!=null){
				// Looping is turned off before pausing and before release, so a resumed track does
				// not repeat.
				media.setLooping(false);
				media.pause();
				System.out.println("123<<<<<<<<<<<<<< "+"pause media");
			}
		}
		catch(Exception e){
			System.out.println("123<<<<<<<<<<<<<<  "+"Exception in Pause media" + e.getMessage());
		}
	}
	
	public void releaseMedia(){
		
		try{
			if(media!=null){
				media.setLooping(false);
				media.release();
				System.out.println("123<<<<<<<<<<<<<< "+"release media");
			}
		}
		catch(Exception e){
			System.out.println("123<<<<<<<<<<<<<<  "+"Exception in Release media" + e.getMessage());
		}
	}
}
