package cn.sharesdk.framework;

/** Stand-in for the host framework's one-value callback. */
public interface ShareSDKCallback<T> {
	void onCallback(T t);
}
