/*
 * Shows the user's points balance, loads a list of exchange options, and sends a points-to-diamond
 * exchange when the list adapter reports one. onCreate binds the views, then initView wires the
 * listeners, builds the shared network callback and the adapter, and only after that requests the
 * list, so the callback field is set before any request uses it. One callback serves both requests
 * and tells them apart by request code. 140076 fills the adapter. 140077 updates the balance
 * label, posts an event with the new diamond and point counts, and writes them into the stored
 * user.
 */
package com.alledex.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.reflect.TypeToken;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.R;
import com.alledex.mine.R2;
import com.alledex.mine.adapter.MIntegralAdapter;
import com.alledex.mine.model.MDiamondEvent;
import com.alledex.mine.model.MIntegralModel;
import com.alledex.mine.port.MIntegralCallBack;

import java.util.HashMap;
import java.util.List;

//   积分中心

@Route(path = "/mine/activity/MIntegralActivity")
public class MIntegralActivity extends CBaseActivity {

    @BindView(R2.id.iv_back)
    public ImageView ivBack;
    @BindView(R2.id.viewBar)
    public View vBar;
    @BindView(R2.id.tv_detail)
    public TextView tvDetail;
    @BindView(R2.id.tv_integral)
    public TextView tvIntegral;
    @BindView(R2.id.rv_list)
    public RecyclerView rvList;
    @BindView(R2.id.fl_integral)
    public FrameLayout flIntegral;
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.tv_top)
    public TextView tvTop;

    /**
     * Serves both the list request and the exchange request. It stays null until initCallBack
     * runs, so every request must come after that call.
     */
    public CNetCallBack callBack;
    public MIntegralAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_integral);
        ButterKnife.bind(this);
        initView();
    }

    public final void initView() {
        CBarUtils.initStatusBarDarkFont(this, vBar);
        initListener();
        // Must run before initAdapter and requestExchange, because both hand the callBack field to
        // the network helper.
        initCallBack();
        initAdapter();
        requestExchange();
        showIntegral();
    }

    //兑换列表
    public final void requestExchange() {
        String url = "https://api.app.example/app/setting/getExchange";
        // Request code 140076 sends the response to the list branch of the callback.
        CNetUtils.request(this, 140076, url, callBack);
    }

    /**
     * 显示积分
     */
    public final void showIntegral() {
        CUserModel cm = CMMKVUtils.getUser();
        if(cm != null){
            // Shows the balance cached in local storage, which a successful exchange later
            // replaces with the server's figure. With no stored user, the label keeps its layout
            // text.
            tvIntegral.setText(MyUtils.safeText(cm.getPoints_num()));
        }
    }

    //初始化适配器
    public final void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MIntegralAdapter(this);
        adapter.setCallBack(new MIntegralCallBack() {
            @Override
            public void onExchange(String num, String incDiamond) {
                String url = "https://api.app.example/api/user/pointsToJewel";
                HashMap<String, String> params = CNetUtils.getBaseParams(MIntegralActivity.this);
                params.put("num", num);
                params.put("inc_diamond", incDiamond);
                params.put("type", "points_num");
                CNetUtils.requestWithParams(MIntegralActivity.this, 140077, url, params, callBack);
            }
        });
        rvList.setAdapter(adapter);
    }

    //点击返回、明细
    public final void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MIntegralActivity.this, MDiamondDetailActivity.class);
                intent.putExtra("sTitle", getString(R.string.jifenmingxi_2076e88c4fef65433c471b264188dbd2));
                intent.putExtra("sType", "2");
                startActivity(intent);
            }
        });
    }

    //请求回调
    public final void initCallBack() {
        callBack = new CNetCallBack() {
            @Override
            public void onSuccess(int requestCode, String data) {
                switch (requestCode) {

                    //兑换列表
                    case 140076:
                        List<MIntegralModel> listINT = CGsonUtils.fromJson(data, new TypeToken<List<MIntegralModel>>() {
                        });
                        // A null parse result leaves the current list in place rather than
                        // clearing it.
                        if (listINT != null) {
                            adapter.setList(listINT);
                        }
                        break;

                    //兑换
                    case 140077:
                        MIntegralModel mim = CGsonUtils.fromJson(data, MIntegralModel.class);
                        if (mim != null) {
                            // Both counts must be present. A reply missing either one is dropped
                            // silently: no toast, no label change, no event and no storage update.
                            if (mim.getDiamond_num() != null && mim.getPoints() != null) {
                                CToastUtils.show(MIntegralActivity.this, getString(R.string.duihuanchenggong_fe4fa68cba417479b6b21f35f2d06fe0));
                                tvIntegral.setText(MyUtils.safeText(mim.getPoints()));

                                //事件总线 钻石数据发生变化 更新
                                MDiamondEvent event = new MDiamondEvent();
                                event.setDiamond_num(mim.getDiamond_num());
                                event.setPoints(mim.getPoints());
                                // Posted on the event bus so subscribers can take the new counts
                                // without sending a request of their own.
                                CEventUtils.post(event);

                                //更新本地存储
                                CUserModel cm = CMMKVUtils.getUser();
                                if (cm != null) {
                                    cm.setDiamond_num(mim.getDiamond_num());
                                    cm.setPoints_num(mim.getPoints());
                                    // Writes both counts back, so a later read of the stored user,
                                    // such as showIntegral, sees the balance after the exchange.
                                    CMMKVUtils.saveUser(cm);
                                }
                            }

                        }
                        break;
                }
            }

            @Override
            public void onFail(int requestCode, int state, String msg) {
                // A failure of either request only shows the server message, and no state changes.
                CToastUtils.show(MIntegralActivity.this, msg);
            }
        };
    }
}
