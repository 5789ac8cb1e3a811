/*
 * Drives HMineFragment, page f3 of HHomeActivity, reached through launchHome from HomeLaunch and a
 * click on flMine. openMine waits until the menu and the user have loaded; tests vary the outcome
 * by caching another user, editing the ApiServer's data through serve, or caching pay lists, and
 * they tap tiles with tapMenu. Screens started through the Application are checked with
 * nextStarted, which takes every pending start and asserts each one is of the expected class.
 */
package com.alledex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alledex.TestServer;
import com.alledex.common.model.CPayInfoModel;
import com.alledex.common.model.CUserModel;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.home.activity.HHomeActivity;
import com.alledex.home.fragment.HMineFragment;
import com.alledex.home.model.HJumpAnchorEvent;
import com.alledex.mine.activity.MAddActivity;
import com.alledex.mine.activity.MAttestActivity;
import com.alledex.mine.activity.MCoinActivity;
import com.alledex.mine.activity.MVipActivity;
import com.alledex.mine.activity.MVisitorActivity;
import com.alledex.mine.activity.MWebActivity;
import com.alledex.news.activity.NChatActivity;
import com.alledex.server.ApiServer;
import com.android.billingclient.api.SkuDetails;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/** The Mine tab, opened as the launch opens it, and the screens it leads to. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends HomeLaunch {
    /**
     * Set by openMine and read by the VIP test for pendingGoPayEvent.
     */
    private HHomeActivity home;

    private static void cacheUser(String id, String name) {
        // Only the ids, nickname and identity 1 are set; every other field is left empty.
        CMMKVUtils.saveUser(CGsonUtils.fromJson("{\"user_id\":\"" + id + "\",\"ct_id\":\"" + id + "\",\"nickname\":\"" + name + "\",\"identity\":\"1\"}", CUserModel.class));
    }

    /** Changes a value in the API stand-in's data. */
    private void serve(String part, String key, String value) throws Exception {
        // Reflects into ApiServer's private data object; part must name an existing object in it,
        // since getAsJsonObject gives null for a missing member.
        Field data = ApiServer.class.getDeclaredField("data");
        data.setAccessible(true);
        ((JsonObject) data.get(server.api)).getAsJsonObject(part).addProperty(key, value);
    }

    /** Launches, opens the Mine tab and waits for its first answers (the menu and the user). */
    private HMineFragment openMine() throws Exception {
        home = launchHome();
        // Clicking flMine and idling creates the f3 fragment that is looked up by tag below.
        home.flMine.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HMineFragment mine = (HMineFragment) home.getSupportFragmentManager().findFragmentByTag("f3");
        TestServer.await(() -> mine.menuAdapter.getData().size() > 0 && requests("/api/user/getUserInfo") >= 2);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return mine;
    }

    /** Taps a menu tile (the last tap may be in an earlier test, at a later clock time). */
    private static void tapMenu(HMineFragment mine, String type) throws Exception {
        Field lastClick = MyUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        // lastClickTime is static and survives between tests, so a stale value could block this
        // tap; zero clears it.
        lastClick.setLong(null, 0);
        // Every tile of that type is clicked, and its view holder must be bound, or
        // findViewHolderForAdapterPosition returns null.
        for (int i = 0; i < mine.menuAdapter.getData().size(); i++) {
            if (type.equals(mine.menuAdapter.getItem(i).getType())) {
                mine.rv_menu_layout.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
    }

    /**
     * The next screen started (ARouter starts it from the Application). Mine tabs of earlier tests
     * stay subscribed to events and start the same screen: all started are checked and taken.
     */
    private static Intent nextStarted(Class<?> expected) throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // peek leaves the intent queued; the wait ends once any start is recorded.
        TestServer.await(() -> app.peekNextStartedActivity() != null);
        // The pause and idle give late starts from other subscribers time to be queued before the
        // drain.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = app.getNextStartedActivity();
        // Every queued start, including the one returned, must be of the expected class.
        for (Intent started = intent; started != null; started = app.getNextStartedActivity()) {
            assertEquals(expected.getName(), started.getComponent().getClassName());
        }
        return intent;
    }

    /**
     * The cached name Old shows at once through loadUser; a pull makes exactly one more
     * getUserInfo request, whose name Alice is shown and saved, and within two seconds the spinner
     * is back to None.
     */
    @Test
    public void pullToRefreshSavesTheUserAndShowsTheNewName() throws Exception {
        HMineFragment mine = openMine();
        cacheUser("1001", "Old");
        mine.loadUser();
        assertEquals("Old", mine.tvName.getText().toString());
        assertEquals("1001", mine.tvId.getText().toString());
        long before = requests("/api/user/getUserInfo");
        mine.slRefreshMine.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.await(() -> "Alice".equals(mine.tvName.getText().toString()));
        assertEquals(before + 1, requests("/api/user/getUserInfo"));
        assertEquals("Alice", CMMKVUtils.getUser().getNickname());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(RefreshState.None, mine.slRefreshMine.getState());
    }

    @Test
    public void failedRefreshToastsAndStopsTheSpinner() throws Exception {
        HMineFragment mine = openMine();
        int toasts = ShadowToast.shownToastCount();
        // Points the API address property at port 1 on localhost, so the refresh's request fails
        // and a new toast is awaited.
        System.setProperty("alledex.api", "http://127.0.0.1:1");
        mine.slRefreshMine.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.await(() -> ShadowToast.shownToastCount() > toasts);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(RefreshState.None, mine.slRefreshMine.getState());
    }

    /**
     * For user 1001 the visitor tile opens MVipActivity; with 1002 cached the same tile opens
     * MVisitorActivity, which lists two visitors in the server's order.
     */
    @Test
    public void visitorTileOpensVipForANonVipAndTheVisitorsForAVip() throws Exception {
        HMineFragment mine = openMine();
        tapMenu(mine, "visitor");
        nextStarted(MVipActivity.class);

        cacheUser("1002", "Bob");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tapMenu(mine, "visitor");
        MVisitorActivity visitors = Robolectric.buildActivity(MVisitorActivity.class, nextStarted(MVisitorActivity.class)).setup().get();
        TestServer.await(() -> visitors.adapter.getData().size() == 2);
        assertEquals("Alice", visitors.adapter.getItem(0).getNickname());
        assertEquals("Carol", visitors.adapter.getItem(1).getNickname());
    }

    /**
     * pay_switch 1 in the tag data leaves five tiles, starting with visitor, and hides the coin
     * row.
     */
    @Test
    public void paySwitchOneLeavesTheVipTileOut() throws Exception {
        serve("tag", "pay_switch", "1");
        HMineFragment mine = openMine();
        assertEquals(5, mine.menuAdapter.getData().size());
        assertEquals("visitor", mine.menuAdapter.getItem(0).getType());
        assertEquals(View.GONE, mine.rlHMineCoin.getVisibility());
    }

    /**
     * invitation_is_open 1 in the config gives seven tiles, and the invitation tile opens
     * MWebActivity with no_title set to 1.
     */
    @Test
    public void invitationSwitchedOnInTheConfigAddsItsTileWhichOpensTheSharePage() throws Exception {
        serve("config", "invitation_is_open", "1");
        HMineFragment mine = openMine();
        assertEquals(7, mine.menuAdapter.getData().size());
        tapMenu(mine, "invitation");
        assertEquals("1", nextStarted(MWebActivity.class).getStringExtra("no_title"));
    }

    @Test
    public void coinRowOpensTheCoinPageAndDoesNothingOnceNoUserIsCached() throws Exception {
        HMineFragment mine = openMine();
        mine.rlHMineCoin.performClick();
        nextStarted(MCoinActivity.class);
        // clearAll removes the cached user, after which the same click starts nothing.
        CMMKVUtils.clearAll();
        mine.rlHMineCoin.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * HJumpAnchorEvent opens MAttestActivity for user 1001 and MAddActivity once 1002 is cached.
     */
    @Test
    public void attestationStatusTwoOpensAddAndAnyOtherTheAttestScreen() throws Exception {
        openMine();
        CEventUtils.post(new HJumpAnchorEvent());
        nextStarted(MAttestActivity.class);
        cacheUser("1002", "Bob");
        CEventUtils.post(new HJumpAnchorEvent());
        nextStarted(MAddActivity.class);
    }

    /**
     * Two plans with SkuDetails are cached under pay_vip_list_data before the tab opens; choosing
     * the second and buying sets pendingGoPayEvent with id 12, the vip_year SKU and start location
     * 4.
     */
    @Test
    public void aPlanChosenInVipPostsHGoPayEventWithItsProduct() throws Exception {
        List<CPayInfoModel> plans = CGsonUtils.fromJson("[{\"id\":\"11\",\"google_product_id\":\"vip_month\",\"price\":\"9.99\",\"expir\":\"30\",\"expir_type\":\"day\"},"
                + "{\"id\":\"12\",\"google_product_id\":\"vip_year\",\"price\":\"59.99\",\"expir\":\"365\",\"expir_type\":\"day\"}]", new TypeToken<List<CPayInfoModel>>() {
        });
        for (CPayInfoModel plan : plans) {
            plan.setGoogleInfo(new SkuDetails("{\"productId\":\"" + plan.getGoogle_product_id() + "\",\"type\":\"inapp\",\"price\":\"$" + plan.getPrice() + "\"}"));
        }
        CMMKVUtils.putString("pay_vip_list_data", CGsonUtils.toJson(plans));
        HMineFragment mine = openMine();
        tapMenu(mine, "vip");
        MVipActivity vip = Robolectric.buildActivity(MVipActivity.class, nextStarted(MVipActivity.class)).setup().get();
        RecyclerView list = vip.findViewById(R.id.rv_m_list);
        assertEquals(2, list.getAdapter().getItemCount());
        // rl_all in the second row selects that plan before tv_m_buy is pressed.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_all).performClick();
        vip.findViewById(R.id.tv_m_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12", home.pendingGoPayEvent.getOrderId());
        assertTrue(home.pendingGoPayEvent.getSkuJson().contains("vip_year"));
        assertEquals("4", home.pendingGoPayEvent.getPayStartLocation());
    }

    /**
     * tvClient opens NChatActivity titled Customer service; its more button shows a popup whose
     * friend entry, once tapped, closes the popup and sets isFriend to 1.
     */
    @Test
    public void customerServiceOpensTheChatByTheServicesNameWhoseOptionsSwitchFriendship() throws Exception {
        openMine().tvClient.performClick();
        NChatActivity chat = Robolectric.buildActivity(NChatActivity.class, nextStarted(NChatActivity.class)).setup().get();
        assertEquals("Customer service", chat.getSupportActionBar().getTitle().toString());
        chat.findViewById(R.id.tv_n_chat_more).performClick();
        assertTrue(chat.popupWindow.isShowing());
        TextView friend = chat.popupWindow.getContentView().findViewById(R.id.tv_all_friend);
        assertEquals(chat.getString(R.string.tianjiahaoyou_e49d6cddb96fe5bcce4dabb0f8a5d7e8), friend.getText().toString());
        friend.performClick();
        assertFalse(chat.popupWindow.isShowing());
        assertEquals("1", chat.isFriend);
    }
}
