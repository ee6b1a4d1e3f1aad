// Stand-in for the Banner library (not served by any registry): a banner that holds its pages as child views.
package com.ms.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import g.p.a.d.a;

public class Banner extends FrameLayout {

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A tap gives the listener the pages and the position of the first one shown. */
    public Banner a(a listener) {
        setOnClickListener(v -> {
            List<View> pages = new ArrayList<>();
            int position = 0;
            for (int i = getChildCount() - 1; i >= 0; i--) {
                pages.add(0, getChildAt(i));
                if (getChildAt(i).getVisibility() == View.VISIBLE) {
                    position = i;
                }
            }
            listener.a(pages, position);
        });
        return this;
    }
}
