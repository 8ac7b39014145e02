package cn.sharesdk.framework.a.b;

import java.util.ArrayList;

/** Stand-in for the host framework's share record. */
public class f {
	public static class a {
		/** The text. */
		public String b;
		/** The image URLs. */
		public ArrayList<String> d = new ArrayList<String>();
	}
}
