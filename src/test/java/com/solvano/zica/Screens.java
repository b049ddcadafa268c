package com.solvano.zica;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.solvano.tiago.R;

import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** What the tests do as a user does: tap a view, let the screen run and draw, read what came out. */
final class Screens {

	private Screens() {
	}

	/** Runs the main looper 600 ms on, past the drawer's 400 ms delay, drawing the window as it goes. */
	static void settle(Activity activity) {
		View decor = activity.getWindow().getDecorView();
		for (int i = 0; i < 6; i++) {
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(),
					Bitmap.Config.ARGB_8888)));
		}
	}

	static void tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
		settle(activity);
	}

	/** A touch down at (100, 100) and up dx, dy from there on the feature page's drag area. */
	static void drag(Activity activity, float dx, float dy) {
		View area = activity.findViewById(R.id.frameLayout2);
		long now = SystemClock.uptimeMillis();
		area.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
		area.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
		settle(activity);
	}

	static DrawerLayout drawer(Activity activity) {
		return (DrawerLayout) activity.findViewById(R.id.frame_container).getParent();
	}

	static int drawerLockMode(Activity activity) {
		return drawer(activity).getDrawerLockMode(activity.findViewById(R.id.list_slidermenu));
	}

	static Intent started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The messages that the log stand-ins wrote under the tag ("Flurry", "Unity"). */
	static List<String> logged(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.type == Log.INFO) messages.add(item.msg);
		}
		return messages;
	}
}
