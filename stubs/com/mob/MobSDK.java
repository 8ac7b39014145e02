package com.mob;

import android.content.Context;

/** Stand-in for the host framework's start: it keeps the application context. */
public class MobSDK {
	private static Context context;

	public static void init(Context c) {
		context = c.getApplicationContext();
	}

	public static Context getContext() {
		return context;
	}
}
