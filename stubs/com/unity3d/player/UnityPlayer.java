/*
 * Stand-in for the Unity engine's player, which can't be had here: a message to the scene is
 * written to the Android log under the tag "Unity" instead of reaching a running scene.
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("Unity", gameObject + "." + method + "(" + message + ")");
	}
}
