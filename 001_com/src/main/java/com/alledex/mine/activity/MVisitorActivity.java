/*
 * Loads the visitor list from the server a page at a time into a list with a load-more footer.
 * onCreate makes the first request with page 1. Each load-more callback increments page and calls
 * requestVisitors again, so page is state shared between the listener and the response handler. A
 * row's more button opens the report screen with that visitor's ct_id.
 */
package com.alledex.mine.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.mine.R;
import com.alledex.mine.adapter.MVisitorAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

/**
 * Who visited the own profile, a page at a time. A row's "more" opens the report screen for that
 * visitor.
 */
@Route(path = "/mine/activity/mvisitoractivity")
public class MVisitorActivity extends CBaseActivity {
    public MVisitorAdapter adapter;
    /**
     * The 1-based page to request next; page 1 replaces the list and any higher page appends to
     * it.
     */
    public int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_list);
        RecyclerView rvList = findViewById(R.id.rv_m_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MVisitorAdapter(this);
        // Incremented before the request, so the response handler sees the page it asked for when
        // it chooses between setList and addData.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            requestVisitors();
        });
        // The position indexes the adapter's current data, so the visitor's ct_id is read at tap
        // time and passed under to_ct_id.
        adapter.setCallBack(position -> CRouterUtils.navigateWithString("/mine/activity/MReportActivity",
                "to_ct_id", adapter.getItem(position).getCt_id()));
        rvList.setAdapter(adapter);
        requestVisitors();
    }

    public final void requestVisitors() {
        HashMap<String, String> map = CNetUtils.getBaseParams(this);
        map.put("page", String.valueOf(page));
        CNetUtils.requestWithParams(this, 120050, "https://api.chatapp.example/api/user/getVisitorList", map, new CNetCallBack() {
            @Override
            public void onSuccess(int reqCode, String resp) {
                List<CUserModel> models = CGsonUtils.fromJson(resp, new TypeToken<List<CUserModel>>() {
                });
                // A null or empty reply calls loadMoreEnd instead of completing; on page 1 the
                // list keeps whatever it already held.
                if (models != null && models.size() > 0) {
                    if (page == 1) {
                        adapter.setList(models);
                    } else {
                        adapter.addData(models);
                    }
                    adapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }

            @Override
            public void onFail(int reqCode, int code, String failMsg) {
                // On failure the footer switches to its failed state and the failure message is
                // shown as a toast.
                adapter.getLoadMoreModule().loadMoreFail();
                CToastUtils.show(MVisitorActivity.this, failMsg);
            }
        });
    }
}
