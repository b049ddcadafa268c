/*
 * Presents the test-drive booking screen: three buttons hand the user to the dialer, an SMS
 * composer or a mail composer with preset content, two buttons start VirtualActivity, and an info
 * icon slides a feature panel up. The inherited ISFeatureClicked flag tracks that panel. The info
 * icon and IsFeatureClicked(true) open it and lock the drawer, and the close area, a downward
 * swipe and back close it and unlock the drawer. onStart and onStop open and close an analytics
 * session in pairs.
 */
package com.solvano.zica;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.solvano.tiago.R;
import com.solvano.zica.common.BaseActivity;
import com.solvano.zica.common.MyApplication;
import com.solvano.zica.common.featureInterFace;

public class BookATestDriveActivity extends BaseActivity implements
		View.OnClickListener, featureInterFace {

	private LinearLayout CallBtn;
	private LinearLayout MailBTN;
	private LinearLayout SMSBTN;

	private RelativeLayout feature_page;
	private TextView startVD_btn;
	private TextView startVD_btn_f;

	private ImageView ic_info;
	private RelativeLayout Close_info_layout;
	private LinearLayout startVD_LL;
	private ScrollView scrollView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_book_atest_drive);
		MyApplication.IsActivityStared("BookATestDriveActivity");
		textcolordefault();
		PreshedTextColor();
		initView();
	}

	@Override
	protected void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	public void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	private void initView() {
		CallBtn = (LinearLayout) findViewById(R.id.CallBtn);
		SMSBTN = (LinearLayout) findViewById(R.id.SMSBTN);
		MailBTN = (LinearLayout) findViewById(R.id.MailBTN);
		startVD_btn = (TextView) findViewById(R.id.startVD_btn);
		ImageView menu_icon = (ImageView) findViewById(R.id.menu_icon);

		startVD_LL = (LinearLayout) findViewById(R.id.startVD_LL);
		Close_info_layout = (RelativeLayout) findViewById(R.id.info_layout);
		feature_page = (RelativeLayout) findViewById(R.id.feature_page);
		startVD_btn_f = (TextView) findViewById(R.id.startVD_btn_f);
		scrollView = (ScrollView) findViewById(R.id.scrollView);

		Close_info_layout.setOnClickListener(this);
		menu_icon.setOnClickListener(this);
		ic_info = (ImageView) findViewById(R.id.ic_info);
		ic_info.setOnClickListener(this);

		CallBtn.setOnClickListener(this);
		SMSBTN.setOnClickListener(this);
		MailBTN.setOnClickListener(this);
		startVD_btn.setOnClickListener(this);
		startVD_btn_f.setOnClickListener(this);

		DownToUp(startVD_LL);
		UPToDown(menu_icon);
		UPToDown(ic_info);

		FrameLayout frameLayout2 = (FrameLayout) findViewById(R.id.frameLayout2);

		// Despite their names, x1/x2 hold Y coordinates and y1/y2 hold X coordinates, so deltaX is
		// vertical and deltaY horizontal movement. The panel closes only if the finger moved not
		// at all to the left and more than 10 px down; e.g. down at (x 50, y 100) and up at (x 60,
		// y 130) gives deltaX 30 and deltaY 10, which closes it.
		frameLayout2.setOnTouchListener(new View.OnTouchListener() {
			private float x1, x2, y1, y2;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					x1 = event.getY();
					y1 = event.getX();
					break;

				case MotionEvent.ACTION_UP:
					x2 = event.getY();
					y2 = event.getX();

					float deltaX = x2 - x1;
					float deltaY = y2 - y1;

					if (deltaY < 0) {
					} else if (deltaX < 0) {
					} else {
						if (deltaX > 10) {
							SlideToDown(feature_page);
							ISFeatureClicked = false;
							DrawerUnLock();
						}
					}
					break;
				}
				// Returning false lets the view's own touch handling see the event as well.
				return false;
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open feature panel and unlocks the drawer; only when no panel is
		// open does it leave the activity.
		if (ISFeatureClicked) {
			SlideToDown(feature_page);
			DrawerUnLock();
			ISFeatureClicked = false;
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.menu_icon:
			OpenDrawerLayout();
			break;
		case R.id.ic_info:
			ISFeatureClicked = true;
			SlideToAbove(feature_page);
			// Scrolls the panel to its top so it opens at the start rather than where it was last
			// left.
			scrollView.fullScroll(ScrollView.FOCUS_UP);
			DrawerLock();
			break;

		case R.id.startVD_btn:
			Intent i1 = new Intent(getApplicationContext(),
					VirtualActivity.class);
			startActivity(i1);
			break;

		case R.id.CallBtn:
			FlurryAgent.logEvent("Android-CallEvent");
			// CallFuncation uses the DIAL action with a tel: URI, which opens the dialer with the
			// number filled in but does not place the call.
			CallFuncation("5550101");
			break;

		case R.id.SMSBTN:
			SMSMethod("http://social.example/brand");
			break;

		case R.id.MailBTN:
			SendMail("http://social.example/group");
			break;

		case R.id.info_layout:
			ISFeatureClicked = false;
			SlideToDown(feature_page);
			DrawerUnLock();
			break;

		case R.id.startVD_btn_f:
			Intent ia1 = new Intent(getApplicationContext(),
					VirtualActivity.class);
			startActivity(ia1);
			break;
		}
	}

	public void CallFuncation(String callnum) {
		try {
			Intent intent = new Intent("android.intent.action.DIAL");
			intent.setData(Uri.parse("tel:" + callnum));
			FlurryAgent.logEvent("Android-CallEvent");
			startActivity(intent);
		} catch (Exception e) {

		}
	}

	/**
	 * Opens an SMS composer by MIME type, with the recipient in the "address" extra and the text
	 * in "sms_body"; if no app handles it, the caught exception leaves the tap with no effect.
	 */
	@SuppressLint("InlinedApi")
	public void SMSMethod(String Url) {
		try {

			Intent smsIntent = new Intent(android.content.Intent.ACTION_VIEW);
			smsIntent.setType("vnd.android-dir/mms-sms");
			smsIntent.putExtra("address", "5550102");
			smsIntent.putExtra("sms_body", "TIAGO");
			FlurryAgent.logEvent("Android-SMSEvent");
			startActivity(smsIntent);
		} catch (Exception e) {

		}
	}

	public void SendMail(String Url) {
		try {
			Intent emailIntent = new Intent(Intent.ACTION_SEND);
			// The message/rfc822 type lets any app that handles mail messages receive the intent,
			// since no component is pinned here.
			emailIntent.setType("message/rfc822");
			emailIntent.putExtra(Intent.EXTRA_EMAIL,
					new String[] { "care@vendor.example" });
			emailIntent.putExtra(Intent.EXTRA_SUBJECT,
					"Requesting Tiago Test Drive");
			emailIntent
					.putExtra(
							Intent.EXTRA_TEXT,
							"Hi, \nI'd like to book the Tiago for a test drive. Please reply back to this email with details.\n\nThanks.");

			FlurryAgent.logEvent("Android-SendEmailEvent");
			startActivity(emailIntent);
		} catch (Exception e) {

		}
	}

	@Override
	public void IsFeatureClicked(boolean IS) {
		if (IS) {
			ISFeatureClicked = true;
			SlideToAbove(feature_page);
			DrawerLock();
		}
	}
}
