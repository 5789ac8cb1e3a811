/*
 * A placeholder tab page that inflates the shared page layout and sets its label to the Video tab
 * name; nothing else is loaded.
 */
package com.alledex.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alledex.home.R;

/**
 * The home screen's Video tab; for now it shows the tab's name.
 */
public class HVideoFragment extends Fragment {

    public HVideoFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_h_page, container, false);
        ((TextView) view.findViewById(R.id.tv_page_name)).setText(R.string.h_ui_page_video);
        return view;
    }
}
