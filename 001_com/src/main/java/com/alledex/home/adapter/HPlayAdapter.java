/*
 * Pages SPlayModel items through a ViewPager, each page holding an HVideoPlayView. instantiateItem
 * takes a view from the pool that destroyItem fills, or inflates a new one. bindHolder then pushes
 * the shared settings (VIP flag, play type, callbacks) plus the page's model and position into the
 * player before calling bindData. The page view itself is the key object, which is why
 * isViewFromObject compares by identity. A one-shot flag marks the page at firstPosition on its
 * first bind.
 */
package com.alledex.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.alledex.common.utils.MyUtils;
import com.alledex.home.R;
import com.alledex.home.port.HPlayCallBack;
import com.alledex.home.port.HSayHiClickCallBack;
import com.alledex.home.widget.HVideoPlayView;
import com.alledex.small.model.SPlayModel;

import java.util.ArrayList;
import java.util.List;

public class HPlayAdapter extends PagerAdapter {
    public FragmentActivity activity;
    public List<SPlayModel> models;
    /**
     * Pool of pages removed by destroyItem. instantiateItem takes from the front, so with three
     * destroyed pages the next three instantiations reuse them before any inflation happens.
     */
    public List<View> recycledViews = new ArrayList<>();
    public HPlayCallBack callBack;
    public HSayHiClickCallBack sayHiClickCallBack;
    public boolean isVip;
    public int playType;
    public int firstPosition = 0;
    /**
     * Starts as the autoPlay argument and is cleared after the first bind of firstPosition.
     * setFirstPosition must therefore be called before that page is instantiated to take effect.
     */
    public boolean firstPending;

    public HPlayAdapter(FragmentActivity activity, List<SPlayModel> models, boolean autoPlay) {
        this.activity = activity;
        this.models = models;
        firstPending = autoPlay;
    }

    /**
     * Only stores the flag. Pages already bound keep the old value until they are bound again; the
     * same holds for setPlayType.
     */
    public void setVip(boolean vip) {
        isVip = vip;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // A null models list reports zero pages, so the pager asks instantiateItem for no
        // position.
        return models == null ? 0 : models.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        recycledViews.add(view);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        try {
            MyUtils.trace("e4d9w2");
            ViewHolder holder;
            Context context = container.getContext();
            View convertView = null;
            if (recycledViews.size() > 0) {
                convertView = recycledViews.get(0);
                recycledViews.remove(0);
            }
            // A recycled view already carries its ViewHolder as its tag, set in the ViewHolder
            // constructor, so only freshly inflated views need a new holder.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_h_play, container, false);
                holder = new ViewHolder(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            bindHolder(holder, models.get(position), position);
            holder.position = position;
            container.addView(convertView);
            return convertView;
        } catch (Exception e) {
            e.printStackTrace();
            return super.instantiateItem(container, position);
        }

    }

    public final void bindHolder(ViewHolder holder, SPlayModel model, int position) {
        // This check runs before the other setters, so the first flag is in place when bindData
        // runs. The flag clears here, so instantiating the same page again later does not mark it
        // first a second time.
        if (firstPending && position == this.firstPosition) {
            ViewHolder.getVideoView(holder).setFirst(true);
            firstPending = false;
        }
        ViewHolder.getVideoView(holder).setVip(this.isVip);
        ViewHolder.getVideoView(holder).setPlayType(playType);
        ViewHolder.getVideoView(holder).setPlayPosition(position);
        ViewHolder.getVideoView(holder).setCallBack(callBack);
        ViewHolder.getVideoView(holder).setSayHiClickCallBack(sayHiClickCallBack);
        ViewHolder.getVideoView(holder).setModel(model);
        ViewHolder.getVideoView(holder).bindData();
    }

    public List<SPlayModel> getData() {
        return models;
    }

    public void setCallBack(HPlayCallBack callBack) {
        this.callBack = callBack;
    }

    public void setSayHiClickCallBack(HSayHiClickCallBack sayHiClickCallBack) {
        this.sayHiClickCallBack = sayHiClickCallBack;
    }

    public void setFirstPosition(int firstPosition) {
        this.firstPosition = firstPosition;
    }

    public List<SPlayModel> getModels() {
        return models;
    }

    /**
     * newModels must be non-null. A null list is created first, so this also works when the adapter
     * was built with null models.
     */
    public void addModels(List<SPlayModel> newModels) {
        if (this.models == null) {
            this.models = new ArrayList<>();
        }
        // notifyDataSetChanged lets the pager read the larger count and create the appended pages.
        this.models.addAll(newModels);
        notifyDataSetChanged();
    }

    public void replaceModel(int position, SPlayModel model) {
        // An out-of-range position or a null list is caught and printed, leaving the list
        // unchanged. For example, with 3 models, replaceModel(5, m) only logs.
        try {
            models.set(position, model);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class ViewHolder {
        public HVideoPlayView videoView;
        public int position;

        public ViewHolder(View itemView) {
            videoView = itemView.findViewById(R.id.pv_play);
            itemView.setTag(this);
        }

        public static HVideoPlayView getVideoView(ViewHolder holder) {
            return holder.videoView;
        }
    }
}
