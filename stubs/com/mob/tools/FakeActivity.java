package com.mob.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the host framework's FakeActivity: a plain object that a shell Activity, started
 * by show, runs as its screen.
 */
public class FakeActivity {
	protected Activity activity;

	public void onCreate() {
	}

	public void show(Context context, Intent intent) {
		Shell.next = this;
		Intent shell = intent == null ? new Intent() : new Intent(intent);
		shell.setClass(context, Shell.class);
		shell.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(shell);
	}

	public void startActivity(Intent intent) {
		activity.startActivity(intent);
	}

	public void finish() {
		activity.finish();
	}

	/** Stand-in for the host framework's shell: it runs the FakeActivity last shown. */
	public static class Shell extends Activity {
		private static FakeActivity next;

		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			next.activity = this;
			next.onCreate();
		}
	}
}
