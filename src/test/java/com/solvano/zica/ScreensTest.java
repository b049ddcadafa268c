/*
 * Robolectric tests of single screens: the booking screen's call, text and mail buttons, the media
 * screen's two booking links, the social links, the about screen's terms, feedback mail and menu
 * icon, and the feature page that four drawer screens share. Each test taps through Screens.tap,
 * reads the next intent the activity started, and checks the messages logged under the Flurry tag.
 */
package com.solvano.zica;

import static com.solvano.zica.Screens.drag;
import static com.solvano.zica.Screens.drawerLockMode;
import static com.solvano.zica.Screens.logged;
import static com.solvano.zica.Screens.started;
import static com.solvano.zica.Screens.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.webkit.WebView;

import com.solvano.tiago.R;
import com.solvano.zica.common.BaseActivity;
import com.solvano.zica.common.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Before
	public void startAtHome() {
		// The recorded screen is static, so it is reset before each test.
		MyApplication.IsActivityStared("HomeActivity");
	}

	@Test
	public void bookingCallsTextsOrMailsAndLogsEach() {
		BookATestDriveActivity book = Robolectric.buildActivity(BookATestDriveActivity.class).setup().get();
		tap(book, R.id.CallBtn);
		Intent call = started(book);
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		// ACTION_DIAL with tel: data opens the dialer with the number filled in rather than
		// placing the call.
		assertEquals("tel:5550101", call.getDataString());
		assertTrue(logged("Flurry").contains("logEvent Android-CallEvent"));

		tap(book, R.id.SMSBTN);
		Intent sms = started(book);
		// The text message is addressed by MIME type, with the number in the address extra.
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		assertEquals("5550102", sms.getStringExtra("address"));
		assertTrue(logged("Flurry").contains("logEvent Android-SMSEvent"));

		tap(book, R.id.MailBTN);
		Intent mail = started(book);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		// EXTRA_EMAIL holds a string array of recipients, here a single address.
		assertArrayEquals(new String[] { "care@vendor.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertTrue(logged("Flurry").contains("logEvent Android-SendEmailEvent"));
	}

	@Test
	public void bothMediaLinksOpenTheBookingPageAndLogIt() {
		MediaActivity media = Robolectric.buildActivity(MediaActivity.class).setup().get();
		// Both links open the same page and log the same event.
		for (int link : new int[] { R.id.book_a_Tiago, R.id.click_book_tiago }) {
			tap(media, link);
			Intent page = started(media);
			assertEquals(Intent.ACTION_VIEW, page.getAction());
			assertEquals("http://carmaker.example/book-test-drive", page.getDataString());
		}
		// Each tap logs the event once, so two taps give a count of 2.
		assertEquals(2, Collections.frequency(logged("Flurry"), "logEvent Android-TATA Test Drive Link Open"));
	}

	@Test
	public void socialLinksOpenTheirPagesAndFourLogAnEvent() {
		SocialActivity social = Robolectric.buildActivity(SocialActivity.class).setup().get();
		int[] links = { R.id.TiagoFB, R.id.Tiagotwitter, R.id.TataMotorsFB, R.id.TataMotorsTwitter,
				R.id.TataMotorsyoutube, R.id.TataMotorsinsta };
		String[] pages = { "https://www.facebook.com/ExampleCarPage/", "http://twitter.com/examplecarpage",
				"http://facebook.com/ExampleCarPage", "http://twitter.com/examplecarpage",
				"https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID", "https://www.instagram.com/ExampleCarPage" };
		// links[i] is expected to open pages[i].
		for (int i = 0; i < links.length; i++) {
			tap(social, links[i]);
			assertEquals(pages[i], started(social).getDataString());
		}
		String[] events = { "Fb Sharing", "Twitter Sharing", "Youtube", "Instagram" };
		for (String event : events) {
			assertTrue(logged("Flurry").contains("logEvent Android-Tiago Social:" + event));
		}
		// Six links were tapped yet only four logEvent messages exist, so two of the links log
		// nothing.
		assertEquals(4, logged("Flurry").stream().filter(m -> m.startsWith("logEvent")).count());
	}

	@Test
	public void aboutShowsTheTermsBackHidesThemFirstAndTheMailLinkSendsFeedback() {
		AboutUs about = Robolectric.buildActivity(AboutUs.class).setup().get();
		// The event is logged when the screen is created, before any tap.
		assertTrue(logged("Flurry").contains("logEvent Android-AboutUs"));
		WebView terms = (WebView) about.findViewById(R.id.webview);
		assertEquals(View.GONE, terms.getVisibility());
		tap(about, R.id.t_and_c);
		assertEquals(View.VISIBLE, terms.getVisibility());
		assertEquals("file:///android_asset/terms_and_condition.html", shadowOf(terms).getLastLoadedUrl());
		// Back while the terms show only hides them and keeps the screen open.
		about.onBackPressed();
		assertEquals(View.GONE, terms.getVisibility());
		assertFalse(about.isFinishing());

		tap(about, R.id.mailto);
		Intent mail = started(about);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] { "feedback@vendor.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

		// On this screen the menu icon finishes it.
		tap(about, R.id.menu_icon);
		assertTrue(about.isFinishing());
	}

	@Test
	public void eachFeaturePageOpensClosesEachWayAndHoldsBack() {
		// The same feature page behaviour is checked on four screen types.
		for (Class<? extends BaseActivity> type : Arrays.asList(HomeActivity.class, BookATestDriveActivity.class,
				MediaActivity.class, SocialActivity.class)) {
			BaseActivity screen = Robolectric.buildActivity(type).setup().get();
			View page = screen.findViewById(R.id.feature_page);
			// The page opens from ic_info and is closed three ways: tapping info_layout, back, and
			// a 40 px downward drag; each close unlocks the drawer.
			tap(screen, R.id.ic_info);
			assertEquals(View.VISIBLE, page.getVisibility());
			assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawerLockMode(screen));
			tap(screen, R.id.info_layout);
			assertEquals(View.GONE, page.getVisibility());
			assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawerLockMode(screen));

			tap(screen, R.id.ic_info);
			screen.onBackPressed();
			assertEquals(View.GONE, page.getVisibility());
			assertFalse(screen.isFinishing());
			assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawerLockMode(screen));

			tap(screen, R.id.ic_info);
			drag(screen, 0, 40);
			assertEquals(View.GONE, page.getVisibility());
			assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawerLockMode(screen));
			// With the page closed, back finishes the screen; the type's name labels which screen
			// failed.
			screen.onBackPressed();
			assertTrue(type.getSimpleName(), screen.isFinishing());
		}
	}
}
