/*
 * Lets the user pick an app language from a list fetched from the server, then saves the choice.
 * initView builds the list adapter with the stored language preselected, builds the shared
 * callback, wires the buttons and then requests the list. On save, the adapter's selection is
 * compared with the stored language. An unchanged choice just closes the screen; otherwise the new
 * code is posted, and on success the server's language code and name are copied into the stored
 * user before the screen closes.
 */
package com.alledex.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.reflect.TypeToken;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.mine.adapter.MLanguageAdapter;
import com.alledex.mine.databinding.ActivityMlanguageBinding;
import com.alledex.mine.model.MLanguageModel;

import java.util.HashMap;
import java.util.List;

//语言

@Route(path = "/mine/activity/MLanguageActivity")
public class MLanguageActivity extends CBaseActivity {

    public ActivityMlanguageBinding binding;
    /**
     * Handles request code 140128 for saving and 140129 for the list. It is set in initCallBack,
     * before the list request is sent and before the save button is wired.
     */
    public CNetCallBack callBack;
    public MLanguageAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMlanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    public final void initView() {
        CBarUtils.setStatusBarView(this, binding.statusBarView);
        initLanguageList();
        // Must come before requestLanguages, which passes callBack to the network helper.
        initCallBack();
        initListener();
        requestLanguages();
    }

    //获取语言列表
    public final void requestLanguages() {
        String url = "https://api.app.example/api/system/getSupportLanguage";
        CNetUtils.request(this, 140129, url, callBack);
    }

    public final void initLanguageList(){
        binding.languageList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MLanguageAdapter(this);
        CUserModel cm = CMMKVUtils.getUser();
        if(cm != null){
            // Preselects the stored language before the list arrives. With no stored user, nothing
            // is preselected.
            adapter.setSelectedLanguage(cm.getUser_language());
        }
        binding.languageList.setAdapter(adapter);
    }

    /**
     * 请求保存语言
     * @param user_language 语言code
     */
    public final void saveLanguage(String user_language){
        String url = "https://api.app.example/api/user/saveInfo";
        HashMap<String,String> param = CNetUtils.getBaseParams(this);
        param.put("user_language",user_language);
        CNetUtils.requestWithParams(this,140128,url,param,callBack);
    }

    public final void initListener() {
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(adapter != null){
                   String user_language = adapter.getSelectedLanguage();
                   // A null selection turns the tap into a no-op, so no request is sent.
                   if(user_language != null){
                       CUserModel cm = CMMKVUtils.getUser();
                       // Picking the code that is already stored skips the request and just
                       // closes. With no stored user, every non-null choice is sent.
                       if(cm != null && user_language.equals(cm.getUser_language())){
                           finish();
                       }else{
                           saveLanguage(user_language);
                       }
                   }

                }
            }
        });
    }

    public final void initCallBack() {
        callBack = new CNetCallBack() {
            @Override
            public void onSuccess(int requestCode, String data) {
                switch (requestCode) {
                    case 140128:
                        //保存成功

                        CUserModel cmNet = CGsonUtils.fromJson(data,CUserModel.class);
                        if(cmNet != null){
                            CUserModel cmLocal = CMMKVUtils.getUser();
                            if(cmLocal != null){
                                // Takes the code and display name from the server's reply, not
                                // from the adapter, so the stored user matches what the server
                                // returned.
                                cmLocal.setUser_language(cmNet.getUser_language());
                                cmLocal.setUser_language_name(cmNet.getUser_language_name());
                                CMMKVUtils.saveUser(cmLocal);
                            }
                        }

                        // The screen closes after any successful save response, even when the
                        // reply could not be parsed or no user is stored.
                        finish();
                        break;

                    case 140129:
                        //语言列表获取成功

                        List<MLanguageModel> listMLM = CGsonUtils.fromJson(data,new TypeToken<List<MLanguageModel>>(){});
                        if(listMLM != null){
                            adapter.setList(listMLM);
                        }
                        break;
                }
            }

            @Override
            public void onFail(int requestCode, int state, String msg) {
                // A failure of either request only shows the message and leaves the screen open,
                // so saving can be tried again.
                CToastUtils.show(MLanguageActivity.this,msg);
            }
        };
    }
}
