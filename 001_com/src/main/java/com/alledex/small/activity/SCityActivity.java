/*
 * Shows a city screen with a status-bar spacer, a back button and a vertical list. onCreate sets
 * the layout, binds the views with ButterKnife, then runs initView. initView styles the status
 * bar, wires the back button and fills the list. The list gets three SCityModel objects made with
 * the default constructor, so what each row shows depends only on those defaults and on
 * SCityAdapter.
 */
package com.alledex.small.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alledex.common.base.CBaseActivity;
import com.alledex.common.three.CBarUtils;
import com.alledex.small.R;
import com.alledex.small.R2;
import com.alledex.small.adapter.SCityAdapter;
import com.alledex.small.model.SCityModel;

import java.util.ArrayList;
import java.util.List;

public class SCityActivity extends CBaseActivity {
    @BindView(R2.id.vBar)
    public View vBar;
    @BindView(R2.id.ivBack)
    public ImageView ivBack;
    @BindView(R2.id.tvTitle)
    public TextView tvTitle;
    @BindView(R2.id.tvSearch)
    public TextView tvSearch;
    @BindView(R2.id.rlSearch)
    public RelativeLayout rlSearch;
    @BindView(R2.id.etSearch)
    public EditText etSearch;
    @BindView(R2.id.rvList)
    public RecyclerView rvList;

    public SCityAdapter adapter;

    public final void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Creates the adapter and stores it in the field, then gives it a new list. The view has no
     * other source of data.
     */
    public final void initList(){
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SCityAdapter(this);
        rvList.setAdapter(adapter);

        List<SCityModel> data = new ArrayList<>();
        data.add(new SCityModel());
        data.add(new SCityModel());
        data.add(new SCityModel());

        adapter.setList(data);
    }

    public final void initView() {
        // Uses vBar as the status-bar area and asks for dark status-bar icons.
        CBarUtils.initStatusBarDarkFont(this, vBar);
        initListener();
        initList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_city);
        // Binding has to come before initView, because the @BindView fields stay null until then.
        ButterKnife.bind(this);
        initView();
    }
}
