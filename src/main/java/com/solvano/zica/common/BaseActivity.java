/*
 * Gives every screen that extends it a shared side drawer holding a navigation menu and a share
 * panel, by wrapping the screen's own layout inside an inflated drawer layout in setContentView.
 * The menu handlers decide what to do from the string MyApplication.whichActivityStared() returns,
 * compared case-insensitively with screen names such as "HomeActivity", and after switching
 * screens they pass the new name to MyApplication.IsActivityStared. Highlight changes run
 * textcolordefault and then PreshedTextColor, so at most one entry, the one matching that name,
 * ends up bold. Subclasses must call setContentView before using the drawer methods, because every
 * view field is looked up there.
 */
package com.solvano.zica.common;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ShareCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvano.tiago.R;
import com.solvano.zica.AboutUs;
import com.solvano.zica.BookATestDriveActivity;
import com.solvano.zica.HomeActivity;
import com.solvano.zica.MediaActivity;
import com.solvano.zica.SocialActivity;
import com.solvano.zica.VirtualActivity;
import com.solvano.zica.fonts.TextViewSans;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class BaseActivity extends FragmentActivity {
	private DrawerLayout mDrawerLayout;
	private LinearLayout list_slidermenu, share_layout, menu_layout,
			features_btn;
	private RelativeLayout feature_page;
	private boolean IsDrawerOpen = false;
	private FrameLayout actContent;
	/**
	 * Appended to the share text by the Google and plain-text shares; its leading space separates
	 * it from TextForLink when the two strings are concatenated.
	 */
	public static String APPLINK= " https://play.google.com/store/apps/details?id=com.solvano.tiago";
	/**
	 * Message sent ahead of APPLINK by the share entries; the tweet entry sends the two as
	 * separate encoded query parameters instead of one string.
	 */
	public static String TextForLink="Download the 'Tiago Virtual Drive' app on the Play Store (Android) or App Store (iOS). "+"#Fantastico VR Drive for Tiago";

	private TextView Tiago_website_btn,about_btn;
	private LinearLayout home_btn, virtual_drive_btn, media_btn, social_btn,
			 book_a_test_drive_btn, facebook_btn,
			twitter_btn, google_btn, other_btn, book_a_Tiago_btn;
	private ImageView share_btn, underline;
	private TextViewSans txthome, txtbookdrive, txtfeatures, txtmeadia, txtsocial,txtbookTiago, txtvirtual;
	/**
	 * True while the share panel replaces the menu; manageShareClicked flips it, and the
	 * drawer-closed listener reads it to switch back to the menu.
	 */
	private boolean IsShareBtnClicked = false;
	public boolean ISFeatureClicked=false;
	/**
	 * Implemented by a screen with paged content; the drawer passes 0 for the home page and 1 for
	 * the media page.
	 */
	public interface SetPageAdapterPosition{
		 void callback(int position);
	}
	/**
	 * Set in onCreate only when this activity implements the interface and the recorded name is
	 * HomeActivity at that moment; otherwise it stays null and calls on it land in the surrounding
	 * catch blocks.
	 */
	private SetPageAdapterPosition mSetPageAdapterPosition;
	/**
	 * Set in onCreate when this activity implements featureInterFace, else left null; the features
	 * entry calls it inside a try, so a null value is ignored.
	 */
	public featureInterFace mfeatureInterFace;

	// Wraps the activity layout inside the navigation drawer layout
	@Override
	public void setContentView(int layoutResID) {
		mDrawerLayout = (DrawerLayout) getLayoutInflater().inflate(
				R.layout.layout_drower, null);
		actContent = (FrameLayout) mDrawerLayout
				.findViewById(R.id.frame_container);
		list_slidermenu = (LinearLayout) mDrawerLayout
				.findViewById(R.id.list_slidermenu);
	
		// InitUi runs before the screen layout is inflated, so its lookups by id only see the
		// drawer's own views and cannot pick up an id that the screen layout also uses.
		InitUi();
		getLayoutInflater().inflate(layoutResID, actContent, true);
		int w = getResources().getDisplayMetrics().widthPixels;
		// The drawer panel takes 85% of the screen width, rounded down by integer division; for
		// example 1080 px gives 1080*85/100 = 918 px.
		int Slidingmenulargewedth = (w * 85) / 100;
		DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) list_slidermenu
				.getLayoutParams();
		params.width = Slidingmenulargewedth;
		list_slidermenu.setLayoutParams(params);
		// Only the fully built drawer tree is handed to the framework, so the subclass layout ends
		// up inside frame_container.
		super.setContentView(mDrawerLayout);
	}
	
	public void DrawerLock()
	{
		// Locked closed, the drawer cannot be opened by a swipe, though OpenDrawerLayout can still
		// open it from code.
		mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
	}
	
	public void DrawerUnLock()
	{
		mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
	}

	@SuppressLint("ResourceAsColor")
	private void InitUi() {
		final FrameLayout frame = (FrameLayout) mDrawerLayout
				.findViewById(R.id.frame);
		menu_layout = (LinearLayout) mDrawerLayout
				.findViewById(R.id.Menu_layout);
		share_layout = (LinearLayout) mDrawerLayout
				.findViewById(R.id.share_layout);
		home_btn = (LinearLayout) mDrawerLayout.findViewById(R.id.home_btn);
		virtual_drive_btn = (LinearLayout) mDrawerLayout
				.findViewById(R.id.virtual_drive_btn);
		features_btn = (LinearLayout) mDrawerLayout
				.findViewById(R.id.features_btn);
		media_btn = (LinearLayout) mDrawerLayout.findViewById(R.id.media_btn);
		social_btn = (LinearLayout) mDrawerLayout
				.findViewById(R.id.social_btn);
		book_a_test_drive_btn = (LinearLayout) mDrawerLayout
				.findViewById(R.id.book_a_test_drive_btn);
		
		Tiago_website_btn = (TextView) mDrawerLayout
				.findViewById(R.id.Tiago_website_btn);
		
		about_btn = (TextView) mDrawerLayout
				.findViewById(R.id.about_btn);
		
		facebook_btn = (LinearLayout) mDrawerLayout
				.findViewById(R.id.facebook_btn);
		twitter_btn = (LinearLayout) mDrawerLayout
				.findViewById(R.id.twitter_btn);
		google_btn = (LinearLayout) mDrawerLayout
				.findViewById(R.id.google_btn);
		other_btn = (LinearLayout) mDrawerLayout
				.findViewById(R.id.other_btn);
		
		book_a_Tiago_btn = (LinearLayout) mDrawerLayout
				.findViewById(R.id.book_a_Tiago_btn);
		share_btn = (ImageView) mDrawerLayout.findViewById(R.id.share_btn);
		underline = (ImageView) mDrawerLayout.findViewById(R.id.underline);
		txthome = (TextViewSans) mDrawerLayout.findViewById(R.id.txthome);
		txtbookdrive = (TextViewSans) mDrawerLayout.findViewById(R.id.txtbookdrive);
		txtfeatures = (TextViewSans) mDrawerLayout.findViewById(R.id.txtfeatures);
		txtmeadia = (TextViewSans) mDrawerLayout.findViewById(R.id.txtmeadia);
		txtsocial = (TextViewSans) mDrawerLayout.findViewById(R.id.txtsocial);
		txtvirtual = (TextViewSans) mDrawerLayout.findViewById(R.id.txtvirtual);
		txtbookTiago = (TextViewSans) mDrawerLayout.findViewById(R.id.txtbookTiago);
		
		// Highlights the current screen's entry on the freshly inflated menu before any touch
		// happens.
		PreshedTextColor();
		// The touch listener returns false, so the click listeners set below still receive each
		// tap after the color feedback.
		txthome.setOnTouchListener(new CustomTouchListener());
		txtbookdrive.setOnTouchListener(new CustomTouchListener());
		txtfeatures.setOnTouchListener(new CustomTouchListener());
		txtmeadia.setOnTouchListener(new CustomTouchListener());
		txtsocial.setOnTouchListener(new CustomTouchListener());
		txtbookTiago.setOnTouchListener(new CustomTouchListener());
		txtvirtual.setOnTouchListener(new CustomTouchListener());


		txtbookTiago.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// When the recorded screen is already bookTiagoActivity the entry only closes the
				// drawer; otherwise it opens MediaActivity 400 ms after the drawer starts closing.
				if (MyApplication.whichActivityStared().equalsIgnoreCase("bookTiagoActivity")) {
					CloseDrawerLayout();
					return;
				} else {
					CloseDrawerLayout();
					// The Handler binds to the looper of the thread running onClick, the UI
					// thread, so the delayed runnable also runs there, where starting and
					// finishing activities is done.
					Handler mHandler = new Handler();
					mHandler.postDelayed(new Runnable() {

						@Override
						public void run() {
							Intent intent = new Intent(
									getApplicationContext(),
									MediaActivity.class);
							startActivity(intent);
							// HomeActivity, on its home or media page, is never finished, so it
							// stays in the back stack under the screen opened from it. Any other
							// screen is replaced.
							if (!MyApplication
									.whichActivityStared()
									.equalsIgnoreCase("HomeActivity")
									&& !MyApplication
											.whichActivityStared()
											.equalsIgnoreCase("MediaActivity")) {
			
								finish();
							}
							// The name is recorded only after the finish check, so that check
							// still sees the screen being left.
							MyApplication.IsActivityStared("bookTiagoActivity");
							// Zero animation ids switch off the window transition for this screen
							// change.
							overridePendingTransition(0, 0);

						}
					}, 400);
				}
			}
		});
		
		facebook_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens the web sharer with APPLINK as its u parameter, through CallWebView.
				CallWebView("https://www.facebook.com/sharer/sharer.php?u="+APPLINK);


			}
		});
		
		twitter_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Both values are form-encoded first, so spaces become '+' and characters such as
				// the quote and '#' become percent escapes that cannot break the query string.
				final String tweetUrl = String.format("https://twitter.com/intent/tweet?text=%s&url=%s",
						urlEncode(TextForLink),
						urlEncode(APPLINK));
				final Uri uri = Uri.parse(tweetUrl);
				final Intent intent = new Intent(Intent.ACTION_VIEW, uri);

				// Narrow down to official Twitter app, if available:
				final List<ResolveInfo> matches = getPackageManager().queryIntentActivities(intent, 0);
				// Every handler whose package starts with com.twitter is checked in turn and the
				// last one matched is kept; with no match the intent stays open to any app that
				// views the address, such as a browser.
				for (ResolveInfo info : matches) 
				{
				    if (info.activityInfo.packageName.toLowerCase().startsWith("com.twitter")) 
				    {
				        intent.setPackage(info.activityInfo.packageName);
				    }
				}

				startActivity(intent);

			}
		});
		
		google_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				  try {
					  
					   // Targets the Google+ app package only; when that app is missing,
					   // startActivity throws ActivityNotFoundException and the catch opens the
					   // web share page instead.
					   Intent shareIntent =   ShareCompat.IntentBuilder.from(BaseActivity.this)
					      .setText(TextForLink+APPLINK)
					      .setType("text/plain")
					      .getIntent()
					      .setPackage("com.google.android.apps.plus");
					  startActivity(shareIntent);
				} catch (Exception e) {
					// The fallback encodes text and link together as a single url parameter.
					CallWebView("https://plus.google.com/share?url=" + urlEncode(TextForLink + APPLINK));
				}
				  
			}
		});
		
		about_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Unlike the other navigation entries, About opens at once, without the delay, and
				// neither finishes this screen nor records a new screen name.
				CloseDrawerLayout();
				Intent intent = new Intent(
						getApplicationContext(),
						AboutUs.class);
				startActivity(intent);
				overridePendingTransition(0, 0);
			}
		});
		
		Tiago_website_btn .setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens the site in whatever app handles browsable view intents.
				CallWebView("http://www.carsite.example/");
			}
		});
		
		other_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				sharedopation();
			}
		});
		
		share_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				manageShareClicked();
			}
		});

		

		txthome.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// On the home or media screen the drawer only moves the pager to page 0 through
				// the callback; HomeClicked follows inside the same try, so if callback throws,
				// for example while mSetPageAdapterPosition is null, the highlight is not updated.
				if (MyApplication.whichActivityStared().equalsIgnoreCase(
						"HomeActivity")
						|| MyApplication.whichActivityStared()
								.equalsIgnoreCase("MediaActivity")) {

					try {
						mSetPageAdapterPosition.callback(0);
						HomeClicked();
					} catch (Exception e) {
					}
					CloseDrawerLayout();
					return;
				} else {
					CloseDrawerLayout();
					Handler mHandler = new Handler();
					mHandler.postDelayed(new Runnable() {

						@Override
						public void run() {

							// Recorded before starting, since this branch finishes the current
							// screen in every case.
							MyApplication.IsActivityStared("HomeActivity");

							Intent intent = new Intent(
									getApplicationContext(),
									HomeActivity.class);
							// CLEAR_TOP removes screens stacked above an existing HomeActivity in
							// the task before it is shown, rather than adding a second copy on
							// top.
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(intent);
							overridePendingTransition(0, 0);
							finish();
						}
					}, 400);
				}
			}
		});

		txtvirtual.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// This entry skips the current-screen check and always starts VirtualActivity
				// after the delay, without finishing this screen or recording a name.
				CloseDrawerLayout();
				Handler mHandler = new Handler();
				mHandler.postDelayed(new Runnable() {

					@Override
					public void run() {
						Intent intent = new Intent(getApplicationContext(),
								VirtualActivity.class);
						startActivity(intent);
						overridePendingTransition(0, 0);
					}
				}, 400);
			}
		});

		txtfeatures.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The features entry starts no activity; after the delay it calls
				// IsFeatureClicked(true) on the current screen and swallows any exception, such as
				// the one from a null mfeatureInterFace.
				if (MyApplication.whichActivityStared().equalsIgnoreCase(
						"FeaturesActivity")) {
					CloseDrawerLayout();
					return;
				} else {
					CloseDrawerLayout();
					Handler mHandler = new Handler();
					mHandler.postDelayed(new Runnable() {

						@Override
						public void run() {
							try {
								mfeatureInterFace.IsFeatureClicked(true);
							} catch (Exception e) {
							}
						}
					}, 400);
				}
			
				
			}
		});

		txtmeadia.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// From the home or media screen the pager moves to page 1 in place; MediaClicked
				// runs before the callback, so the highlight updates even when the callback
				// throws.
				if (MyApplication.whichActivityStared().equalsIgnoreCase(
						"HomeActivity")
						|| MyApplication.whichActivityStared()
								.equalsIgnoreCase("MediaActivity")) {
					MediaClicked();
					try {
						mSetPageAdapterPosition.callback(1);
					} catch (Exception e) {
					}
					CloseDrawerLayout();
					return;
				} else {

					CloseDrawerLayout();
					Handler mHandler = new Handler();
					mHandler.postDelayed(new Runnable() {

						@Override
						public void run() {
							Intent intent = new Intent(
									getApplicationContext(),
									HomeActivity.class);
							// From any other screen HomeActivity is brought up with CLEAR_TOP and
							// the media_btn extra, and MediaActivity is recorded as the name, so
							// later checks in this class treat the home screen as showing media.
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

							intent.putExtra("media_btn", "media_btn");

							startActivity(intent);
							if (MyApplication.whichActivityStared()
									.equalsIgnoreCase("HomeActivity")
									|| MyApplication
											.whichActivityStared()
											.equalsIgnoreCase("MediaActivity")) {

							} else {
								finish();
							}

							MyApplication.IsActivityStared("MediaActivity");
							overridePendingTransition(0, 0);

						}
					}, 400);
				}
			}
		});

		txtsocial.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens SocialActivity unless it is already the recorded screen; as with the other
				// entries, the name is updated only after the finish check.
				if (MyApplication.whichActivityStared().equalsIgnoreCase(
						"SocialActivity")) {
					CloseDrawerLayout();
					return;
				} else {
					CloseDrawerLayout();
					Handler mHandler = new Handler();
					mHandler.postDelayed(new Runnable() {

						@Override
						public void run() {
							Intent intent = new Intent(
									getApplicationContext(),
									SocialActivity.class);
							startActivity(intent);
							if (MyApplication.whichActivityStared()
									.equalsIgnoreCase("HomeActivity")
									|| MyApplication
											.whichActivityStared()
											.equalsIgnoreCase("MediaActivity")) {

							} else {
								finish();
							}
							MyApplication.IsActivityStared("SocialActivity");
							overridePendingTransition(0, 0);
						}
					}, 400);
				}
			
			}
		});

		txtbookdrive.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same delayed pattern as the social entry, here for BookATestDriveActivity.
				if (MyApplication.whichActivityStared().equalsIgnoreCase(
						"BookATestDriveActivity")) {
					CloseDrawerLayout();
					return;
				} else {
					CloseDrawerLayout();
					Handler mHandler = new Handler();
					mHandler.postDelayed(new Runnable() {

						@Override
						public void run() {
							Intent intent = new Intent(
									getApplicationContext(),
									BookATestDriveActivity.class);
							startActivity(intent);
							if (MyApplication.whichActivityStared()
									.equalsIgnoreCase("HomeActivity")
									|| MyApplication
											.whichActivityStared()
											.equalsIgnoreCase("MediaActivity")) {
			
							} else {
								finish();
							}
							MyApplication
									.IsActivityStared("BookATestDriveActivity");
							overridePendingTransition(0, 0);
						}
					}, 400);
				}

			}
		});

		// Only the close event is acted on; the slide, open and state callbacks are left empty.
		mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {

			@Override
			public void onDrawerStateChanged(int arg0) {

			}

			@Override
			public void onDrawerSlide(View arg0, float arg1) {

			}

			@Override
			public void onDrawerOpened(View arg0) {

			}

			@Override
			public void onDrawerClosed(View arg0) {
				// Restore the menu when the drawer closes while the share panel is shown
				if (IsShareBtnClicked)
					manageShareClicked();
			}
		});

	}

	/**
	 * IsDrawerOpen only follows calls made through these two methods; swipe gestures and the
	 * drawer listener never change it.
	 */
	public void OpenDrawerLayout() {
		IsDrawerOpen = true;
		mDrawerLayout.openDrawer(list_slidermenu);
	}

	public void CloseDrawerLayout() {
		IsDrawerOpen = false;
		mDrawerLayout.closeDrawer(list_slidermenu);
	}

	@Override
	public void onBackPressed() {
		// The recorded name is reset to HomeActivity on every back press, whichever screen is
		// revealed.
		super.onBackPressed();
		MyApplication.IsActivityStared("HomeActivity");
		overridePendingTransition(0, 0);
	}

	@SuppressLint("InlinedApi")
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		try {
			// The cast throws ClassCastException when the subclass does not implement
			// featureInterFace; the catch then leaves the field null.
			mfeatureInterFace = (featureInterFace) this;
		} catch (Exception e) {
		}
		// The page callback is wired only while the recorded name is HomeActivity at creation
		// time.
		if (MyApplication.whichActivityStared().equalsIgnoreCase("HomeActivity")){
			try {
				mSetPageAdapterPosition = (SetPageAdapterPosition) this;
			} catch (Exception e) {
			}
		}
	}
	public int getStatusBarHeight() {
		int result = 0;
		// getIdentifier returns 0 when the platform has no such dimension, and the method then
		// returns 0.
		int resourceId = getResources().getIdentifier("status_bar_height",
				"dimen", "android");
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with activityResumed in onResume, so MyApplication hears of every pause and
		// resume of any screen built on this class.
		MyApplication.activityPaused();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MyApplication.activityResumed();
	}

	// Toggles between the menu and the share panel with a slide animation
	private void manageShareClicked() {

		// Showing the share panel: the menu slides down by its own height over 500 ms, and
		// fillAfter keeps it there until the end listener swaps visibility.
		if (!IsShareBtnClicked) {
			share_btn.setImageResource(R.drawable.ic_share_white_24dp_pressed);
			IsShareBtnClicked = true;
			underline.setVisibility(ImageView.VISIBLE);
			TranslateAnimation ta = new TranslateAnimation(0, 0, 0,
					menu_layout.getHeight());
			ta.setDuration(500);
			ta.setFillAfter(true);
			menu_layout.startAnimation(ta);
			ta.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {

					// The share panel stays hidden while the menu moves and appears only once the
					// slide ends.
					share_layout.setVisibility(View.GONE);

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					share_layout.setVisibility(View.VISIBLE);
					menu_layout.setVisibility(View.GONE);

				}
			});
		} else {
			// Reverse slide from one menu height below back to its place, restoring the normal
			// share icon and hiding the underline.
			share_btn.setImageResource(R.drawable.ic_share);

			IsShareBtnClicked = false;
			underline.setVisibility(ImageView.INVISIBLE);
			TranslateAnimation ta = new TranslateAnimation(0, 0,
					menu_layout.getHeight(), 0);
			ta.setDuration(500);
			ta.setFillAfter(true);
			menu_layout.startAnimation(ta);
			ta.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
					share_layout.setVisibility(View.INVISIBLE);

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					share_layout.setVisibility(View.GONE);
					menu_layout.setVisibility(View.VISIBLE);

				}
			});
		}
	}

	public void sharedopation() {
		// Plain-text send intent started without a chooser, so the system resolver decides which
		// app receives the text and link.
		Intent i = new Intent(android.content.Intent.ACTION_SEND);
		i.setType("text/plain");
		i.putExtra(Intent.EXTRA_TEXT, TextForLink+APPLINK);
		startActivity(i);
	}

	/**
	 * Resets every menu entry to black, normal-weight text; callers follow it with
	 * PreshedTextColor to restore the current screen's highlight.
	 */
	public void textcolordefault() {
		txthome.setTextColor(Color.parseColor("#000000"));
		txtbookdrive.setTextColor(Color.parseColor("#000000"));
		txtfeatures.setTextColor(Color.parseColor("#000000"));
		
		txtmeadia.setTextColor(Color.parseColor("#000000"));
		txtsocial.setTextColor(Color.parseColor("#000000"));
		txtvirtual.setTextColor(Color.parseColor("#000000"));
		txtbookTiago.setTextColor(Color.parseColor("#000000"));
		
		txthome.setTypeface(null,Typeface.NORMAL);
		txtbookdrive.setTypeface(null,Typeface.NORMAL);
		txtfeatures.setTypeface(null,Typeface.NORMAL);
		
		txtmeadia.setTypeface(null,Typeface.NORMAL);
		txtsocial.setTypeface(null,Typeface.NORMAL);
		txtvirtual.setTypeface(null,Typeface.NORMAL);
		txtbookTiago.setTypeface(null,Typeface.NORMAL);
    
	}
	public class CustomTouchListener implements View.OnTouchListener{

		 
	    @Override
	    public boolean onTouch(View view, MotionEvent motionEvent) {
	        // ACTION_DOWN tints only the touched entry; UP and CANCEL reset all entries and redraw
	        // the current screen's highlight, so the press tint never outlasts the touch.
	        switch (motionEvent.getAction()){
	        case MotionEvent.ACTION_DOWN:
	           ((TextView)view).setTextColor(getResources().getColor(R.color.TataBlue));
	           break;
	        case MotionEvent.ACTION_CANCEL:
	        {
	        	textcolordefault();
				PreshedTextColor();
	        }
	        break;
	        case MotionEvent.ACTION_UP:
	            ((TextView)view).setTextColor(Color.parseColor("#000000"));
	            textcolordefault();
				PreshedTextColor();
	      
	            break;  
	        case MotionEvent.ACTION_MOVE:
	
	            break;
	        }
	        // Returning false leaves the event unconsumed, so the view's click listener still
	        // fires on release.
	        return false;
	    }
	}

	// Highlights the menu entry of the currently shown screen
	public void PreshedTextColor() {
		
		// Each check is independent and only adds a highlight; nothing here clears an earlier one,
		// which is why callers run textcolordefault first.
		if (MyApplication.whichActivityStared().equalsIgnoreCase("bookTiagoActivity")) {
			txtbookTiago.setTextColor(getResources().getColor(R.color.TataBlue));
			txtbookTiago.setTypeface(null,Typeface.BOLD);
		}
		if (MyApplication.whichActivityStared().equalsIgnoreCase("HomeActivity")) {
			txthome.setTextColor(getResources().getColor(R.color.TataBlue));
			txthome.setTypeface(null,Typeface.BOLD);
		}

		// Two entries use the highlight color resource and the other five a literal hex color.
		if (MyApplication.whichActivityStared().equalsIgnoreCase(
				"MediaActivity")) {
			txtmeadia.setTextColor(Color.parseColor("#0051A0"));
			txtmeadia.setTypeface(null,Typeface.BOLD);
		}
		if (MyApplication.whichActivityStared().equalsIgnoreCase(
				"SocialActivity")) {
			txtsocial.setTextColor(Color.parseColor("#0051A0"));
			txtsocial.setTypeface(null,Typeface.BOLD);
		}
		if (MyApplication.whichActivityStared().equalsIgnoreCase(
				"VirtualActivity")) {
			txtvirtual.setTextColor(Color.parseColor("#0051A0"));
			txtvirtual.setTypeface(null,Typeface.BOLD);
		}
		if (MyApplication.whichActivityStared().equalsIgnoreCase(
				"FeaturesActivity")) {
			txtfeatures.setTextColor(Color.parseColor("#0051A0"));
			txtfeatures.setTypeface(null,Typeface.BOLD);
		}
		if (MyApplication.whichActivityStared().equalsIgnoreCase(
				"BookATestDriveActivity")) {
			txtbookdrive.setTextColor(Color.parseColor("#0051A0"));
			// This entry keeps its current typeface family and only adds bold, where the others
			// pass null.
			txtbookdrive.setTypeface(txtbookdrive.getTypeface(), Typeface.BOLD);
		}
		
	}

	public void CallWebView(String Url) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		// CATEGORY_BROWSABLE limits handlers to those that accept links from a browser context;
		// when none matches, startActivity throws ActivityNotFoundException.
		intent.addCategory(Intent.CATEGORY_BROWSABLE);
		intent.setData(Uri.parse(Url));
		startActivity(intent);
	}

	public void DownToUp(final LinearLayout menu_layout) {
		// Slides the given layout up from 500 px below its place over 400 ms, and fillAfter holds
		// it at the end position.
		final TranslateAnimation ta = new TranslateAnimation(0, 0, 500, 0);
		ta.setDuration(400);
		ta.setFillAfter(true);
		// A null layout makes startAnimation throw; the trace is printed and ignored, and the
		// method then only attaches the empty listener.
		try {
			menu_layout.startAnimation(ta);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		ta.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
			
			}
		});
	}
	public void UPToDown(final View  menu_layout) {
		
		// Starts 100 px above the view's place and ends one view height below it, read at call
		// time; a view not yet laid out has height 0, so it then ends back at its place.
		final TranslateAnimation ta = new TranslateAnimation(0, 0, -100,
				menu_layout.getHeight());
		ta.setDuration(400);
		ta.setFillAfter(true);
		menu_layout.startAnimation(ta);
		ta.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
		
			}
		});
	}
	

	
	/**
	 * Plays bottom_up and makes the footer visible at the same moment, rather than waiting for the
	 * animation to finish.
	 */
	public void SlideToAbove(RelativeLayout  rl_footer) {
		Animation slide = AnimationUtils.loadAnimation(this,
				R.anim.bottom_up);

		rl_footer.startAnimation(slide);
		rl_footer.setVisibility(View.VISIBLE);
	}

	public void SlideToDown(RelativeLayout rl_footer) {
		Animation slide = AnimationUtils.loadAnimation(this,
				R.anim.bottom_down);
		rl_footer.startAnimation(slide);
		// The footer is set GONE right after bottom_down starts; nothing waits for the animation
		// to end.
		rl_footer.setVisibility(View.GONE);
	}
	

	public String urlEncode(final String s) {
    try {
        // Form encoding for query values, for example "a b#c" becomes "a+b%23c".
        return URLEncoder.encode(s, "UTF-8");
    } catch (final UnsupportedEncodingException e) {
        Log.wtf("jordan", "UTF-8 should always be supported", e);
        // Every Java platform must support UTF-8, so this branch only turns the checked exception
        // into an unchecked one that callers need not declare.
        throw new RuntimeException("URLEncoder.encode() failed for " + s);
    }
}
	public void HomeClicked() {
		// Records the home page first and then redraws the highlight; the order matters because
		// PreshedTextColor reads the recorded name.
		MyApplication.IsActivityStared("HomeActivity");
		textcolordefault();
		PreshedTextColor();
	}

	public void MediaClicked() {
		// Same sequence for the media page, used by the media entry when the pager is already on
		// screen.
		MyApplication.IsActivityStared("MediaActivity");
		textcolordefault();
		PreshedTextColor();
	}
	

}
