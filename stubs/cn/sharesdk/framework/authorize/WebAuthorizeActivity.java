package cn.sharesdk.framework.authorize;

/** Stand-in for the host framework's web login screen; Pinterest has none. */
public class WebAuthorizeActivity {
}
