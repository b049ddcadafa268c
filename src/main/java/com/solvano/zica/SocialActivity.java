/*
 * Runs a screen of social-media link rows that open pages in an outside browser, two buttons that
 * open VirtualActivity, and an info panel (feature_page) that slides over the content. The
 * inherited ISFeatureClicked flag tracks the panel. ic_info sets it, locks the drawer and slides
 * the panel up, while info_layout, the back key or a downward swipe on frameLayout2 clear it,
 * slide the panel down and unlock the drawer. A Flurry session spans onStart to onStop, and four
 * of the six link rows also log a Flurry event.
 */
package com.solvano.zica;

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
import com.solvano.zica.common.featureInterFace;

public class SocialActivity extends BaseActivity implements View.OnClickListener,
		featureInterFace {

	private LinearLayout TiagoFB, Tiagotwitter, TataMotorsFB,
			TataMotorsTwitter, TataMotorsyoutube, TataMotorsinsta;
	private TextView startVD_btn, startVD_btn_f;
	private ImageView  ic_info;
	private RelativeLayout Close_info_layout, feature_page;
	private ScrollView scrollView;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_social);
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

	@Override
	public void onBackPressed() {
		// Back closes an open panel instead of leaving; the default handling runs only when the
		// panel is already closed.
		if (ISFeatureClicked) {
			SlideToDown(feature_page);
			DrawerUnLock();
			ISFeatureClicked = false;
		} else {
			super.onBackPressed();
		}
	}

	private void initView() {
		TiagoFB = (LinearLayout) findViewById(R.id.TiagoFB);
		Tiagotwitter = (LinearLayout) findViewById(R.id.Tiagotwitter);
		TataMotorsFB = (LinearLayout) findViewById(R.id.TataMotorsFB);
		TataMotorsTwitter = (LinearLayout) findViewById(R.id.TataMotorsTwitter);
		startVD_btn = (TextView) findViewById(R.id.startVD_btn);
		TataMotorsyoutube = (LinearLayout) findViewById(R.id.TataMotorsyoutube);
		TataMotorsinsta = (LinearLayout) findViewById(R.id.TataMotorsinsta);
		ic_info = (ImageView) findViewById(R.id.ic_info);
		LinearLayout startVD_LL = (LinearLayout) findViewById(R.id.startVD_LL);
		feature_page = (RelativeLayout) findViewById(R.id.feature_page);

		startVD_btn_f = (TextView) findViewById(R.id.startVD_btn_f);
		Close_info_layout = (RelativeLayout) findViewById(R.id.info_layout);
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		

		Close_info_layout.setOnClickListener(this);
		ic_info.setOnClickListener(this);

		ImageView menu_icon = (ImageView) findViewById(R.id.menu_icon);

		menu_icon.setOnClickListener(this);
		startVD_btn_f.setOnClickListener(this);

		TiagoFB.setOnClickListener(this);
		Tiagotwitter.setOnClickListener(this);
		TataMotorsFB.setOnClickListener(this);
		TataMotorsTwitter.setOnClickListener(this);
		TataMotorsyoutube.setOnClickListener(this);
		startVD_btn.setOnClickListener(this);

		startVD_btn.setOnClickListener(this);

		TataMotorsinsta.setOnClickListener(this);

		DownToUp(startVD_LL);

		UPToDown(menu_icon);

		UPToDown(ic_info);

		FrameLayout frameLayout2 = (FrameLayout) findViewById(R.id.frameLayout2);
		frameLayout2.setOnTouchListener(new View.OnTouchListener() {
			private float x1;
			private float x2, y2, y1;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					x1 = event.getY();
					y1 = event.getX();
					break;
				}
				case MotionEvent.ACTION_UP: {
					x2 = event.getY();
					y2 = event.getX();

					// Coordinates are stored swapped: deltaX is vertical and deltaY is horizontal
					// movement. A leftward or upward move does nothing. A downward drag of more
					// than 10 pixels with no leftward part closes the panel; for example, from
					// (50,100) to (60,130) gives deltaY 10 and deltaX 30.
					float deltaX = x2 - x1;
					float deltaY = y2 - y1;
					if (deltaY < 0) {
						// Right to left

					} else if (deltaX < 0) {

					} else {
						if (deltaX > 10) {
							// Up to Down
							SlideToDown(feature_page);
							ISFeatureClicked = false;
							DrawerUnLock();
						}
					}
					break;
				}
			}

				// False leaves the touch unconsumed by this listener.
				return false;
			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.menu_icon:
			OpenDrawerLayout();
			break;
		case R.id.ic_info:
			ISFeatureClicked = true;
			DrawerLock();
			SlideToAbove(feature_page);
			// Scrolls scrollView back to its top each time the panel is opened.
			scrollView.fullScroll(ScrollView.FOCUS_UP);
			break;
			
		case R.id.startVD_btn:
			Intent i1 = new Intent(getApplicationContext(),
					VirtualActivity.class);
			startActivity(i1);
			break;
			case R.id.info_layout:
				ISFeatureClicked = false;
				SlideToDown(feature_page);
				DrawerUnLock();
				break;
				
		// startVD_btn_f opens VirtualActivity just as startVD_btn does.
		case R.id.startVD_btn_f:
			Intent ia1 = new Intent(getApplicationContext(),
					VirtualActivity.class);
			startActivity(ia1);
			break;

		// The event is logged before the link opens, so it counts even when no browser starts.
		case R.id.TiagoFB:
			FlurryAgent.logEvent("Android-Tiago Social:Fb Sharing");
			CallWebView("https://www.facebook.com/ExampleCarPage/");
			break;

		case R.id.Tiagotwitter:
			FlurryAgent.logEvent("Android-Tiago Social:Twitter Sharing");
			CallWebView("http://twitter.com/examplecarpage");
			break;

		case R.id.TataMotorsinsta:
			FlurryAgent.logEvent("Android-Tiago Social:Instagram");
			CallWebView("https://www.instagram.com/ExampleCarPage");
			break;

		case R.id.TataMotorsyoutube:
			FlurryAgent.logEvent("Android-Tiago Social:Youtube");
			CallWebView("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID");
			break;

		// These two rows log no Flurry event.
		case R.id.TataMotorsFB:
			CallWebView("http://facebook.com/ExampleCarPage");
			break;
			
		case R.id.TataMotorsTwitter:
			CallWebView("http://twitter.com/examplecarpage");
			break;
		default:
			break;
		}
	}

	@Override
	public void CallWebView(String Url) {
		// A failure such as no app being able to open the link is swallowed, so the tap just does
		// nothing.
		try {
			Intent i = new Intent();
			i.setAction(Intent.ACTION_VIEW);
			i.addCategory(Intent.CATEGORY_BROWSABLE);
			i.setData(Uri.parse(Url));
			startActivity(i);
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
