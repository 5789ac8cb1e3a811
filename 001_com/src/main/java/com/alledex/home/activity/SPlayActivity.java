/*
 * Feeds a ViewPager either from a JSON list in the intent or from pages fetched over the network.
 * requestVideos appends each page to videos and searches everything gathered so far for post_id. A
 * hit shows the list at that index. A miss raises page and calls requestVideos again from its own
 * callback. showVideos builds a fresh adapter on every call and jumps straight to the chosen
 * position.
 */
package com.alledex.home.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.home.R;
import com.alledex.home.adapter.HPlayAdapter;
import com.alledex.small.model.SPlayModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Plays videos page by page: the videoList extra from mPosition on; with no list, the videos of
 * to_ct_id from the one whose id is post_id, asking page after page until it is found (the first,
 * when no page has it).
 */
@Route(path = "/home/activity/splayactivity")
public class SPlayActivity extends CBaseActivity {
    public ViewPager vpPlay;
    public HPlayAdapter adapter;
    /**
     * The next page requestVideos asks for, starting at 1; it only grows.
     */
    public int page = 1;
    /**
     * Holds every page fetched so far, so an index found for post_id counts across all of them.
     */
    public final List<SPlayModel> videos = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_play);
        vpPlay = findViewById(R.id.vp_play);
        // Only a non-empty list skips the network; mPosition defaults to 0.
        List<SPlayModel> models = CGsonUtils.fromJson(getIntent().getStringExtra("videoList"), new TypeToken<List<SPlayModel>>(){});
        if (null != models && models.size() > 0) {
            showVideos(models, getIntent().getIntExtra("mPosition", 0));
        } else {
            requestVideos();
        }
    }

    public final void requestVideos() {
        HashMap<String, String> map = CNetUtils.getBaseParams(this);
        map.put("to_ct_id", getIntent().getStringExtra("to_ct_id"));
        map.put("page", page + "");
        CNetUtils.requestWithParams(this, 160012,
                "https://api.service.example/video/api/user/user_post/video_list_by_user_id",
                map, new CNetCallBack() {
                    @Override
                    public void onSuccess(int id, String data) {
                        List<SPlayModel> models = CGsonUtils.fromJson(data, new TypeToken<List<SPlayModel>>(){});
                        // An empty page ends the search: with earlier pages gathered they are
                        // shown from the first video, with none nothing is shown.
                        if (null == models || models.isEmpty()) {
                            if (!videos.isEmpty()) {
                                showVideos(videos, 0);
                            }
                            return;
                        }
                        videos.addAll(models);
                        for (int i = 0; i < videos.size(); i++) {
                            // Each response searches from 0 over all pages, so earlier pages are
                            // checked again; each getId() must be non-null for equals to work.
                            if (videos.get(i).getId().equals(getIntent().getStringExtra("post_id"))) {
                                showVideos(videos, i);
                                return;
                            }
                        }
                        // Not found yet, so the next page is requested; for example, a post on
                        // page 3 takes three requests before it shows.
                        page++;
                        requestVideos();
                    }

                    @Override
                    public void onFail(int id, int code, String message) {
                        // A failure only toasts; pages already gathered are not shown.
                        CToastUtils.show(SPlayActivity.this, message);
                    }
                });
    }

    public final void showVideos(List<SPlayModel> models, int position) {
        adapter = new HPlayAdapter(this, models, true);
        adapter.setFirstPosition(position);
        vpPlay.setAdapter(adapter);
        // Passing false jumps straight to position without scrolling through the pages before it.
        vpPlay.setCurrentItem(position, false);
    }
}
