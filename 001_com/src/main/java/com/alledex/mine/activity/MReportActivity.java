/*
 * Builds the report screen from two lists: a reason list whose tapped text becomes the selected
 * reason, and a three-column photo grid that starts with an empty-string add slot at its end.
 * Tapping the add slot opens the system image picker, and onActivityResult inserts the returned
 * content URI just before that slot. Tapping a photo sends every photo except the add slot, as
 * JSON, plus the tapped position, to the photo viewer.
 */
package com.alledex.mine.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.mine.R;
import com.alledex.mine.adapter.MReportImageAdapter;
import com.alledex.mine.adapter.MReportReasonAdapter;
import com.alledex.mine.port.SPhotoCallBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Feedback or a report: a reason to choose and photos to add. The last photo slot ("") is the add
 * slot; a photo opens the photo viewer.
 */
@Route(path = "/mine/activity/MReportActivity")
public class MReportActivity extends CBaseActivity {
    /**
     * Request code that ties the picker result in onActivityResult to the request made in
     * onAddClick.
     */
    private static final int PICK_PHOTO = 1;
    public MReportReasonAdapter reasonAdapter;
    public MReportImageAdapter imageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_report);
        RecyclerView rvReason = findViewById(R.id.rv_report_reason);
        rvReason.setLayoutManager(new LinearLayoutManager(this));
        reasonAdapter = new MReportReasonAdapter(this);
        // The tapped row's text is stored as the reason, and then the whole list is rebound, so
        // every row is redrawn against the new choice.
        reasonAdapter.setChoiceCallBack(value -> {
            reasonAdapter.setReason(value);
            reasonAdapter.notifyDataSetChanged();
        });
        rvReason.setAdapter(reasonAdapter);
        reasonAdapter.setList(Arrays.asList(getResources().getStringArray(R.array.m_ui_report_reasons)));

        RecyclerView rvImage = findViewById(R.id.rv_report_image);
        rvImage.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new MReportImageAdapter(this);
        imageAdapter.setPhotoCallBack(new SPhotoCallBack() {
            @Override
            public void onAddClick() {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO);
            }

            @Override
            public void onPhotoClick(int position) {
                // A copy is taken so that dropping the add slot leaves the adapter's own list
                // untouched. Because the add slot is last, the position still matches the filtered
                // list: with [a, b, ""], tapping b gives position 1 and photos [a, b].
                List<String> photos = new ArrayList<>(imageAdapter.getData());
                photos.remove("");
                Bundle bundle = new Bundle();
                bundle.putString("photoPaths", CGsonUtils.toJson(photos));
                bundle.putInt("mPosition", position);
                CRouterUtils.navigate("/mine/activity/MLookActivity", bundle);
            }
        });
        rvImage.setAdapter(imageAdapter);
        // The grid starts with only the add slot, the empty string that onPhotoClick filters out
        // and onActivityResult inserts before.
        List<String> photos = new ArrayList<>();
        photos.add("");
        imageAdapter.setList(photos);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Inserting at size - 1 keeps the add slot last: with [a, ""], the new URI goes to
            // index 1, giving [a, uri, ""]. A cancelled pick or a result with no data adds
            // nothing.
            imageAdapter.addData(imageAdapter.getData().size() - 1, data.getData().toString());
        }
    }
}
