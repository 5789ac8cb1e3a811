/*
 * Supplies one page per photo path. Each page is a plain ImageView built in code that fills its
 * parent and fits the photo inside, and binding loads the path at that position through the image
 * loader.
 */
package com.alledex.mine.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alledex.common.three.CGlideUtils;

import java.util.List;

/**
 * The pages of the photo viewer: one full-screen photo each.
 */
public class MLookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity activity;
    /**
     * The caller's list is stored without copying, so the item count follows it; after changing
     * the list, the caller must call a notify method.
     */
    private final List<String> photos;

    public MLookAdapter(Activity activity, List<String> photos) {
        this.activity = activity;
        this.photos = photos;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView photo = new ImageView(parent.getContext());
        // Match_parent in both directions makes each page fill its container; a ViewPager2 rejects
        // pages that do not.
        photo.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        photo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new RecyclerView.ViewHolder(photo) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CGlideUtils.loadImage(activity, photos.get(position), (ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }
}
