/*
 * Exercises HHomeActivity's purchase handling while Play Billing is unavailable, so any buy the
 * app launches fails. Purchases are handed straight to the activity's purchasesUpdatedListener
 * instead, and outcomes are read from the TestServer's recorded requests, toasts, MMKV values,
 * pendingGoPayEvent and the coin count cached at each HRefreshMineEvent. Tests that need that
 * count register this instance after launchHome from HomeLaunch, and the @After method unregisters
 * it.
 */
package com.alledex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alledex.TestServer;
import com.alledex.common.model.CConfigModel;
import com.alledex.common.model.CPayInfoModel;
import com.alledex.common.model.CPlayGiftModel;
import com.alledex.common.model.CUserModel;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.home.activity.HHomeActivity;
import com.alledex.home.dialog.HInitialChargeDialog;
import com.alledex.home.dialog.HNewUserDialog;
import com.alledex.home.dialog.HRechargeCoinDialog;
import com.alledex.home.model.HCoinRechargePopupWindowEvent;
import com.alledex.home.model.HFirstConfigEvent;
import com.alledex.home.model.HGoPayEvent;
import com.alledex.home.model.HPayFirstCharEvent;
import com.alledex.home.model.HRefreshMineEvent;
import com.alledex.home.model.PlayGiftEvent;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The home screen's purchase, first-charge, new-user and gift jobs, with Play Billing unavailable
 * as it is here.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePayTest extends HomeLaunch {
    /**
     * The cached user's coin string at each refresh event, which shows whether the credit was
     * saved before the refresh was posted.
     */
    private final List<String> coinsAtMineRefresh = new CopyOnWriteArrayList<>();

    @After
    public void unregister() {
        CEventUtils.unregister(this);
    }

    /**
     * True if any request recorded so far in this test had this path.
     */
    private boolean requested(String path) {
        return server.api.requests.stream().anyMatch(r -> path.equals(r.get("path")));
    }

    /** A purchase as Play would hand it to the listener. */
    private static Purchase purchase(String productId, String token) throws Exception {
        // orderId is GPA. followed by the token, purchaseToken is the token itself, and the
        // purchase is unacknowledged.
        return new Purchase("{\"orderId\":\"GPA." + token + "\",\"packageName\":\"com.alledex\",\"productId\":\"" + productId
                + "\",\"purchaseTime\":1,\"purchaseState\":0,\"purchaseToken\":\"" + token + "\",\"acknowledged\":false}", "signature");
    }

    @Subscribe
    public void onRefreshMine(HRefreshMineEvent event) {
        coinsAtMineRefresh.add(CMMKVUtils.getUser().getCoin_num());
    }

    /**
     * A cached coin pack with SkuDetails lets HRechargeCoinDialog start a buy; billing then fails,
     * which is logged to pay_log as popup google pay fail, shows the no-pay toast, keeps no corder
     * and sends nothing to googlePayNotify.
     */
    @Test
    public void buyFromRechargeCoinDialogEndsInFailureWithBillingUnavailable() throws Exception {
        HHomeActivity home = launchHome();
        // a coin pack cached with its Play details, as a pay-list query leaves it
        CPayInfoModel pack = CGsonUtils.fromJson("{\"id\":\"1\",\"google_product_id\":\"coins_100\"}", CPayInfoModel.class);
        pack.setGoogleInfo(new SkuDetails("{\"productId\":\"coins_100\",\"type\":\"inapp\",\"price\":\"$0.99\"}"));
        CMMKVUtils.putString("pay_coin_list_data", CGsonUtils.toJson(Collections.singletonList(pack)));
        CEventUtils.post(new HCoinRechargePopupWindowEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof HRechargeCoinDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_recharge_coin_go).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap sets pendingGoPayEvent before billing fails, with the pack's id 1 as its order
        // id.
        assertEquals("1", home.pendingGoPayEvent.getOrderId());
        TestServer.await(() -> server.api.requests.stream().anyMatch(r -> "/api/pay/pay_log".equals(r.get("path"))
                && r.get("pay_results").startsWith("popup google pay fail")));
        assertEquals(home.getString(R.string.h_home_no_pay), ShadowToast.getTextOfLatestToast());
        assertTrue(CMMKVUtils.getString("corder") == null || CMMKVUtils.getString("corder").isEmpty());
        assertFalse(requested("/api/pay/googlePayNotify"));
    }

    /**
     * An OK result with one coins_100 purchase reaches googlePayNotify with the token as
     * order_token and the purchase's original JSON as order_info, and the coin count is already
     * updated at the first refresh event.
     */
    @Test
    public void purchaseHandedToListenerIsReportedAndCreditsCoins() throws Exception {
        HHomeActivity home = launchHome();
        CEventUtils.register(this);
        Purchase purchase = purchase("coins_100", "token-1");
        home.purchasesUpdatedListener.onPurchasesUpdated(BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.OK).build(), Collections.singletonList(purchase));
        TestServer.await(() -> !coinsAtMineRefresh.isEmpty());
        // alice's 120 coins and the pack's 100
        assertEquals("220", coinsAtMineRefresh.get(0));
        Map<String, String> notify = server.api.requests.stream()
                .filter(r -> "/api/pay/googlePayNotify".equals(r.get("path"))).findFirst().get();
        assertEquals("token-1", notify.get("order_token"));
        assertEquals(purchase.getOriginalJson(), notify.get("order_info"));
    }

    /**
     * After an HGoPayEvent whose launch fails, a vip_month purchase sets isVip to 1 in MMKV and
     * leads to a checkFrist request.
     */
    @Test
    public void vipPurchaseSetsTheVipFlag() throws Exception {
        HHomeActivity home = launchHome();
        CEventUtils.register(this);
        // the VIP buy fails to launch here, but leaves its pay type for the purchase that follows
        CEventUtils.post(new HGoPayEvent("11", "{\"productId\":\"vip_month\",\"type\":\"inapp\"}", "2", "1"));
        home.purchasesUpdatedListener.onPurchasesUpdated(BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.OK).build(), Collections.singletonList(purchase("vip_month", "token-2")));
        TestServer.await(() -> !coinsAtMineRefresh.isEmpty());
        assertEquals(1, CMMKVUtils.getInt("isVip"));
        TestServer.await(() -> requested("/api/pay/checkFrist"));
    }

    /**
     * The server's error text for the unknown product gems_1 reaches the toast, and with no
     * refresh event posted no credit is recorded.
     */
    @Test
    public void purchaseTheServerRefusesShowsItsMessageAndCreditsNothing() throws Exception {
        HHomeActivity home = launchHome();
        CEventUtils.register(this);
        home.purchasesUpdatedListener.onPurchasesUpdated(BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.OK).build(), Collections.singletonList(purchase("gems_1", "token-3")));
        TestServer.await(() -> "Unknown product: gems_1".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(coinsAtMineRefresh.isEmpty());
    }

    /**
     * HFirstConfigEvent shows HInitialChargeDialog for coins_first_099; without SkuDetails its buy
     * button only shows the no-pay toast, and once HPayFirstCharEvent supplies them the button
     * sets pendingGoPayEvent with that SKU JSON and pay type 1.
     */
    @Test
    public void firstChargeDialogBuysTheProductHandedInWithItsDetailsElseShowsNoPay() throws Exception {
        HHomeActivity home = launchHome();
        CEventUtils.post(new HFirstConfigEvent());
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof HInitialChargeDialog);
        HInitialChargeDialog dialog = (HInitialChargeDialog) ShadowDialog.getLatestDialog();
        assertEquals("coins_first_099", dialog.model.getGoogle_product_id());
        // billing answered unavailable: no details came with HPayFirstCharEvent
        dialog.findViewById(R.id.tv_initial_charge_go).performClick();
        assertEquals(home.getString(R.string.h_home_no_pay), ShadowToast.getTextOfLatestToast());
        // With no details the tap leaves nothing pending.
        assertNull(home.pendingGoPayEvent);

        CEventUtils.post(new HFirstConfigEvent());
        // The second HFirstConfigEvent shows a new dialog instance, so the wait is for any dialog
        // other than the first.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != dialog);
        CPayInfoModel product = CGsonUtils.fromJson("{\"google_product_id\":\"coins_first_099\"}", CPayInfoModel.class);
        product.setGoogleInfo(new SkuDetails("{\"productId\":\"coins_first_099\",\"type\":\"inapp\",\"price\":\"$0.99\"}"));
        HPayFirstCharEvent details = new HPayFirstCharEvent();
        details.setPayList(CGsonUtils.toJson(Collections.singletonList(product)));
        // The pay list travels as JSON, and its SkuDetails are what the next tap buys.
        CEventUtils.post(details);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_initial_charge_go).performClick();
        assertEquals(product.getGoogleInfo().getOriginalJson(), home.pendingGoPayEvent.getSkuJson());
        assertEquals("1", home.pendingGoPayEvent.getPayType());
    }

    /**
     * With dialog_play_show set to 1000 ms before launch, gifts queue: the second dialog waits
     * until the first has been shown for 1000 + 300 = 1300 ms.
     */
    @Test
    public void twoGiftsShowOneDialogAfterTheOther() throws Exception {
        CMMKVUtils.saveConfig(CGsonUtils.fromJson("{\"dialog_play_show\":1000}", CConfigModel.class));
        HHomeActivity home = launchHome();
        CPlayGiftModel first = CGsonUtils.fromJson("{\"banner_type\":\"1\"}", CPlayGiftModel.class);
        CPlayGiftModel second = CGsonUtils.fromJson("{\"banner_type\":\"2\"}", CPlayGiftModel.class);
        CEventUtils.post(new PlayGiftEvent(first));
        CEventUtils.post(new PlayGiftEvent(second));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(first, home.playGiftDialog.giftModel);
        assertTrue(home.playGiftDialog.isShowing());
        long shownMs = CMMKVUtils.getConfig().getDialog_play_show() + 300;
        // Advances 1200 ms, just short of the switch; after the real 100 ms sleep and an idle, the
        // first gift must still be shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(shownMs - 100));
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(first, home.playGiftDialog.giftModel);
        // The last 100 ms reach 1300 ms, after which the second gift takes the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TestServer.await(() -> home.playGiftDialog.giftModel == second);
        assertTrue(home.playGiftDialog.isShowing());
    }

    /**
     * User 1002 is cached without MQTT or IM fields before launchHome, and HNewUserDialog is
     * expected to appear.
     */
    @Test
    public void newUserSeesNewUserDialog() throws Exception {
        CMMKVUtils.saveUser(CGsonUtils.fromJson("{\"user_id\":\"1002\",\"ct_id\":\"1002\",\"nickname\":\"Bob\",\"identity\":\"1\"}", CUserModel.class));
        launchHome();
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof HNewUserDialog);
    }
}
