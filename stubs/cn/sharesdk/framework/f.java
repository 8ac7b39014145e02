package cn.sharesdk.framework;

/** Stand-in for the host framework's base of a platform's helper: it keeps the platform. */
public abstract class f {
	protected Platform a;

	public f(Platform platform) {
		a = platform;
	}
}
