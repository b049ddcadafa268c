package com.solvano.tiago;

public final class BuildConfig {
	public final static boolean DEBUG = Boolean.parseBoolean("true");
}
