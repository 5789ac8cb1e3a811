/*
 * Checks HHomeActivity after launchHome from HomeLaunch: four pages with the video tab selected
 * and two getConfig requests, the Mine tab showing the cached user, and a single back press.
 */
package com.alledex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.alledex.TestServer;
import com.alledex.home.activity.HHomeActivity;
import com.alledex.home.fragment.HMineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends HomeLaunch {

    @Test
    public void launchWithCachedUserOpensHomeWithFourPages() throws Exception {
        HHomeActivity home = launchHome();
        assertEquals(4, home.viewpager.getAdapter().getItemCount());
        assertTrue(home.tvVideo.isSelected());
        // no install referrer service here: the home screen still asks for the config, after the launch did
        TestServer.await(() -> requests("/api/system/getConfig") == 2);
    }

    @Test
    public void mineTabSelectsItAndShowsTheCachedUser() throws Exception {
        HHomeActivity home = launchHome();
        // The click needs a main-looper run before the pager and tab states are read.
        home.flMine.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, home.viewpager.getCurrentItem());
        assertTrue(home.tvMine.isSelected());
        assertFalse(home.tvVideo.isSelected());
        // ViewPager2's FragmentStateAdapter tags each page's fragment f plus its item id, so with
        // ids equal to positions, f3 is the page at 3.
        Fragment page = home.getSupportFragmentManager().findFragmentByTag("f3");
        assertTrue(page instanceof HMineFragment);
        assertEquals("Alice", ((HMineFragment) page).tvName.getText().toString());
    }

    @Test
    public void oneBackPressShowsTheToastAndStays() throws Exception {
        HHomeActivity home = launchHome();
        // A single KEYCODE_BACK down shows that toast and does not finish the activity.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(home.getString(R.string.zaianyicituichu_515fdc3a653225f2230064a13e2eead6), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
    }
}
