/*
 * Shows a full-screen feedback form with an email field, a text field and two buttons. Submit
 * builds a SENDTO mail intent whose body is the feedback followed by a From line with the typed
 * email, hands it to a mail app and closes the form. Cancel only closes it.
 */
package android.engine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.brameto.R;

/**
 * Feedback form: hands the text, with the sender's email, to the device's mail app.
 */
public class FeedBackForm extends Activity {

	EditText email, feedback;
	Button submit, cancel;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.engine_feedback_dialog);
		email = (EditText) findViewById(R.id.EditText_feedback_email);
		feedback = (EditText) findViewById(R.id.EditText_feedback_text);
		submit = (Button) findViewById(R.id.Button_submit_feedback);
		cancel = (Button) findViewById(R.id.Button_cancel_feedback);

		submit.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				// The mailto: address is empty, so the recipient is left for the user to fill in
				// inside the mail app.
				Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
				intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
				intent.putExtra(Intent.EXTRA_TEXT, feedback.getText().toString()
						+ "\n\nFrom: " + email.getText().toString());
				// If no app handles mailto:, startActivity throws ActivityNotFoundException and
				// finish is never reached.
				startActivity(intent);
				finish();
			}
		});

		cancel.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				finish();
			}
		});
	}
}
