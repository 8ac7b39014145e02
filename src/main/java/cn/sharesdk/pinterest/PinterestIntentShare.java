/*
 * Builds and launches the Pinterest PIN_IT intent for a share. A single lazily created instance
 * holds the partner id, which must be set before shareToPinterest is called. That method checks
 * its inputs, adds description, image URL, local content Uri and source URL extras, and then
 * starts the intent through a ShareActivity.
 */
package cn.sharesdk.pinterest;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.authorize.WebAuthorizeActivity;
import cn.sharesdk.framework.authorize.b;
import cn.sharesdk.framework.f;

import com.mob.MobSDK;
import com.mob.tools.utils.ResHelper;

import java.io.File;

public class PinterestIntentShare extends f {
	
	private static PinterestIntentShare instance = null;
	private String partnerId;

	/**
	 * Lazy, unsynchronized singleton. The platform given on later calls is ignored, so the first
	 * caller's platform stays bound.
	 */
	public static PinterestIntentShare getInstance(Platform platform) {
		if (instance == null) {
			instance = new PinterestIntentShare(platform);
		}
		return instance;
	}

	private PinterestIntentShare(Platform platform) {
		super(platform);
	}

	public void setPartnerId(String partnerId) {
		this.partnerId = partnerId;
	}
	
	public b getAuthorizeWebviewClient(
			WebAuthorizeActivity activity) {
		return null;
	}
	
	public String getAuthorizeUrl() {
		return null;
	}
	
	public String getRedirectUri() {
		return null;
	}

	public void shareToPinterest(String text, String imagePath, String imageUrl, 
			String url, PlatformActionListener listener, boolean isClientValid) throws Throwable {
		
		if (TextUtils.isEmpty(partnerId)) {
			throw new ClientIDNotExistException();
		}
		
		// Passes when there is a non-empty imageUrl or an existing local file. A path to a missing
		// file with no imageUrl fails here.
		if (TextUtils.isEmpty(imageUrl) && (TextUtils.isEmpty(imagePath) || !new File(imagePath).exists())) {
			throw new ImageNotFoundException();
		}
		
		if (!isVersionSupported()) {
			throw new SystemVersionTooLowException();
		}
		
		if (!isClientValid) {
			throw new PinterestClientNotExistException();
		}
		
		Intent intent = new Intent();
		intent.setAction("com.pinterest.action.PIN_IT");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("com.pinterest.EXTRA_PARTNER_ID", partnerId);
		intent.putExtra("com.pinterest.EXTRA_DESCRIPTION", text);
		intent.putExtra("com.pinterest.EXTRA_PARTNER_PACKAGE", MobSDK.getContext().getPackageName());
		
		boolean hasImageUrl = false;
		boolean hasImageUri = false;
		if (!TextUtils.isEmpty(imageUrl)) {
			intent.putExtra("com.pinterest.EXTRA_IMAGE", imageUrl);
			hasImageUrl = true;
		}
		
		// Both image sources may be attached. A local file counts only if it resolves to a content
		// Uri.
		if (!TextUtils.isEmpty(imagePath) && new File(imagePath).exists()) {
			Uri uri = ResHelper.pathToContentUri(MobSDK.getContext(), imagePath);
			if (uri != null) {
				intent.putExtra("com.pinterest.EXTRA_URI", uri);
				hasImageUri = true;
			}
		}
		
		// This check repeats the earlier one because pathToContentUri may return null for an
		// existing file, leaving no image.
		if (!hasImageUrl && !hasImageUri) {
			throw new ImageNotFoundException();
		}
		
		// 本地图片可以不传链接，只有远程图片时必须传来源链接
		if (!TextUtils.isEmpty(url)) {
			intent.putExtra("com.pinterest.EXTRA_URL", url);
		} else if (!hasImageUri) {
			// Reached only when url is empty and there is no local Uri, for example imageUrl alone
			// without url. A resolved local image with an empty url skips EXTRA_URL instead.
			throw new SourceUrlNotFoundException();
		}
		
		ShareActivity sa = new ShareActivity();
		sa.setPlatformActionListener(a, listener);
		sa.setIntent(intent);
		sa.show(MobSDK.getContext(), null);
	}
	
	private boolean isVersionSupported() {
		// FROYO is API level 8.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
	}

}
