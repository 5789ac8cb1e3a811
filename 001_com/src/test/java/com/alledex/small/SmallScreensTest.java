/*
 * Tests small-module screens in Robolectric against a TestServer, with Alice (ct_id 1001) saved as
 * the current user: a user's video page with paging and delete, a locked-photo viewer and a city
 * list. The video tests rebuild the sequence of page requests from server.api.requests. They call
 * TestLayout.settle inside each await, so laying out the list can let its load-more ask for the
 * next page. One test swaps an ApiServer route handler by reflection so that page 2 fails once.
 * Photo lock state is read from the rows of the RecyclerView that the photo pager holds as its
 * first child.
 */
package com.alledex.small;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.alledex.TestLayout;
import com.alledex.TestServer;
import com.alledex.common.base.CBaseInfoDialog;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.server.ApiServer;
import com.alledex.small.activity.SCityActivity;
import com.alledex.small.activity.SInfoSmallActivity;
import com.alledex.small.activity.SLookLockActivity;
import com.alledex.small.model.SPlayModel;
import com.alledex.small.model.SUnLockEvent;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class SmallScreensTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        // The saved ct_id decides ownership: opening infoId 1001 shows delete buttons, and 1002
        // does not.
        CMMKVUtils.saveUser(CGsonUtils.fromJson("{\"user_id\":\"1001\",\"ct_id\":\"1001\",\"nickname\":\"Alice\"}", CUserModel.class));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private SInfoSmallActivity openVideoHome(String infoId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SInfoSmallActivity.class)
                .putExtra("infoId", infoId).putExtra("name", "Alice");
        return Robolectric.buildActivity(SInfoSmallActivity.class, intent).setup().get();
    }

    private static List<String> shown(SInfoSmallActivity info) {
        List<String> ids = new ArrayList<>();
        for (SPlayModel model : info.adapter.getData()) {
            ids.add(model.getId());
        }
        return ids;
    }

    private View deleteButton(SInfoSmallActivity info, int position) {
        // Rows exist only after a layout, which each caller has already run through
        // TestLayout.settle.
        RecyclerView.ViewHolder row = info.rvList.findViewHolderForAdapterPosition(position);
        return row.itemView.findViewById(R.id.iv_delete);
    }

    /** The last page asked came back empty (no reply is left to reach a later test). */
    private static boolean listEnded(SInfoSmallActivity info) {
        return info.adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End;
    }

    /** The pages of the video list asked for, in order. */
    private List<String> pagesAsked() {
        List<String> pages = new ArrayList<>();
        for (Map<String, String> request : server.api.requests) {
            // Matched by suffix, so the full /video/api/user/user_post/video_list_by_user_id path
            // counts. Each entry is that request's page parameter, so a page asked twice appears
            // twice.
            if (request.get("path").endsWith("/video_list_by_user_id")) {
                pages.add(request.get("page"));
            }
        }
        return pages;
    }

    @Test
    public void ownerPagesThroughVideosAndAConfirmedDeleteReloadsFromPageOne() throws Exception {
        SInfoSmallActivity info = openVideoHome("1001");
        // two a page: page 1, then page 2 as the list's end comes into view, then an empty page 3
        TestServer.await(() -> {
            TestLayout.settle(info);
            return shown(info).size() == 3 && listEnded(info);
        });
        assertEquals(Arrays.asList("501", "502", "503"), shown(info));
        // Three videos at two a page give pages 1 and 2, and then page 3 comes back empty and ends
        // the list.
        assertEquals(Arrays.asList("1", "2", "3"), pagesAsked());
        assertEquals("Alice", info.tvName.getText().toString());
        // collapsed, the bar row stays on screen with its back control, the list below it
        info.alBar.setExpanded(false, false);
        TestLayout.settle(info);
        int[] back = new int[2];
        int[] list = new int[2];
        info.ivBack.getLocationInWindow(back);
        info.rvList.getLocationInWindow(list);
        // The back control must sit inside the window, with its bottom at or above the top of the
        // list.
        assertTrue(back[1] >= 0 && back[1] + info.ivBack.getHeight() <= list[1]);
        assertTrue(info.ivBack.isSelected());

        View delete = deleteButton(info, 0);
        assertEquals(View.VISIBLE, delete.getVisibility());
        // Delete first asks for confirmation; only the OK button sends the request.
        delete.performClick();
        CBaseInfoDialog dialog = (CBaseInfoDialog) ShadowDialog.getLatestDialog();
        assertEquals(info.getString(R.string.qudingshanchuzitiaoshipinma), dialog.tvInfo.getText().toString());
        dialog.tvOk.performClick();
        TestServer.await(() -> {
            TestLayout.settle(info);
            return shown(info).equals(Arrays.asList("502", "503")) && listEnded(info);
        });
        // The fourth logged request, after the three page requests, is the delete, carrying
        // post_id 501 of the first row. The next list request asks for page 1 again, so the list
        // reloads from the start and shows 502 and 503.
        Map<String, String> deleted = server.api.requests.get(3);
        assertEquals("/api/user_post/deletePost", deleted.get("path"));
        assertEquals("501", deleted.get("post_id"));
        assertEquals("1", pagesAsked().get(3));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aFailedPageIsAskedForAgainOnRetry() throws Exception {
        // the server fails the first ask for page 2
        Field routes = ApiServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        // routes maps each endpoint path to a handler that takes the request parameters and
        // returns the JSON reply.
        Map<String, Function<Map<String, String>, JsonObject>> all = (Map<String, Function<Map<String, String>, JsonObject>>) routes.get(server.api);
        String path = "/video/api/user/user_post/video_list_by_user_id";
        Function<Map<String, String>, JsonObject> list = all.get(path);
        AtomicBoolean failed = new AtomicBoolean();
        // getAndSet flips the flag on the first page-2 request, so only that request gets an empty
        // JsonObject, which leaves load-more in Fail; all other requests go to the original
        // handler.
        all.put(path, p -> "2".equals(p.get("page")) && !failed.getAndSet(true) ? new JsonObject() : list.apply(p));
        SInfoSmallActivity info = openVideoHome("1001");
        TestServer.await(() -> {
            TestLayout.settle(info);
            return info.adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail;
        });
        // Restarting load-more asks for page 2 again, so the page sequence becomes 1, 2, 2, 3.
        info.adapter.getLoadMoreModule().loadMoreToLoading();
        TestServer.await(() -> {
            TestLayout.settle(info);
            return shown(info).size() == 3 && listEnded(info);
        });
        assertEquals(Arrays.asList("1", "2", "2", "3"), pagesAsked());
    }

    @Test
    public void anotherUsersVideosOfferNoDelete() throws Exception {
        // User 1002's list holds one video, and as it is not Alice's, that row's delete stays
        // gone.
        SInfoSmallActivity info = openVideoHome("1002");
        TestServer.await(() -> {
            TestLayout.settle(info);
            return shown(info).size() == 1 && listEnded(info);
        });
        assertEquals(View.GONE, deleteButton(info, 0).getVisibility());
    }

    private static SLookLockActivity openPhotos() {
        // Two photos, the second with lock "1"; opening at position 1 shows the locked one with
        // the counter at "2/2".
        String photos = "[{\"id\":\"1\",\"url\":\"\",\"lock\":\"\"},{\"id\":\"2\",\"url\":\"\",\"lock\":\"1\"}]";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SLookLockActivity.class)
                .putExtra("photoPaths", photos).putExtra("mPosition", 1);
        SLookLockActivity look = Robolectric.buildActivity(SLookLockActivity.class, intent).setup().get();
        TestLayout.settle(look);
        return look;
    }

    @Test
    public void aLockedPhotoStaysLockedUntilTheUserBecomesVip() {
        SLookLockActivity look = openPhotos();
        assertEquals("2/2", look.binding.tvNum.getText().toString());
        assertEquals(View.VISIBLE, lockOf(look, 1).getVisibility());

        // after a VIP purchase the home screen has "isVip" kept and asks the small module to say so
        CMMKVUtils.putInt("isVip", 1);
        ((CJumpIProvider) ARouter.getInstance().build("/small/utils/sjumputils").navigation()).jump(look, "/small/e/vip", null);
        TestLayout.settle(look);
        assertEquals(View.GONE, lockOf(look, 1).getVisibility());
        assertTrue(look.adapter.vip);
    }

    @Test
    public void anUnlockedPhotoShowsWithoutVip() {
        SLookLockActivity look = openPhotos();
        // An SUnLockEvent carrying id 2 hides the lock on that photo without VIP.
        CEventUtils.post(new SUnLockEvent("2"));
        TestLayout.settle(look);
        assertEquals(View.GONE, lockOf(look, 1).getVisibility());
    }

    @Test
    public void cityListShowsItsRowsAndBackCloses() {
        SCityActivity city = Robolectric.buildActivity(SCityActivity.class).setup().get();
        TestLayout.settle(city);
        // After settling, the city list must show three rows, and the back control must finish the
        // screen.
        assertEquals(3, city.rvList.getChildCount());
        city.ivBack.performClick();
        assertTrue(city.isFinishing());
    }

    private static View lockOf(SLookLockActivity look, int position) {
        // The pager's first child is the RecyclerView that holds its pages, so each page's row is
        // found by adapter position.
        RecyclerView pages = (RecyclerView) look.binding.vpPhoto.getChildAt(0);
        return pages.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_lock);
    }
}
