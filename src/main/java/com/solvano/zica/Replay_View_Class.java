/*
 * Runs a full-screen menu whose buttons start UnityActivity in standard mode, open
 * BookATestDriveActivity, open MediaActivity, return to HomeActivity or show a share popup.
 * Several paths also finish other screens through the static references
 * VirtualActivity.mVirtualActivity and UnityActivity.mUnityActivity. Each of those finishes sits
 * in its own empty try/catch, so a null reference or failure there does not stop the steps after
 * it. The share popup builds links from BaseActivity.APPLINK and BaseActivity.TextForLink and
 * hands them to a browser, the Twitter app or any app accepting plain text.
 */
package com.solvano.zica;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvano.tiago.R;
import com.solvano.zica.common.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class Replay_View_Class extends Activity implements View.OnClickListener {

	private ImageView menu_icon, Standar_btn, Cardbord_btn,book_the_zica;
	private RelativeLayout relative;
	private TextView textViewSans1, backtohome;
	private SensorManager mSensorManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView; Android throws if the title
		// feature is requested after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_replay_class);

		menu_icon = (ImageView) findViewById(R.id.menu_icon);
		Standar_btn = (ImageView) findViewById(R.id.standar_btn);
		Cardbord_btn = (ImageView) findViewById(R.id.cardbord_btn);
		book_the_zica=(ImageView)findViewById(R.id.book_the_Tiago);
		backtohome = (TextView) findViewById(R.id.backtohome);
		textViewSans1 = (TextView) findViewById(R.id.textViewSans1);

		textViewSans1.setOnClickListener(this);

		Standar_btn.setOnClickListener(this);
		Cardbord_btn.setOnClickListener(this);
		menu_icon.setOnClickListener(this);
		backtohome.setOnClickListener(this);
		book_the_zica.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.menu_icon:
			// Goes through onBackPressed, so the Unity screen is finished too.
			onBackPressed();
			break;

		case R.id.textViewSans1:
			ShareMethod();
			break;

		case R.id.standar_btn:
			mSensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);

			  // getDefaultSensor returns null when the device has no gyroscope; then only a toast
			  // is shown and nothing is started.
			  if (mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) == null) {

			      Toast toast = Toast.makeText(this, "Your device does not support gyroscope.", Toast.LENGTH_LONG);

			      toast.show();

			  }else {
				  // The new UnityActivity is started, with the transition turned off by
				  // overridePendingTransition(0, 0), before the older VirtualActivity and
				  // UnityActivity are finished.
				  Intent ia = new Intent(getApplicationContext(),
							UnityActivity.class);
					ia.putExtra("TypeOfMode", "Standard");
					startActivity(ia);
					overridePendingTransition(0, 0);
					try {
						VirtualActivity.mVirtualActivity.finish();
					} catch (Exception e) {
					}
					try {
						UnityActivity.mUnityActivity.finish();

					} catch (Exception e) {
					}
			  }
			

			break;
			
		case R.id.cardbord_btn: {

			// Both earlier screens are finished first. Then BookATestDriveActivity opens without
			// animation and this screen finishes. Finally UnityActivity.mUnityActivity is finished
			// once more, with any error ignored.
			try {
				VirtualActivity.mVirtualActivity.finish();
			} catch (Exception e) {
			}
			try {
				UnityActivity.mUnityActivity.finish();
			} catch (Exception e) {
			}

			Intent inte = new Intent(getApplicationContext(),
					BookATestDriveActivity.class);
			inte.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(inte);
			overridePendingTransition(0, 0);

			finish();
			try {
				UnityActivity.mUnityActivity.finish();
				overridePendingTransition(0, 0);
			} catch (Exception e) {
			}
			
			break;
		}
			
		case R.id.book_the_Tiago:
			// The outer try swallows every failure, including one from startActivity, so a failed
			// tap silently does nothing.
			try {
				Intent inte = new Intent(getApplicationContext(),
						MediaActivity.class);
				startActivity(inte);
				try {
					VirtualActivity.mVirtualActivity.finish();
				} catch (Exception e) {
				}
				try {
					UnityActivity.mUnityActivity.finish();
					overridePendingTransition(0, 0);
				} catch (Exception e) {
				}
				overridePendingTransition(0, 0);
				finish();
			} catch (Exception e) {
			}
			
			
			break;
			
		case R.id.backtohome:
			Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(intent);
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		try {
			UnityActivity.mUnityActivity.finish();
			overridePendingTransition(0, 0);
		} catch (Exception e) {
		}
		finish();
	}

	@SuppressWarnings("deprecation")
	private void ShareMethod() {
		LayoutInflater layoutInflater = (LayoutInflater) getBaseContext()
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		View popupView = layoutInflater.inflate(R.layout.share_layout, null);
		final PopupWindow popupWindow = new PopupWindow(popupView,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		LinearLayout facebook_btn = (LinearLayout) popupView
				.findViewById(R.id.facebook_btn);
		LinearLayout twitter_btn = (LinearLayout) popupView
				.findViewById(R.id.twitter_btn);
		LinearLayout google_btn = (LinearLayout) popupView
				.findViewById(R.id.google_btn);
		LinearLayout other_btn = (LinearLayout) popupView
				.findViewById(R.id.other_btn);
		// The transparent background together with outside-touchable lets a tap outside the popup
		// dismiss it. The popup appears right below textViewSans1, and each button dismisses it
		// after launching its target.
		popupWindow.setBackgroundDrawable(new ColorDrawable(
				Color.TRANSPARENT));
		popupWindow.setOutsideTouchable(true);

		facebook_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				CallWebView("https://www.facebook.com/sharer/sharer.php?u=" + BaseActivity.APPLINK);
				popupWindow.dismiss();
			}
		});

		twitter_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Text and link are encoded as separate query values; URLEncoder turns a space
				// into '+', so "Try it" becomes "Try+it".
				final String tweetUrl = String.format(
						"https://twitter.com/intent/tweet?text=%s&url=%s",
						urlEncode(BaseActivity.TextForLink),
						urlEncode(BaseActivity.APPLINK));
				final Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse(tweetUrl));
				// Narrow down to official Twitter app, if available:
				List<ResolveInfo> matches = getPackageManager()
						.queryIntentActivities(intent, 0);
				for (ResolveInfo info : matches) {
					if (info.activityInfo.packageName.toLowerCase().startsWith(
							"com.twitter")) {
						intent.setPackage(info.activityInfo.packageName);
					}
				}
				Replay_View_Class.this.startActivity(intent);
				popupWindow.dismiss();

			}
		});

		google_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Text and link are joined first and then encoded as one url value.
				CallWebView("https://plus.google.com/share?url="+urlEncode(BaseActivity.TextForLink+BaseActivity.APPLINK));
				popupWindow.dismiss();
			}
		});
		other_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				sharedopation();

				popupWindow.dismiss();
			}
		});

		popupWindow.showAsDropDown(textViewSans1, 0, 0);

	}

	/**
	 * There is no exception handling here: if no app can open the URL, startActivity throws
	 * ActivityNotFoundException.
	 */
	public void CallWebView(String Url) {

		Intent i = new Intent();
		i.setAction(Intent.ACTION_VIEW);
		i.addCategory(Intent.CATEGORY_BROWSABLE);
		i.setData(Uri.parse(Url));
		Replay_View_Class.this.startActivity(i);

	};

	public void sharedopation() {

		// Text and link are joined with no separator added, and any app that accepts plain text
		// can take the share.
		Intent i = new Intent(android.content.Intent.ACTION_SEND);
		i.setType("text/plain");
		i.putExtra(Intent.EXTRA_TEXT, BaseActivity.TextForLink + BaseActivity.APPLINK);
		Replay_View_Class.this.startActivity(i);

	}

	public String urlEncode(String s) {
		// UTF-8 is a charset every Java platform must support, so the catch is not expected to
		// run; if it does, the failure is rethrown unchecked. A null input makes URLEncoder.encode
		// throw.
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			Log.wtf("ReplayView", "UTF-8 should always be supported", e);
			throw new RuntimeException("URLEncoder.encode() failed for " + s);
		}
	}
}
