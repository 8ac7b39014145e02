/*
 * Unlike ShareSDK, whose actions run off the caller's thread, this stub runs the app check, the
 * platform's gate and the action straight away on the caller's thread. That lets tests read the
 * listener's callbacks right after each call.
 */
package cn.sharesdk.framework;

import android.util.Log;

import com.mob.MobSDK;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the host framework's Platform: dev info, the installed-app check, entry points. */
public abstract class Platform {

	public static final int ACTION_FOLLOWING_USER = 6;
	public static final int ACTION_TIMELINE = 7;
	public static final int ACTION_USER_INFOR = 8;
	public static final int ACTION_SHARE = 9;

	protected String pkgName;
	protected PlatformActionListener listener;
	protected boolean isClientValid;
	private Map<String, String> devInfo = new HashMap<String, String>();
	private Map<String, String> networkDevInfo = new HashMap<String, String>();

	public static class ShareParams {
		public String text, imagePath, imageUrl, url;

		public String getText() {
			return text;
		}

		public void setText(String text) {
			this.text = text;
		}

		public String getImagePath() {
			return imagePath;
		}

		public String getImageUrl() {
			return imageUrl;
		}

		public String getUrl() {
			return url;
		}
	}

	public abstract String getName();
	protected abstract void initDevInfo(String platName);
	protected abstract void setNetworkDevinfo();
	protected abstract boolean checkAuthorize(int action, Object extra);
	protected abstract void doShare(ShareParams params);
	protected abstract cn.sharesdk.framework.a.b.f.a filterShareContent(ShareParams params, HashMap<String, Object> reqMap);
	protected abstract void follow(String users);
	protected abstract void timeline(int count, int page, String users);
	protected abstract void userInfor(String users);
	protected abstract void getFriendList(int count, int page, String cursor);
	protected abstract void doCustomerProtocol(String url, String method, int action, HashMap<String, Object> forms, HashMap<String, String> heads);

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void setDevInfo(Map<String, String> info) {
		devInfo = info;
		initDevInfo(getName());
	}

	public void setNetworkDevInfo(Map<String, String> info) {
		networkDevInfo = info;
		setNetworkDevinfo();
	}

	protected String getDevinfo(String key) {
		return devInfo.get(key);
	}

	/** The server's value, else the app's own under devInfoKey. */
	protected String getNetworkDevinfo(String serverKey, String devInfoKey) {
		String value = networkDevInfo.get(serverKey);
		return value != null ? value : getDevinfo(devInfoKey);
	}

	/** No link service here: the text comes back as given. */
	protected void getShortLintk(String text, boolean shorten, ShareSDKCallback<String> callback) {
		callback.onCallback(text);
	}

	/** Whether the platform's app is installed, then the platform's own gate. */
	private boolean begin(int action, Object extra) {
		try {
			MobSDK.getContext().getPackageManager().getPackageInfo(pkgName, 0);
			isClientValid = true;
		} catch (Exception e) {
			isClientValid = false;
		}
		return checkAuthorize(action, extra);
	}

	public void share(ShareParams params) {
		if (begin(ACTION_SHARE, params)) {
			doShare(params);
			cn.sharesdk.framework.a.b.f.a record = filterShareContent(params, null);
			Log.i("Platform", "share record: " + record.b + " " + record.d);
		}
	}

	public void followFriend(String account) {
		if (begin(ACTION_FOLLOWING_USER, account)) {
			follow(account);
		}
	}

	public void getTimeLine(String account, int count, int page) {
		if (begin(ACTION_TIMELINE, account)) {
			timeline(count, page, account);
		}
	}

	public void showUser(String account) {
		if (begin(ACTION_USER_INFOR, account)) {
			userInfor(account);
		}
	}

	public void listFriend(int count, int page, String account) {
		if (begin(2, account)) {
			getFriendList(count, page, account);
		}
	}

	public void customerProtocol(String url, String method, int action, HashMap<String, Object> forms, HashMap<String, String> heads) {
		if (begin(action, url)) {
			doCustomerProtocol(url, method, action, forms, heads);
		}
	}
}
