/*
 * Exercises the common layer's network, storage, routing and dialog helpers against the local API
 * server that is started before each test. Network replies are awaited on the main looper. Each
 * reply is recorded as a one-line string holding the request id and either the data or the error
 * code and message, so the assertions compare plain text.
 */
package com.alledex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;


import com.alledex.TestServer;
import com.alledex.common.base.CBaseInfoDialog;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CInfoCallBack;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CRouterUtils;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonLayerTest {
    /**
     * A new server is started for each test and stopped in tearDown, which clears the API property
     * before the next test.
     */
    private TestServer server;
    private final List<String> replies = new ArrayList<>();
    /**
     * Formats a success as "ok id data" and a failure as "fail id code message"; for example,
     * request 8 failing with code 401 is recorded as "fail 8 401 " followed by the message.
     */
    private final CNetCallBack recorder = new CNetCallBack() {
        @Override
        public void onSuccess(int id, String data) {
            replies.add("ok " + id + " " + data);
        }

        @Override
        public void onFail(int id, int code, String message) {
            replies.add("fail " + id + " " + code + " " + message);
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void requestHandsTheDataOrTheServersErrorToTheCallbackWithItsId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The helper's base params are extended with the login fields. The same map is reused for
        // the second request, with only the password changed.
        HashMap<String, String> params = CNetUtils.getBaseParams(app);
        params.put("id", "alice");
        params.put("password", "alice-pass");
        CNetUtils.requestWithParams(app, 7, "https://api.service.example/api/user/isLoginNew", params, recorder);
        // await idles the looper until the first entry is recorded. Request id 7 must come back
        // unchanged, together with a JSON object.
        TestServer.await(() -> replies.size() == 1);
        assertTrue(replies.get(0), replies.get(0).startsWith("ok 7 {"));
        assertTrue(replies.get(0), replies.get(0).contains("\"nickname\":\"Alice\""));

        params.put("password", "wrong");
        CNetUtils.requestWithParams(app, 8, "https://api.service.example/api/user/isLoginNew", params, recorder);
        TestServer.await(() -> replies.size() == 2);
        // A wrong password must reach onFail with the server's status code and message, not
        // onSuccess.
        assertEquals("fail 8 401 Account or password incorrect", replies.get(1));
    }

    @Test
    public void savedUserIsReadBackAfterAFreshStart() {
        Application app = RuntimeEnvironment.getApplication();
        CUserModel user = CGsonUtils.fromJson("{\"user_id\":\"42\",\"nickname\":\"Bob\"}", CUserModel.class);
        CMMKVUtils.saveUser(user);
        // Initializing MMKV again after the save is this test's fresh start; the getters must
        // still return the saved nickname and id.
        MMKV.initialize(app);
        assertEquals("Bob", CMMKVUtils.getUser().getNickname());
        assertEquals("42", CMMKVUtils.getUser().getUser_id());
    }

    @Test
    public void navigateOpensTheActivityRegisteredAtThePath() {
        CRouterUtils.navigate("/login/activity/lfirstactivity");
        // The looper is idled so any posted work runs before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.alledex.login.activity.LFirstActivity", started.getComponent().getClassName());
    }

    @Test
    public void infoDialogOkConfirmsAndDismisses() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<String> calls = new ArrayList<>();
        CBaseInfoDialog dialog = new CBaseInfoDialog(activity);
        dialog.setInfo("Delete this post?");
        dialog.setOkText("OK");
        dialog.setCallBack(new CInfoCallBack() {
            @Override
            public void onConfirm() {
                calls.add("confirm");
            }

            @Override
            public void onCancel() {
                calls.add("cancel");
            }
        });
        dialog.show();
        assertEquals("Delete this post?", dialog.tvInfo.getText().toString());
        // Clicking OK must call onConfirm only, never onCancel, and must also dismiss the dialog.
        dialog.tvOk.performClick();
        assertEquals(List.of("confirm"), calls);
        assertFalse(dialog.isShowing());
    }
}
