/*
 * Shows photos in a ViewPager2, parsed from the JSON list in photoPaths, with an "n/total"
 * counter, starting at mPosition and passing the VIP flag to SLookLockAdapter. onCreate injects
 * the route extras and registers with the event bus before initView builds the pager; onDestroy
 * unregisters both the bus and the page callback. A refresh-VIP event reads the flag again from
 * MMKV and rebinds every page. An unlock event clears the lock on the photo with a matching id.
 */
package com.alledex.small.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.small.adapter.SLookLockAdapter;
import com.alledex.small.databinding.ActivitySlookLockBinding;
import com.alledex.small.model.SPhotoModel;
import com.alledex.small.model.SRefreshIsVipEvent;
import com.alledex.small.model.SUnLockEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/small/activity/SLookLockActivity")
public class SLookLockActivity extends CBaseActivity {
    public ActivitySlookLockBinding binding;

    @Autowired
    public String photoPaths; // 待查阅的图片列表json
    /**
     * A zero-based index of the page to open first.
     */
    @Autowired
    public int mPosition;//显示位置
    @Autowired
    public boolean isVip;//是否是VIP

    public SLookLockAdapter adapter;

    public ViewPager2.OnPageChangeCallback pageCallback;

    public final void initView() {
        try{
            CBarUtils.setStatusBarView(this, binding.vBar);
            binding.ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            List<SPhotoModel> photos = CGsonUtils.fromJson(photoPaths, new TypeToken<List<SPhotoModel>>(){});
            // When the parse gives null or an empty list, no adapter or page callback is set up
            // and the counter keeps its layout text.
            if(null != photos && photos.size() > 0){
                adapter = new SLookLockAdapter(this, photos);
                adapter.setVip(isVip);
                binding.vpPhoto.setAdapter(adapter);

                pageCallback = new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        try{
                            if(null != photos && photos.size() > position){
                                // The counter is 1-based: position 2 of 5 photos shows "3/5".
                                binding.tvNum.setText(position + 1 + "/" + photos.size());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                };
                binding.vpPhoto.registerOnPageChangeCallback(pageCallback);

                // A value of 0 or one out of range falls back to the first page; for example,
                // mPosition 3 with 3 photos shows "1/3". The counter text is also set here
                // directly.
                if(mPosition > 0 && mPosition < photos.size()){
                    binding.vpPhoto.setCurrentItem(mPosition);
                    binding.tvNum.setText(mPosition + 1 + "/" + photos.size());
                }else{
                    binding.tvNum.setText("1/" + photos.size());
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mRefreshIsVipEvent(SRefreshIsVipEvent event){
        try{
            // The stored int "isVip" counts as VIP only when it is 1. notifyDataSetChanged then
            // rebinds every page with the new flag.
            isVip = CMMKVUtils.getInt("isVip") == 1 ? true : false;
            adapter.setVip(isVip);
            adapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySlookLockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ARouter.getInstance().inject(this);
        CEventUtils.register(this);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering from the bus stops events reaching this destroyed activity. The page
        // callback is removed only if initView created one.
        CEventUtils.unregister(this);
        try{
            if(null != binding && null != pageCallback){
                binding.vpPhoto.unregisterOnPageChangeCallback(pageCallback);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sUnLockEvent(SUnLockEvent event){
        try{
            // Finds the first photo whose id matches the event id, clears its lock with an empty
            // string, and refreshes only that position through setData. When no id matches,
            // nothing changes.
            if(null != event && null != event.getId()){
                List<SPhotoModel> photos = adapter.getData();
                for(int i = 0; i < photos.size(); i ++){
                    SPhotoModel photo = photos.get(i);
                    if(event.getId().equals(photo.getId())){
                        photo.setLock("");
                        adapter.setData(i, photo);
                        return;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
