/*
 * Imitates the Baidu feed view with a colored container holding one title line; setAdData shows
 * only the title.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Stand-in for the Baidu ad SDK (not served): the SDK's own view of a feed ad, its title shown. */
public class FeedNativeView extends RelativeLayout {
    private final RelativeLayout container;
    private final TextView title;

    public FeedNativeView(Context context) {
        super(context);
        container = new RelativeLayout(context);
        container.setBackgroundColor(Color.rgb(225, 190, 231));
        title = new TextView(context);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        title.setMinHeight((int) (160 * context.getResources().getDisplayMetrics().density));
        container.addView(title, new LayoutParams(-1, -2));
        addView(container, new LayoutParams(-1, -2));
    }

    public void setAdData(XAdNativeResponse response) {
        title.setText(response.getTitle());
    }

    public RelativeLayout getContainerView() {
        return container;
    }
}
