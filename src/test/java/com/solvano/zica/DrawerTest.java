/*
 * Robolectric tests of the navigation drawer that the app's screens share: which screen each entry
 * starts, how the entry of the current screen is handled, the share panel and its links, and the
 * back and resume bookkeeping in MyApplication. Each test builds an activity, taps views through
 * the Screens helpers, which run the main looper past the drawer's delay, and reads the next
 * started intent from the activity's shadow. MyApplication keeps static state naming the current
 * screen, so startAtHome resets it to HomeActivity and tests set it again before acting from
 * another screen.
 */
package com.solvano.zica;

import static com.solvano.zica.Screens.drawer;
import static com.solvano.zica.Screens.settle;
import static com.solvano.zica.Screens.started;
import static com.solvano.zica.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.solvano.tiago.R;
import com.solvano.zica.common.BaseActivity;
import com.solvano.zica.common.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

	/**
	 * Text colour of the entry for the screen being shown; BLACK is the colour of the other
	 * entries.
	 */
	private static final int BLUE = 0xFF0051A0;
	private static final int BLACK = 0xFF000000;

	@Before
	public void startAtHome() {
		// The recorded screen is static and outlives each test, so it is reset before each one.
		MyApplication.IsActivityStared("HomeActivity");
	}

	@Test
	public void theMenuIconOpensTheDrawerAndEachEntryOpensItsScreen() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		tap(home, R.id.menu_icon);
		assertTrue(drawer(home).isDrawerOpen(home.findViewById(R.id.list_slidermenu)));
		// fromHome sets the recorded screen back to home before each tap, so every entry is tried
		// as if chosen from home.
		assertEquals(VirtualActivity.class.getName(), fromHome(home, R.id.txtvirtual).getComponent().getClassName());
		// Choosing an entry also closes the drawer.
		assertFalse(drawer(home).isDrawerOpen(home.findViewById(R.id.list_slidermenu)));
		assertEquals(SocialActivity.class.getName(), fromHome(home, R.id.txtsocial).getComponent().getClassName());
		// Starting a screen updates the recorded name, so whichActivityStared reflects the last
		// entry chosen.
		assertEquals("SocialActivity", MyApplication.whichActivityStared());
		assertEquals(BookATestDriveActivity.class.getName(), fromHome(home, R.id.txtbookdrive).getComponent().getClassName());
		assertEquals(MediaActivity.class.getName(), fromHome(home, R.id.txtbookTiago).getComponent().getClassName());
		// The name recorded for the booking entry is not the class name of the screen it starts.
		assertEquals("bookTiagoActivity", MyApplication.whichActivityStared());
		assertEquals(AboutUs.class.getName(), fromHome(home, R.id.about_btn).getComponent().getClassName());
		// The website entry starts a view intent for a page rather than a screen of the app.
		Intent site = entry(home, R.id.Tiago_website_btn);
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals("http://www.carsite.example/", site.getDataString());
		// Home stays under the screens opened from it.
		assertFalse(home.isFinishing());

		// Social is made the recorded screen, so its drawer treats home as another screen.
		MyApplication.IsActivityStared("SocialActivity");
		ActivityController<SocialActivity> social = Robolectric.buildActivity(SocialActivity.class).setup();
		Intent back = entry(social.get(), R.id.txthome);
		assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
		// Masks out the one flag so other flags on the intent don't affect the check.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
		assertTrue(social.get().isFinishing());
	}

	@Test
	public void mediaSwitchesHomesPagerOrReopensHomeOnTabOne() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// From home the media entry starts nothing, so entry returns null; instead home moves its
		// own pager to page 1 and colours the entry blue.
		assertNull(entry(home, R.id.txtmeadia));
		assertEquals(1, ((ViewPager) home.findViewById(R.id.container)).getCurrentItem());
		assertEquals(BLUE, ((TextView) home.findViewById(R.id.txtmeadia)).getCurrentTextColor());
		assertNull(entry(home, R.id.txthome));
		assertEquals(0, ((ViewPager) home.findViewById(R.id.container)).getCurrentItem());
		// Home on its media page stays under the booking screen too.
		entry(home, R.id.txtmeadia);
		assertEquals(MediaActivity.class.getName(), entry(home, R.id.txtbookTiago).getComponent().getClassName());
		assertFalse(home.isFinishing());

		MyApplication.IsActivityStared("SocialActivity");
		SocialActivity social = Robolectric.buildActivity(SocialActivity.class).setup().get();
		// From another screen the media entry goes back to home with the media_btn extra, which
		// opens home on tab one, and the social screen finishes.
		Intent media = entry(social, R.id.txtmeadia);
		assertEquals(HomeActivity.class.getName(), media.getComponent().getClassName());
		assertEquals("media_btn", media.getStringExtra("media_btn"));
		assertTrue(social.isFinishing());
		assertEquals("MediaActivity", MyApplication.whichActivityStared());
	}

	@Test
	public void theEntryOfTheScreenShownOnlyClosesTheDrawerAndIsHighlighted() {
		BookATestDriveActivity book = Robolectric.buildActivity(BookATestDriveActivity.class).setup().get();
		TextView bookDrive = (TextView) book.findViewById(R.id.txtbookdrive);
		assertEquals(BLUE, bookDrive.getCurrentTextColor());
		assertEquals(BLACK, ((TextView) book.findViewById(R.id.txthome)).getCurrentTextColor());
		tap(book, R.id.menu_icon);
		// The current screen's own entry starts nothing and only closes the drawer, leaving the
		// screen open.
		assertNull(entry(book, R.id.txtbookdrive));
		assertFalse(drawer(book).isDrawerOpen(book.findViewById(R.id.list_slidermenu)));
		assertFalse(book.isFinishing());

		MediaActivity media = Robolectric.buildActivity(MediaActivity.class).setup().get();
		// On the media screen the highlighted entry is the booking one, and it too starts nothing.
		assertEquals(BLUE, ((TextView) media.findViewById(R.id.txtbookTiago)).getCurrentTextColor());
		assertNull(entry(media, R.id.txtbookTiago));
	}

	@Test
	public void backRecordsHome() {
		MyApplication.IsActivityStared("SocialActivity");
		SocialActivity social = Robolectric.buildActivity(SocialActivity.class).setup().get();
		// Back from Social finishes it and records home as the current screen.
		social.onBackPressed();
		assertTrue(social.isFinishing());
		assertEquals("HomeActivity", MyApplication.whichActivityStared());
	}

	@Test
	public void theShareIconSwapsTheMenuForTheSharePanelAndItsButtonsSendTheLink() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		tap(home, R.id.menu_icon);
		// The share icon toggles: the first tap shows the share panel and underline and hides the
		// menu, the second tap reverses it.
		tap(home, R.id.share_btn);
		assertEquals(View.VISIBLE, home.findViewById(R.id.share_layout).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.Menu_layout).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.underline).getVisibility());

		Intent facebook = entry(home, R.id.facebook_btn);
		assertEquals("https://www.facebook.com/sharer/sharer.php?u=" + BaseActivity.APPLINK, facebook.getDataString());
		Intent twitter = entry(home, R.id.twitter_btn);
		// Checks only the prefix and the hashtag, which appears encoded as %23 in the link.
		assertTrue(twitter.getDataString().startsWith("https://twitter.com/intent/tweet?text=Download+the"));
		assertTrue(twitter.getDataString().contains("%23Fantastico"));
		Intent google = entry(home, R.id.google_btn);
		// With no browser registered, the Google+ entry targets that app's package with the text
		// and link as EXTRA_TEXT.
		assertEquals("com.google.android.apps.plus", google.getPackage());
		assertEquals(BaseActivity.TextForLink + BaseActivity.APPLINK, google.getStringExtra(Intent.EXTRA_TEXT));
		Intent other = entry(home, R.id.other_btn);
		assertEquals(Intent.ACTION_SEND, other.getAction());
		assertEquals(BaseActivity.TextForLink + BaseActivity.APPLINK, other.getStringExtra(Intent.EXTRA_TEXT));

		tap(home, R.id.share_btn);
		assertEquals(View.GONE, home.findViewById(R.id.share_layout).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.Menu_layout).getVisibility());
		assertEquals(View.INVISIBLE, home.findViewById(R.id.underline).getVisibility());

		// Closing the drawer while the share panel shows brings the menu back.
		tap(home, R.id.share_btn);
		// Closing the drawer with the panel showing resets it, so the next open shows the menu and
		// hides the underline.
		home.CloseDrawerLayout();
		settle(home);
		assertEquals(View.INVISIBLE, home.findViewById(R.id.underline).getVisibility());
		tap(home, R.id.menu_icon);
		assertEquals(View.VISIBLE, home.findViewById(R.id.Menu_layout).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.share_layout).getVisibility());

		// Without the Google+ app, its web share page gets the whole text and link.
		ComponentName browser = new ComponentName("example.browser", "example.browser.Browser");
		// Registers a browser that handles https view links and turns on activity checks; the
		// Google+ entry then opens the plus.google.com page, passing text and link in its url
		// parameter.
		IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
		links.addCategory(Intent.CATEGORY_BROWSABLE);
		links.addCategory(Intent.CATEGORY_DEFAULT);
		links.addDataScheme("https");
		shadowOf(home.getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(home.getPackageManager()).addIntentFilterForActivity(browser, links);
		shadowOf(home.getApplication()).checkActivities(true);
		tap(home, R.id.share_btn);
		Uri page = entry(home, R.id.google_btn).getData();
		assertEquals("plus.google.com", page.getHost());
		assertEquals(BaseActivity.TextForLink + BaseActivity.APPLINK, page.getQueryParameter("url"));
	}

	@Test
	public void theApplicationSeesADrawerScreenOnlyWhileItIsResumed() {
		ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
		// isActivityVisible follows the lifecycle: true after setup resumes home, false once it is
		// paused.
		assertTrue(MyApplication.isActivityVisible());
		home.pause();
		assertFalse(MyApplication.isActivityVisible());
	}

	/** Taps a drawer entry and returns what it started after the drawer's delay, or null. */
	private static Intent entry(BaseActivity screen, int id) {
		// Drains any intent already queued so the result is only what this tap started; null when
		// the tap started nothing.
		started(screen);
		tap(screen, id);
		return started(screen);
	}

	private static Intent fromHome(HomeActivity home, int id) {
		MyApplication.IsActivityStared("HomeActivity");
		return entry(home, id);
	}
}
