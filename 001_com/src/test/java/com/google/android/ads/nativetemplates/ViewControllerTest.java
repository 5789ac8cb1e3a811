/*
 * Checks that a SMALL ViewController shows its small template and hides the medium one, fills the
 * headline from a NativeAd, and forwards destroy to that ad, and that MEDIUM reports its own
 * template name.
 */
package com.google.android.ads.nativetemplates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewControllerTest {

    @Test
    public void theChosenTemplateShowsTheAdAndDestroysIt() {
        // A one-element array, because the anonymous subclass can only capture an effectively
        // final local.
        boolean[] destroyed = {false};
        // Stub ad overriding just the two methods the test reads.
        NativeAd ad = new NativeAd() {
            @Override
            public String getHeadline() {
                return "Fresh coffee";
            }

            @Override
            public void destroy() {
                destroyed[0] = true;
            }
        };
        ViewController small = new ViewController(RuntimeEnvironment.getApplication(), ViewController.TemplateType.SMALL);
        assertEquals("small_template", small.getTemplateTypeName());
        assertEquals(View.VISIBLE, small.templateView.getVisibility());
        // Choosing SMALL must leave the medium template in the same ad view at GONE.
        assertEquals(View.GONE, small.getAdView().findViewById(R.id.my_template_medium).getVisibility());
        small.setNativeAd(ad);
        assertEquals("Fresh coffee", small.templateView.headlineView.getText().toString());
        // Destroying the controller must reach the ad's own destroy.
        small.destroy();
        assertTrue(destroyed[0]);

        assertEquals("medium_template", new ViewController(RuntimeEnvironment.getApplication(), ViewController.TemplateType.MEDIUM).getTemplateTypeName());
    }
}
