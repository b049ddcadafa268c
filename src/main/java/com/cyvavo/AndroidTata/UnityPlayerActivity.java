package com.cyvavo.AndroidTata;

/**
 * The player activity of the exported Unity project, under this package's name.
 */
public class UnityPlayerActivity extends com.unity3d.player.UnityPlayerActivity {
}
