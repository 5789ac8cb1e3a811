// Stand-in support shared by the ad network SDK stand-ins (no ad SDK is served): the plain placeholder a loaded ad shows, with its close control, and their answers posted to the main thread as an SDK posts them.
package com.alledex.stubs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdPlaceholder {
    /** Runs an SDK answer on the main thread, after the call that asked for it returns. */
    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** A load fills for any non-empty unit id. */
    public static boolean fills(String unitId) {
        return unitId != null && !unitId.isEmpty();
    }

    public static View view(Context context, String network, Runnable onShown, Runnable onClose) {
        return view(context, network, onShown, onClose, null);
    }

    /**
     * A splash's view: as view(), and when its countdown (SPLASH_MS) ends on screen it closes
     * itself, running onTimeOver (the control runs onClose).
     */
    public static View splashView(Context context, String network, Runnable onShown, Runnable onClose, Runnable onTimeOver) {
        return view(context, network, onShown, onClose, onTimeOver);
    }

    public static final long SPLASH_MS = 5000;

    /**
     * A plain view for a loaded ad: a solid block naming the network, with a "Close" control.
     * onShown is posted when it first is on screen; the control takes it off and runs onClose.
     */
    private static View view(Context context, String network, Runnable onShown, Runnable onClose, Runnable onTimeOver) {
        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(0xFF3949AB);
        TextView label = new TextView(context);
        label.setText(network + " ad");
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        frame.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(context);
        close.setText("Close");
        close.setTextColor(Color.BLACK);
        close.setBackgroundColor(Color.WHITE);
        close.setPadding(24, 12, 24, 12);
        frame.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        boolean[] closed = new boolean[1];
        close.setOnClickListener(v -> close(frame, closed, onClose));
        frame.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            boolean shown;

            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown) {
                    shown = true;
                    if (onShown != null) {
                        post(onShown);
                    }
                    if (onTimeOver != null) {
                        frame.postDelayed(() -> close(frame, closed, onTimeOver), SPLASH_MS);
                    }
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return frame;
    }

    /** Takes the placeholder off its parent and answers, once. */
    private static void close(View frame, boolean[] closed, Runnable answer) {
        if (closed[0]) {
            return;
        }
        closed[0] = true;
        if (frame.getParent() instanceof ViewGroup) {
            ((ViewGroup) frame.getParent()).removeView(frame);
        }
        if (answer != null) {
            answer.run();
        }
    }

    /** A full-screen ad's screen: the placeholder over the whole activity. */
    public static void showOver(Activity activity, String network, Runnable onShown, Runnable onClose) {
        showOver(activity, view(activity, network, onShown, onClose));
    }

    /**
     * A given placeholder (an app-open ad's splashView) over the whole activity; where the window
     * draws under the status bar, its content starts below it.
     */
    public static void showOver(Activity activity, View placeholder) {
        if ((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0) {
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            placeholder.setPadding(0, id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0, 0, 0);
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
