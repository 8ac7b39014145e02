/*
 * Robolectric tests that drive a Pinterest share end to end through ShareExample's helpers. Each
 * one installs a fake Pinterest app, shares, runs the shell activity, and then checks the extras
 * of the PIN_IT intent and the listener's log. Robolectric gives each test a fresh application, so
 * installs don't carry over from one test to the next. Each pinterest() call clears the log, so
 * every assertEvents sees only the latest share's callbacks.
 */
package cn.sharesdk.pinterest;

import static cn.sharesdk.pinterest.ShareExample.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PinterestTest {

	private static final String IMAGE = "https://example.com/a.png";
	private static final String LINK = "https://example.com";
	private static final String EXTRA = "com.pinterest.EXTRA_";

	private static void assertEvents(String pattern) {
		// String.matches needs the whole log to fit, and . stops at a newline, so a pattern must
		// spell out every callback line; on failure, the log itself is the message.
		assertTrue(events.toString(), events.toString().matches(pattern));
	}

	@Test
	public void sharesRemoteImageWithLinkOrLocalImageAlone() throws Exception {
		installPinterest(true);
		share(pinterest("1234"), "A pin", null, IMAGE, LINK);
		Intent pin = runShell();
		assertEquals("com.pinterest.action.PIN_IT", pin.getAction());
		assertEquals("1234", pin.getStringExtra(EXTRA + "PARTNER_ID"));
		assertEquals("A pin", pin.getStringExtra(EXTRA + "DESCRIPTION"));
		// This is Robolectric's default test package, so the partner package sent is the calling
		// app's own.
		assertEquals("org.robolectric.default", pin.getStringExtra(EXTRA + "PARTNER_PACKAGE"));
		assertEquals(IMAGE, pin.getStringExtra(EXTRA + "IMAGE"));
		assertEquals(LINK, pin.getStringExtra(EXTRA + "URL"));
		// 9 is ACTION_SHARE, and the result map holds the params under the key ShareParams.
		assertEvents("onComplete 9 \\{ShareParams=.*}\n");

		// A real temp file with no image URL and no link: the image goes as a content URI, and no
		// URL extra is sent.
		share(pinterest("1234"), "A pin", File.createTempFile("pin", ".png").getPath(), null, null);
		pin = runShell();
		assertEquals("content", ((Uri) pin.getParcelableExtra(EXTRA + "URI")).getScheme());
		assertNull(pin.getStringExtra(EXTRA + "URL"));
	}

	@Test
	public void refusesEachMissingPiece() {
		// Nothing is installed yet, so the package lookup fails and this error comes before any
		// other check.
		share(pinterest("1234"), "A pin", null, IMAGE, LINK);
		assertEvents("onError 9 .*PinterestClientNotExistException\n");

		// From here the app is found, and each share leaves out one piece so that the error names
		// that piece.
		installPinterest(false);
		share(pinterest(null), "A pin", null, IMAGE, LINK);
		assertEvents("onError 9 .*ClientIDNotExistException\n");
		share(pinterest("1234"), "A pin", null, null, LINK);
		assertEvents("onError 9 .*ImageNotFoundException\n");
		// A path that leads to no file counts the same as no image.
		share(pinterest("1234"), "A pin", "/no/such.png", null, LINK);
		assertEvents("onError 9 .*ImageNotFoundException\n");
		share(pinterest("1234"), "A pin", null, IMAGE, null);
		assertEvents("onError 9 .*SourceUrlNotFoundException\n");

		// Installed, but nothing takes PIN_IT: the start fails after onComplete.
		share(pinterest("1234"), "A pin", null, IMAGE, LINK);
		// This is set only after the share has already started the shell, so it governs just the
		// PIN_IT start made inside runShell.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		assertNull(runShell());
		assertEvents("onComplete 9 .*\nonError 9 android.content.ActivityNotFoundException.*\n");
	}

	@Test
	public void serverClientIdTakesThePlaceOfTheAppsOwn() {
		installPinterest(true);
		Pinterest pinterest = pinterest("1234");
		// The server's client_id overrides the app's ClientId: 1234 is set, but 5678 is sent.
		pinterest.setNetworkDevInfo(Collections.singletonMap("client_id", "5678"));
		share(pinterest, "A pin", null, IMAGE, LINK);
		assertEquals("5678", runShell().getStringExtra(EXTRA + "PARTNER_ID"));
	}

	@Test
	public void shareRecordKeepsTextAndImageUrlNotLocalPath() throws Exception {
		installPinterest(true);
		share(pinterest("1234"), "A pin", File.createTempFile("pin", ".png").getPath(), IMAGE, LINK);
		// The Platform stub logs the text and then the list of image URLs, so "[IMAGE]" alone
		// shows that the temp path was left out.
		assertEquals("share record: A pin [" + IMAGE + "]", ShadowLog.getLogsForTag("Platform").get(0).msg);
	}

	@Test
	public void otherActionsReportCancel() {
		installPinterest(true);
		Pinterest pinterest = pinterest("1234");
		pinterest.followFriend("a");
		pinterest.getTimeLine("a", 20, 1);
		pinterest.showUser("a");
		pinterest.listFriend(20, 1, "a");
		pinterest.customerProtocol(LINK, "GET", 655, null, null);
		// Each non-share action cancels with its own code, in call order; customerProtocol reports
		// the action it was given, 655.
		assertEquals("onCancel 6\nonCancel 7\nonCancel 8\nonCancel 2\nonCancel 655\n", events.toString());
	}
}
