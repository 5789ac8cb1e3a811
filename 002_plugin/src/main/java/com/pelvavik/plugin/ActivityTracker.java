package com.pelvavik.plugin;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tracks the host's activities through the lifecycle callbacks init registers.
 */
public class ActivityTracker {
    private static final ActivityTracker INSTANCE = new ActivityTracker();
    public ActivityLifecycleListener callbacks;
    /** The ad animations running, by id. */
    public final Map<Long, WeakReference<AnimatorFactory>> animators = new ConcurrentHashMap<>();

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    /** Forgets an ad animation once it has ended. */
    public class TrackingListener extends AnimatorListenerAdapter {
        public final View target;
        public final AnimatorFactory factory;

        public TrackingListener(View target, AnimatorFactory factory) {
            this.target = target;
            this.factory = factory;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            animators.remove(factory.getId());
        }
    }
}
