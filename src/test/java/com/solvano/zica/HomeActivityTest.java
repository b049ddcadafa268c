/*
 * Robolectric tests of HomeActivity started from the launcher intent: the drawer layout it sits
 * in, the six-tab strip over its pager, the web page and log event each feature tab produces, the
 * media_btn extra that opens it on tab one, and the feature page with its drawer lock. startHome
 * builds home through the package's launch intent and settles it, so the pager and tabs have been
 * laid out and drawn before each test.
 */
package com.solvano.zica;

import static com.solvano.zica.Screens.drag;
import static com.solvano.zica.Screens.drawerLockMode;
import static com.solvano.zica.Screens.logged;
import static com.solvano.zica.Screens.settle;
import static com.solvano.zica.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.solvano.tiago.R;
import com.solvano.zica.common.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	private HomeActivity home;

	@Before
	public void startHome() {
		MyApplication.IsActivityStared("HomeActivity");
		// Resolved through the package manager, so home is checked as the launcher's entry point.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.solvano.tiago");
		home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
		settle(home);
	}

	@Test
	public void launcherOpensHomeInTheDrawerShellWithSixTabs() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
		// logged gives only info-level messages under the tag, so this matches the init line
		// written at startup.
		assertTrue(logged("Flurry").contains("init YOUR_FLURRY_API_KEY"));
		View content = home.findViewById(R.id.frame_container);
		assertTrue(content.getParent() instanceof DrawerLayout);
		// The frame's first child is home's background, so the drawer's content view is home
		// itself.
		assertTrue(((ViewGroup) content).getChildAt(0) == home.findViewById(R.id.home_bg));
		// The tab layout's only child is the LinearLayout of tabs, so child i is the tab for page
		// i.
		ViewGroup strip = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tabs)).getChildAt(0);
		StringBuilder titles = new StringBuilder();
		for (int i = 0; i < strip.getChildCount(); i++) {
			titles.append(((TextView) strip.getChildAt(i)).getText()).append(',');
		}
		// Each title is followed by a comma from the loop, the last one included.
		assertEquals("Home,Media,Media,Connect,Comfort,Safety,", titles.toString());
		assertEquals(0, pager().getCurrentItem());
		assertTrue(strip.getChildAt(0).isSelected());
	}

	@Test
	public void eachFeatureTabLoadsItsPageAndLogsItsEvent() {
		String[] pages = { "design", "drive", "connect", "comfort", "safety" };
		String[] events = { "Design", "Drive", "Connect", "Comfort", "Safety" };
		ViewGroup strip = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tabs)).getChildAt(0);
		// Odd tabs are reached by tapping the tab and even ones by setting the pager, so both the
		// click path and the page-change listener are covered: tab 1 is tapped, tab 2 set, tab 3
		// tapped.
		for (int tab = 1; tab <= 5; tab++) {
			if (tab % 2 == 1) {
				strip.getChildAt(tab).performClick();
			} else {
				pager().setCurrentItem(tab); // a swipe ends here
			}
			settle(home);
			assertEquals(tab, pager().getCurrentItem());
			assertTrue(strip.getChildAt(tab).isSelected());
			assertFalse(strip.getChildAt(tab - 1).isSelected());
			// instantiateItem returns the fragment already made for that position, whose view is
			// the page's WebView.
			WebView web = (WebView) ((Fragment) pager().getAdapter().instantiateItem(pager(), tab)).getView();
			assertEquals("file:///android_asset/" + pages[tab - 1] + ".html",
					shadowOf(web).getLastLoadedUrl());
			// Arrays are indexed by tab - 1 because tab 0 is home and has no page or event here.
			assertTrue(logged("Flurry").contains("logEvent Android-Fantastico " + events[tab - 1]));
		}
	}

	@Test
	public void theMediaExtraOpensHomeOnTabOne() {
		Intent intent = new Intent(home, HomeActivity.class).putExtra("media_btn", "media_btn");
		HomeActivity fromMedia = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
		assertEquals(1, ((ViewPager) fromMedia.findViewById(R.id.container)).getCurrentItem());
		// An unrelated extra leaves home on page 0.
		Intent other = new Intent(home, HomeActivity.class).putExtra("other", "x");
		HomeActivity plain = Robolectric.buildActivity(HomeActivity.class, other).setup().get();
		assertEquals(0, ((ViewPager) plain.findViewById(R.id.container)).getCurrentItem());
	}

	@Test
	public void theDrawersFeaturesEntryOpensTheFeaturePage() {
		tap(home, R.id.menu_icon);
		tap(home, R.id.txtfeatures);
		assertEquals(View.VISIBLE, home.findViewById(R.id.feature_page).getVisibility());
		// While the feature page shows, the drawer is locked closed.
		assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawerLockMode(home));
	}

	@Test
	public void onlyADownwardDragOfOverTenPixelsClosesTheFeaturePage() {
		View page = home.findViewById(R.id.feature_page);
		tap(home, R.id.ic_info);
		// drag sends a down at (100, 100) and an up at (100 + dx, 100 + dy): drags of (0, 10), (0,
		// -40) and (-5, 40) leave the page open, and only (20, 60) closes it and unlocks the
		// drawer.
		drag(home, 0, 10);
		drag(home, 0, -40);
		drag(home, -5, 40);
		assertEquals(View.VISIBLE, page.getVisibility());
		drag(home, 20, 60);
		assertEquals(View.GONE, page.getVisibility());
		assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawerLockMode(home));
	}

	private ViewPager pager() {
		return (ViewPager) home.findViewById(R.id.container);
	}

}
