package com.alledex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.alledex.common.base.CBaseEditDialog;
import com.alledex.common.port.CEditCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EditDialogTest {

    @Test
    public void blankTextIsRefusedWithAToastAndTextIsHandedOn() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> confirmed = new ArrayList<>();
        CBaseEditDialog dialog = new CBaseEditDialog(host) {};
        dialog.callBack = new CEditCallBack() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm(String text) {
                confirmed.add(text);
            }
        };
        dialog.show();
        EditText content = dialog.findViewById(R.id.et_content);

        content.setText("   ");
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals(host.getString(R.string.qingshuruneirong_a11cc7a65b27f3993d58438d275f3447), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(confirmed.isEmpty());

        content.setText("hello");
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals(Arrays.asList("hello"), confirmed);
        assertFalse(dialog.isShowing());
    }
}
