/*
 * Robolectric tests of the virtual drive flow: the selector and replay screens start UnityActivity
 * in Standard or Headset mode only when a gyroscope is registered, UnityActivity reports its mode
 * and music state and obeys messages passed through the Main plug-in class, and the plug-in's
 * activities set up their state and layout. addGyroscope adds the sensor to the shadow
 * SensorManager; tests that skip it run with none. Messages sent toward Unity are read back as
 * info lines under the Unity tag through Screens.logged.
 */
package com.solvano.zica;

import static com.solvano.zica.Screens.logged;
import static com.solvano.zica.Screens.started;
import static com.solvano.zica.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.testingjar.Main;
import com.example.testingjar.MainActivity;
import com.example.testingjar.test;
import com.solvano.tiago.R;
import com.solvano.zica.common.BaseActivity;
import com.solvano.zica.common.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VirtualDriveTest {

	/**
	 * Exact toast text shown when a mode is chosen without a gyroscope.
	 */
	private static final String NO_GYROSCOPE = "Your device does not support gyroscope.";

	/**
	 * Application context used to reach the audio and sensor services.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void startAtHome() {
		MyApplication.IsActivityStared("HomeActivity");
	}

	@Test
	public void bothModesStartUnityWhenTheDeviceHasAGyroscope() {
		addGyroscope();
		// An earlier UnityActivity is already running when the selector starts a new one.
		ActivityController<UnityActivity> earlier = Robolectric.buildActivity(UnityActivity.class).setup();
		VirtualActivity selector = Robolectric.buildActivity(VirtualActivity.class).setup().get();
		tap(selector, R.id.standar_btn);
		Intent standard = started(selector);
		assertEquals(UnityActivity.class.getName(), standard.getComponent().getClassName());
		assertEquals("Standard", standard.getStringExtra("TypeOfMode"));
		// The earlier session is finished; its destruction leaves the new one running.
		assertTrue(earlier.get().isFinishing());
		UnityActivity session = Robolectric.buildActivity(UnityActivity.class, standard).setup().get();
		earlier.pause().stop().destroy();
		assertFalse(session.isFinishing());
		tap(selector, R.id.cardbord_btn);
		assertEquals("Headset", started(selector).getStringExtra("TypeOfMode"));

		tap(selector, R.id.textViewSans1);
		// textViewSans1 opens the share popup, taken here as the latest popup window the
		// application showed.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		popup.getContentView().findViewById(R.id.facebook_btn).performClick();
		assertEquals("https://www.facebook.com/sharer/sharer.php?u=" + BaseActivity.APPLINK,
				started(selector).getDataString());
		// Choosing a share button also dismisses the popup.
		assertFalse(popup.isShowing());

		tap(selector, R.id.menu_icon);
		assertTrue(selector.isFinishing());
	}

	@Test
	public void withoutAGyroscopeNoModeStartsAndAToastSaysSo() {
		VirtualActivity selector = Robolectric.buildActivity(VirtualActivity.class).setup().get();
		// The replay screen is built too, so its standard button is checked without a gyroscope as
		// well.
		Replay_View_Class replay = Robolectric.buildActivity(Replay_View_Class.class).setup().get();
		tap(selector, R.id.standar_btn);
		assertEquals(NO_GYROSCOPE, ShadowToast.getTextOfLatestToast());
		assertNull(started(selector));
		// Cleared so the next check sees only the toast from the next tap.
		ShadowToast.reset();
		tap(selector, R.id.cardbord_btn);
		assertEquals(NO_GYROSCOPE, ShadowToast.getTextOfLatestToast());
		assertNull(started(selector));
		ShadowToast.reset();
		tap(replay, R.id.standar_btn);
		assertEquals(NO_GYROSCOPE, ShadowToast.getTextOfLatestToast());
		assertNull(started(replay));
	}

	@Test
	public void unityHearsTheModeAndSoundAndTheScenesMessagesAreFollowed() {
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		// A non-zero music volume makes the session report sound on as AudioManager(1); the next
		// test sets 0 and expects AudioManager(0).
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		Intent standard = new Intent(app, UnityActivity.class).putExtra("TypeOfMode", "Standard");
		UnityActivity unity = Robolectric.buildActivity(UnityActivity.class, standard).setup().get();
		assertTrue(logged("Unity").contains("GameManager.HelloFromAndroidStatic(Standard)"));
		assertTrue(logged("Unity").contains("GameManager.AudioManager(1)"));

		// Messages passed through Main.StaticMethod drive the session: Volume_off sets music to 0,
		// Volume_on brings it back to 5, Unity_End opens the replay screen and Back the selector.
		Main.StaticMethod("Volume_off");
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		Main.StaticMethod("Volume_on");
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		Main.StaticMethod("Unity_End");
		assertEquals(Replay_View_Class.class.getName(), started(unity).getComponent().getClassName());
		Main.StaticMethod("Back");
		assertEquals(VirtualActivity.class.getName(), started(unity).getComponent().getClassName());
		// Unity_End is also passed on to GameManager.
		assertTrue(logged("Unity").contains("GameManager.HelloFromAndroidStatic(Unity_End)"));
	}

	@Test
	public void unityIsToldHeadsetAndMutedMusic() {
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
		Intent headset = new Intent(app, UnityActivity.class).putExtra("TypeOfMode", "Headset");
		Robolectric.buildActivity(UnityActivity.class, headset).setup();
		assertTrue(logged("Unity").contains("GameManager.HelloFromAndroidStatic(Headset)"));
		assertTrue(logged("Unity").contains("GameManager.AudioManager(0)"));
		// Only the muted state is reported; no sound-on message appears.
		assertFalse(logged("Unity").contains("GameManager.AudioManager(1)"));
	}

	@Test
	public void theReplayScreenReplaysBooksGoesHomeAndShares() {
		addGyroscope();
		Replay_View_Class replay = Robolectric.buildActivity(Replay_View_Class.class).setup().get();
		tap(replay, R.id.standar_btn);
		Intent again = started(replay);
		assertEquals(UnityActivity.class.getName(), again.getComponent().getClassName());
		assertEquals("Standard", again.getStringExtra("TypeOfMode"));

		tap(replay, R.id.textViewSans1);
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.other_btn).performClick();
		Intent share = started(replay);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(BaseActivity.TextForLink + BaseActivity.APPLINK, share.getStringExtra(Intent.EXTRA_TEXT));

		// Each button is tried on a fresh replay screen: cardbord_btn opens the booking screen,
		// book_the_Tiago the media screen, backtohome home, and menu_icon nothing; every one
		// finishes the screen.
		int[] buttons = { R.id.cardbord_btn, R.id.book_the_Tiago, R.id.backtohome, R.id.menu_icon };
		Class<?>[] opens = { BookATestDriveActivity.class, MediaActivity.class, HomeActivity.class, null };
		for (int i = 0; i < buttons.length; i++) {
			Replay_View_Class screen = Robolectric.buildActivity(Replay_View_Class.class).setup().get();
			tap(screen, buttons[i]);
			Intent next = started(screen);
			// A null class is compared with a null intent, so the menu icon case expects nothing
			// started.
			assertEquals(opens[i] == null ? null : opens[i].getName(),
					next == null ? null : next.getComponent().getClassName());
			assertTrue(screen.isFinishing());
		}
	}

	@Test
	public void thePlugInSendsToGameManagerAndTheListener() {
		List<String> heard = new ArrayList<>();
		// StaticMethod sends its text to the listener and to GameManager; nonStaticMethod sends
		// "success Listner" to the listener and "Hello!" to GameManager, and the lists show both
		// in call order.
		Main main = new Main(heard::add);
		Main.StaticMethod("Hi");
		main.nonStaticMethod();
		assertEquals(List.of("Hi", "success Listner"), heard);
		assertEquals(List.of("GameManager.HelloFromAndroidStatic(Hi)", "GameManager.HelloFromAndroidStatic(Hello!)"),
				logged("Unity"));

		// Launching Main as an activity stores it in test.instance and sends a welcome to
		// HelloCreate.
		Main launched = Robolectric.buildActivity(Main.class).setup().get();
		assertSame(launched, test.instance);
		assertTrue(logged("Unity").contains("GameManager.HelloCreate(Welcome !)"));
	}

	@Test
	public void thePlugInsActivityShowsItsLayoutAndMenu() {
		MainActivity plugIn = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewGroup content = (ViewGroup) plugIn.findViewById(android.R.id.content);
		TextView shown = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		assertEquals(plugIn.getString(R.string.app_name), shown.getText().toString());
		// The PopupMenu only supplies an empty Menu; onCreatePanelMenu returns true and adds one
		// item to it.
		Menu menu = new PopupMenu(plugIn, shown).getMenu();
		assertTrue(plugIn.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu));
		assertEquals(1, menu.size());
	}

	private void addGyroscope() {
		// Adds a gyroscope to the shadow SensorManager so the mode buttons find one.
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));
	}
}
