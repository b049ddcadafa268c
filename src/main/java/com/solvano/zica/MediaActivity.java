/*
 * Runs a screen whose info panel (feature_page) slides up over the content. It also has a button
 * that opens VirtualActivity and two entries that open a booking web page in an outside browser.
 * The inherited ISFeatureClicked flag is kept in step with the panel and the drawer lock. Opening
 * the panel sets the flag true, slides the panel up and locks the drawer; a tap on info_layout, a
 * downward swipe on frameLayout2 or the back key reverses all three. A Flurry session is started
 * in onStart and ended in onStop.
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
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.solvano.tiago.R;
import com.solvano.zica.common.BaseActivity;
import com.solvano.zica.common.MyApplication;
import com.solvano.zica.common.featureInterFace;

public class MediaActivity  extends BaseActivity implements  View.OnClickListener, featureInterFace{

	private ImageView ic_info;

	private TextView startVD_btn;
	private RelativeLayout Close_info_layout,feature_page;
	private LinearLayout book_a_Tiago,click_book_tiago; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_media);

		MyApplication.IsActivityStared("bookTiagoActivity");
		
		textcolordefault();
		PreshedTextColor();
		initView();
	}
	@Override
	protected void onStart(){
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
		// While the panel is open, back only closes it and unlocks the drawer; the activity is
		// left only when the panel is already closed.
		if (ISFeatureClicked) {
			SlideToDown(feature_page);
			DrawerUnLock();
			ISFeatureClicked = false;
		} else {
			super.onBackPressed();
		}
	}
	
	private void initView(){
		ic_info=(ImageView)findViewById(R.id.ic_info);
		startVD_btn=(TextView)findViewById(R.id.startVD_btn);
		Close_info_layout=(RelativeLayout)findViewById(R.id.info_layout);
		feature_page=(RelativeLayout)findViewById(R.id.feature_page);
		book_a_Tiago=(LinearLayout)findViewById(R.id.book_a_Tiago);
		click_book_tiago=(LinearLayout)findViewById(R.id.click_book_tiago);
		click_book_tiago.setOnClickListener(this);
		Close_info_layout.setOnClickListener(this);
		ic_info.setOnClickListener(this);
		LinearLayout startVD_LL = (LinearLayout)findViewById(R.id.startVD_LL);
		DownToUp(startVD_LL);
		ImageView menu_icon = (ImageView)findViewById(R.id.menu_icon);
		UPToDown(menu_icon);
		UPToDown(ic_info);
		
		menu_icon.setOnClickListener(this);
		book_a_Tiago.setOnClickListener(this);

		startVD_btn.setOnClickListener(this);

		
		FrameLayout frameLayout2 = (FrameLayout)findViewById(R.id.frameLayout2);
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

					// x1/x2 hold Y and y1/y2 hold X, so deltaX is vertical and deltaY is
					// horizontal movement. Any leftward move does nothing and is checked first,
					// and any upward move also does nothing; only a downward drag of more than 10
					// pixels closes the panel. Example: down at (100,200) and up at (120,250) give
					// deltaY 20 and deltaX 50, so the panel closes; up at (90,250) gives deltaY
					// -10 and nothing happens.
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

				// Returning false leaves the event unconsumed by this listener.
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
			SlideToAbove(feature_page);
			DrawerLock();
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
			
		case R.id.book_a_Tiago:
			CallWebView("http://carmaker.example/book-test-drive");

			break;
			
		case R.id.click_book_tiago:
			CallWebView("http://carmaker.example/book-test-drive");

			break;

		default:
			break;
		}

	}
	/**
	 * Only true opens the panel; false is ignored, so this never closes it.
	 */
	@Override
	public void IsFeatureClicked(boolean IS){
		if (IS) {
			ISFeatureClicked = true;
			SlideToAbove(feature_page);
			DrawerLock();
		}
	
	}

	@Override
	public void CallWebView(String Url) {
		// Any failure, such as no app being able to open the link, is swallowed and nothing opens.
		// The Flurry event is logged before startActivity, so it is recorded even then.
		try {
			Intent i = new Intent();
			i.setAction(Intent.ACTION_VIEW);
			i.addCategory(Intent.CATEGORY_BROWSABLE);
			i.setData(Uri.parse(Url));
			FlurryAgent.logEvent("Android-TATA Test Drive Link Open");
			startActivity(i);

		} catch (Exception e) {

		}
	}

}
