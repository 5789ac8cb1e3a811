/*
 * Shows a user's video page: a collapsing header with the name, city, introduction and icon passed
 * in through the route, above a paged list of that user's videos loaded from the server. onCreate
 * binds the views and injects the extras, then initView creates the shared network callback before
 * any request is made, builds the adapter and asks for page 1. One CNetCallBack serves two request
 * codes: 160012 loads a page of the list, and 160022 deletes a post and then reloads from page 1.
 * The app bar offset drives the top-bar styling, and barState keeps each style from being applied
 * again.
 */
package com.alledex.small.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.reflect.TypeToken;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.base.CBaseInfoDialog;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CInfoCallBack;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.small.R;
import com.alledex.small.R2;
import com.alledex.small.adapter.SSmallAdapter;
import com.alledex.small.model.SPlayModel;
import com.alledex.small.port.SSmallCallBack;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//视频主页
@Route(path = "/small/activity/sinfosmallactivity")
public class SInfoSmallActivity extends CBaseActivity {
    @BindView(R2.id.rlTop)
    public RelativeLayout rlTop;
    @BindView(R2.id.ivBack)
    public ImageView ivBack;
    @BindView(R2.id.ivBg)
    public ImageView ivBg;
    @BindView(R2.id.tvTitle)
    public TextView tvTitle;
    @BindView(R2.id.tvLine)
    public TextView tvLine;
    @BindView(R2.id.rvList)
    public RecyclerView rvList;
    @BindView(R2.id.alBar)
    public AppBarLayout alBar;
    @BindView(R2.id.vBar)
    public View vBar;
    @BindView(R2.id.ivPhoto)
    public ImageView ivPhoto;
    @BindView(R2.id.tvName)
    public TextView tvName;
    @BindView(R2.id.tvCity)
    public TextView tvCity;
    @BindView(R2.id.tvInfo)
    public TextView tvInfo;

    /**
     * Set by ARouter.inject from intent extras with the same names; a field stays null if its
     * extra was not passed.
     */
    @Autowired
    public String infoId;
    @Autowired
    public String icon;
    @Autowired
    public String name;
    @Autowired
    public String city;
    @Autowired
    public String user_introduce;

    /**
     * The 1-based page of the video list. It is raised before each load-more request and lowered
     * again when that request fails.
     */
    public int page;

    public SSmallAdapter adapter;

    /**
     * Restyling happens only when the state changes. Because barState starts at 0, a first offset
     * callback in the middle range applies nothing, while one at offset 0 applies the expanded
     * style.
     */
    public int barState = 0;//0中间状态 1打开状态 2关闭状态

    public final void bindInfo(){
        tvName.setText(MyUtils.safeText(name));
        tvCity.setText(MyUtils.safeText(city));
        tvInfo.setText(MyUtils.safeText(user_introduce));
        // The same icon URL is loaded as both the round avatar and the header background.
        CGlideUtils.loadAvatar(this, icon, ivPhoto);
        CGlideUtils.loadBackground(this, icon, ivBg);
    }

    public final void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public CNetCallBack netCallBack;

    public final void initView() {
        CBarUtils.setStatusBarView(this, vBar);
        // initNetCallBack must run first, because requestVideoList and the delete request pass the
        // netCallBack field as it is at call time. initAdapter must also run before
        // requestVideoList, because the callbacks use adapter.
        initNetCallBack();
        initListener();
        initAppBar();
        initAdapter();
        bindInfo();

        page = 1;
        requestVideoList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_info_small);
        ButterKnife.bind(this);
        // Injection runs before initView, so infoId, name and the other fields are set before
        // bindInfo, the owner check and the first request.
        ARouter.getInstance().inject(this);
        initView();
    }

    /**
     * ct_id is sent only when a user is stored; to_ct_id is the viewed profile's id. Request code
     * 160012 lets netCallBack tell this reply apart from the delete reply.
     */
    public final void requestVideoList(){
        HashMap<String, String> map = CNetUtils.getBaseParams(this);
        CUserModel userModel = CMMKVUtils.getUser();
        if(null != userModel){
            map.put("ct_id", userModel.getCt_id());
        }
        map.put("to_ct_id", infoId);
        map.put("page", page + "");
        CNetUtils.requestWithParams(this,
                160012,
                "https://api.service.example/video/api/user/user_post/video_list_by_user_id",
                map, netCallBack);
    }

    public final void initAppBar(){
        try{
            // Keeps the collapsed header at least the status-bar height plus 44dp. For example, a
            // 63px status bar at 3x density gives 63 + 132 = 195px.
            rlTop.setMinimumHeight(ImmersionBar.getStatusBarHeight(this) + SizeUtils.dp2px(44));

            alBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    // The offset is 0 when the bar is fully expanded and falls to minus
                    // getTotalScrollRange() when it is fully collapsed.
                    updateBarState(appBarLayout, verticalOffset);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void updateBarState(AppBarLayout appBarLayout, int verticalOffset){
        try{
            // Example with a total scroll range of 600: offset 0 gives state 1, offset -600 gives
            // state 2, and offset -300 gives state 0. Math.abs is needed because the offset is
            // negative.
            if(verticalOffset == 0){//展开状态
                if(barState != 1){
                    ivBack.setSelected(false);
                    tvTitle.setBackgroundResource(R.color.transparent0);
                    vBar.setBackgroundResource(R.color.transparent0);
                    tvTitle.setTextColor(getResources().getColor(R.color.whitef));
                    CBarUtils.setStatusBarDarkFont(this, false);
                }
                barState = 1;
            }else if(Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()){//关闭状态
                if(barState != 2){
                    // When collapsed, the title and status-bar area turn white with black text,
                    // the status-bar icons turn dark and the back icon is selected.
                    ivBack.setSelected(true);
                    tvTitle.setBackgroundResource(R.color.whitef);
                    vBar.setBackgroundResource(R.color.whitef);
                    tvTitle.setTextColor(getResources().getColor(R.color.black3));
                    CBarUtils.setStatusBarDarkFont(this, true);
                }
                barState = 2;
            }else{//中间状态
                if(barState != 0){
                    ivBack.setSelected(false);
                    tvTitle.setBackgroundResource(R.color.transparent0);
                    vBar.setBackgroundResource(R.color.transparent0);
                    tvTitle.setTextColor(getResources().getColor(R.color.whitef));
                    CBarUtils.setStatusBarDarkFont(this, false);
                }
                barState = 0;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void initNetCallBack(){
        netCallBack = new CNetCallBack() {
            @Override
            public void onFail(int requestCode, int code, String message) {
                if(requestCode == 160012){
                    // Undoes the increment from onLoadMore, so the next load-more asks for the
                    // same page again. If page 1 fails, page drops to 0 and the next onLoadMore
                    // makes it 1 again. The toast is shown for failures of both request codes.
                    page--;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
                CToastUtils.show(SInfoSmallActivity.this, message);
            }

            @Override
            public void onSuccess(int requestCode, String data) {
                if(requestCode == 160012){
                    List<SPlayModel> models = CGsonUtils.fromJson(data, new TypeToken<List<SPlayModel>>(){});
                    // A null or empty parse result means there are no more videos.
                    if(null != models && models.size() > 0){
                        // Page 1 replaces the list and later pages are appended.
                        if(page == 1){
                            adapter.setList(models);
                        }else{
                            adapter.addData(models);
                        }
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }else{
                        if(page == 1){
                            // An empty first page clears the old rows, so a reload after deleting
                            // the last video shows an empty list.
                            adapter.setList(new ArrayList<>());
                        }
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                }else if(requestCode == 160022){
                    // After a successful delete, the list is reset to page 1 and requested again,
                    // so it is replaced instead of appended to.
                    page = 1;
                    requestVideoList();
                }
            }
        };
    }

    public final void initAdapter(){
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SSmallAdapter(this);

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request so that requestVideoList sends the next page; onFail
                // lowers it again if the request fails.
                page++;
                requestVideoList();
            }
        });

        adapter.setCallBack(new SSmallCallBack() {
            @Override
            public void onDelete(String postId) {
                // Deletion needs confirmation: only onConfirm sends request 160022, and onCancel
                // does nothing.
                CBaseInfoDialog dialog = new CBaseInfoDialog(SInfoSmallActivity.this);
                dialog.setInfo(getString(R.string.qudingshanchuzitiaoshipinma));
                dialog.setOkText(getString(R.string.queren_e83a256e4f5bb4ff8b3d804b5473217a));
                dialog.setCancelText(getString(R.string.quxiao_625fb26b4b3340f7872b411f401e754c));
                dialog.setCallBack(new CInfoCallBack() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        HashMap<String, String> map = CNetUtils.getBaseParams(SInfoSmallActivity.this);
                        map.put("post_id", postId);
                        // ct_id is set to infoId, the viewed profile's id, not the stored user's
                        // ct_id.
                        map.put("ct_id", infoId);
                        CNetUtils.requestWithParams(SInfoSmallActivity.this,
                                160022,
                                "https://api.service.example/api/user_post/deletePost",
                                map, netCallBack);
                    }
                });
                dialog.show();
            }
        });

        CUserModel userModel = CMMKVUtils.getUser();
        // Owner mode is turned on only when the stored user's ct_id equals infoId. Otherwise
        // setOwner is never called and the adapter's default applies.
        if(null != userModel && null != userModel.getCt_id()
                && userModel.getCt_id().equals(infoId)){
            adapter.setOwner(true);
        }

        rvList.setAdapter(adapter);
    }
}
