/*
 * Binds people search results, each row showing the name, intro, online label, city, avatar and
 * badge image from an NSearchModel. Tapping the row opens the chat route with the person's id,
 * nickname and avatar URL in a Bundle. Tapping the avatar opens the profile route with the id
 * under infoId. Optional fields are shown or hidden on every bind, so recycled rows don't keep
 * another person's values.
 */
package com.alledex.mine.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.R;
import com.alledex.mine.R2;
import com.alledex.mine.model.NSearchModel;

import org.jetbrains.annotations.NotNull;

/**
 * 介绍:搜索-人列表
 */
public class MSearchPeopleAdapter extends BaseQuickAdapter<NSearchModel, MSearchPeopleAdapter.VH> {

    private FragmentActivity activity;

    public MSearchPeopleAdapter(FragmentActivity activity) {
        super(R.layout.item_m_search_people);
        this.activity = activity;
    }

    @Override
    protected void convert(@NotNull MSearchPeopleAdapter.VH holder, NSearchModel item) {

        holder.rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //跳转聊天
                Bundle pushBundle = new Bundle();
                // The chat screen receives the keys em_id, em_name and em_icon; unlike the avatar
                // tap below, this path does not test the id for null.
                pushBundle.putString("em_id", item.getCt_id());
                pushBundle.putString("em_name", item.getNickname());
                pushBundle.putString("em_icon", item.getIcon_url());
                CRouterUtils.navigate("/news/activity/nchatactivity", pushBundle);

            }
        });
        holder.tvName.setText(MyUtils.safeText(item.getNickname()));
        // The sex ImageView, bound from R2.id.tv_sex, is put in the selected state only when
        // getSex() is exactly "2"; any other value, null included, clears it.
        holder.ivSex.setSelected("2".equals(item.getSex()));
        String introduceMe = item.getUser_introduce();
        if (!StringUtils.isEmpty(introduceMe)) {
            holder.tvInfo.setText(introduceMe);
        } else {
            //默认个人介绍
            holder.tvInfo.setText(getContext().getString(R.string.zheigerenhenlanshenm_073c6129f696879e96c3e788f74a51fb));
        }

        // Only the exact string "1" counts as online; null or any other value hides the label.
        if ("1".equals(item.getIs_online())) {
            holder.tvOnline.setVisibility(View.VISIBLE);
        } else {
            holder.tvOnline.setVisibility(View.GONE);
        }
        String city = item.getCity();
        // A null or empty city hides the label with GONE, so it takes no space in the row.
        if (!StringUtils.isEmpty(city)) {
            holder.tvCity.setText(city);
            holder.tvCity.setVisibility(View.VISIBLE);
        } else {
            holder.tvCity.setVisibility(View.GONE);
        }
        CGlideUtils.loadAvatar(activity, item.getIcon_url(), holder.ivPhoto);
        CGlideUtils.loadBadge(activity, item.getExperience_img(), holder.ivMedal);
        holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A null id skips navigation, so the tap does nothing.
                if (item.getCt_id() != null) {
                    CRouterUtils.navigateWithString("/mine/activity/minfoactivity", "infoId", item.getCt_id());
                }

            }
        });

    }

    public class VH extends BaseViewHolder {

        @BindView(R2.id.rl_all)
        LinearLayout rlAll;
        @BindView(R2.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.tv_sex)
        ImageView ivSex;
        @BindView(R2.id.tv_info)
        TextView tvInfo;
        @BindView(R2.id.tv_city)
        TextView tvCity;
        @BindView(R2.id.iv_medal)
        ImageView ivMedal;
        @BindView(R2.id.tv_online)
        TextView tvOnline;

        public VH(@NotNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
