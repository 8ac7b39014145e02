package cn.sharesdk.framework.authorize;

/** Stand-in for the host framework's web login client; Pinterest has none. */
public class b {
}
