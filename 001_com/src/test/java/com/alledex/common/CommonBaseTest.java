/*
 * Checks two base classes of the common layer under Robolectric. The edit dialog must refuse blank
 * text with a toast and stay open, then hand non-blank text to its callback and close. A
 * fragment's refresh must run once, a short delay after its first resume, and not again on later
 * resumes.
 */
package com.alledex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.alledex.common.base.CBaseEditDialog;
import com.alledex.common.base.CBaseFragment;
import com.alledex.common.port.CEditCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonBaseTest {

    @Test
    public void blankTextIsRefusedWithAToastAndTextIsHandedOn() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> confirmed = new ArrayList<>();
        // An anonymous subclass lets the base dialog be built and shown without a concrete dialog
        // class.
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

        // Three spaces count as blank, so the click shows the resource toast, keeps the dialog
        // open and confirms nothing.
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

    public static class CountingFragment extends CBaseFragment {
        public int refreshes;

        @Override
        public void refresh() {
            refreshes++;
        }
    }

    @Test
    public void aFragmentRefreshesOnceShortlyAfterItsFirstResume() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        CountingFragment page = new CountingFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, page.refreshes);
        // A plain idle ran no refresh, so the refresh waits on the clock; moving the clock on by
        // 300 ms runs it exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1, page.refreshes);

        // Pausing and then resuming calls onResume again. The count staying at 1 shows that
        // refresh is tied to the first resume only.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1, page.refreshes);
    }
}
