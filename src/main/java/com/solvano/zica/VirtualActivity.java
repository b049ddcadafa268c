/*
 * Mode-selection screen: two image buttons start UnityActivity with TypeOfMode set to "Standard"
 * or "Headset", but only when the device reports a gyroscope. Before each launch, any running
 * Unity session is finished through UnityActivity's static handle. The menu icon acts as back, and
 * back also finishes the Unity session before closing this screen. A text view opens a share popup
 * whose options build browser or send intents from the static text and link held in BaseActivity.
 */
package com.solvano.zica;

import android.app.Activity;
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
import android.view.View.OnClickListener;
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
import com.solvano.zica.common.featureInterFace;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * The featureInterFace method is implemented with an empty body.
 */
public class VirtualActivity extends Activity implements OnClickListener,
		featureInterFace {

	private ImageView Standar_btn, Cardbord_btn;
	private SensorManager mSensorManager;
	private TextView startVD_btn;
	private RelativeLayout Close_info_layout;
	private RelativeLayout feature_page;
	public static VirtualActivity mVirtualActivity;
	private RelativeLayout relative;
	private ImageView ic_info, menu_icon;
	private TextView textViewSans1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, otherwise Android throws at
		// runtime.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_virtual_selctor_class);

		menu_icon = (ImageView) findViewById(R.id.menu_icon);
		Standar_btn = (ImageView) findViewById(R.id.standar_btn);
		Cardbord_btn = (ImageView) findViewById(R.id.cardbord_btn);
		textViewSans1 = (TextView) findViewById(R.id.textViewSans1);
		Standar_btn.setOnClickListener(this);
		Cardbord_btn.setOnClickListener(this);
		menu_icon.setOnClickListener(this);
		textViewSans1.setOnClickListener(this);
		mVirtualActivity = this;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.menu_icon:
			onBackPressed();
			break;

		case R.id.textViewSans1:
			ShareMethod();
			break;

		case R.id.standar_btn:
			try {
				// This closes any earlier Unity session so the new one starts with fresh extras.
				// The handle stays null until UnityActivity has been created once, and the empty
				// catch swallows the resulting exception.
				UnityActivity.mUnityActivity.finish();
			} catch (Exception e) {
			}
			mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
			// getDefaultSensor returns null when there is no gyroscope, so the user only gets a
			// toast and nothing is launched.
			if (mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) == null) {

				Toast.makeText(this, "Your device does not support gyroscope.",
						Toast.LENGTH_LONG).show();
			} else {
				Intent ia = new Intent(getApplicationContext(),
						UnityActivity.class);
				ia.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				// The key must match the one read in UnityActivity.onResume; "Standard" selects
				// that activity's standard branch.
				ia.putExtra("TypeOfMode", "Standard");
				startActivity(ia);
			}
			break;

		case R.id.cardbord_btn:
			try {
				UnityActivity.mUnityActivity.finish();
			} catch (Exception e) {
			}
			// Unlike the standard case, the sensor check and the launch are wrapped here too, so
			// any failure is dropped with no toast.
			try {
				mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
				if (mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) == null) {

					Toast.makeText(this,
							"Your device does not support gyroscope.",
							Toast.LENGTH_LONG).show();
				} else {
					Intent i = new Intent(getApplicationContext(),
							UnityActivity.class);
					i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					// UnityActivity treats any value other than "Standard" as headset mode.
					i.putExtra("TypeOfMode", "Headset");
					startActivity(i);
				}
			} catch (Exception e) {
			}
			break;

		default:
			break;
		}

	}

	@Override
	public void IsFeatureClicked(boolean IS) {
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// This runs after super.onBackPressed, so the Unity session is finished as well as this
		// screen.
		try {
			UnityActivity.mUnityActivity.finish();
		} catch (Exception e) {
		}
		finish();
	}

	/**
	 * Inflates share_layout into a wrap-content popup. Each of the four options starts its intent
	 * and then dismisses the popup.
	 */
	private void ShareMethod() {
		View popupView;

		LayoutInflater layoutInflater = (LayoutInflater) getBaseContext()
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		popupView = layoutInflater.inflate(R.layout.share_layout, null);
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

		// A background drawable, together with outside-touchable, lets a tap outside the popup
		// dismiss it.
		popupWindow.setBackgroundDrawable(new ColorDrawable(
				Color.TRANSPARENT));
		popupWindow.setOutsideTouchable(true);
		facebook_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// start facebook
				CallWebView("https://www.facebook.com/sharer/sharer.php?u="
						+ BaseActivity.APPLINK);
				popupWindow.dismiss();

			}
		});
		twitter_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Text and link are encoded separately so spaces or "&" inside them cannot split
				// the query; for example, a space becomes "+".
				String tweetUrl = String.format(
						"https://twitter.com/intent/tweet?text=%s&url=%s",
						urlEncode(BaseActivity.TextForLink), urlEncode(BaseActivity.APPLINK));
				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse(tweetUrl));
				// Narrow down to official Twitter app, if available:
				List<ResolveInfo> matches = getPackageManager()
						.queryIntentActivities(intent, 0);
				// Every handler is checked, and the last package starting with "com.twitter" wins.
				// If there is no match, the intent stays open to any viewer, such as a browser.
				for (ResolveInfo info : matches) {
					if (info.activityInfo.packageName.toLowerCase().startsWith(
							"com.twitter")) {
						intent.setPackage(info.activityInfo.packageName);
					}
				}
				VirtualActivity.this.startActivity(intent);
				popupWindow.dismiss();

			}
		});
		google_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Text and link are joined before encoding, so they travel as a single url
				// parameter.
				CallWebView("https://plus.google.com/share?url="
						+ urlEncode(BaseActivity.TextForLink + BaseActivity.APPLINK));
				popupWindow.dismiss();

			}
		});
		other_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				sharedopation();
				popupWindow.dismiss();

			}
		});
		// The popup is anchored directly below textViewSans1, with zero offset.
		popupWindow.showAsDropDown(textViewSans1, 0, 0);

	}

	public void CallWebView(String Url) {
		Intent i = new Intent();
		i.setAction(Intent.ACTION_VIEW);
		// CATEGORY_BROWSABLE limits the handlers to activities that accept links opened from a
		// browser.
		i.addCategory(Intent.CATEGORY_BROWSABLE);
		i.setData(Uri.parse(Url));
		startActivity(i);
	}

	public void sharedopation() {
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("text/plain");
		// Text and link are joined with no separator, so any spacing has to be inside TextForLink.
		i.putExtra(Intent.EXTRA_TEXT, BaseActivity.TextForLink + BaseActivity.APPLINK);
		startActivity(i);

	}

	public String urlEncode(String s) {
		try {
			// Uses form encoding, so a space becomes "+" and "&" becomes "%26". Every Java
			// platform must support UTF-8, and the catch turns the checked exception into an
			// unchecked one.
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException wtf) {
			Log.wtf("appdev", "UTF-8 should always be supported", wtf);
			throw new RuntimeException("URLEncoder.encode() failed for " + s);
		}
	}

}
