/*
 * Helpers that PinterestTest imports statically: pinterest and share play the app,
 * installPinterest plays the device, and runShell plays the shell screen. A test here also runs
 * one share built from system properties. A share needs pinterest() first, then installPinterest
 * so the app is found, then runShell to see what reached Pinterest. Every listener writes to the
 * static events log, and pinterest() clears that log, so it holds only the callbacks made since
 * the last call.
 */
package cn.sharesdk.pinterest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.mob.MobSDK;
import com.mob.tools.FakeActivity;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Shares to Pinterest as an app does (see the README); prints each callback, then the extras that
 * reach the Pinterest app.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareExample {

	/** Each callback, a line. */
	static final StringBuilder events = new StringBuilder();

	/** The app's part: the host started, a Pinterest with dev info and a listener. */
	static Pinterest pinterest(String clientId) {
		// Platform's app check reads its context from MobSDK; left unset, that lookup throws and
		// the app counts as missing.
		MobSDK.init(RuntimeEnvironment.getApplication());
		// Clearing here is what lets each test assert on one share's callbacks alone.
		events.setLength(0);
		Pinterest pinterest = new Pinterest();
		HashMap<String, String> devInfo = new HashMap<String, String>();
		// A null clientId is stored as it is, which is the missing-ID case the tests use.
		devInfo.put("ClientId", clientId);
		// setDevInfo hands the map on to initDevInfo straight away.
		pinterest.setDevInfo(devInfo);
		pinterest.setPlatformActionListener(new PlatformActionListener() {
			public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
				events.append("onComplete " + action + " " + res + "\n");
			}

			public void onError(Platform platform, int action, Throwable t) {
				events.append("onError " + action + " " + t + "\n");
			}

			public void onCancel(Platform platform, int action) {
				events.append("onCancel " + action + "\n");
			}
		});
		return pinterest;
	}

	static void share(Pinterest pinterest, String text, String imagePath, String imageUrl, String url) {
		Platform.ShareParams params = new Platform.ShareParams();
		params.text = text;
		params.imagePath = imagePath;
		params.imageUrl = imageUrl;
		params.url = url;
		pinterest.share(params);
	}

	/** The device's part: the Pinterest app; with pinIt, it takes PIN_IT. */
	static void installPinterest(boolean pinIt) {
		ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		PackageInfo info = new PackageInfo();
		info.packageName = "com.pinterest";
		// The package alone passes the install check; without pinIt, no activity answers PIN_IT.
		packages.installPackage(info);
		if (pinIt) {
			ComponentName pinActivity = new ComponentName("com.pinterest", "com.pinterest.PinIt");
			packages.addActivityIfNotPresent(pinActivity);
			packages.addIntentFilterForActivity(pinActivity, new IntentFilter("com.pinterest.action.PIN_IT"));
		}
	}

	/** Runs the shell activity the share started, if any; what it started. */
	static Intent runShell() {
		// This pops the application's next start, so each call consumes the shell that one share
		// started; it is null when the share stopped before showing it.
		Intent shell = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (shell == null) {
			return null;
		}
		// setup drives onCreate, which runs the FakeActivity the share showed; that FakeActivity
		// starts things through this activity, so this activity's shadow is the one read.
		Activity activity = Robolectric.buildActivity(FakeActivity.Shell.class, shell).setup().get();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void share() {
		installPinterest(true);
		// Properties that aren't set come through as null pieces of the share.
		share(pinterest(System.getProperty("clientId")), System.getProperty("text"),
				System.getProperty("imagePath"), System.getProperty("imageUrl"), System.getProperty("url"));
		Intent pin = runShell();
		System.out.print(events);
		if (pin != null) {
			System.out.println(pin.getAction() + " " + pin.getExtras());
		}
	}
}
