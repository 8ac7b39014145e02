/*
 * Connects Pinterest sharing to the framework's Platform model. The ClientId comes from local
 * developer info or from network devinfo. doShare passes the text through getShortLintk, then has
 * the shared PinterestIntentShare build and launch the Pinterest intent. Follow, timeline, user
 * info, friend list and custom protocol calls report onCancel, and the friendship getters return
 * null.
 */
package cn.sharesdk.pinterest;

import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDKCallback;
import cn.sharesdk.framework.a.b.f;
import cn.sharesdk.framework.utils.SSDKLog;

import java.util.HashMap;

public class Pinterest extends Platform {
	
	public static final String NAME = Pinterest.class.getSimpleName();
	/**
	 * Partner id that is copied into PinterestIntentShare on every share; either init path may
	 * overwrite it.
	 */
	private String clientId;

	public Pinterest() {
		pkgName = "com.pinterest";
	}

	protected void initDevInfo(String platName) {
		clientId = getDevinfo("ClientId");
	}

	public String getName() {
		return NAME;
	}

	public int getVersion() {
		return 1;
	}

	protected int getPlatformId() {
		return 30;
	}

	protected void setNetworkDevinfo() {
		clientId = getNetworkDevinfo("client_id", "ClientId");
	}

	protected void doAuthorize(String[] permissions) {
		// unuseful
	}

	/**
	 * The only gate is isClientValid. When it is false, the listener gets
	 * PinterestClientNotExistException and false is returned; otherwise true is returned without
	 * any token check.
	 */
	protected boolean checkAuthorize(int action, Object extra) {
		if (!isClientValid) {
			if (listener != null) {
				listener.onError(this, action, new PinterestClientNotExistException());
			}
			return false;
		}

		return true;
	}

	protected void doShare(final ShareParams params) {
		// The helper is a shared instance whose partnerId persists across shares, so it is fetched
		// and given clientId on each call.
		final PinterestIntentShare share = PinterestIntentShare.getInstance(this);
		share.setPartnerId(clientId);
		try {
			final String text = params.getText();
			final String imagePath = params.getImagePath();
			final String imageUrl = params.getImageUrl();
			final String url = params.getUrl();			
			getShortLintk(text, false, new ShareSDKCallback<String>() {
				
				public void onCallback(String t) {
					try {
						// An empty callback result, null or "", keeps the original text. The
						// chosen text is also written back into params so the completion map
						// carries it.
						t = TextUtils.isEmpty(t) ? text : t;
						params.setText(t);
						// Throws when the partner id, image, source URL or client is missing;
						// these reach the catch below and become onError.
						share.shareToPinterest(t, imagePath, imageUrl, url, listener, isClientValid);
						
						HashMap<String, Object> shareRes = new HashMap<String, Object>();
						shareRes.put("ShareParams", params);
						if (listener != null) {
							// Completion is reported as soon as the intent is handed off, not when
							// Pinterest finishes, which fits hasShareCallback returning false.
							listener.onComplete(Pinterest.this, Platform.ACTION_SHARE, shareRes);
						}
					} catch (Throwable e) {
						SSDKLog.b().a(e);
						if (listener != null) {
							listener.onError(Pinterest.this, Platform.ACTION_SHARE, e);
						}
					}
				}
			});
		} catch (Throwable t) {
			// Handles failures raised before the callback runs; errors inside the callback go to
			// its own catch.
			if (listener != null) {
				listener.onError(this, Platform.ACTION_SHARE, t);
			}
		}
	}
	
	protected f.a filterShareContent(ShareParams params,
			HashMap<String, Object> reqMap) {
		f.a content = new f.a();
		content.b = params.getText();
		String imageUrl = params.getImageUrl();
		if (imageUrl != null) {
			content.d.add(imageUrl);
		}
		return content;
	}

	protected void follow(String users) {
		if (listener != null) {
			listener.onCancel(this, Platform.ACTION_FOLLOWING_USER);
		}
	}

	protected void timeline(int count, int page, String users) {
		if (listener != null) {
			listener.onCancel(this, Platform.ACTION_TIMELINE);
		}
	}

	protected void userInfor(String users) {
		if (listener != null) {
			listener.onCancel(this, Platform.ACTION_USER_INFOR);
		}
	}

	protected void getFriendList(int count, int page, String cursor) {
		if (listener != null) {
			listener.onCancel(this, 2);
		}
	}

	protected HashMap<String, Object> getFollowings(int count, int page, String cursor) {
		return null;
	}

	protected HashMap<String, Object> getFollowers(int count, int page, String cursor) {
		return null;
	}

	protected HashMap<String, Object> getBilaterals(int count, int page, String cursor) {
		return null;
	}

	protected HashMap<String, Object> filterFriendshipInfo(int action, HashMap<String, Object> resultMap) {
		return null;
	}

	protected void doCustomerProtocol(String url, String method, int action, HashMap<String, Object> forms
			, HashMap<String, String> heads) {
		if (listener != null) {
			listener.onCancel(this, action);
		}
	}
	
	public boolean hasShareCallback() {
		return false;
	}
	
}
