package com.cyvavo.AndroidTata;

public final class R {
	public static final class drawable {
		public static final int app_banner = 0x7f020045;
		public static final int app_icon = 0x7f020046;
	}

	public static final class string {
		public static final int app_name = 0x7f050000;
	}
}
