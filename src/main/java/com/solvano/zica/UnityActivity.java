/*
 * Hosts the Unity player and, on each resume, tells the Unity "GameManager" object which viewing
 * mode was requested and whether the music stream is muted. It then acts on string messages from
 * the Main callback, either opening another screen or muting and restoring the music volume.
 * current_volume is shared between the resume path and the Volume_off and Volume_on handlers so a
 * mute can be undone. The static mUnityActivity handle lets VirtualActivity finish a running
 * session.
 */
package com.solvano.zica;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;

import com.cyvavo.AndroidTata.UnityPlayerActivity;
import com.example.testingjar.Main;
import com.unity3d.player.UnityPlayer;

public class UnityActivity extends UnityPlayerActivity {
	/**
	 * Set in onCreate; VirtualActivity calls finish() on it inside try blocks, which also covers
	 * the case where it is still null.
	 */
	public static UnityActivity mUnityActivity;
	private String TypeOfMode;
	/**
	 * Holds the music-stream level last read, so Volume_on can put back what Volume_off saved: for
	 * example 7, then muted to 0, then restored to 7.
	 */
	protected int current_volume;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mUnityActivity = this;

	}

	@Override
	protected void onResume() {
		super.onResume();

		// When the intent has no extras, Unity is told "Standard" and gets no audio-state message.
		if (getIntent().getExtras() != null) {

			TypeOfMode = getIntent().getExtras().getString("TypeOfMode");
			// The match ignores case, so "Standard" and "standard" both take this branch. Any
			// other value, such as "Headset", goes to the else branch.
			if (TypeOfMode.equalsIgnoreCase("Standard")) {
				UnityPlayer.UnitySendMessage("GameManager", "HelloFromAndroidStatic", "Standard");
				AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
				current_volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
				// Unity only learns muted ("0") or audible ("1"), not the level itself; a volume
				// of 5 sends "1".
				if (current_volume == 0)
					UnityPlayer.UnitySendMessage("GameManager", "AudioManager", "0");
				else
					UnityPlayer.UnitySendMessage("GameManager", "AudioManager", "1");
			} else {
				UnityPlayer.UnitySendMessage("GameManager", "HelloFromAndroidStatic", "Headset");
				AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
				current_volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
				if (current_volume == 0)
					UnityPlayer.UnitySendMessage("GameManager", "AudioManager", "0");
				else
					UnityPlayer.UnitySendMessage("GameManager", "AudioManager", "1");
			}
		} else {
			UnityPlayer.UnitySendMessage("GameManager", "HelloFromAndroidStatic", "Standard");
		}
		// Listen for messages sent back from the Unity scene
		new Main(new Main.MyListener() {

			@Override
			public void callback(String message) {
				Log.e("", "Unity Message-" + message);
				if (message.equalsIgnoreCase("Unity_End")) {
					Intent newIntent = new Intent(UnityActivity.this, Replay_View_Class.class);
					UnityActivity.this.startActivity(newIntent);
					UnityActivity.this.overridePendingTransition(0, 0);
				} else if (message.equalsIgnoreCase("Volume_off")) {
					AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
					// The level is read before it is set to 0, so current_volume keeps the
					// pre-mute value. Two Volume_off messages in a row store 0 the second time,
					// and Volume_on then leaves the sound off.
					current_volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
					mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
				} else if (message.equalsIgnoreCase("Volume_on")) {
					AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
					// Flags 0 change the volume without showing the system volume UI.
					mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, current_volume, 0);
				} else {
					// Every message other than the three named ones, including unknown text,
					// returns to VirtualActivity.
					Intent newIntent = new Intent(UnityActivity.this, VirtualActivity.class);
					UnityActivity.this.startActivity(newIntent);
					UnityActivity.this.overridePendingTransition(0, 0);
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
	 super.onBackPressed();
	}

	@Override
	protected void onPause() {

		super.onPause();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// The identity check stops this from finishing a newer instance that a later onCreate
			// has already stored in the static handle.
			if (mUnityActivity == this)
				mUnityActivity.finish();
		} catch (Exception e) {
		}

	}

}
