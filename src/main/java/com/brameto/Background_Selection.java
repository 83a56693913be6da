package com.brameto;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.Toast;

public class Background_Selection extends Activity 
{
	 String galleryPath;
	
	/**
	 * The picked content URI is resolved to a file-system path through the MediaStore DATA column.
	 * No cursor, no such column or no row gives null.
	 */
	public String getGalleryPath(Intent data)
	{
		Uri u=data.getData();
		
		Cursor actualimagecursor=managedQuery(u,null,null,null,null);
		if(actualimagecursor==null || actualimagecursor.getColumnIndex(MediaStore.Images.Media.DATA)<0 || !actualimagecursor.moveToFirst())
			return null;
		int actual_image_column_index=actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		galleryPath=actualimagecursor.getString(actual_image_column_index);
		return galleryPath;
	}
	
	protected void onActivityResult(int requestCode, int resultCode,Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		System.out.println("6666666666"+requestCode);
		System.out.println("6666666666"+resultCode);
		System.out.println("6666666666"+data);
		
		// Request code 0 is the gallery pick started below. A cancelled pick usually comes back
		// with null data, and a pick whose path can't be read takes the "No Background" branch too.
		if (requestCode==0)
	       {
	    	    System.out.println("************ inside requestcode ********");
	    	    if (data!=null && getGalleryPath(data)!=null)
	    	    {
	    			// The path is written to shared global state instead of being returned in a
	    			// result intent, so settings reads it from Global_Variables.
	    			Global_Variables.path=galleryPath;
	    			Toast.makeText(Background_Selection.this, "Background Selected from Gallery", Toast.LENGTH_LONG).show();
				}
	    	    else
	    	    {
	    	    	Toast.makeText(Background_Selection.this, "No Background Selected from Gallery", Toast.LENGTH_LONG).show();
	    	    }
	    	    
	    	    System.out.println("################ passing path value to setting file" +galleryPath);
	    	    finish();
	       }
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.backgroun_selection);
		Button gallery_button=(Button)findViewById(R.id.Button01);
		Button camera_button=(Button)findViewById(R.id.Button02);
		
		gallery_button.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) 
			{
				Global_Variables.camera_mode="OFF";
				
				Intent  i = new Intent(Intent.ACTION_PICK);
				i.setType("image/*");           
				startActivityForResult(i,0);
			}
		});
		
		
		
		camera_button.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) 
			{
				
				// Camera mode only sets the flag and closes the screen. Nothing is captured here.
				Global_Variables.camera_mode="ON";
				Toast.makeText(Background_Selection.this, "Background Selected as Camera", Toast.LENGTH_LONG).show();
				finish();
			}
		});
	}
}
