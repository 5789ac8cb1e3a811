/*
 * Tests the home screen's video player and call-record list. The player tests open SPlayActivity
 * in one of two ways: with a video list, or, as search does, with a post id, an author and an
 * empty list. They then lay the window out so the pager creates its pages, and check which page is
 * current and which page is flagged first. The record test binds three call records and checks
 * each row's online state, its call status and the tap handed to the callback.
 */
package com.alledex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alledex.TestLayout;
import com.alledex.TestServer;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.home.activity.SPlayActivity;
import com.alledex.home.adapter.HPlayAdapter;
import com.alledex.home.adapter.HRecordAnchorAdapter;
import com.alledex.home.model.HRecordModel;
import com.alledex.home.port.HRecordClickCallBack;
import com.alledex.home.widget.HVideoPlayView;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeListsTest {

    /** The video page the player shows at that position. */
    private static HVideoPlayView page(SPlayActivity play, int position) {
        // Scans only the pages the pager has created. Each page view carries its
        // HPlayAdapter.ViewHolder as its tag, and the holder's position, not the child index,
        // identifies the page. It throws if no created page has that position, for example before
        // settle has laid out the pager.
        for (int i = 0; i < play.vpPlay.getChildCount(); i++) {
            HPlayAdapter.ViewHolder holder = (HPlayAdapter.ViewHolder) play.vpPlay.getChildAt(i).getTag();
            if (holder.position == position) {
                return holder.videoView;
            }
        }
        throw new AssertionError("no page " + position);
    }

    @Test
    public void playerOpensAtTheGivenPositionAndStartsThatVideo() {
        String videos = "[{\"id\":\"501\",\"nickname\":\"A\"},{\"id\":\"502\",\"nickname\":\"B\"},{\"id\":\"503\",\"nickname\":\"C\"}]";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SPlayActivity.class)
                .putExtra("videoList", videos).putExtra("mPosition", 2);
        // mPosition 2 selects the third entry of videoList, whose id is 503.
        SPlayActivity play = Robolectric.buildActivity(SPlayActivity.class, intent).setup().get();
        // Layout makes the pager create its pages. Page 2 and page 1 must both exist for the
        // assertions below.
        TestLayout.settle(play);
        assertEquals(2, play.vpPlay.getCurrentItem());
        assertEquals("503", page(play, 2).model.getId());
        // The first flag must be true on the page the player opened at and false on page 1, which
        // is also bound.
        assertTrue(page(play, 2).first);
        assertFalse(page(play, 1).first);
    }

    @Test
    public void aSearchedVideoOnItsAuthorsSecondPageOpensOnThatVideo() throws Exception {
        TestServer server = new TestServer();
        try {
            // as the search list opens a video: its post (on page 2, two a page) and author, no list
            Bundle extras = new Bundle();
            extras.putString("post_id", "503");
            extras.putString("to_ct_id", "1001");
            extras.putString("videoList", "");
            extras.putInt("mPosition", 0);
            // Going through the router checks that the path resolves to SPlayActivity and carries
            // the extras. The started intent is then used to build the activity.
            CRouterUtils.navigate("/home/activity/splayactivity", extras);
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            SPlayActivity play = Robolectric.buildActivity(SPlayActivity.class, intent).setup().get();
            // The adapter is set only after the list has been loaded from the server, so the test
            // waits for it before laying out.
            TestServer.await(() -> play.adapter != null);
            TestLayout.settle(play);
            // At two posts a page, page 1 fills indexes 0 and 1, so the first post of page 2 sits
            // at index 2. The pager must open there rather than at mPosition 0.
            assertEquals(2, play.vpPlay.getCurrentItem());
            assertEquals("503", page(play, 2).model.getId());
        } finally {
            server.stop();
        }
    }

    @Test
    public void callRecordsShowStateAndStatusAndHandOnAVideoCallTap() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HRecordAnchorAdapter adapter = new HRecordAnchorAdapter(host);
        List<String> taps = new ArrayList<>();
        adapter.setClickCallBack(new HRecordClickCallBack() {
            @Override
            public void onPhotoClick(int position, String toCtId) {
                taps.add("photo " + position + " " + toCtId);
            }

            @Override
            public void onVideoCallClick(int position, String toCtId) {
                taps.add("video " + position + " " + toCtId);
            }

            @Override
            public void onAudioCallClick(int position, String toCtId) {
                taps.add("audio " + position + " " + toCtId);
            }
        });
        // The rows differ in is_online (1, 3 and 0), tel_status and type. This gives one answered
        // call of 3 minutes and two unanswered calls whose type picks different status texts.
        List<HRecordModel> rows = CGsonUtils.fromJson("["
                + "{\"to_ct_id\":\"7\",\"is_online\":\"1\",\"tel_type\":\"1\",\"tel_status\":\"1\",\"minute\":\"3\"},"
                + "{\"to_ct_id\":\"8\",\"is_online\":\"3\",\"tel_type\":\"2\",\"tel_status\":\"0\",\"type\":\"1\"},"
                + "{\"to_ct_id\":\"9\",\"is_online\":\"0\",\"tel_type\":\"1\",\"tel_status\":\"0\",\"type\":\"2\"}]",
                new TypeToken<List<HRecordModel>>(){});
        adapter.setList(rows);
        // host sets the list as the activity's content and lays it out, so rows 0 to 2 are bound
        // and findViewHolderForAdapterPosition returns them.
        RecyclerView list = TestLayout.host(host, adapter);

        HRecordAnchorAdapter.VH call = (HRecordAnchorAdapter.VH) list.findViewHolderForAdapterPosition(0);
        assertEquals(host.getString(R.string.zaixian_68905cf391b2428572e6446042ab1029), text(call.tv_online));
        // An answered call's status joins the call label, the minute count and the minute unit
        // with single spaces; minute "3" gives label + " 3 " + unit.
        assertEquals(host.getString(R.string.tonghua_1212) + " 3 " + host.getString(R.string.fenzhong_3a17b7352e715d90e4d3ca3b77a29ab0), text(call.tvStatus));
        // Only the answered row is checked for the selected state on its status text.
        assertTrue(call.tvStatus.isSelected());
        HRecordAnchorAdapter.VH missed = (HRecordAnchorAdapter.VH) list.findViewHolderForAdapterPosition(1);
        assertEquals(host.getString(R.string.mangliu_0f187d38e5bf34da071f69dbb0c012a6), text(missed.tv_online));
        assertEquals(host.getString(R.string.weijieting_5f16a6a7663e6c330400e5c7c335bad2), text(missed.tvStatus));
        // Row 1 has tel_type 2 and must show the audio call button.
        assertEquals(View.VISIBLE, missed.iv_call_audio.getVisibility());
        HRecordAnchorAdapter.VH unanswered = (HRecordAnchorAdapter.VH) list.findViewHolderForAdapterPosition(2);
        assertEquals(host.getString(R.string.lixian_50d4a8502e0ba5411582c33e29354096), text(unanswered.tv_online));
        assertEquals(host.getString(R.string.wurenjieting_c4a4d07177a668d6f462dee98e9dc7e0), text(unanswered.tvStatus));

        assertEquals(View.VISIBLE, call.iv_call_video.getVisibility());
        // A tap hands the row's adapter position and its to_ct_id to onVideoCallClick, which
        // records "video 0 7".
        call.iv_call_video.performClick();
        assertEquals(Arrays.asList("video 0 7"), taps);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }
}
