/*
 * Hosts a blank activity that fires the prepared Pinterest intent and closes at once.
 * setPlatformActionListener and setIntent must be called before show, and any failure reaches the
 * listener as an ACTION_SHARE error.
 */
package cn.sharesdk.pinterest;

import android.content.Intent;
import android.widget.LinearLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.utils.SSDKLog;

import com.mob.tools.FakeActivity;

public class ShareActivity extends FakeActivity {

	private Platform platform;
	private PlatformActionListener listener;
	private Intent intent;

	public void setPlatformActionListener(Platform platform, PlatformActionListener listener) {
		this.platform = platform;
		this.listener = listener;
	}

	public void setIntent(Intent intent) {
		this.intent = intent;
	}

	public void onCreate() {
		try {
			// A failure to set the empty layout is only logged, and the intent is still sent.
			LinearLayout ll=new LinearLayout(activity);
			ll.setOrientation(LinearLayout.VERTICAL);
			activity.setContentView(ll);
		} catch (Exception t) {
			SSDKLog.b().a(t);
		}

		if (intent == null) {
			if (listener != null) {
				listener.onError(platform, Platform.ACTION_SHARE, new Throwable("Share Intent is Empty"));
			}
			finish();
			return;
		}

		try {
			startActivity(intent);
		} catch (Throwable t) {
			if (listener != null) {
				listener.onError(platform, Platform.ACTION_SHARE, t);
			}
		}
		// Finishes whether or not startActivity threw, so the host never lingers.
		finish();
	}

}
