/*
 * Exercises mine-module screens and search-list adapters in Robolectric against a TestServer, with
 * Bob saved as the current user before each test. Screens are built with Robolectric and driven
 * through their bindings and public fields. Results are read from the server's request log, the
 * user stored by CMMKVUtils, EventBus events, toasts and started intents. row forces a measure and
 * layout so RecyclerView rows exist before they are read or clicked. host places an adapter in a
 * bare AppCompatActivity with rows parsed from JSON. route puts marker activities into ARouter's
 * route table so navigation to those paths lands on ChatScreen or PlayScreen.
 */
package com.alledex.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alledex.TestLayout;
import com.alledex.TestServer;
import com.alledex.common.model.CUserModel;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.mine.activity.MIntegralActivity;
import com.alledex.mine.activity.MLanguageActivity;
import com.alledex.mine.activity.MLookActivity;
import com.alledex.mine.activity.MMedalActivity;
import com.alledex.mine.adapter.MSearchPeopleAdapter;
import com.alledex.mine.adapter.MSearchRoomAdapter;
import com.alledex.mine.adapter.MSearchVideoAdapter;
import com.alledex.mine.model.MDiamondEvent;
import com.alledex.mine.model.MInfoMedalModel;
import com.alledex.mine.model.MMedalEvent;
import com.alledex.mine.model.NSearchModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {
    private TestServer server;
    /**
     * Used to build intents and, through its shadow, to read started activities and grant
     * permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        // Bob (ct_id 1002) is logged in, as the API stand-in's data has him
        CMMKVUtils.saveUser(CGsonUtils.fromJson("{\"user_id\":\"1002\",\"ct_id\":\"1002\",\"nickname\":\"Bob\",\"points_num\":\"500\","
                + "\"diamond_num\":\"3\",\"user_language\":\"en\",\"user_language_name\":\"English\"}", CUserModel.class));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Lays the list out on a phone-sized screen and gives the row at position. */
    private static View row(RecyclerView list, int position) {
        // RecyclerView creates view holders only during layout, so without this pass
        // findViewHolderForAdapterPosition would give null. Calling it again after a click re-lays
        // the list out, so a rebound row shows its new state, such as a changed selection.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private long requests(String path) {
        // Each logged request is a map holding its endpoint under "path" and its parameters under
        // their own names; this counts the entries whose path matches exactly.
        return server.api.requests.stream().filter(r -> path.equals(r.get("path"))).count();
    }

    /** A list shown in a screen, as a search screen would host it, with rows as the API sends them. */
    private RecyclerView host(BaseQuickAdapter<NSearchModel, ?> adapter, AppCompatActivity activity, String rows) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        list.setAdapter(adapter);
        // The anonymous TypeToken keeps the generic type, so Gson builds each element as
        // NSearchModel instead of a plain map.
        adapter.setList(CGsonUtils.fromJson(rows, new TypeToken<List<NSearchModel>>() {
        }));
        return list;
    }

    /** The screens at these paths live in other parts of the app; here a marker screen receives them. */
    @SuppressWarnings("unchecked")
    private static void route(String path, Class<? extends Activity> screen) throws Exception {
        // Warehouse.routes is a static field, hence get(null) below. Putting a RouteMeta under the
        // path makes ARouter resolve that path to the given class. The group is
        // path.split("/")[1], the first segment, because the path starts with a slash; for
        // /news/activity/nchatactivity that is "news".
        Field routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        routes.setAccessible(true);
        ((Map<String, RouteMeta>) routes.get(null)).put(path, RouteMeta.build(RouteType.ACTIVITY, screen, path, path.split("/")[1], -1, Integer.MIN_VALUE));
    }

    /**
     * Empty screens that only mark where navigation went; tests check the component class and
     * extras of the intent.
     */
    public static class ChatScreen extends Activity {
    }

    public static class PlayScreen extends Activity {
    }

    /**
     * Records every MDiamondEvent it hears while registered, so a test can count how many
     * exchanges announced a diamond change.
     */
    public static class DiamondWatcher {
        public final List<MDiamondEvent> events = new ArrayList<>();

        @Subscribe
        public void onDiamonds(MDiamondEvent event) {
            events.add(event);
        }
    }

    @Test
    public void photoViewerOpensAtThePositionAndCountsThePages() {
        // The photo URLs are built from the alledex.api system property.
        String base = System.getProperty("alledex.api");
        Intent intent = new Intent(app, MLookActivity.class)
                .putExtra("photoPaths", "[\"" + base + "/photo/1.png\",\"" + base + "/photo/2.png\"]")
                .putExtra("mPosition", 1);
        MLookActivity look = Robolectric.buildActivity(MLookActivity.class, intent).setup().get();
        // Position 1 is the second of two photos, so the counter reads "2/2". setCurrentItem(0,
        // false) switches without animation, so the counter reads "1/2" at once.
        assertEquals(1, look.binding.viewPager.getCurrentItem());
        assertEquals("2/2", look.binding.counterText.getText().toString());
        look.binding.viewPager.setCurrentItem(0, false);
        assertEquals("1/2", look.binding.counterText.getText().toString());
    }

    @Test
    public void languageListShowsTheUsersChoiceAndSavesAChangedOne() throws Exception {
        MLanguageActivity screen = Robolectric.buildActivity(MLanguageActivity.class).setup().get();
        // The language rows arrive from the server, so the test waits for all three before
        // touching them.
        TestServer.await(() -> screen.adapter.getData().size() == 3);
        RecyclerView list = screen.binding.languageList;
        // Bob's saved language is en, so row 0 starts selected. After tapping row 1 only that row
        // is selected, and saving stores es and Spanish. The nickname Bob survives, so the save
        // updates the stored user's language fields and does not replace the whole user.
        assertTrue(row(list, 0).isSelected());
        assertFalse(row(list, 1).isSelected());
        row(list, 1).performClick();
        assertTrue(row(list, 1).isSelected());
        assertFalse(row(list, 0).isSelected());
        screen.binding.saveButton.performClick();
        // Saving waits on the server, so the stored user is read only once the screen is
        // finishing.
        TestServer.await(screen::isFinishing);
        assertEquals("es", CMMKVUtils.getUser().getUser_language());
        assertEquals("Spanish", CMMKVUtils.getUser().getUser_language_name());
        assertEquals("Bob", CMMKVUtils.getUser().getNickname());
    }

    @Test
    public void languageSaveIsOnScreenBelowAnyActionBar() {
        MLanguageActivity screen = Robolectric.buildActivity(MLanguageActivity.class).setup().get();
        TestLayout.settle(screen);
        View bar = screen.findViewById(androidx.appcompat.R.id.action_bar);
        int[] barAt = new int[2];
        // With no visible action bar, barAt stays at 0, so the check below only needs the Save
        // button to start at or below the window top.
        if (bar != null && bar.isShown()) {
            bar.getLocationInWindow(barAt);
            // barAt[1] becomes the bar's bottom edge in window coordinates.
            barAt[1] += bar.getHeight();
        }
        int[] saveAt = new int[2];
        screen.binding.saveButton.getLocationInWindow(saveAt);
        assertTrue(screen.binding.saveButton.isShown());
        assertTrue("Save at " + saveAt[1] + " under a bar ending at " + barAt[1], saveAt[1] >= barAt[1]);
    }

    @Test
    public void languageSavedUnchangedClosesWithoutARequest() throws Exception {
        MLanguageActivity screen = Robolectric.buildActivity(MLanguageActivity.class).setup().get();
        TestServer.await(() -> screen.adapter.getData().size() == 3);
        screen.binding.saveButton.performClick();
        // The finish is asserted right after the click with no wait: an unchanged choice closes at
        // once, and no saveInfo request is logged.
        assertTrue(screen.isFinishing());
        assertEquals(0, requests("/api/user/saveInfo"));
    }

    @Test
    public void medalPageOfAnotherUserShowsTheCountsAndGridsButNoWornList() throws Exception {
        // to_ct_id 1001 is Alice, not the saved user Bob (1002), so this is someone else's medal
        // page.
        Intent intent = new Intent(app, MMedalActivity.class).putExtra("to_ct_id", "1001");
        MMedalActivity screen = Robolectric.buildActivity(MMedalActivity.class, intent).setup().get();
        // Both the name and the activity grid are filled from server replies, so the test waits
        // until both hold.
        TestServer.await(() -> screen.tvName.getText().length() > 0 && !screen.activityAdapter.getData().isEmpty());
        assertEquals("Alice", screen.tvName.getText().toString());
        assertEquals("2 medals", screen.tvAnniversaryCount.getText().toString());
        assertEquals("3 medals", screen.tvAchieverCount.getText().toString());
        assertEquals("1 medals", screen.tvActivityCount.getText().toString());
        assertEquals(2, screen.anniversaryAdapter.getData().size());
        assertEquals(3, screen.achieverAdapter.getData().size());
        assertEquals("New year", screen.activityAdapter.getData().get(0).getMedal_name());
        assertEquals(View.GONE, screen.rvWore.getVisibility());
        // For another user the worn grid is hidden and its use_list endpoint is never asked for.
        assertEquals(0, requests("/video/api/mine/medal/use_list"));
    }

    @Test
    public void ownMedalPageReloadsTheWornGridWhenTheMedalsChange() throws Exception {
        // 1002 matches the saved user, so this is the owner's page and the worn grid is shown.
        Intent intent = new Intent(app, MMedalActivity.class).putExtra("to_ct_id", "1002");
        ActivityController<MMedalActivity> controller = Robolectric.buildActivity(MMedalActivity.class, intent).setup();
        MMedalActivity screen = controller.get();
        assertEquals(View.VISIBLE, screen.rvWore.getVisibility());
        // a medal shown before it was taken off: the server's worn list is now empty
        List<MInfoMedalModel> stale = new ArrayList<>();
        stale.add(CGsonUtils.fromJson("{\"medal_name\":\"Top host\"}", MInfoMedalModel.class));
        screen.wearAdapter.setList(stale);
        // The wait needs both an emptied worn grid and a second use_list request: one at open, one
        // after the MMedalEvent.
        CEventUtils.post(new MMedalEvent());
        TestServer.await(() -> screen.wearAdapter.getData().isEmpty() && requests("/video/api/mine/medal/use_list") == 2);
        // destroyed without finishing, as on rotation: it hears no more medal changes
        controller.pause().stop().destroy();
        // The screen must be off the default EventBus after destroy, even though finish was never
        // called.
        assertFalse(EventBus.getDefault().isRegistered(screen));
    }

    @Test
    public void pointsExchangeUpdatesTheBalanceAndAFailedOneToastsTheServersMessage() throws Exception {
        // Registered before the screen is built, so no diamond event from an exchange can be
        // missed.
        DiamondWatcher watcher = new DiamondWatcher();
        CEventUtils.register(watcher);
        MIntegralActivity screen = Robolectric.buildActivity(MIntegralActivity.class).setup().get();
        // 500 is Bob's saved points_num, shown before any server reply.
        assertEquals("500", screen.tvIntegral.getText().toString());
        TestServer.await(() -> screen.adapter.getData().size() == 2);

        // The first item's exchange succeeds: points go from 500 to 400 on screen and in the
        // stored user, and one MDiamondEvent is posted. Waiting on that event means the reply has
        // been handled.
        row(screen.rvList, 0).findViewById(R.id.tv_exchange).performClick();
        TestServer.await(() -> !watcher.events.isEmpty());
        assertEquals("400", screen.tvIntegral.getText().toString());
        assertEquals("400", CMMKVUtils.getUser().getPoints_num());
        assertEquals(screen.getString(R.string.duihuanchenggong_fe4fa68cba417479b6b21f35f2d06fe0), ShadowToast.getTextOfLatestToast());

        // The second item is refused. The server's message is toasted, the balance stays 400 and
        // no second event arrives, so the watcher still holds one.
        row(screen.rvList, 1).findViewById(R.id.tv_exchange).performClick();
        TestServer.await(() -> "Not enough points".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("400", screen.tvIntegral.getText().toString());
        assertEquals(1, watcher.events.size());
        CEventUtils.unregister(watcher);
    }

    @Test
    public void searchPeopleRowTapOpensTheChatWithThatUser() throws Exception {
        // The route must exist before the click, or ARouter cannot resolve the chat path.
        route("/news/activity/nchatactivity", ChatScreen.class);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = host(new MSearchPeopleAdapter(activity), activity,
                "[{\"ct_id\":\"1001\",\"nickname\":\"Alice\",\"sex\":\"2\",\"is_online\":\"1\",\"city\":\"Lima\"}]");
        row(list, 0).performClick();
        // Idling lets any navigation posted to the main looper run. The chat intent must then
        // carry the row's ct_id as em_id and its nickname as em_name.
        shadowOf(Looper.getMainLooper()).idle();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatScreen.class.getName(), chat.getComponent().getClassName());
        assertEquals("1001", chat.getStringExtra("em_id"));
        assertEquals("Alice", chat.getStringExtra("em_name"));
    }

    @Test
    public void searchRoomVideoButtonCallsOnlyWithMicrophoneAndCamera() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MSearchRoomAdapter adapter = new MSearchRoomAdapter(activity);
        List<String> calls = new ArrayList<>();
        // The callback records each call as ct_id and type joined by a space.
        adapter.setVideoCallBack((ctId, type) -> calls.add(ctId + " " + type));
        RecyclerView list = host(adapter, activity, "[{\"ct_id\":\"1003\",\"nickname\":\"Cara\",\"identity\":\"55\"},{\"ct_id\":\"1004\",\"identity\":\"1\"}]");
        // The row with identity 1 keeps its video button invisible, while the row with identity 55
        // shows it.
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.iv_video).getVisibility());
        View video = row(list, 0).findViewById(R.id.iv_video);
        assertEquals(View.VISIBLE, video.getVisibility());

        // With RECORD_AUDIO and CAMERA not granted, the click only toasts the permission message
        // and makes no call.
        video.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.cigongnengxuyaoninyu_5ace7bd4b998108df06d59af8c3139c7), ShadowToast.getTextOfLatestToast());
        assertTrue(calls.isEmpty());

        // Once both permissions are granted on the shadow application, the same button calls back
        // once with ct_id 1003 and type 0.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        video.performClick();
        assertEquals(List.of("1003 0"), calls);
    }

    @Test
    public void searchVideoCoverOpensThePlayerForThatPost() throws Exception {
        route("/home/activity/splayactivity", PlayScreen.class);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // One user with two videos, ids 77 and 78, both with empty covers.
        RecyclerView list = host(new MSearchVideoAdapter(activity), activity, "[{\"ct_id\":\"1001\",\"nickname\":\"Alice\",\"videos\":["
                + "{\"id\":\"77\",\"user_id\":\"1001\",\"video_info\":{\"cover\":\"\"}},{\"id\":\"78\",\"user_id\":\"1001\",\"video_info\":{\"cover\":\"\"}}]}]");
        View item = row(list, 0);
        // With two videos the third slot is gone. Tapping the second slot opens the player for
        // post 78 with the owner's ct_id and an mPosition of 0.
        assertEquals(View.GONE, item.findViewById(R.id.fl_three).getVisibility());
        item.findViewById(R.id.fl_two).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(PlayScreen.class.getName(), play.getComponent().getClassName());
        assertEquals("78", play.getStringExtra("post_id"));
        assertEquals("1001", play.getStringExtra("to_ct_id"));
        assertEquals(0, play.getIntExtra("mPosition", -1));
    }
}
