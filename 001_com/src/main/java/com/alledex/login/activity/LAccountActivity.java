/*
 * Account-and-password login screen. The login button checks both fields and sends them to the
 * isLoginNew endpoint under request id 130021. Both that reply and the config reply (id 130022) go
 * to the single callBack, which switches on the id. A reply with code "1" or "2" and a user object
 * saves the user and starts the IM login without waiting for it. If a config is cached, the screen
 * opens home; otherwise it fetches the config first, saves it, and then opens home. Opening home
 * also posts LFinishPageEvent, and this activity's subscriber finishes it on the main thread.
 */
package com.alledex.login.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.model.CConfigModel;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CBusUtils;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.login.R;
import com.alledex.login.databinding.ActivityLaccountBinding;
import com.alledex.login.model.LFinishPageEvent;
import com.alledex.login.model.LUserInfoModel;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMUserInfo;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LAccountActivity extends CBaseActivity {

    /**
     * Inflated in onCreate before initView runs, so the status bar and click listeners can reach
     * its views; it is null until then.
     */
    public ActivityLaccountBinding binding;
    /**
     * One handler for both requests; onSuccess tells the login reply from the config reply only by
     * the request id it is given.
     */
    public CNetCallBack callBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and initView, which both read its root and
        // child views.
        binding = ActivityLaccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 注册 EventBus
        CEventUtils.register(this);

        initView();
    }

    @Override
    public void onDestroy() {
        // Unregistering matches the register call in onCreate, so LFinishPageEvent is no longer
        // delivered to this destroyed instance.
        super.onDestroy();
        // 取消注册 EventBus
        CEventUtils.unregister(this);
    }

    /**
     * The event is posted from the network success branches just after navigating home.
     * ThreadMode.MAIN makes finish run on the main thread whichever thread posts it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lFinishPageEvent(LFinishPageEvent e) {
        // Any exception thrown by finish is printed and swallowed, so a late event cannot crash
        // the handler.
        try {
            finish();
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    public final void initView() {
        CBarUtils.setStatusBarView(this, binding.statusBarView);
        // callBack must be assigned before any request runs, because login and requestConfig pass
        // the field as it is at call time.
        initCallBack();
        initListener();
    }

    public final void initListener() {
        // Back simply closes the screen; no request is sent and nothing is saved.
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable accountEt = binding.accountEdit.getText();
                // A null Editable is checked before the string concatenation, so "null" never
                // reaches StringUtils.isTrimEmpty. The password is only checked once the account passes.
                if (accountEt == null || StringUtils.isTrimEmpty("" + accountEt)) {
                    CToastUtils.show(LAccountActivity.this, getString(R.string.l_account_hao));
                    return;
                }
                Editable passwordEditText = binding.passwordEdit.getText();
                if (passwordEditText == null || StringUtils.isTrimEmpty("" + passwordEditText)) {
                    CToastUtils.show(LAccountActivity.this, getString(R.string.l_account_ma));
                    return;
                }
                // The Editables become Strings by concatenation and are sent untrimmed. An account
                // " abc " passes the blank check and is sent with its spaces.
                login("" + accountEt, "" + passwordEditText);
            }
        });
    }

    /**
     * Builds the request from the shared base parameters plus login_type, id and password. Id
     * 130021 sends the reply to the first case of callBack.onSuccess, and a failure shows the
     * error text as a toast.
     */
    public final void login(String account, String password) {
        HashMap<String, String> params = CNetUtils.getBaseParams(this);
        params.put("login_type", "quick");
        params.put("id", account);
        params.put("password", password);
        // The callBack field is read here at call time, which is why initView assigns it before
        // any listener can fire.
        CNetUtils.requestWithParams(
                LAccountActivity.this,
                130021,
                "https://api.service.example/api/user/isLoginNew",
                params,
                callBack
        );
    }

    public final void initCallBack() {
        // onFail treats both request ids the same way: it only toasts the error text and makes no
        // navigation or retry.
        callBack = new CNetCallBack() {
            @Override
            public void onFail(int id, int code, String errorString) {
                CToastUtils.show(LAccountActivity.this, errorString);
            }

            @Override
            public void onSuccess(int id, String result) {
                // 130021 is the login reply from login() and 130022 is the config reply from
                // requestConfig(); any other id is ignored.
                switch (id) {
                    case 130021:
                        // If this yields no model, the flow falls to the l_account_wu toast below.
                        LUserInfoModel userInfoModel = CGsonUtils.fromJson(result, LUserInfoModel.class);
                        // Only codes "1" and "2" count as success. A code such as "0", or no code
                        // at all, shows l_account_wu and goes no further.
                        if (userInfoModel != null && ("2".equals(userInfoModel.getCode()) || "1".equals(userInfoModel.getCode()))) {
                            CUserModel userModel = userInfoModel.getUserinfo();
                            if (userModel != null) {
                                // The user is saved before the IM login so that the IM success
                                // callback can read the same user back through CMMKVUtils.getUser.
                                CMMKVUtils.saveUser(userModel);
                                try {
                                    // The IM login reports through its callback; execution
                                    // continues straight to the config check below, so home can
                                    // open before the IM login finishes or fails.
                                    EMClient.getInstance().login(
                                            userModel.getYunxin_accid(),
                                            userModel.getYunxin_token(),
                                            new EMCallBack() {
                                                @Override
                                                public void onSuccess() {
                                                    // Runs only after a successful IM login. It loads
                                                    // groups and conversations, then copies the nickname
                                                    // and avatar of the saved user into the IM profile.
                                                    try {
                                                        LogUtils.a("im登录成功-");
                                                        EMClient.getInstance().groupManager().loadAllGroups();
                                                        EMClient.getInstance().chatManager().loadAllConversations();
                                                        // Reads the user back from storage; this local
                                                        // variable shadows the outer userModel of the login
                                                        // reply.
                                                        CUserModel userModel = CMMKVUtils.getUser();
                                                        if (userModel != null) {
                                                            EMUserInfo info = new EMUserInfo();
                                                            info.setUserId(EMClient.getInstance().getCurrentUser());
                                                            info.setNickName(userModel.getNickname());
                                                            info.setAvatarUrl(userModel.getIcon_url());
                                                            // The result of the profile update is ignored on
                                                            // both success and error.
                                                            EMClient.getInstance().userInfoManager().updateOwnInfo(info, new EMValueCallBack<String>() {
                                                                @Override
                                                                public void onSuccess(String s) {

                                                                }

                                                                @Override
                                                                public void onError(int i, String s) {

                                                                }
                                                            });
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                                @Override
                                                public void onError(int code, String error) {
                                                    // An IM login failure is only logged; the app login
                                                    // has already gone on to navigation.
                                                    LogUtils.a("im登录失败-" + error + "---" + code);
                                                }

                                                @Override
                                                public void onProgress(int progress, String status) {
                                                }
                                            });
                                } catch (IllegalArgumentException e) {
                                    // An IllegalArgumentException from starting the IM login is
                                    // printed, and control still reaches the config check and
                                    // navigation.
                                    e.printStackTrace();
                                }
                            } else {
                                // A success code without userinfo stops here with a toast and
                                // returns, so nothing is saved and no navigation happens.
                                CToastUtils.show(LAccountActivity.this, getString(R.string.l_account_wu));
                                return;
                            }
                            // With a cached config, home opens at once. Without one, requestConfig
                            // runs, and its 130022 reply does the same navigation and finish event
                            // after saving the config.
                            if (CMMKVUtils.getConfig() != null) {
                                CRouterUtils.navigate("/home/activity/hhomeactivity");
                                CBusUtils.post(new LFinishPageEvent());
                            } else {
                                requestConfig();
                            }
                        } else {
                            CToastUtils.show(LAccountActivity.this, getString(R.string.l_account_wu));
                        }
                        break;
                    case 130022:
                        // Saves the parsed config before navigating, so later config checks find
                        // it cached.
                        CConfigModel model = CGsonUtils.fromJson(result, CConfigModel.class);
                        if (model != null) {
                            CMMKVUtils.saveConfig(model);
                            CRouterUtils.navigate("/home/activity/hhomeactivity");
                            CBusUtils.post(new LFinishPageEvent());
                        } else {
                            // If no config model is obtained, the screen stays open with the
                            // net_error toast; the return has the same effect as the break.
                            CToastUtils.show(LAccountActivity.this, getString(R.string.net_error));
                            return;
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Sends the config request with no extra parameters under id 130022, using the same callBack
     * as login.
     */
    public final void requestConfig() {
        CNetUtils.request(
                this,
                130022,
                "https://api.service.example/api/system/getConfig",
                callBack
        );
    }
}
