package cn.sharesdk.framework;

import java.util.HashMap;

/** Stand-in for the host framework's listener of a platform's actions. */
public interface PlatformActionListener {
	void onComplete(Platform platform, int action, HashMap<String, Object> res);
	void onError(Platform platform, int action, Throwable t);
	void onCancel(Platform platform, int action);
}
