/*
 * Debug screen with two buttons. One builds a link from device and configuration values
 * (identifiers, version, build, country, language, operator, and the authorization, buy and
 * free-app states) and opens it through ACTION_VIEW. The other shows the ads host from
 * AppConstants in a dialog.
 */
package android.engine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.brameto.R;

public class TestingModule extends Activity{
	
	Button  configTesting,
			adsTesting;
	private String testing;
	Config config;
	EngineIO engineIO;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.engine_test1);
		config=new Config(this);
		engineIO=new EngineIO(this);
		configTesting=(Button)findViewById(R.id.Button_config);
		adsTesting=(Button)findViewById(R.id.Button_ads);
		
		configTesting.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				// Rebuilt on every click, so the link carries the current Config and EngineIO
				// values. Model and operator names pass through removeWhiteSpace before going into
				// the query. The result is also kept in the static AppConstants field.
				AppConstants.primaryConfigTestingLink="http://scms.example/Android/Engine/test.aspx?DUC="+config.getDUC()+
				"&Offset="+config.getPID()+
				"&VersinNo="+config.getVersion()+
				"&BuildNo="+config.getBuildNumber()+
				"&IMEI="+config.getIMEI()+
				"&IMSI="+config.getIMSI()+
				"&PhoneModel="+config.removeWhiteSpace(config.getMODEL())+
				"&Countrycode="+config.getCountryCode()+
				"&PhoneLanguage="+config.getPhoneLanguage()+
				"&OperatorName="+config.removeWhiteSpace(config.getONAME())+
				"&FileAuthorizeStatus="+engineIO.getAuthStatus()+
				"&BuyAppStatus="+engineIO.getBuyAppStatus()+
				"&FreeAppStatus="+engineIO.getFreeAppStatus()+
				"&AppLanguage="+"English"+
				"&FileType="+config.getFTYPE()+"&temp1="+"1"+"&temp2="+"2"+"&temp3="+"3"+"&temp4="+"4";
				Intent  intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.primaryConfigTestingLink));
				startActivity(intent);
			}
			
		});
		
		adsTesting.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				showPrompt("Ads fetching from "+AppConstants.AdsHostIP+" IP");
			}
			});
		}
	
	public void showPrompt(String msg){
		 // The OK button here only dismisses the dialog and never finishes the activity.
		 AlertDialog prompt = new AlertDialog.Builder(this).create();
		 prompt.setTitle("Ads IP:");
		 prompt.setMessage(msg);
		 prompt.setButton( "Ok",new DialogInterface.OnClickListener() {
			 public void onClick(DialogInterface dia, int arg1) {
				 dia.dismiss();
			 }
		 });
		 prompt.show();
	 }
}
