/*
 * A Runnable that builds an animator for a view and runs it. It attaches the caller's listener, or
 * else a tracking listener from the owning ActivityTracker, then makes the view visible. It
 * records the factory under its id in the owner's animators map and starts the animation. An
 * exception in any step ends run() without reporting it.
 */
package com.pelvavik.plugin;

import android.animation.Animator;
import android.view.View;

import java.lang.ref.WeakReference;

/***
 * 动画启动器的简易实现
 */
public class AnimationStarter implements Runnable {

    /**
     * ActivityTracker 实例
     */
    public final ActivityTracker owner;

    public final AnimatorFactory animatorFactory;
    public final View target;
    public final Animator.AnimatorListener listener;

    public AnimationStarter(ActivityTracker owner,
                            AnimatorFactory animatorFactory,
                            View target,
                            Animator.AnimatorListener listener) {
        this.owner = owner;
        this.animatorFactory = animatorFactory;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            Animator animator = animatorFactory.createAnimator(target);
            animator.setTarget(target);
            if (listener != null) {
                animator.addListener(listener/*animatorListener*/);
            } else {
                // With no caller listener, a TrackingListener is created on the owner instance for
                // this view and factory, so the owner sees this animation's events.
                animator.addListener(owner.new TrackingListener(
                        target/*animatedItem*/, animatorFactory/*source*/));
            }
            target.setVisibility(View.VISIBLE);

            // 存储动画ID和动画源的映射关系
            long id = animatorFactory.getId();
            // The factory is wrapped in a WeakReference, so this entry alone does not keep it
            // reachable. It is stored before start() so it exists when listener callbacks run.
            owner.animators.put(id, new WeakReference<>(animatorFactory));
            animator.start();
        } catch (Exception e) {
        }
    }
}
