/*
 * Medal page for one user, whose id arrives in the to_ct_id extra. initView first checks whether
 * that id matches the stored user. It then builds the shared callback, the listeners, the
 * collapsing-header listener and the grid adapters, and finally sends the requests: the worn-medal
 * list only for the owner, and the header counts and medal category lists for any user. One
 * callback routes responses by request code. 140036 fills the name, images and three counts;
 * 140037 fills the worn grid; 140038 fills the anniversary, achiever and activity grids. The page
 * also reloads the worn list when a medal change event arrives on the bus, and it switches the
 * title bar style as the header collapses.
 */
package com.alledex.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.reflect.TypeToken;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.R;
import com.alledex.mine.R2;
import com.alledex.mine.adapter.MInfoMedalAdapter;
import com.alledex.mine.adapter.MMedalWoreAdapter;
import com.alledex.mine.model.MInfoMedalModel;
import com.alledex.mine.model.MMedalEvent;
import com.alledex.mine.model.MMedalModel;
import com.alledex.mine.model.MSeriesModel;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 勋章
 */

@Route(path = "/mine/activity/MMedalActivity")
public class MMedalActivity extends CBaseActivity {
    /**
     * Id of the user whose medals are shown, read from the to_ct_id extra. It is null when the
     * extra is missing, and it is sent as ct_id in every request.
     */
    public String ctId;

    //titleBar
    @BindView(R2.id.iv_back)
    public ImageView ivBack;
    @BindView(R2.id.viewBar)
    public View vBar;
    @BindView(R2.id.tv_title)
    public TextView tvTitle;

    //top
    @BindView(R2.id.al_bar)
    public AppBarLayout alBar;
    @BindView(R2.id.rl_top)
    public RelativeLayout rlTop;
    @BindView(R2.id.iv_bg)
    public ImageView ivBg;
    @BindView(R2.id.iv_photo)
    public ImageView ivPhoto;
    @BindView(R2.id.tv_name)
    public TextView tvName;
    @BindView(R2.id.tv_numOne)
    public TextView tvAnniversaryCount;
    @BindView(R2.id.tv_numTwo)
    public TextView tvAchieverCount;
    @BindView(R2.id.tv_numThree)
    public TextView tvActivityCount;

    //middle
    @BindView(R2.id.rv_wore)
    public RecyclerView rvWore;
    @BindView(R2.id.rv_one)
    public RecyclerView rvAnniversary;
    @BindView(R2.id.rv_two)
    public RecyclerView rvAchiever;
    @BindView(R2.id.rv_three)
    public RecyclerView rvActivity;
    @BindView(R2.id.tv_wore_top)
    public TextView tvWoreTop;

    //适配器
    public MMedalWoreAdapter wearAdapter;
    public MInfoMedalAdapter anniversaryAdapter, achieverAdapter, activityAdapter;

    //判断是自己还是别人
    public boolean isSelf;

    public CNetCallBack callBack;
    /**
     * Last title bar style applied: 0 for partly collapsed, 1 for fully expanded, 2 for fully
     * collapsed. Starting at 0 means the first mid-range offset changes nothing, while the first
     * expanded or collapsed offset applies its style.
     */
    public int scrollState = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_medal);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the bus stops calling mMedalEvent once
        // the screen is gone.
        CEventUtils.register(this);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CEventUtils.unregister(this);
    }

    /**
     * 佩戴勋章更改后
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mMedalEvent(MMedalEvent event) {
        try {
            requestWearList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initView() {
        CBarUtils.setStatusBarView(this, vBar);
        // Must run first, because the isSelf check and every request read ctId.
        parseIntent();
        CUserModel cUserModel = CMMKVUtils.getUser();
        if (cUserModel != null) {
            // A null ctId never counts as the owner, even when a user is stored.
            if (ctId != null && ctId.equals(cUserModel.getCt_id())) {
                isSelf = true;
            } else {
                isSelf = false;
            }
        } else {
            isSelf = false;
        }
        // The callback and the adapters are set up before the requests, because every request
        // passes callBack and every response branch writes into an adapter.
        initCallBack();
        initListener();
        initOffsetListener();
        initAdapters();
        requestWearList();
        requestMedalInfo();
    }

    public final void requestMedalInfo() {
        String url = "https://api.app.example/video/api/mine/medal/info_count";
        HashMap<String, String> params = CNetUtils.getBaseParams(this);
        params.put("ct_id", ctId);
        // Request 140036 returns the header data. The list request below goes out at the same
        // time, so the two responses can arrive in either order.
        CNetUtils.requestWithParams(this, 140036, url, params, callBack);

        String url2 = "https://api.app.example/video/api/mine/medal/lists";
        HashMap<String, String> params2 = CNetUtils.getBaseParams(this);
        params2.put("ct_id", ctId);
        CUserModel cm = CMMKVUtils.getUser();
        if (cm != null) {
            // Sends the viewer's own id alongside the page owner's ct_id. It is left out when no
            // user is stored.
            params2.put("login_ct_id", cm.getCt_id());
        }
        CNetUtils.requestWithParams(this, 140038, url2, params2, callBack);
    }

    /**
     * 获取佩戴列表
     */
    public final void requestWearList() {
        // Only the owner's page asks for worn medals. wearAdapter exists only in that case, so the
        // 140037 branch never runs without it.
        if (isSelf) {
            String url = "https://api.app.example/video/api/mine/medal/use_list";
            HashMap<String, String> params = CNetUtils.getBaseParams(this);
            params.put("ct_id", ctId);
            CNetUtils.requestWithParams(this, 140037, url, params, callBack);
        }
    }

    /**
     * 添加滚动监听
     */
    public final void initOffsetListener() {
        try {
            // Keeps the header at least as tall as the status bar plus a 44 dp title bar. For
            // example, a 72 px status bar at density 3 gives 72 + 132 = 204 px.
            rlTop.setMinimumHeight(ImmersionBar.getStatusBarHeight(this) + SizeUtils.dp2px(44.0f));
            alBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                    forwardOffset(appBarLayout, offset);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //根据折叠程度切换标题栏样式
    public final void forwardOffset(AppBarLayout appBarLayout, int offset) {
        try {
            if (offset == 0) {
                if (scrollState == 1) {
                    return;
                }

                ivBack.setSelected(false);
                tvTitle.setBackgroundResource(R.color.transparent0);
                vBar.setBackgroundResource(R.color.transparent0);
                tvTitle.setTextColor(getResources().getColor(R.color.whitef));
                CBarUtils.setStatusBarDarkFont(this, false);

                scrollState = 1;
            } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
                if (scrollState == 2) {
                    return;
                }

                // The back icon's selected flag changes together with the bar colours. It is set
                // only in the collapsed style.
                ivBack.setSelected(true);
                tvTitle.setBackgroundResource(R.color.whitef);
                vBar.setBackgroundResource(R.color.whitef);
                tvTitle.setTextColor(getResources().getColor(R.color.black3));
                CBarUtils.setStatusBarDarkFont(this, true);

                scrollState = 2;
            } else {
                if (scrollState == 0) {
                    return;
                }

                ivBack.setSelected(false);
                tvTitle.setBackgroundResource(R.color.transparent0);
                vBar.setBackgroundResource(R.color.transparent0);
                tvTitle.setTextColor(getResources().getColor(R.color.whitef));
                CBarUtils.setStatusBarDarkFont(this, false);

                scrollState = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initCallBack() {
        callBack = new CNetCallBack() {
            @Override
            public void onSuccess(int requestCode, String data) {
                switch (requestCode) {
                    case 140036:
                        MSeriesModel mqm = CGsonUtils.fromJson(data, MSeriesModel.class);
                        if (mqm != null) {
                            tvName.setText(MyUtils.formatNickname(mqm.getNickname()));
                            // The same unit string is appended to each count before display.
                            tvAnniversaryCount.setText(MyUtils.safeText(mqm.getAnniver_medal_count() + getString(R.string.mei_e1e6fe89872dc3ffb889d42068be0cc5)));
                            tvAchieverCount.setText(MyUtils.safeText(mqm.getAchiever_medal_count() + getString(R.string.mei_e1e6fe89872dc3ffb889d42068be0cc5)));
                            tvActivityCount.setText(MyUtils.safeText(mqm.getActivity_medal_count() + getString(R.string.mei_e1e6fe89872dc3ffb889d42068be0cc5)));

                            // A single icon_url feeds both the background view and the photo view.
                            CGlideUtils.loadBackground(MMedalActivity.this, mqm.getIcon_url(), ivBg);
                            CGlideUtils.loadAvatar(MMedalActivity.this, mqm.getIcon_url(), ivPhoto);
                        }
                        break;

                    case 140037:
                        List<MInfoMedalModel> listWared = CGsonUtils.fromJson(data, new TypeToken<List<MInfoMedalModel>>() {
                        });
                        if (listWared != null) {
                            // Replaces the worn grid with the server's list. A null parse result
                            // leaves the previous grid.
                            wearAdapter.setList(listWared);
                        }
                        break;

                    case 140038:
                        MMedalModel mm = CGsonUtils.fromJson(data, MMedalModel.class);
                        if (mm != null) {
                            List<MInfoMedalModel> list = mm.getAnniver_medal_list();
                            // The three categories are checked independently. A missing or empty
                            // list leaves that grid as it was rather than clearing it.
                            if (list != null && list.size() > 0) {
                                anniversaryAdapter.setList(list);
                            }

                            list = mm.getAchiever_medal_list();
                            if (list != null && list.size() > 0) {
                                achieverAdapter.setList(list);
                            }

                            list = mm.getActivity_medal_list();
                            if (list != null && list.size() > 0) {
                                activityAdapter.setList(list);
                            }
                        }
                        break;
                }
            }

            @Override
            public void onFail(int requestCode, int state, String msg) {
                // Any failed request only shows its message. Because the requests are separate,
                // the others can still fill their part of the page.
                CToastUtils.show(MMedalActivity.this, msg);
            }
        };
    }

    public final void initAdapters() {
        if (isSelf) {
            tvWoreTop.setVisibility(View.VISIBLE);
            rvWore.setVisibility(View.VISIBLE);
            // Shown only for the owner, as a three-column grid. The adapter gets ctId; for other
            // users the section is hidden along with its heading.
            rvWore.setLayoutManager(new GridLayoutManager(this, 3));
            wearAdapter = new MMedalWoreAdapter(this);
            wearAdapter.setCtId(ctId);
            rvWore.setAdapter(wearAdapter);
        } else {
            tvWoreTop.setVisibility(View.GONE);
            rvWore.setVisibility(View.GONE);
        }

        // The three category grids are built for every viewer, each with its own adapter instance
        // so their lists stay separate.
        rvAnniversary.setLayoutManager(new GridLayoutManager(this, 3));
        anniversaryAdapter = new MInfoMedalAdapter(this);
        rvAnniversary.setAdapter(anniversaryAdapter);

        rvAchiever.setLayoutManager(new GridLayoutManager(this, 3));
        achieverAdapter = new MInfoMedalAdapter(this);
        rvAchiever.setAdapter(achieverAdapter);

        rvActivity.setLayoutManager(new GridLayoutManager(this, 3));
        activityAdapter = new MInfoMedalAdapter(this);
        rvActivity.setAdapter(activityAdapter);
    }

    public final void parseIntent() {
        try {
            if (getIntent() != null) {
                // Stays null when the extra is absent.
                ctId = getIntent().getStringExtra("to_ct_id");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
