/*
 * Shows a list of upgraded apps as an expandable list, with one group row per app name and a
 * single detail child under it, all data read by index from EngineIO. onCreate fills a shared icon
 * array with a bundled default. A background thread then downloads each icon through NetHandler,
 * stores it in the array and posts to the main-thread handler, which tells the adapter to rebuild
 * its rows. Group rows show the icon, name, shortened description, price and star rating. The
 * child view shows the icon and two screenshots loaded through web views, the full texts, and a
 * buy button that opens the app's buy link.
 */
package android.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brameto.R;

import java.util.Vector;

public class UpgradedApps extends Activity{

	
	ExpandableListView upgradedAppsList;
	
	Vector<String> appName=new Vector<String>();
	Vector<String> appIcon=new Vector<String>();
	Vector<String> SmallDesc=new Vector<String>();
	Vector<String> longDesc=new Vector<String>();
	Vector<String> screenShot1=new Vector<String>();
	Vector<String> screenShot2=new Vector<String>();
	Bitmap defaultIcon;
	/**
	 * Static, so it is shared by every instance of this activity and replaced on each onCreate; it
	 * is indexed by the same position as the EngineIO lists and the list groups.
	 */
	static Bitmap icon[];
	
	Button cancel;
	LayoutInflater layoutInflater;
	EngineIO engineIO;
	NetHandler netHandler;
	Resources resources;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
	        	WindowManager.LayoutParams.FLAG_FULLSCREEN);     
		setContentView(R.layout.engine_upgraded_apps);
		
		layoutInflater=getLayoutInflater();
		
		engineIO=new EngineIO(this);
		
		netHandler=new NetHandler(this);
		resources=getResources();
		defaultIcon=BitmapFactory.decodeResource(resources, R.drawable.engine_android_icon);
		// Each slot starts as the bundled icon, so rows drawn before their download finishes, or
		// whose download returns null, still have an image.
		icon =new Bitmap[engineIO.getUpgradedAppCount()];
		for( int i=0;i<icon.length;i++)
			icon[i]=defaultIcon;
		// The thread starts before the adapter is set below, yet the handler's refresh still finds
		// the adapter: its messages are queued on the main thread and can only run after onCreate
		// returns.
		initIcons();
		upgradedAppsList=(ExpandableListView)findViewById(R.id.ExpandableListView_upgraded_apps);
		upgradedAppsList.setAdapter(new MyExpandableListAdapter(UpgradedApps.this));
		cancel=(Button)findViewById(R.id.Button_cancel_upgraded_app);
		// The launching intent must carry extras with an AppState string, since both are
		// dereferenced directly. Entry shows Back, Exit shows Exit, and any other value keeps the
		// layout's own label.
		Bundle b=getIntent().getExtras();
		String appState=b.getString("AppState");
		if(appState.equals("Entry"))
			cancel.setText("Back");
		else if (appState.equals("Exit"))
			cancel.setText("Exit");
		cancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}

	/**
	 * Telling the adapter that its data changed makes the shown group views be recreated, which
	 * picks up icons stored in the array since the last pass; expanded groups stay open.
	 */
	public Handler handler = new Handler(){
	    	 
	        // The handler is built as a field while the activity is constructed on the main
	        // thread, so it is bound to that thread's looper and this method runs there, where
	        // touching the list is allowed.
	        @Override
	        public void handleMessage(Message msg) {
	        	((MyExpandableListAdapter) upgradedAppsList.getExpandableListAdapter()).notifyDataSetChanged();
	        	}
	     };
	
	
	// Downloads the app icons in the background and refreshes the list after each one
	public void initIcons() {
		new Thread(){
	        @Override
	        public void run() {
	    		
	        	super.run();
	            // Position i here matches group position i, so each downloaded bitmap lands in the
	            // slot that row reads.
	            for(int i =0; i<engineIO.getUpgradedAppCount(); i++){
	            	Bitmap bmp=netHandler.getImageFromUrl(engineIO.getAppIcon().get(i));
	       			if(bmp!=null)
	       			{
	       				icon[i]=bmp;
	       			}
	       			System.out.println("gettinng "+i+" icon");
	             	// Sent once per icon, even when the download failed, so the list is refreshed
	             	// once for each app.
	             	handler.sendEmptyMessage(0);
	            }
	        }
	    }.start();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		engineIO.close();
	}
	
	/**
	 * Adapter over the EngineIO lists: one group per app name, exactly one child per group, and
	 * ids equal to positions.
	 */
	public class MyExpandableListAdapter extends BaseExpandableListAdapter {

		Context context;
		 private String[] groups;
		 public MyExpandableListAdapter(Context context){
			 
			 this.context=context;
			 // Only the array's length is used, as the group count; its entries stay null, so
			 // getGroup returns null for every position.
			 groups=new String[engineIO.getAppName().size()];
		 }
	    public Object getChild(int groupPosition, int childPosition) {
	        return null;
	    }

	    public long getChildId(int groupPosition, int childPosition) {
	        return childPosition;
	    }

	    public int getChildrenCount(int groupPosition) {
	        return 1;
	    }
	    
	    /**
	     * Builds a text view 64 pixels tall, with its text centred vertically and indented 36
	     * pixels from the left.
	     */
	    public TextView getGenericView() {
	        // Layout parameters for the ExpandableListView
	        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
	                ViewGroup.LayoutParams.WRAP_CONTENT, 64);

	        TextView textView = new TextView(UpgradedApps.this);
	        textView.setTextSize(20);
	        textView.setLayoutParams(lp);        
	        // Center the text vertically
	        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
	        // Set the text starting position
	        textView.setPadding(36, 0, 0, 0);
	        return textView;
	    }
	    
	    /**
	     * Inflates a new detail view on every call without reusing convertView, so each expansion
	     * reloads all three web views.
	     */
	    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
	            View convertView, ViewGroup parent) {
			View v=layoutInflater.inflate(R.layout.engine_upgraded_file2, null);

			Button buy=((Button)v.findViewById(R.id.Button_buy_upgraded_app));
			WebView webViewIcon=((WebView)v.findViewById(R.id.webview_icon));

			WebView webViewSS1=((WebView)v.findViewById(R.id.webview_ss1));
			WebView webViewSS2=((WebView)v.findViewById(R.id.webview_ss2));

			TextView appName=((TextView)v.findViewById(R.id.TextView_upgraded_app_name));
			TextView smallDesc=((TextView)v.findViewById(R.id.TextView_upgraded_app_sdesc));
			TextView longDesc=((TextView)v.findViewById(R.id.TextView_upgraded_app_ldesc));
			buy.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Intent i = new Intent(Intent.ACTION_VIEW, 
						          Uri.parse(engineIO.getUpgradedAppBuyLinks().get(groupPosition)));
						   startActivity(i);

					
				}
			});
			// Each image is shown by loading a small HTML page whose img tag points at the stored
			// URL: 50 by 50 for the icon, 150 by 200 for each screenshot.
			String html = "<html><body><img src='"+engineIO.getAppIcon().get(groupPosition)+"' width=50 height=50></body></html>";
			webViewIcon.loadData(html, "text/html",  "utf-8");
			webViewIcon.setWebViewClient(new HelloWebViewClient());
			
			html = "<html><body><img src='"+engineIO.getScreenShot1().get(groupPosition)+"' width=150 height=200></body></html>";
			webViewSS1.loadData(html, "text/html",  "utf-8");
			webViewSS1.setWebViewClient(new HelloWebViewClient());
		
			html = "<html><body><img src='"+engineIO.getScreenShot2().get(groupPosition)+"' width=150 height=200></body></html>";
			webViewSS2.loadData(html, "text/html",  "utf-8");
			webViewSS2.setWebViewClient(new HelloWebViewClient());
		
			appName.setText(engineIO.getAppName().get(groupPosition));
			smallDesc.setText(engineIO.getSmallDesc().get(groupPosition));
			longDesc.setText(engineIO.getLongDesc().get(groupPosition));
	        return v;
	    }
	    
	    /**
	     * Ids are the positions themselves, so reporting them as stable ties each expanded state
	     * to its position across the refreshes the handler triggers.
	     */
	    public boolean hasStableIds() {
	        return true;
	    }
	    
	    public Object getGroup(int groupPosition) {
	        return groups[groupPosition];
	    }
	    
	    public long getGroupId(int groupPosition) {
	        return groupPosition;
	    }

	    public int getGroupCount() {
	        return groups.length;
	    }
	    
	    /**
	     * Every view inside the row is rebuilt on each call. If any lookup or parse throws, the row
	     * is returned with the views built before it.
	     */
	    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
	    {
	    	RelativeLayout page=null;
	    	try 
	    	{
				
	    		// Row layout: icon (id 1) at the left, name (id 2) right of it, short description
	    		// (id 3) below the name, price (id 4) at the right edge, and stars (id 5) under
	    		// the price.
	    		page=new RelativeLayout(context);
	    		page.setPadding(0,5,0,5);
	    		RelativeLayout.LayoutParams all = new RelativeLayout.LayoutParams(
	    				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
	    		
	    		RelativeLayout.LayoutParams iconlayout=new RelativeLayout.LayoutParams
	    												(LayoutParams.WRAP_CONTENT, 
	    														LayoutParams.WRAP_CONTENT);
	    		iconlayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
	    		ImageView iconview = new ImageView(context);
				iconview.setId(1);
				iconview.setPadding(5,0,0,0);
				iconview.setImageBitmap(icon[groupPosition]);
				
				page.addView(iconview,iconlayout);
				
				RelativeLayout.LayoutParams text1layout=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				// The rules read ids through getId, so each id must be set before a rule refers to
				// that view; an unset id would be NO_ID.
				text1layout.addRule(RelativeLayout.RIGHT_OF,iconview.getId());
				TextView textView=new TextView(context);
				textView.setText(engineIO.getAppName().get(groupPosition));
				textView.setTextColor(Color.BLACK);
				textView.setTextSize(20);
				textView.setPadding(5, 0, 0, 0);
				textView.setTypeface(Typeface.SERIF);
		        textView.setId(2);
				RelativeLayout.LayoutParams text2Layout=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				text2Layout.addRule(RelativeLayout.RIGHT_OF,iconview.getId());
				text2Layout.addRule(RelativeLayout.BELOW,textView.getId());
				page.addView(textView,text1layout);
				
				TextView textView2=new TextView(context);
				String desc=engineIO.getSmallDesc().get(groupPosition);
				// Descriptions over 18 characters keep only the first 18, and three dots are added
				// in every case: a 25-character text shows 21 characters, and a 10-character one
				// shows 13.
				if(desc.length()>18)
					desc=desc.substring(0, 18);
				textView2.setText(desc+"...");
				
				textView2.setPadding(5, 0, 0, 0);
		        textView2.setId(3);
				textView2.setTextColor(Color.BLACK);
				page.addView(textView2,text2Layout);
				

				RelativeLayout.LayoutParams text3layout=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				text3layout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				TextView textView3=new TextView(context);
				// Any price whose first character is 0, such as "0.00", reads Free; "1.99" is
				// shown as given.
				if(engineIO.getPrice().get(groupPosition)!=null && engineIO.getPrice().get(groupPosition).charAt(0)=='0')
				textView3.setText("Free");
				else textView3.setText(engineIO.getPrice().get(groupPosition));
				textView3.setPadding(0, 5, 5, 0);
				textView3.setTextColor(Color.BLACK);
		        textView3.setId(4);
				page.addView(textView3,text3layout);
				
				
				
				
				RelativeLayout.LayoutParams starlayout=new RelativeLayout.LayoutParams(50
															, LayoutParams.WRAP_CONTENT);
				starlayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				starlayout.addRule(RelativeLayout.BELOW,textView3.getId());
				ImageView starimageView = new ImageView(context);
				starimageView.setId(5);
				starimageView.setPadding(0,0,5,0);
				// Ratings 0 to 5 pick the matching star drawable. Any other number leaves the
				// image empty, and text that isn't a number throws and ends the row before the
				// stars are added.
				if(Integer.parseInt(engineIO.getRating().get(groupPosition))==1)
				starimageView.setImageResource(R.drawable.engine_star1);
				else if(Integer.parseInt(engineIO.getRating().get(groupPosition))==2)
				starimageView.setImageResource(R.drawable.engine_star2);
				else if (Integer.parseInt(engineIO.getRating().get(groupPosition))==3)
					starimageView.setImageResource(R.drawable.engine_star3);
				else if (Integer.parseInt(engineIO.getRating().get(groupPosition))==4)
					starimageView.setImageResource(R.drawable.engine_star4);
				else if (Integer.parseInt(engineIO.getRating().get(groupPosition))==5)
					starimageView.setImageResource(R.drawable.engine_star5);
				else if (Integer.parseInt(engineIO.getRating().get(groupPosition))==0)
					starimageView.setImageResource(R.drawable.engine_star0);
			    
				
				
				
				page.addView(starimageView,starlayout);				
			} catch (Exception e) {
				e.printStackTrace();
				return page;
			}
			return page;
	    }

	    public boolean isChildSelectable(int arg0, int arg1) {
	        return true;
	    }
	}


}
