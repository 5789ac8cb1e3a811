/*
 * Full-screen image viewer. The router injects a JSON array of image paths and a starting index.
 * The paths are parsed into a list and shown in a ViewPager2, and a "current/total" counter
 * follows the selected page. The page-change callback is kept in a field so onDestroy can
 * unregister it.
 */
package com.alledex.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.mine.adapter.MLookAdapter;
import com.alledex.mine.databinding.ActivityMlookBinding;

import java.util.List;

//    查看图片

@Route(path = "/mine/activity/MLookActivity")
public class MLookActivity extends CBaseActivity {

    public ActivityMlookBinding binding;
    /**
     * JSON text of a string array. The router's inject call in onCreate sets it, and initView
     * parses it.
     */
    @Autowired
    public String photoPaths;
    @Autowired
    public int mPosition;
    public ViewPager2.OnPageChangeCallback pageChangeCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMlookBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before initView, which reads both photoPaths and mPosition.
        ARouter.getInstance().inject(this);
        initView();
    }

    public final void initView() {
        try {
            CBarUtils.setStatusBarView(this,binding.statusBarView);
            binding.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            List<String> photos = CGsonUtils.fromJson(photoPaths,new TypeToken<List<String>>(){});
            // A null or empty list leaves the pager without an adapter and the counter with its
            // layout text.
            if(photos != null && photos.size() > 0){
                binding.viewPager.setAdapter(new MLookAdapter(this,photos));
                pageChangeCallback = new PageChangeListener(photos);
                binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);

                // An index of 0, or one outside the list, opens on the first page. With 5 photos,
                // mPosition 3 opens the fourth page and shows 4/5, while mPosition 7 shows 1/5.
                if(mPosition > 0 && mPosition < photos.size()){
                    binding.viewPager.setCurrentItem(mPosition);
                    // mPosition+1 is summed as integers before the string join, so 3 with 5 photos
                    // gives "4/5", not "31/5".
                    binding.counterText.setText(mPosition+1 + "/" + photos.size());
                }else{
                    binding.counterText.setText("1" + "/" + photos.size());
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    class PageChangeListener extends ViewPager2.OnPageChangeCallback{
        List<String> datas;

        public PageChangeListener(List<String> datas) {
            this.datas = datas;
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            try {
                // Skips positions past the end of the list. The counter is 1-based, so position 0
                // of 5 reads 1/5.
                if(datas != null && datas.size() > position){
                    binding.counterText.setText(position+1 + "/" + datas.size());
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if(binding != null && pageChangeCallback != null){
                // Removes the callback registered in initView. It is null when no photos were
                // shown, and then there is nothing to remove.
                binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
