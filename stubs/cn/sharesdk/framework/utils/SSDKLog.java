package cn.sharesdk.framework.utils;

import android.util.Log;

/** Stand-in for the host framework's log. */
public class SSDKLog {
	public static SSDKLog b() {
		return new SSDKLog();
	}

	public void a(Throwable t) {
		Log.w("SSDKLog", t);
	}
}
