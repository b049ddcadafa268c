/*
 * Shows an about screen whose terms page is a local HTML asset in a WebView, hidden until the
 * terms link is tapped. The clickedView flag ties that tap to onBackPressed, so the first back
 * press hides the page and only a later one leaves the screen. onStart and onStop open and close
 * an analytics session in pairs, and the mail link starts a compose screen through SendMail.
 */
package com.solvano.zica;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.solvano.tiago.R;

public class AboutUs extends Activity {

	private WebView sview;
	/**
	 * True while the terms WebView is shown; the terms link sets it and onBackPressed clears it.
	 */
	protected boolean clickedView = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);

		ImageView menu_icon = (ImageView) findViewById(R.id.menu_icon);
		TextView t_and_c = (TextView) findViewById(R.id.t_and_c);
		TextView mailto = (TextView) findViewById(R.id.mailto);

		sview = (WebView) findViewById(R.id.webview);
		sview.getSettings().setJavaScriptEnabled(true);
		sview.loadUrl("file:///android_asset/terms_and_condition.html");

		mailto.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SendMail("");
			}
		});

		t_and_c.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sview.setVisibility(View.VISIBLE);
				clickedView = true;
			}
		});

		menu_icon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

	}

	protected void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		FlurryAgent.logEvent("Android-AboutUs");
	}

	@Override
	public void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}
	
	@Override
	public void onBackPressed() {
		if (clickedView) {
			sview.setVisibility(View.GONE);
			clickedView = false;
		} else {
			super.onBackPressed();
			// Passing 0 for both animations closes the screen with no transition.
			overridePendingTransition(0, 0);
		}
	}

	public void CallWebView(String Url) {
		Intent i = new Intent();
		i.setAction(android.content.Intent.ACTION_VIEW);
		i.addCategory(Intent.CATEGORY_BROWSABLE);
		i.setData(Uri.parse(Url));
		startActivity(i);
	}

	public void SendMail(String Url) {
		// setClassName pins one specific mail component; if it is not installed, startActivity
		// throws and the empty catch leaves the tap with no effect.
		try {
			Intent emailIntent = new Intent(Intent.ACTION_SEND);
			emailIntent.setType("text/plain");
			emailIntent.setClassName("com.google.android.gm",
					"com.google.android.gm.ComposeActivityGmail");
			emailIntent.putExtra(Intent.EXTRA_EMAIL,
					new String[] { "feedback@vendor.example" });
			emailIntent.putExtra(Intent.EXTRA_SUBJECT,
					"Feedback on Tiago Virtual Drive App");
			emailIntent.putExtra(Intent.EXTRA_TEXT, "");
			startActivity(emailIntent);
		} catch (Exception e) {
		}
	}

}
