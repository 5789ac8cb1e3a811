/*
 * Drives the profile tab: it shows the user cached in MMKV, refreshes that user from the server,
 * builds the grid of menu entries and routes taps to other screens by ARouter path. onCreateView
 * binds the views, registers for EventBus events and injects the two jump providers, in that
 * order, before initViews runs. initViews creates the menu adapter and the shared netCallBack
 * before it sets listeners or sends requests, because both read those fields. Every server reply
 * handled here except the VIP check arrives at netCallBack and is told apart by its request code.
 * EventBus events start either a user refresh or the anchor check.
 */
package com.alledex.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.alledex.common.model.CDeployModel;
import com.alledex.common.model.CIPModel;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.home.R;
import com.alledex.home.R2;
import com.alledex.home.adapter.HMineMenuAdapter;
import com.alledex.home.model.HAttestModel;
import com.alledex.home.model.HJumpAnchorEvent;
import com.alledex.home.model.HMineMenuModel;
import com.alledex.home.model.HRefreshMineEvent;
import com.alledex.home.model.HShowMineEvent;
import com.alledex.home.model.HVideoBannerModel;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import core.common.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的
 */
public class HMineFragment extends BaseFragment {

    /**
     * Each view field below is filled by ButterKnife.bind in onCreateView and is null until that
     * call.
     */
    @BindView(R2.id.banner)
    public Banner mBanner;
    @BindView(R2.id.rl_top)
    public RelativeLayout rlTop;
    @BindView(R2.id.iv_photo)
    public ImageView ivPhoto;
    @BindView(R2.id.iv_go)
    public ImageView ivGo;
    @BindView(R2.id.tv_name)
    public TextView tvName;
    @BindView(R2.id.ll_h_mine_name)
    public LinearLayout llHMineName;
    @BindView(R2.id.tv_h_mine_coin_title)
    public TextView tvHMineCoinTitle;
    @BindView(R2.id.tv_h_mine_coin)
    public TextView tvHMineCoin;
    @BindView(R2.id.rl_h_mine_coin)
    public RelativeLayout rlHMineCoin;
    @BindView(R2.id.tv_attention)
    public TextView tvAttention;
    @BindView(R2.id.ll_attention)
    public LinearLayout llAttention;
    @BindView(R2.id.tv_fans)
    public TextView tvFans;
    @BindView(R2.id.ll_fans)
    public LinearLayout llFans;
    @BindView(R2.id.tv_visitor)
    public TextView tvVisitor;
    @BindView(R2.id.ll_visitor)
    public LinearLayout llVisitor;
    @BindView(R2.id.tv_id)
    public TextView tvId;
    @BindView(R2.id.tv_h_mine_sex)
    public TextView tvHMineSex;
    @BindView(R2.id.iv_h_mine_edit)
    public ImageView ivHMineEdit;
    @BindView(R2.id.rv_menu_layout)
    public RecyclerView rv_menu_layout;
    @BindView(R2.id.tv_setting)
    public TextView tvSetting;
    @BindView(R2.id.tv_client)
    public TextView tvClient;
    @BindView(R2.id.sl_refresh_mine)
    public SmartRefreshLayout slRefreshMine;

    /**
     * Created in initViews. initListeners and buildMenu both read it, so it must be set before
     * they run.
     */
    public HMineMenuAdapter menuAdapter;
    /**
     * ARouter's inject call in onCreateView fills this field. The 120010 success branch calls it
     * after it saves a fresh user.
     */
    @Autowired(name = "/mine/utils/mjumputils")
    public CJumpIProvider mineJumpProvider;
    /**
     * Injected in the same call. Banner taps of the charge types hand off to it.
     */
    @Autowired(name = "/home/utils/HJumpUtils")
    public CJumpIProvider homeJumpProvider;
    /**
     * Built by the first showBanner call and kept, so later calls only swap the data.
     */
    public BannerImageAdapter bannerAdapter;
    /**
     * One callback serves every request in this class; the request code passed with each call
     * picks the branch in onSuccess and onFail.
     */
    public CNetCallBack netCallBack;
    /**
     * Reused across buildMenu calls: it is cleared instead of replaced, and then passed to the
     * adapter's setList.
     */
    public List<HMineMenuModel> menuModels;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_h_mine, container, false);
        // Binding has to come first, since initViews and every listener touch the bound views.
        ButterKnife.bind(this, view);
        // Pairs with unregister in onDestroyView, so events reach this fragment only while its
        // view exists.
        CEventUtils.register(this);
        // Must run before any reply can arrive, because the 120010 success branch calls
        // mineJumpProvider.
        ARouter.getInstance().inject(this);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CEventUtils.unregister(this);
    }

    public final void initViews(View view) {
        menuAdapter = new HMineMenuAdapter();
        rv_menu_layout.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rv_menu_layout.setAdapter(menuAdapter);
        // Stores the value show under the key hidden in MMKV each time the view is built.
        CMMKVUtils.putString("hidden", "show");

        // The callback has to exist before requestPaySwitch, which passes netCallBack along with
        // its request.
        initNetCallBack();
        initRefresh();
        // Needs menuAdapter, which was created above, to attach the menu item listener.
        initListeners();
        // Shows the cached user at once. The server copy replaces it when request 120010 succeeds.
        loadUser();
        // Decides the menu layout. For identity 55 it builds the menu at once, with no request.
        requestPaySwitch();
        // Records an analytics event each time the view is built.
        MyUtils.trackEvent("9sm1aj");
    }

    /**
     * Overrides the base class hook. The reply lands in the 120010 branch of netCallBack.
     */
    @Override
    public void loadData() {
        refreshUserInfo();
    }

    public final void finishRefresh() {
        // Any exception from the refresh layout is logged here, not thrown into the network
        // callback that called this method.
        try {
            slRefreshMine.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 主播认证
     */
    public final void checkAnchorAttest() {
        // The server is asked only when there is an activity, a cached user and a ct_id. Otherwise
        // the attest screen opens at once.
        CUserModel model = CMMKVUtils.getUser();
        if (getActivity() != null && model != null && model.getCt_id() != null) {
            HashMap<String, String> reqdataMap = CNetUtils.getBaseParams(getActivity());
            reqdataMap.put("ct_id", model.getCt_id());
            // The reply goes to case 120025. Status 2 opens the add screen; any other status, or a
            // failure, opens the attest screen.
            CNetUtils.requestWithParams(getActivity(), 120025, "https://api.chatapp.example/api/user/getAnchorInfo", reqdataMap, netCallBack);
        } else {
            CRouterUtils.navigate("/mine/activity/mattestactivity");
        }
    }

    /**
     * Delivered on the main thread because the refresh ends up updating views. Exceptions are
     * logged so that a failed refresh does not escape the event handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hRefreshMineEvent(HRefreshMineEvent event) {
        try {
            refreshUserInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hShowMineEvent(HShowMineEvent event) {

    }

    /**
     * Starts the anchor check from an event posted elsewhere, again on the main thread with
     * exceptions logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hJumpAnchorEvent(HJumpAnchorEvent event) {
        try {
            checkAnchorAttest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void requestPaySwitch() {
        CUserModel user = CMMKVUtils.getUser();
        // Counts as diamond only when the cached identity equals 55. A missing user takes the
        // request path.
        boolean isDiamond = user != null && "55".equals(user.getIdentity());
        if (!isDiamond) {
            // The reply goes to case 120033, which reads pay_switch. A failure or a parse error
            // builds the menu with an empty switch, which gives the layout with the VIP entry.
            CNetUtils.request(getActivity(), 120033, "https://api.chatapp.example/api/system/tag", netCallBack);
        } else {
            // Diamond users get the coin row and no VIP entry, with no request.
            buildMenu(true, "");
        }
    }

    /**
     * 刷新用户信息接口
     */
    public final void refreshUserInfo() {
        // Shared by loadData, pull-to-refresh and the refresh event. Success and failure both end
        // the refresh spinner.
        CNetUtils.request(getActivity(), 120010, "https://api.chatapp.example/api/user/getUserInfo", netCallBack);
    }

    /**
     * 数据相关
     */
    public final void initNetCallBack() {
        // A new instance is created each time initViews runs. The requests sent afterwards use
        // that instance.
        netCallBack = new CNetCallBack() {
            @Override
            public void onSuccess(int reqCode, String resp) {
                switch (reqCode) {
                    case 120010:
                        // A reply counts only if it parses and has a non-empty user_id. The model
                        // is saved to MMKV before loadUser reads it back.
                        CUserModel model = CGsonUtils.fromJson(resp, CUserModel.class);
                        if (model != null && !StringUtils.isEmpty(model.getUser_id())) {
                            CMMKVUtils.saveUser(model);
                            loadUser();
                            // After the save, asks the mine module to run its refreshAdAddCoin
                            // action, with no extra data.
                            mineJumpProvider.jump(getActivity(), "/mine/e/refreshAdAddCoin",null);
                        } else {
                            // A null or id-less reply shows the network-error string from
                            // resources in place of user data.
                            CToastUtils.show(getActivity(), getContext().getString(R.string.wangluozhuangtaiyich_bfa092d2a4560a07939a1eef7726a135));
                        }
                        // Ends the pull-to-refresh whether or not the reply was valid.
                        finishRefresh();
                        break;
                    case 120025:
                        HAttestModel attestModel = CGsonUtils.fromJson(resp, HAttestModel.class);
                        // Only status 2 leads to the add screen. A null model or any other status,
                        // such as 1, goes to the attest screen.
                        if (attestModel != null && "2".equals(attestModel.getStatus())) {
                            CRouterUtils.navigate("/mine/activity/MAddActivity");
                        } else {
                            CRouterUtils.navigate("/mine/activity/mattestactivity");
                        }
                        break;
                    case 120033:
                        try {
                            JSONObject json = new JSONObject(resp);
                            // optString gives an empty string when pay_switch is absent, so such a
                            // reply builds the VIP layout. A value of 1 hides the coin row and
                            // drops the VIP entry.
                            buildMenu(false, json.optString("pay_switch"));
                        } catch (Exception e) {
                            e.printStackTrace();
                            buildMenu(false, "");
                        }
                        break;
                    case 120001:
                        // The TypeToken carries the generic list type so Gson can build
                        // HVideoBannerModel elements.
                        List<HVideoBannerModel> bannerList = CGsonUtils.fromJson(resp, new TypeToken<List<HVideoBannerModel>>() {
                        });
                        // A null or empty list hides the banner. Otherwise the data is bound
                        // before the view is made visible.
                        if (bannerList == null || bannerList.isEmpty()) {
                            mBanner.setVisibility(View.GONE);
                        } else {
                            showBanner(bannerList);
                            mBanner.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        break;
                }
            }
            @Override
            public void onFail(int reqCode, int code, String failMsg) {
                // reqCode carries the same request codes as in onSuccess. A failed tag request still
                // builds the menu, using the pay-switch-off layout.
                switch (reqCode) {
                    case 120010:
                        // Ends the spinner first and then shows the server's message.
                        finishRefresh();
                        CToastUtils.show(getActivity(), failMsg);
                        break;
                    case 120025:
                        CRouterUtils.navigate("/mine/activity/mattestactivity");
                        break;
                    case 120033:
                        buildMenu(false, "");
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * 点击事件相关
     */
    public final void initListeners() {
        // Photo and arrow open the same info screen with the cached user_id. Nothing happens if no
        // user is cached.
        ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUserModel user = CMMKVUtils.getUser();
                if (user != null) {
                    CRouterUtils.navigateWithString("/mine/activity/minfoactivity", "infoId", user.getUser_id());
                }
            }
        });
        ivGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUserModel user = CMMKVUtils.getUser();
                if (user != null) {
                    CRouterUtils.navigateWithString("/mine/activity/minfoactivity", "infoId", user.getUser_id());
                }
            }
        });

        // Follow and fans rows open the same screen. jumpType 0 or 1 picks the list, and the
        // user's ct_id is the target id.
        llAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUserModel user = CMMKVUtils.getUser();
                if (user != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("jumpType", 0);
                    bundle.putString("to_wowo_id", user.getCt_id());
                    CRouterUtils.navigate("/mine/activity/mattentionactivity", bundle);
                    MyUtils.trackEvent("cnwobq");
                }
            }
        });
        llFans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUserModel user = CMMKVUtils.getUser();
                if (user != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("jumpType", 1);
                    bundle.putString("to_wowo_id", user.getCt_id());
                    CRouterUtils.navigate("/mine/activity/mattentionactivity", bundle);
                    MyUtils.trackEvent("v5x0h3");
                }
            }
        });
        llVisitor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CRouterUtils.navigate("/mine/activity/mvisitoractivity");
            }
        });
        tvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CRouterUtils.navigate("/mine/activity/mdeployactivity");
            }
        });
        tvClient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a chat with a fixed service id, a name taken from CDeployModel and a fixed
                // icon.
                Bundle bundle = new Bundle();
                bundle.putString("em_id", "1008600");
                bundle.putString("em_name", CDeployModel.serviceName);
                bundle.putString("em_icon", "https://oss.chatapp.example/media/20201203/16069660210155.png");
                CRouterUtils.navigate("/news/activity/nchatactivity", bundle);
            }
        });
        menuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // When isNotFastClick returns false, a rapid repeat tap is dropped before the item
                // is looked up.
                if (!MyUtils.isNotFastClick()) {
                    return;
                }
                HMineMenuModel item = menuAdapter.getItem(position);
                if (item != null) {
                    // Dispatches on the type string set in buildMenu. A type not listed here does
                    // nothing.
                    switch (item.getType()) {
                        case "vip":
                            MyUtils.trackEvent("nbfwnh");
                            Bundle bundle = new Bundle();
                            bundle.putString("pay_start_location", "4");
                            CRouterUtils.navigate("/mine/activity/MVipActivity", bundle);
                            break;
                        case "visitor":
                            MyUtils.trackEvent("r2ydbj");
                            // The visitor entry checks VIP status first, using its own callback
                            // instead of netCallBack.
                            CNetUtils.requestVipInfo(getActivity(), 2200, new CNetCallBack() {
                                @Override
                                public void onSuccess(int reqCode, String resp) {
                                    // is_vip stays 0 when the reply is not JSON or lacks the key,
                                    // so such a reply opens the VIP page. Any nonzero value opens
                                    // the visitor list.
                                    int isVip = 0;
                                    try {
                                        JSONObject object = new JSONObject(resp);
                                        isVip = object.optInt("is_vip");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    if (isVip == 0) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("pay_start_location", "4");
                                        CRouterUtils.navigate("/mine/activity/MVipActivity", bundle);
                                    } else {
                                        CRouterUtils.navigate("/mine/activity/mvisitoractivity");
                                    }
                                }

                                @Override
                                public void onFail(int reqCode, int code, String failMsg) {
                                    CToastUtils.show(getActivity(), failMsg);
                                }
                            });
                            break;
                        case "video":
                            MyUtils.trackEvent("r067bo");
                            Bundle bundle2 = new Bundle();
                            // jump_page 0 here and 1 below select different pages of the same
                            // activity, for the video and photo entries.
                            bundle2.putInt("jump_page", 0);
                            CRouterUtils.navigate("/small/activity/SSendSecretActivity", bundle2);
                            break;
                        case "photo":
                            MyUtils.trackEvent("r2xqoh");
                            Bundle bundle3 = new Bundle();
                            bundle3.putInt("jump_page", 1);
                            CRouterUtils.navigate("/small/activity/SSendSecretActivity", bundle3);
                            break;
                        case "feedback":
                            CRouterUtils.navigateWithString("/mine/activity/MReportActivity", "from_type", "1");
                            break;
                        case "setting":
                            MyUtils.trackEvent("flrx53");
                            CRouterUtils.navigate("/mine/activity/mdeployactivity");
                            break;
                        case "invitation":
                            // Opens the share page in the web activity, with no_title set to 1.
                            Bundle bundle4 = new Bundle();
                            bundle4.putString("url", "https://api.chatapp.example/h5/share.html#/");
                            bundle4.putString("no_title", "1");
                            CRouterUtils.navigate("/mine/activity/MWebActivity", bundle4);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        // 编辑资料
        ivHMineEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CRouterUtils.navigate("/mine/activity/minfoeditactivity");
            }
        });

        rlHMineCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Identity "55" opens the points detail with sType "2"; every other user opens the
                // coin page. With no cached user the tap does nothing, as on the other rows.
                CUserModel user = CMMKVUtils.getUser();
                if (user == null) {
                    return;
                }
                if ("55".equals(user.getIdentity())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("sTitle", getString(R.string.jifenmingxi_2076e88c4fef65433c471b264188dbd2));
                    bundle.putString("sType", "2");
                    CRouterUtils.navigate("/mine/activity/MDiamondDetailActivity", bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("pay_start_location", "4");
                    CRouterUtils.navigate("/mine/activity/MCoinActivity", bundle);
                    MyUtils.trackEvent("1b9zmf");
                }
            }
        });
    }

    /**
     * 加载数据相关
     */
    public final void loadUser() {
        // Reads the cache on every call, so it shows whatever saveUser stored last. A null user
        // leaves the views as they are.
        showUser(CMMKVUtils.getUser());
    }

    /**
     * 刷新视图相关
     */
    public final void initRefresh() {
        try {
            // Header and listener are set only when an activity is attached. A pull calls
            // refreshUserInfo, and handling its reply ends the refresh.
            if (getActivity() != null) {
                slRefreshMine.setRefreshHeader(new MaterialHeader(getActivity()));
                slRefreshMine.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                        refreshUserInfo();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 构建菜单
     *
     * @param isDiamond 钻石
     * @param paySwitch 支付开关
     */
    public final void buildMenu(boolean isDiamond, String paySwitch) {
        // Created on first use and cleared on later calls, so repeated builds do not stack
        // entries.
        if (menuModels == null) {
            menuModels = new ArrayList<>();
        } else {
            menuModels.clear();
        }
        // Three outcomes. isDiamond: coin row shown, no VIP entry. Otherwise with paySwitch "1": coin
        // row hidden, no VIP entry. Otherwise: coin row shown and VIP entry added first. With the
        // invitation entry where the config turns it on, that gives 5 to 7 entries, which the
        // 3-column grid lays out in 2 or 3 rows.
        if (isDiamond) {
            if (rlHMineCoin.getVisibility() == View.GONE) {
                rlHMineCoin.setVisibility(View.VISIBLE);
            }
        } else {
            if ("1".equals(paySwitch)) {
                if (rlHMineCoin.getVisibility() == View.VISIBLE) {
                    rlHMineCoin.setVisibility(View.GONE);
                }
            } else {
                if (rlHMineCoin.getVisibility() == View.GONE) {
                    rlHMineCoin.setVisibility(View.VISIBLE);
                }
                menuModels.add(new HMineMenuModel((getString(R.string.vip)), R.drawable.mine_icon_vip, "vip"));
            }
        }
        boolean showInvitation = false;
        try {
            // A missing config throws and the exception is caught; a null flag fails equals.
            // Either way the invitation entry stays off.
            showInvitation = "1".equals(CMMKVUtils.getConfig().getInvitation_is_open());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (showInvitation) {
            menuModels.add(new HMineMenuModel(getString(R.string.invitation), R.drawable.mine_icon_invitation, "invitation"));
        }

        // The five fixed entries always follow the optional ones, in this order. For example,
        // pay_switch 0 with invitation on gives vip, invitation, visitor, video, photo, feedback,
        // setting.
        menuModels.add(new HMineMenuModel((getString(R.string.my_visitor)), R.drawable.mine_icon_visitor, "visitor"));
        menuModels.add(new HMineMenuModel((getString(R.string.my_video)), R.drawable.mine_icon_video, "video"));
        menuModels.add(new HMineMenuModel((getString(R.string.my_photo)), R.drawable.mine_icon_my_photo, "photo"));
        menuModels.add(new HMineMenuModel(getString(R.string.feedback), R.drawable.mine_icon_feedback, "feedback"));
        menuModels.add(new HMineMenuModel(getString(R.string.setting), R.drawable.mine_icon_setting, "setting"));
        menuAdapter.setList(menuModels);
    }

    /**
     * 显示用户
     *
     * @param user 用户模型
     */
    public final void showUser(CUserModel user) {
        // A null user leaves every view unchanged.
        if (user != null) {
            tvName.setText(MyUtils.safeText(user.getNickname()));
            tvAttention.setText(MyUtils.safeText(user.getFollow_num()));
            tvFans.setText(MyUtils.safeText(user.getFan_num()));
            tvId.setText(MyUtils.safeText(user.getCt_id()));
            // Sex 2 selects the label; any other value, null included, unselects it.
            tvHMineSex.setSelected("2".equals(user.getSex()));
            tvHMineSex.setText(MyUtils.safeText(user.getAge()));
            // Identity 55 shows points under the points title. Other users see gold coins, and the
            // title is left as it was.
            if ("55".equals(user.getIdentity())) {
                tvHMineCoinTitle.setText(getString(R.string.jifenmingxi_2076e88c4fef65433c471b264188dbd2));
                // The label and the formatted count are joined by a colon: the points string, then
                // ":", then formatNumber of points_num.
                tvHMineCoin.setText(getString(R.string.my_points) + ":" + MyUtils.formatNumber(user.getPoints_num()));
            } else {
                tvHMineCoin.setText(getString(R.string.my_gold_coin) + ":" + MyUtils.formatNumber(user.getCoin_num()));
            }
            // Glide loads the avatar URL into the photo view each time the user is shown.
            CGlideUtils.loadImage(getActivity(), user.getIcon_url(), ivPhoto);
        }
    }

    /**
     * 显示banner
     *
     * @param bannerList 模型集合
     */
    public void showBanner(List<HVideoBannerModel> bannerList) {
        // The first call builds the adapter with this list and attaches it with a lifecycle
        // observer and a circle indicator. Later calls only pass new data through setDatas.
        if (bannerAdapter == null) {
            bannerAdapter = new BannerImageAdapter<HVideoBannerModel>(bannerList) {

                @Override
                public void onBindView(final BannerImageHolder holder, final HVideoBannerModel banner, int position, int size) {
                    final String h5Url = banner.getH5_url();
                    // Corners are rounded by 8 dp, converted to pixels.
                    CGlideUtils.loadRounded(getActivity(), banner.getBanner_url(), holder.imageView, SizeUtils.dp2px(8));
                    holder.imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // first_charge and card banners go to the home module's charge action
                            // with their type in a CIPModel. Any other type opens a fixed web page
                            // with no title.
                            if ("first_charge".equals(banner.getType()) || "card".equals(banner.getType())) {
                                CIPModel model = new CIPModel();
                                model.setCharge_show(banner.getType());
                                homeJumpProvider.jump(null, "/home/e/charge", model);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("url", "https://api.chatapp.example/h5/agreement.html#/treaty/anchor");
                                bundle.putString("no_title", "1");
                                CRouterUtils.navigate("/mine/activity/MWebActivity", bundle);
                            }
                        }
                    });
                }
            };
            mBanner.setAdapter(bannerAdapter)
                    .addBannerLifecycleObserver(getActivity())
                    .setIndicator(new CircleIndicator(getActivity()));
        } else {
            mBanner.setDatas(bannerList);
        }
    }
}
