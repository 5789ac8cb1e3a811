/*
 * Runs HHomeActivity's messaging paths under Robolectric against a TestServer that records each
 * API request as a map of path and parameters, a local MQTT Broker and the EMClient IM client, all
 * rebuilt for each test. Each test caches a user, lets LFirstActivity start the home screen and
 * builds it from that intent. It then acts through a second MQTT client publishing on the user's
 * tel_<ct_id> topic, through event-bus posts, or through messages handed to the IM chat manager.
 * Results are polled with TestServer.await: started activities, recorded requests, view state,
 * toasts and the two events this class subscribes to.
 */
package com.alledex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alledex.TestServer;
import com.alledex.common.model.CConfigModel;
import com.alledex.common.model.CUserModel;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.home.activity.HHomeActivity;
import com.alledex.home.model.AgainMqttEvent;
import com.alledex.home.dialog.HNewMessageHintDialog;
import com.alledex.home.model.CloseHomePlayerEvent;
import com.alledex.home.model.GoInviteEvent;
import com.alledex.home.model.HGetMessagesEvent;
import com.alledex.home.model.HCloseHomeMessageDialogEvent;
import com.alledex.home.model.HMqttSendEvent;
import com.alledex.home.model.HShowNewsRedEvent;
import com.alledex.home.model.HSwitchUserEvent;
import com.alledex.home.model.HTopicVideoEvent;
import com.alledex.login.activity.LFirstActivity;
import com.alledex.server.Broker;
import com.alledex.video.activity.VVideoActivity;
import com.alledex.video.dialog.VCancelDialog;
import com.alledex.video.dialog.VInviteDialog;
import com.alledex.video.dialog.VUserInviteDialog;
import com.hivemq.client.mqtt.MqttClient;
import com.hivemq.client.mqtt.MqttGlobalPublishFilter;
import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.mqtt3.Mqtt3AsyncClient;
import com.hivemq.client.mqtt.mqtt3.Mqtt3BlockingClient;
import com.hivemq.client.mqtt.mqtt3.message.publish.Mqtt3Publish;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * The home screen's messaging: MQTT signalling, heartbeat and ban, invites, IM, badge and logout,
 * from the launch with a cached user, the MQTT broker and the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMessagingTest {
    /**
     * user_id and ct_id 1001 give the tel_1001 topic and the mqtt_topic_succ_tel_1001 tag the
     * tests wait for; the tests expect EMClient's current user to become this yunxin_accid value.
     */
    private static final String ALICE = "{\"user_id\":\"1001\",\"ct_id\":\"1001\",\"nickname\":\"Alice\",\"identity\":\"1\","
            + "\"user_mqtt_pwd\":\"alice-mqtt\",\"yunxin_accid\":\"alice\",\"yunxin_token\":\"alice-token\"}";
    // the stand-in's data marks this account banned
    private static final String CAROL = "{\"user_id\":\"1003\",\"ct_id\":\"1003\",\"nickname\":\"Carol\",\"identity\":\"1\","
            + "\"user_mqtt_pwd\":\"carol-mqtt\",\"yunxin_accid\":\"carol\",\"yunxin_token\":\"carol-token\"}";
    /**
     * Tests wait for a request here tagged mqtt_topic_succ_<topic> before publishing, because the
     * broker hands a non-retained publish only to clients already subscribed, so an earlier one
     * would be lost.
     */
    private static final String TAG = "/api/system/reportTag";
    /**
     * msg_type 2000 with call_type user; the invite dialog's ip_model and the teling_check
     * requests are expected to carry tel_id 9002, and the check's u_ct_id parameter to be 3001,
     * taken from user_info.
     */
    private static final String USER_INVITE = "{\"msg_type\":\"2000\",\"tel_id\":\"9002\",\"call_type\":\"user\","
            + "\"user_info\":{\"u_ct_id\":\"3001\"}}";

    private TestServer server;
    /**
     * JUnit creates a new instance for each test, so each test starts and stops its own broker.
     */
    private final Broker broker = new Broker();
    private Mqtt3BlockingClient peer;
    /**
     * Kept so the background tests can stop the launcher along with the home screen; each
     * launchHome call overwrites it.
     */
    private ActivityController<LFirstActivity> first;
    private ActivityController<HHomeActivity> home;
    private int closeEvents;
    /**
     * Each HGetMessagesEvent appends its whole list, so a message posted by two listeners appears
     * twice; CopyOnWriteArrayList lets the test iterate while handlers append.
     */
    private final List<EMMessage> messagesPosted = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        // The broker must be listening before the peer connects below, which takes its port from
        // the alledex.mqtt.port system property.
        broker.start();
        // another party on the broker
        peer = MqttClient.builder().useMqttVersion3().identifier("peer").serverHost("127.0.0.1")
                .serverPort(Integer.getInteger("alledex.mqtt.port")).buildBlocking();
        peer.connect();
        CEventUtils.register(this);
    }

    @After
    public void tearDown() {
        // Unregistered before the home screen is destroyed, so events posted during its teardown
        // no longer reach the counters.
        CEventUtils.unregister(this);
        if (home != null) {
            home.destroy();
        }
        // The peer leaves before the broker stops, and the API server stops last, reversing setUp.
        peer.disconnect();
        broker.stop();
        server.stop();
    }

    @Subscribe
    public void onCloseHomePlayer(CloseHomePlayerEvent event) {
        closeEvents++;
    }

    @Subscribe
    public void onGetMessages(HGetMessagesEvent event) {
        messagesPosted.addAll(event.getMessages());
    }

    /** From the launcher to the home screen with this cached user, and a heartbeat of 1 s in the config. */
    private HHomeActivity launchHome(String user) throws Exception {
        // The user is cached before LFirstActivity is set up, so the launcher finds it and starts
        // HHomeActivity, whose intent is awaited next.
        CMMKVUtils.saveUser(CGsonUtils.fromJson(user, CUserModel.class));
        first = Robolectric.buildActivity(LFirstActivity.class).setup();
        Intent intent = awaitStarted(HHomeActivity.class);
        // in place of the config the launch fetched, whose heartbeat is 30 s
        CMMKVUtils.saveConfig(CGsonUtils.fromJson("{\"ad_is_open\":\"0\",\"heartbeat_time\":1}", CConfigModel.class));
        // Built from the launcher's intent so the home screen sees the extras the launcher sent;
        // setup runs create, start and resume.
        home = Robolectric.buildActivity(HHomeActivity.class, intent).setup();
        // Runs what start-up left queued on the paused main looper before the test inspects the
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
        return home.get();
    }

    /** The next screen of this class that the app starts. */
    private static Intent awaitStarted(Class<?> screen) throws Exception {
        Intent[] found = new Intent[1];
        TestServer.await(() -> {
            // Each poll drains the started intents in order and drops those of other classes, so
            // an earlier non-matching screen is gone for later calls.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (screen.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The first request to the API stand-in at this path whose parameter key has this value. */
    private Map<String, String> awaitRequest(String path, String key, String value) throws Exception {
        Object[] found = new Object[1];
        TestServer.await(() -> {
            // The whole request list is searched on every poll, so a matching request made before
            // this call also counts.
            for (Map<String, String> request : server.api.requests) {
                if (path.equals(request.get("path")) && value.equals(request.get(key))) {
                    found[0] = request;
                    return true;
                }
            }
            return false;
        });
        @SuppressWarnings("unchecked")
        Map<String, String> request = (Map<String, String>) found[0];
        return request;
    }

    private void publish(String topic, String json) {
        peer.publishWith().topic(topic).payload(json.getBytes(StandardCharsets.UTF_8)).qos(MqttQos.AT_LEAST_ONCE).send();
    }

    private static void receive(boolean cmd, EMMessage message) {
        // With cmd true the message takes the chat manager's command path, as in the greet test;
        // false delivers it as a normal message.
        EMClient.getInstance().chatManager().receive(Collections.singletonList(message), cmd);
    }

    /** Waits until the IM stand-in has answered all that was asked of it (in order), then runs the main looper. */
    private static void awaitIm() throws InterruptedException {
        CountDownLatch answered = new CountDownLatch(1);
        EMConnectionListener last = new EMConnectionListener() {
            @Override
            public void onConnected() {
                answered.countDown();
            }

            @Override
            public void onDisconnected(int error) {
                answered.countDown();
            }
        };
        // Added after all earlier IM calls; the client answers in order, so this callback means
        // those are done.
        EMClient.getInstance().addConnectionListener(last);
        // There is no timeout: the test hangs if neither callback fires.
        answered.await();
        EMClient.getInstance().removeConnectionListener(last);
        // Runs the main-thread work the IM callbacks posted, before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A user invite on tel_1001 opens VInviteDialog with the call in ip_model and sends
     * teling_check with tel_id 9002 and u_ct_id 3001; a second check shows the retry keeps running
     * while the call rings.
     */
    @Test
    public void userInviteOnTheTelTopicOpensTheInviteDialogAndChecksTheCall() throws Exception {
        launchHome(ALICE);
        awaitRequest(TAG, "tag", "mqtt_topic_succ_tel_1001");
        publish("tel_1001", USER_INVITE);
        Intent invite = awaitStarted(VInviteDialog.class);
        assertTrue(invite.getStringExtra("ip_model").contains("\"tel_id\":\"9002\""));
        assertEquals("3001", awaitRequest("/api/tel/teling_check", "tel_id", "9002").get("u_ct_id"));
        // checked again 5 s later while the call rings
        TestServer.await(() -> server.api.requests.stream().filter(r -> "/api/tel/teling_check".equals(r.get("path"))).count() >= 2);
        // A RelativeLayout as the first child of the content frame shows the dialog inflated its
        // layout from the started intent.
        VInviteDialog dialog = Robolectric.buildActivity(VInviteDialog.class, invite).setup().get();
        assertTrue(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0) instanceof RelativeLayout);
    }

    /**
     * msg_type 2002 for the ringing call posts one CloseHomePlayerEvent and disposes the retry
     * that the invite set in telRetryDisposable.
     */
    @Test
    public void closeOnTheTelTopicPostsTheCloseEventAndStopsTheCallCheck() throws Exception {
        HHomeActivity activity = launchHome(ALICE);
        awaitRequest(TAG, "tag", "mqtt_topic_succ_tel_1001");
        publish("tel_1001", USER_INVITE);
        awaitStarted(VInviteDialog.class);
        assertNotNull(activity.telRetryDisposable);
        publish("tel_1001", "{\"msg_type\":\"2002\",\"tel_id\":\"9002\"}");
        TestServer.await(() -> closeEvents == 1);
        assertNull(activity.telRetryDisposable);
    }

    /**
     * JSON with msgid, from and msg takes the chat path and raises the badge; JSON with event_key
     * toast shows its data as a toast.
     */
    @Test
    public void chatAndEventPayloadsOnTheTelTopicGoToTheirHandlersAndTheChatCountsOnTheBadge() throws Exception {
        HHomeActivity activity = launchHome(ALICE);
        awaitRequest(TAG, "tag", "mqtt_topic_succ_tel_1001");
        TestServer.await(() -> "alice".equals(EMClient.getInstance().getCurrentUser()));
        // the IM stand-in lives as long as the JVM: "1" when this test runs first
        int unread = EMClient.getInstance().chatManager().getUnreadMessageCount();
        publish("tel_1001", "{\"msgid\":\"m1\",\"from\":\"2005\",\"msg\":\"hi\"}");
        TestServer.await(() -> String.valueOf(unread + 1).equals(activity.tvRed.getText().toString()));
        assertEquals(View.VISIBLE, activity.tvRed.getVisibility());
        assertNotNull(EMClient.getInstance().chatManager().getConversation("2005"));
        publish("tel_1001", "{\"event_key\":\"toast\",\"data\":\"Welcome\"}");
        TestServer.await(() -> "Welcome".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void publishSubscribeAndRedialEventsGoThroughTheBroker() throws Exception {
        launchHome(ALICE);
        awaitRequest(TAG, "tag", "mqtt_topic_succ_tel_1001");
        CEventUtils.post(CGsonUtils.fromJson("{\"subscribeType\":\"1\"}", HTopicVideoEvent.class));
        // subscribeType 1 subscribes to video_1001, and the success tag confirms it before
        // anything is sent there.
        awaitRequest(TAG, "tag", "mqtt_topic_succ_video_1001");
        // published by the app and heard back on its own topic: 2012 opens the cancel dialog
        CEventUtils.post(CGsonUtils.fromJson("{\"topic\":\"video_1001\",\"msgType\":\"2012\"}", HMqttSendEvent.class));
        awaitStarted(VCancelDialog.class);
        // toCtId 2002 and callBackStatus 1 must come through as VVideoActivity extras; getIntExtra
        // defaults to 0, so reading 1 proves the extra was set.
        CEventUtils.post(CGsonUtils.fromJson("{\"toCtId\":\"2002\",\"identityType\":\"0\",\"callBackStatus\":1}", AgainMqttEvent.class));
        Intent call = awaitStarted(VVideoActivity.class);
        assertEquals("2002", call.getStringExtra("to_ct_id"));
        assertEquals(1, call.getIntExtra("call_back_status", 0));
    }

    /**
     * The banned CAROL account is logged out through an HHomeActivity intent with exitType 1 and
     * then sent to LFirstActivity, and a heartbeat for it is published on heartmqtt.
     */
    @Test
    public void heartbeatPublishesOnHeartmqttAndABanEndsOnTheLoginScreen() throws Exception {
        // The publishes stream is opened before subscribing, so no beat arriving just after the
        // subscription is missed; launchHome's 1 s heartbeat makes one come soon.
        Mqtt3BlockingClient.Mqtt3Publishes beats = peer.publishes(MqttGlobalPublishFilter.SUBSCRIBED);
        peer.subscribeWith().topicFilter("heartmqtt").send();
        HHomeActivity activity = launchHome(CAROL);
        // the ban reply logs out and comes back through the home route
        Intent exit = awaitStarted(HHomeActivity.class);
        assertEquals("1", exit.getStringExtra("exitType"));
        assertNull(CMMKVUtils.getUser());
        // newIntent hands the exit intent to the running home screen, which then starts the
        // launcher and finishes.
        home.newIntent(exit);
        awaitStarted(LFirstActivity.class);
        assertTrue(activity.isFinishing());
        Object[] beat = new Object[1];
        // receiveNow does not block; the lambda stores each poll's result and succeeds on the
        // first beat.
        TestServer.await(() -> (beat[0] = beats.receiveNow().orElse(null)) != null);
        assertEquals("{\"user_id\":\"1003\"}", new String(((Mqtt3Publish) beat[0]).getPayloadAsBytes(), StandardCharsets.UTF_8));
    }

    /**
     * A ban found while both screens are stopped clears the cached user but starts nothing; the
     * next start opens the launcher once and sets ldan to 1.
     */
    @Test
    public void aBanWhileInTheBackgroundLogsOutOnTheNextStart() throws Exception {
        HHomeActivity activity = launchHome(ALICE);
        home.pause().stop();
        first.pause().stop();
        // The updateOnlineNum request with state after follows the two stops; waiting for it puts
        // the user switch below after the app has handled them.
        awaitRequest("/api/system/updateOnlineNum", "state", "after");
        // the account becomes one the server bans
        CMMKVUtils.saveUser(CGsonUtils.fromJson(CAROL, CUserModel.class));
        // Nothing in the test calls the server here; the stopped app has to find the ban by
        // itself.
        TestServer.await(() -> CMMKVUtils.getUser() == null);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        home.restart();
        awaitStarted(LFirstActivity.class);
        // once: no second launch screen for the cleared user
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("1", CMMKVUtils.getString("ldan"));
        assertTrue(activity.isFinishing());
    }

    /**
     * An anchor invite posted while stopped is held: nothing starts until restart, which opens
     * VUserInviteDialog for tel_id 9001.
     */
    @Test
    public void anAnchorInviteInTheBackgroundIsShownOnStart() throws Exception {
        launchHome(ALICE);
        home.pause().stop();
        first.pause().stop();
        awaitRequest("/api/system/updateOnlineNum", "state", "after");
        CEventUtils.post(CGsonUtils.fromJson("{\"tel_id\":\"9001\",\"call_type\":\"anchor\",\"zb_ct_id\":\"2002\","
                + "\"user_info\":{\"user_id\":\"1001\"},\"zb_user_info\":{\"zb_ct_id\":\"2002\"}}", GoInviteEvent.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        home.restart();
        assertTrue(awaitStarted(VUserInviteDialog.class).getStringExtra("ip_model").contains("\"tel_id\":\"9001\""));
    }

    /**
     * HSwitchUserEvent must replace mqttClient with a new instance, keep the IM user, and replay
     * the ringing call with tel_id 9001 as VUserInviteDialog.
     */
    @Test
    public void switchingUserReconnectsAndReplaysTheCallStillRinging() throws Exception {
        HHomeActivity activity = launchHome(ALICE);
        awaitRequest(TAG, "tag", "mqtt_topic_succ_tel_1001");
        Mqtt3AsyncClient before = activity.mqttClient;
        CEventUtils.post(new HSwitchUserEvent());
        // currentTelSync (120041) answers the anchor call ringing for this user
        assertTrue(awaitStarted(VUserInviteDialog.class).getStringExtra("ip_model").contains("\"tel_id\":\"9001\""));
        assertNotSame(before, activity.mqttClient);
        assertEquals("alice", EMClient.getInstance().getCurrentUser());
    }

    /**
     * A command message from admin with greet_to and greet_info becomes a conversation with 2003;
     * together with a plain message from 2002 the badge shows the chat manager's total unread, and
     * a count of 150 is shown as 99.
     */
    @Test
    public void greetCommandBecomesALocalMessageAndTheBadgeCountsTheUnread() throws Exception {
        HHomeActivity activity = launchHome(ALICE);
        EMMessage greet = EMMessage.createReceiveMessage("admin", "");
        greet.setAttribute("greet_to", "2003");
        greet.setAttribute("greet_info", "Hi there");
        receive(true, greet);
        receive(false, EMMessage.createReceiveMessage("2002", "Hello"));
        awaitIm();
        assertEquals(View.VISIBLE, activity.tvRed.getVisibility());
        EMChatManager chat = EMClient.getInstance().chatManager();
        assertNotNull(chat.getConversation("2003"));
        assertEquals(String.valueOf(chat.getUnreadMessageCount()), activity.tvRed.getText().toString());
        CEventUtils.post(new HShowNewsRedEvent(150));
        assertEquals("99", activity.tvRed.getText().toString());
    }

    @Test
    public void newMessageHintClosesAfterTwoSecondsOrOnTheCloseEventItsTapOpensMessagesAndItsCloseHoldsTheNextOff() throws Exception {
        HHomeActivity activity = launchHome(ALICE);
        receive(false, EMMessage.createReceiveMessage("2002", "Hello"));
        TestServer.await(() -> activity.newMessageHintDialog != null && activity.newMessageHintDialog.isShowing());
        // Two seconds of looper time let the hint's own timer close it, after which the field is
        // null again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestServer.await(() -> activity.newMessageHintDialog == null);

        receive(false, EMMessage.createReceiveMessage("2002", "Again"));
        TestServer.await(() -> activity.newMessageHintDialog != null && activity.newMessageHintDialog.isShowing());
        activity.newMessageHintDialog.findViewById(R.id.ll_message_hint).performClick();
        // Tapping the hint body switched the pager to page 2.
        assertEquals(2, activity.viewpager.getCurrentItem());

        activity.flVideo.performClick();
        receive(false, EMMessage.createReceiveMessage("2002", "Third"));
        TestServer.await(() -> activity.newMessageHintDialog != null && activity.newMessageHintDialog.isShowing());
        HNewMessageHintDialog shown = activity.newMessageHintDialog;
        // The event dismisses the hint with no looper run between the post and the check.
        CEventUtils.post(new HCloseHomeMessageDialogEvent());
        assertFalse(shown.isShowing());
        receive(false, EMMessage.createReceiveMessage("2002", "Fourth"));
        TestServer.await(() -> activity.newMessageHintDialog != null && activity.newMessageHintDialog.isShowing());
        activity.newMessageHintDialog.findViewById(R.id.iv_message_hint_close).performClick();
        receive(false, EMMessage.createReceiveMessage("2002", "Fifth"));
        // Waiting until the badge matches the unread count shows the fifth message was handled, so
        // the check below does not run too early.
        TestServer.await(() -> activity.tvRed.getText().toString().equals(String.valueOf(EMClient.getInstance().chatManager().getUnreadMessageCount())));
        assertFalse(activity.newMessageHintDialog != null && activity.newMessageHintDialog.isShowing());
    }

    /**
     * After a second launch, one IM message must appear in exactly one HGetMessagesEvent, so the
     * finished and destroyed screen no longer posts.
     */
    @Test
    public void aFinishedHomeScreenNoLongerHearsTheImMessages() throws Exception {
        HHomeActivity old = launchHome(ALICE);
        old.finish();
        // Driven through pause, stop and destroy; the second launchHome then replaces both home
        // and first.
        home.pause().stop().destroy();
        launchHome(ALICE);
        EMMessage hello = EMMessage.createReceiveMessage("2002", "Hello");
        receive(false, hello);
        awaitIm();
        assertEquals(1, Collections.frequency(messagesPosted, hello));
    }
}
