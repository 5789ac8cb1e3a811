/*
 * Drives the login flow in Robolectric against a TestServer. With no cached user, LFirstActivity
 * forwards to LLoginActivity, whose account button opens LAccountActivity, where typed credentials
 * are submitted. setUp gives each test a new server and logs the IM client out, and tearDown stops
 * the server. The helper next waits for a started intent, checks its target, then builds that
 * screen from the same intent, so screens are chained in order. Assertions read the request log in
 * server.api, the user stored through CMMKVUtils, the IM current user and the latest toast.
 */
package com.alledex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alledex.TestServer;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.login.activity.LAccountActivity;
import com.alledex.login.activity.LFirstActivity;
import com.alledex.login.activity.LLoginActivity;
import com.hyphenate.chat.EMClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        // Logging the IM client out first means a session left by an earlier test cannot send the
        // launcher past login or satisfy the current-user wait in the account login test.
        EMClient.getInstance().logout(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the launcher until it starts the next screen, and opens that screen. */
    private static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        // The start can follow a background reply, so this waits instead of reading once;
        // getNextStartedActivity then consumes the intent, so a later call only sees newer starts.
        TestServer.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Building from the recorded intent hands its extras to the new screen, and setup takes it
        // through create, start and resume so its views and binding exist.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private LAccountActivity accountScreen() throws Exception {
        LFirstActivity first = Robolectric.buildActivity(LFirstActivity.class).setup().get();
        LLoginActivity login = next(first, LLoginActivity.class);
        // The launcher must finish once it hands over, so it is not left beneath the login screen.
        assertTrue(first.isFinishing());
        login.findViewById(R.id.account_login_button).performClick();
        return next(login, LAccountActivity.class);
    }

    /**
     * Writes straight into the bound fields and clicks login, so trimming, validation and the
     * request all run in the screen's own click handler.
     */
    private static void logIn(LAccountActivity screen, String account, String password) {
        screen.binding.accountEdit.setText(account);
        screen.binding.passwordEdit.setText(password);
        screen.binding.loginButton.performClick();
    }

    @Test
    public void launchWithNoCachedUserEndsOnTheLoginScreen() throws Exception {
        LFirstActivity first = Robolectric.buildActivity(LFirstActivity.class).setup().get();
        next(first, LLoginActivity.class);
    }

    @Test
    public void accountLoginSavesTheUserLogsInToImAndOpensHome() throws Exception {
        LAccountActivity screen = accountScreen();
        logIn(screen, "alice", "alice-pass");
        TestServer.await(() -> "alice".equals(EMClient.getInstance().getCurrentUser()));
        assertEquals("1001", CMMKVUtils.getUser().getUser_id());
        // The application shadow records activities started from any context, so the home start is
        // found here whichever component issued it.
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.alledex.home.activity.HHomeActivity", home.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void blankAccountIsRefusedWithoutARequest() throws Exception {
        LAccountActivity screen = accountScreen();
        // Counting first lets the test prove the click adds no request, whatever the earlier
        // screens already sent.
        int sent = server.api.requests.size();
        // An account of only spaces must count as blank.
        logIn(screen, "  ", "alice-pass");
        // Idling the main looper runs any posted toast before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.l_account_hao), ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server.api.requests.size());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        LAccountActivity screen = accountScreen();
        logIn(screen, "alice", "nope");
        TestServer.await(() -> "Account or password incorrect".equals(ShadowToast.getTextOfLatestToast()));
        // The newest logged request must be the login endpoint, so the toasted message is the
        // server's reply to it; no user may be stored and the screen stays open.
        Map<String, String> last = server.api.requests.get(server.api.requests.size() - 1);
        assertEquals("/api/user/isLoginNew", last.get("path"));
        assertNull(CMMKVUtils.getUser());
        assertFalse(screen.isFinishing());
    }
}
