package com.pelvavik.plugin;

import android.animation.Animator;
import android.view.View;

/**
 * Makes the animation of an ad's view; its id names the animation while it runs.
 */
public interface AnimatorFactory {
    Animator createAnimator(View target);

    long getId();
}
