/*
 * Runs the main tabbed screen: a ViewPager filled by ViewPagerAdapter with six titled tabs and
 * driven by a SlidingTabLayout, plus the same slide-up feature panel and start buttons as the
 * booking screen. The intent extra "media_btn" selects the second tab at launch, and callback from
 * BaseActivity.SetPageAdapterPosition switches the visible tab. The inherited ISFeatureClicked
 * flag tracks the panel: the info icon or IsFeatureClicked(true) open it with the drawer locked,
 * and the close area, a downward swipe or back close it with the drawer unlocked. onStart and
 * onStop pair the analytics session.
 */
package com.solvano.zica;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.solvano.tiago.R;
import com.solvano.zica.common.BaseActivity;
import com.solvano.zica.common.SlidingTabLayout;
import com.solvano.zica.common.ViewPagerAdapter;
import com.solvano.zica.common.featureInterFace;

public class HomeActivity extends BaseActivity implements View.OnClickListener,
 		BaseActivity.SetPageAdapterPosition, featureInterFace {

 	/**
 	 * Six titles, with "Media" at both index 1 and 2; tabTitle.length passes the tab count 6 to
 	 * the adapter.
 	 */
 	String[] tabTitle = { "Home", "Media", "Media", "Connect", "Comfort",
 			"Safety" };

 	private ViewPager container;

 	private ImageView menu_icon;

 	private SlidingTabLayout mTABs;

 	/**
 	 * Set in onCreate to this screen's views.
 	 */
 	public ImageView image1;
 	public ImageView image2;
 	public FrameLayout frameLayout1;
 	public LinearLayout linearLayout1;

 	private ViewPagerAdapter adapter;

 	/**
 	 * Stays empty unless the launching intent carried a non-null "media_btn" string; any non-empty
 	 * value opens tab 1.
 	 */
 	private String ComeFrom_media_btn = "";

 	private LinearLayout startVD_LL;
 	private ImageView ic_info;
 	private RelativeLayout Close_info_layout;
 	private RelativeLayout feature_page;
 	private ScrollView scrollView;

 	private TextView startVD_btn;
 	private TextView startVD_btn_f;

 	private RelativeLayout home_bg;

 	@Override
 	protected void onCreate(final Bundle savedInstanceState) {
 		super.onCreate(savedInstanceState);
 		setContentView(R.layout.homepage_main_layout);

 		initView();

 	}

 	@Override
 	protected void onResume() {
 		super.onResume();
 		// The width is compared exactly, so screens 720 or 800 px wide keep the layout's default
 		// background.
 		home_bg = (RelativeLayout) findViewById(R.id.home_bg);
 		DisplayMetrics metrics = getResources().getDisplayMetrics();
 		if (metrics.widthPixels == 768){
 			// separate background for 768px-wide screens
 			home_bg.setBackgroundResource(R.drawable.home_bg_nx);
 		}
 	}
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

 		// getString gives null when the key is absent; the catch and the null check both reduce
 		// failures to "", which the equalsIgnoreCase call below needs to avoid a
 		// NullPointerException.
 		if (getIntent().getExtras() != null) {

 			try {
 				ComeFrom_media_btn = getIntent().getExtras()
 						.getString("media_btn");
 			} catch (Exception e) {

 				ComeFrom_media_btn = "";
 			}
 			if (ComeFrom_media_btn == null)
 				ComeFrom_media_btn = "";

 		}

 		home_bg = (RelativeLayout) findViewById(R.id.home_bg);
 		feature_page = (RelativeLayout) findViewById(R.id.feature_page);

 		menu_icon = (ImageView) findViewById(R.id.menu_icon);

 		ic_info = (ImageView) findViewById(R.id.ic_info);

 		image1 = (ImageView) findViewById(R.id.image1);
 		image2 = (ImageView) findViewById(R.id.image2);

 		frameLayout1 = (FrameLayout) findViewById(R.id.frameLayout1);
 		linearLayout1 = (LinearLayout) findViewById(R.id.linearLayout1);

 		startVD_btn = (TextView) findViewById(R.id.startVD_btn);
 		startVD_btn_f = (TextView) findViewById(R.id.startVD_btn_f);

 		startVD_LL = (LinearLayout) findViewById(R.id.startVD_LL);
 		Close_info_layout = (RelativeLayout) findViewById(R.id.info_layout);
 		scrollView = (ScrollView) findViewById(R.id.scrollView);

 		Close_info_layout.setOnClickListener(this);

 		container = (ViewPager) findViewById(R.id.container);

 		mTABs = (SlidingTabLayout) findViewById(R.id.tabs);

 		adapter = new ViewPagerAdapter(getSupportFragmentManager(), tabTitle,
 				tabTitle.length, this);

 		ic_info.setOnClickListener(this);

 		menu_icon.setOnClickListener(this);
 		startVD_btn.setOnClickListener(this);
 		startVD_btn_f.setOnClickListener(this);

 		mTABs.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
 			@Override
 			public int getIndicatorColor(int position) {
 				return Color.parseColor("#ffffff");
 			}
 		});
 		// The adapter is attached before setViewPager, and changePage runs only after both, so the
 		// tab strip has pages to switch to.
 		container.setAdapter(adapter);
 		mTABs.setViewPager(container);

 		if (!ComeFrom_media_btn.equalsIgnoreCase(""))
 			mTABs.changePage(1);

 		DownToUp(startVD_LL);
 		UPToDown(menu_icon);
 		UPToDown(ic_info);

 		FrameLayout frameLayout2 = (FrameLayout) findViewById(R.id.frameLayout2);

 		// Same downward-swipe close as on the booking screen: Y is stored in x1/x2 and X in y1/y2,
 		// so a drag from y 100 to y 115 with x unchanged (deltaX 15, deltaY 0) closes the panel.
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
 				return false;
 			}
 		});
 	}

 	@Override
 	public void onClick(View v) {

 		switch (v.getId()) {
 		case R.id.ic_info:
 			ISFeatureClicked = true;
 			SlideToAbove(feature_page);
 			scrollView.fullScroll(ScrollView.FOCUS_UP);
 			DrawerLock();

 			break;

 		case R.id.menu_icon:
 			SliderClickMethod();
 			break;

 		case R.id.startVD_btn:
 			Intent i1 = new Intent(getApplicationContext(),
 					VirtualActivity.class);
 			startActivity(i1);
 			// Only this start button suppresses the transition animation; startVD_btn_f uses the
 			// default one.
 			overridePendingTransition(0, 0);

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

 	private void SliderClickMethod() {
 		OpenDrawerLayout();
 	}

 	/**
 	 * Sends plain text to one share activity pinned by setClassName; if that app is missing,
 	 * startActivity throws, and the catch prints the trace and shows an "error" toast.
 	 */
 	public final void launchFacebook() {
 		try {
 			Intent intentFacebook = new Intent(Intent.ACTION_SEND);
 			intentFacebook.setType("text/plain");
 			intentFacebook.setClassName("com.facebook.katana",
 					"com.facebook.katana.ShareLinkActivity");
 			intentFacebook.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
 			intentFacebook.putExtra(Intent.EXTRA_TEXT, "Hello from tata Tiago");
 			startActivity(intentFacebook);
 		} catch (Exception e) {
 			e.printStackTrace();
 			Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
 		}
 	}

 	@Override
 	public void callback(int position) {
 		mTABs.changePage(position);
 	}

 	@Override
 	public void onBackPressed() {
 		if (ISFeatureClicked) {
 			SlideToDown(feature_page);
 			DrawerUnLock();
 			ISFeatureClicked = false;
 		} else {
 			super.onBackPressed();
 		}
 	}

 	public boolean hasNavBar(Resources resources) {
 		// getIdentifier returns 0 when the platform has no such bool resource, so the id > 0 check
 		// returns false instead of calling getBoolean with an invalid id.
 		int id = resources.getIdentifier("config_showNavigationBar", "bool",
 				"android");
 		return id > 0 && resources.getBoolean(id);
 	}

 	@Override
 	public void IsFeatureClicked(boolean IS) {
 		// false does nothing, so this callback can open the panel but never close it.
 		if (IS) {
 			ISFeatureClicked = true;
 			SlideToAbove(feature_page);
 			DrawerLock();
 		}
 	}
 }
