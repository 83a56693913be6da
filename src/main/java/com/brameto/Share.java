/*
 * Small dialog screen with two buttons, each of which opens a web page through an ACTION_VIEW
 * intent. One button builds a like or dislike page address that carries the file type from Config.
 * The other opens a tweet page with pre-filled text. Config is created once in onCreate from the
 * application context and read on each click.
 */
package com.brameto;

import android.app.Activity;
import android.content.Intent;
import android.engine.Config;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Share extends Activity
{
	Config config;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
    	setContentView(R.layout.share_dialog);
    	config = new Config(getApplicationContext());
    	
    	final Button face = (Button)findViewById(R.id.facebook);
        final Button twit = (Button)findViewById(R.id.twiter);
        
        
        face.setOnClickListener(new View.OnClickListener()
        {
			@Override
			public void onClick(View arg0)
			{
				System.out.println("*********** File Type="+config.getFTYPE());
				// The file type is appended as is, without URL encoding.
				Uri uri = Uri.parse("http://apps.sampleapps.example/android/likedislike.aspx?pid=1395&ftype="+config.getFTYPE());
			    
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
        });
        
        twit.setOnClickListener(new View.OnClickListener()
        {
			@Override
			public void onClick(View arg0)
			{
				// The tweet text is already URL-encoded, with + for spaces.
				Uri uri = Uri.parse("https://twitter.com/intent/tweet?source=webclient&text=I+like+sampleapps+apps+very+much+you+also+download+from+https://market.android.com/search?q=sampleapps");
			    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
        });
       
    }
	

}
