/*
 * Collects card, email and phone details, checks them locally, posts them from a background thread
 * through NetHandler, then turns the server reply into a registration or an error prompt. Control
 * runs from submitDetails to validate2 (which calls isDateValid and validateEmailID), then
 * showProgressDialog, the worker thread, the handler and handleBillingResponce. Entered values sit
 * in public static fields, so other classes and later instances can read them. A successful reply
 * sets isRagister, so the OK button of the next prompt also closes the activity.
 */
package android.engine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brameto.MainActivity;
import com.brameto.R;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PurchasingActivity extends Activity 
{

	private String tag;
	/**
	 * The worker thread reads these statics. PhoneNumber starts with a preset value, but
	 * submitDetails overwrites it from the form before validation.
	 */
	public static String CardHolderName="",
						 CardNumber="",
						 ExpiryDate="",
						 iExpiryDateMonth="",
						 iExpiryDateYear="",
						 CvvNumber="",
						 UserEmail="",
						 PhoneNumber = "1234567890",
						 bangoUserid="",
						 bangoUserPassword="";
	
	ImageView visa,
			  bangoTitle,
			  app_icon,
			  lock;
	Button submit,
			cancel;
	TextView price_text_view;
	EditText cvv,
			 number,
			 name,
			 expiryMonth,
			 expiryYear,
			 email,
			 phone;
	NetHandler nH;
	public static boolean isSubmitCreditCard=false;
	 
	String response;
	 MainActivity ma;
	 private Thread t;
	 private ProgressDialog myProgressDialog;
	 Config config; 
	 
	 /**
	  * Set only on a successful registration. showPrompt checks it and clears it, so dismissing
	  * the success prompt finishes the activity.
	  */
	 private boolean isRagister=false;
	 
	String prompt = "Unable to connect.";
   /**
    * Created while the activity is constructed on the main thread, so handleMessage runs there and
    * can dismiss dialogs. A missing "bango" value means the post returned null, and it is mapped
    * to "purchasing failed".
    */
   Handler handler = new Handler(){
 	  public void handleMessage(Message msg){
		  // Handle UI code here
		  myProgressDialog.dismiss();
		  Bundle b = msg.getData();
		  String bangoRes = b.getString("bango");
	      if(bangoRes==null){
    	   	bangoRes="purchasing failed";
	      }
	      handleBillingResponce(bangoRes);
 	       
      }    	
    };
	
protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
							 WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    
		setContentView(R.layout.engine_bango2);	
		ma= new MainActivity();
		nH=new  NetHandler(this);
		config= new Config(this);
		setData();
		 submit= (Button)findViewById(R.id.Button_submit);
		submit.setOnClickListener(
				new OnClickListener(){
					public void onClick(View arg0) {
						
						submitDetails();
					}
			});
		
		cancel=(Button)findViewById(R.id.Button_cancel);
		cancel.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				finish();
				
			}
			
		});
		
}


	public void setData(){
		// The price comes as a string extra from the launching Intent and is shown as-is with a
		// tax note appended.
		String app_price=getIntent().getExtras().getString("android.engine.app_price");
		
		price_text_view=(TextView)findViewById(R.id.TextView_price);
		price_text_view.setText(" "+app_price+" (inclusive of all taxes)");
		
		app_icon=(ImageView)findViewById(R.id.ImageView_app_icon);
		
		bangoTitle =(ImageView)findViewById(R.id.ImageView01_bango_title);
		if(config.getCountryCode().equals("310")||config.getCountryCode().equals("311")||config.getCountryCode().equals("312")||config.getCountryCode().equals("313")||
		   config.getCountryCode().equals("314")||config.getCountryCode().equals("315")||config.getCountryCode().equals("316")){
			bangoTitle.setImageResource(R.drawable.engine_bango);
		}
		
		lock=(ImageView)findViewById(R.id.ImageView_lock);
		lock.setImageResource(R.drawable.engine_lock);
		visa=(ImageView)findViewById(R.id.ImageView_visa_cards);
	}
	
	public void submitDetails(){
		name = (EditText) findViewById(R.id.EditText_card_name);
		number = (EditText) findViewById(R.id.EditText_card_no);
		expiryMonth = (EditText) findViewById(R.id.EditText_exp_month);
		expiryYear = (EditText) findViewById(R.id.EditText_exp_year);
		cvv = (EditText) findViewById(R.id.EditText_cvv_code);
		email = (EditText) findViewById(R.id.EditText_email);
		phone = (EditText) findViewById(R.id.EditText_phone);
		CardHolderName=name.getText().toString();
		CardNumber=number.getText().toString();
		CvvNumber=cvv.getText().toString();
		UserEmail=email.getText().toString();
		PhoneNumber=phone.getText().toString();
		
		// Nothing is sent unless every check passes. Each failing check shows its own prompt and
		// returns false.
		if(validate2()){
			showProgressDialog();
		}
	
	}

	public boolean validate2(){
		
		 boolean flag=false;
		 
		 
		if(name==null&&number==null&&expiryMonth==null&&expiryYear==null&&cvv==null&&email==null&&phone==null&&
								      CardHolderName==null&&CardNumber==null&&CvvNumber==null&&UserEmail==null&&PhoneNumber==null){
			
			  showPrompt("Please enter all the details.");
		}else
		  if(name.length()==0&&number.length()==0&&expiryMonth.length()==0&&expiryYear.length()==0&&cvv.length()==0&&email.length()==0&&phone.length()==0&&
			 CardHolderName.length()==0&&CardNumber.length()==0&&CvvNumber.length()==0&&UserEmail.length()==0&&PhoneNumber.length()==0){
				
			  showPrompt("Please enter all the details.");
		  }else		 
			 if(CardHolderName.length()<1){
				 showPrompt("Please enter name.");
			 }else
		 if(CardNumber.length()<1){
			 showPrompt("Please enter card number.");
		 }else		 
		 if(CardNumber.length()<13||CardNumber.length()>20){
			 showPrompt("Card number is not valid.");
		 }else Rvc:{
				 if(!isDateValid()){
					 break Rvc;
				 }
				 
		 
		

			 if(CvvNumber.length()<1){
				 showPrompt("Please enter CVV number.");
			 }else
		 if(CvvNumber.length()!=3){
			 showPrompt("CVV number is not valid.");
		 }else
		 if(UserEmail.length()<1){
			 showPrompt("Please enter Email Id.");
		 }else			 
		 if(UserEmail.length()<3){
			 showPrompt("Email Id is not valid.");
		 }else		 
		 if(UserEmail.length()>2&&!validateEmailID(UserEmail)){
			 showPrompt("Email Id is not valid.");
		 }else		 
		 if(PhoneNumber.length()<1){
			 showPrompt("Please enter phone number.");
		 }else
		 if(PhoneNumber.length()<12){
			 showPrompt("Phone number is not valid.");
		 }
		 else flag=true;
		 
	}
		 
		 return  flag;
		 
	}

	public boolean isDateValid(){
		
		boolean flag=false;
		
		 Date d = new Date(System.currentTimeMillis());
		 
		 SimpleDateFormat st = new SimpleDateFormat("MM-yy");
		 
		 String formattedDate = st.format(d);
		 String dd []=formattedDate.split("-");
		 
		 try
		 {
		 int currentMonth=Integer.parseInt(dd[0]);
		 int currentYear=Integer.parseInt(dd[1]);
		 
		 String mm=expiryMonth.getText().toString();
		 String yy=expiryYear.getText().toString();
		 
		 if(mm==null){
			 showPrompt("Please enter expiry month.");
		 }else
		 if(yy==null){
			 showPrompt("Please enter expiry year.");
		 }else {
			 
			 // Single digits get a leading zero, so "7" becomes "07"; the parsed value is
			 // unchanged. Empty or non-numeric fields make parseInt throw, and the catch shows the
			 // generic expiry prompt.
			 if(mm.length()==1)mm="0"+mm;
			 if(yy.length()==1)yy="0"+yy;
			 
			 int month=Integer.parseInt(mm);
			 int year=Integer.parseInt(yy);
			 
			if(month<1||month>12){
				showPrompt("Expiry month is not valid.");
			}else
			if(month<=currentMonth&&year==currentYear){
				showPrompt("Expiry month is not valid.");
			}else
			if(year<currentYear){
				showPrompt("Expiry year is not valid.");
			}else{
			
				ExpiryDate=mm+yy;
				flag=true;
			}
			 
		 }
		
		 }catch(Exception e){
			 showPrompt("Please enter expiration date.");
		 }
		 return flag;
	}
	
	private boolean validateEmailID(String email) {
		boolean emailFlag = false;
		int atPostion=-1,dotPosition=-1,atCount=0;
		boolean isDotExists=false;
		
		if(email.length()<6)return false;
		 else {
		for(int i=0; i<email.length(); i++){
			
		if( email.charAt(i)==' '||
				email.charAt(i)=='#'||
				email.charAt(i)=='%'||
				email.charAt(i)=='^'||
				email.charAt(i)=='&'||
				email.charAt(i)=='*'||
				email.charAt(i)=='('||
				email.charAt(i)==')'||
				email.charAt(i)=='+'||
				email.charAt(i)=='='||  
				email.charAt(i)==']'||
				email.charAt(i)=='['||
				email.charAt(i)=='}'||
				email.charAt(i)=='{'||
				email.charAt(i)=='>'||  
				email.charAt(i)=='<'||  
				email.charAt(i)=='/'||  
				email.charAt(i)=='|')
				return false;
		
		if( email.charAt(i)=='@'){
					atCount++;
					atPostion=i;
		}
		if( email.charAt(i)=='.'){
				   
			isDotExists=true;
			dotPosition=i;
	
		}
		// Runs after every character. A dot right after the latest "@" fails, as in "x@.com". A
		// dot at index 0 also fails, because atPostion starts at -1.
		if(dotPosition==atPostion+1){
			return false;
		}
	}
	System.out.println("@ positon"+atPostion);
	System.out.println("Dot positon"+dotPosition);
	if(atCount==1&&dotPosition>=atPostion&&dotPosition<=email.length()-2&&isDotExists){
				emailFlag = true;
	}
		
	}
	return emailFlag;
	}


	public void showProgressDialog()
	{
		myProgressDialog = ProgressDialog.show(PurchasingActivity.this,"Processing!",	
				"Please wait..", true);
		
		
    	 // The network post runs off the UI thread. The result comes back as a Message, so the
    	 // dialog dismissal and prompts happen on the main thread.
    	 t= new Thread() {
 		    public void run() {
 				try {
 					String res = nH.postBangoData(config.removeWhiteSpace(CardHolderName),
							CardNumber,
							ExpiryDate,
							CvvNumber,
							UserEmail,
 								PhoneNumber);
 						// A null reply still writes "BillingDone" to BillingInfo.txt before the
 						// handler reports it as "purchasing failed".
 						if(res==null){
 							writeFile("BillingInfo.txt","BillingDone");
 						}
 						
 						Message msg = new Message();
 	   		          	Bundle b = new Bundle();
 	   		          	b.putString("bango",res);  
 		                msg.setData(b);
 		                handler.sendMessage(msg);
 				} catch (Exception e) {
 					 e.printStackTrace();
 				} 
 		    }

 		  };t.start();
 
		
    
         Log.v(tag,"progress thread started");

	}
// for show message
	public void showPrompt(String msg){
		 AlertDialog prompt = new AlertDialog.Builder(this).create();
		 prompt.setTitle("Note:");
		 prompt.setMessage(msg);
		 prompt.setButton( "Ok",new DialogInterface.OnClickListener() {
			 public void onClick(DialogInterface dia, int arg1) {
				 dia.dismiss();
				 if(isRagister){
					 isRagister=false;
					 finish();
				 }
			 }
		 });
		 prompt.show();
	 }
	
///handle billing response, generating and matching the key where needed
	
	 private void handleBillingResponce(String billingResponce){
		 
		 String key=null;
		// Replies are matched in this order: "-1", an "Error:" prefix, a "Key:" prefix, "1", and
		// the handler's "purchasing failed" placeholder; anything else is shown as unknown. The
		// six prefix characters are dropped, so "Error:Declined" shows "Declined".
		if(billingResponce.equals("-1")){
			showPrompt("Invalid parameters");
		}else
		if(billingResponce.startsWith("Error:")){
			showPrompt(""+billingResponce.substring(6));
			///handle errors
		}else
		 if(billingResponce.startsWith("Key:")){// Generate the key
			 try{
			    	KeyGenerator kg=new KeyGenerator();
			    	// The key is generated locally from the IMEI, with the PID parsed as an
			    	// integer offset. If parsing or generation throws, key stays null and the
			    	// comparison below fails.
			    	int offset=Integer.parseInt(config.getPID());///// PID
			    	key=kg.genereateKeyL(config.getIMEI(),offset);
			    	
			    }catch(Exception e){
			    	e.printStackTrace();
			    	System.out.println("Exception occoured key = "+key);
			    	
			    }
			
			 // The text after "Key:" must equal the local key. A match takes the same registration
			 // path as a plain "1" reply.
			 if(billingResponce.substring(4).equals(key)){
				 
				 isRagister=true;
				 EngineIO engineIO=new EngineIO(this);
				 // These writes mark the app as purchased: file type "3", ads off, buy option off,
				 // authorization on. The same "3" is also written to Config.tempConfig.
				 config.setFTYPE("3");
				 engineIO.setInstallationTime(System.currentTimeMillis());
				 engineIO.setIsAddEnable("0");
				 engineIO.setAddPosions("3");
				 engineIO.setBuyAppEnableStatus("0");
				 engineIO.setAuthorizationStatus("1");
				 AppConstants.appPurchased=true;
				 writeFile(Config.tempConfig,"3");
				 showPrompt("You are registered successfully.Thanks for buying Northwind application.");
				 
			 }else{
				 showPrompt("Invalid "+billingResponce);
				 
			 }
		 }else if(billingResponce.equals("1")){
			 
			 isRagister=true;
			 EngineIO engineIO=new EngineIO(this);
			 config.setFTYPE("3");
			 engineIO.setInstallationTime(System.currentTimeMillis());
			 engineIO.setIsAddEnable("0");
			 engineIO.setAddPosions("3");
			 engineIO.setBuyAppEnableStatus("0");
			 engineIO.setAuthorizationStatus("1");
			 AppConstants.appPurchased=true;
			 writeFile(Config.tempConfig,"3");
			 showPrompt("You are registered successfully.Thanks for buying Northwind application.");
			 
				//handle success
			 } else if(billingResponce.equals("purchasing failed")){
			  // handle exceptions
				 showPrompt(prompt);
					 
		 }else showPrompt("Unknown responce "+billingResponce);
	 }
	 
	 public String readFile(String filename){
			String s;
			try{
			  FileInputStream fIn = openFileInput(filename) ;
			  // The buffer is sized from available() and the content is trimmed. Any exception,
			  // such as a missing file, returns "NoInfo".
			  byte[] buffer = new byte[fIn.available()];
			  while (fIn.read(buffer) > 0)
			  {
			  }
			  s = new String(buffer).trim();
			  Log.v("Test", "Data from file2  =  "+s.trim());  
			 }
			 catch (Exception e){
			   e.printStackTrace() ;
			   s="NoInfo";
			 }
			  return s;
			}

			 public  void writeFile(String filename,String value){
					try{
						Log.v(value, "write file called with = "+value);
						// MODE_PRIVATE replaces earlier content, so the file holds only the latest
						// value.
						FileOutputStream fOut =  openFileOutput(filename, MODE_PRIVATE);
					    fOut.write(value.getBytes());
						fOut.flush();
						fOut.close();
					} catch (IOException ioe) {
						ioe.printStackTrace();
					}
				}
	 
}
