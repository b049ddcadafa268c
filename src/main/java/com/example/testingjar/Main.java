/*
 * Bridges an Android activity to a Unity scene: onCreate stores the activity in static fields and
 * sends a greeting to the Unity object "GameManager", and StaticMethod relays a Unity string back
 * to that object and to the listener in ml. Because ml is static, the listener given to any
 * Main(MyListener) is shared by every instance and by StaticMethod.
 */
package com.example.testingjar;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class Main extends UnityPlayerActivity {

	public static test instance;
	public static Context mContext;
	public static MyListener ml;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		test.instance = this;
		Log.d("TAG", "MY JAR Test");
		UnityPlayer.UnitySendMessage("GameManager", "HelloCreate",
				"Welcome !");

	}

	public void nonStaticMethod() {
		UnityPlayer.UnitySendMessage("GameManager", "HelloFromAndroidStatic",
				"Hello!");
		// ml is assigned only in Main(MyListener); before that, this throws NullPointerException.
		ml.callback("success Listner");
	}

	public static void StaticMethod(String MessageFromUnity) {
		UnityPlayer.UnitySendMessage("GameManager", "HelloFromAndroidStatic",
				MessageFromUnity);
		ml.callback(MessageFromUnity);
	}
	public Main() {
	}
	public Main(MyListener listner) {
			ml = listner;
	}
	public interface MyListener {
	public void callback(String s);

	}
}
