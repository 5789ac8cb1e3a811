/*
 * Checks under Robolectric that tapping a VOverVideoAdapter card shows a permission toast until
 * both RECORD_AUDIO and CAMERA are granted, and only then calls the adapter's callback, once, with
 * the item's own_id.
 */
package com.alledex.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alledex.TestLayout;
import com.alledex.common.three.CGsonUtils;
import com.alledex.video.adapter.VOverVideoAdapter;
import com.alledex.video.model.VVideoListModel;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoAdaptersTest {

    @Test
    public void aVideoCardCallsOnlyOnceMicrophoneAndCameraAreBothGranted() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VOverVideoAdapter adapter = new VOverVideoAdapter(host);
        List<String> calls = new ArrayList<>();
        // Each callback call is recorded as "ownId flag", so the last assertion checks both values
        // as one string.
        adapter.setCallBack((ownId, flag) -> calls.add(ownId + " " + flag));
        // A single item with own_id "7", so the callback should get "7".
        adapter.setList(CGsonUtils.fromJson("[{\"own_id\":\"7\",\"nickname\":\"Eve\"}]", new TypeToken<List<VVideoListModel>>(){}));
        RecyclerView list = TestLayout.host(host, adapter);
        View card = list.findViewHolderForAdapterPosition(0).itemView;
        // The toast text expected while any permission is still missing.
        String needed = host.getString(R.string.cigongnengxuyaoninyu_5ace7bd4b998108df06d59af8c3139c7);

        card.performClick();
        // Idling the main looper runs the queued work, so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(needed, ShadowToast.getTextOfLatestToast());

        // Cleared so the next assertion can only match a toast from the second click.
        ShadowToast.reset();
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        card.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(needed, ShadowToast.getTextOfLatestToast());
        // Microphone alone is not enough, so the callback must not have run.
        assertTrue(calls.isEmpty());

        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        card.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With both granted, the one click yields exactly one call, with flag 0.
        assertEquals(Arrays.asList("7 0"), calls);
    }
}
