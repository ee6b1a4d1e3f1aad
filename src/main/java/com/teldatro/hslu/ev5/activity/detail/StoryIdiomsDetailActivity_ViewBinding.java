/*
 * Binds StoryIdiomsDetailActivity's title and list into its fields and routes the back image to
 * back(). unbind, allowed once, clears the fields and detaches that listener.
 */
package com.teldatro.hslu.ev5.activity.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.hslu.ev5.R;

public class StoryIdiomsDetailActivity_ViewBinding implements Unbinder {
    /**
     * A null value here marks the binding as cleared and makes unbind throw.
     */
    public StoryIdiomsDetailActivity target;

    public View viewStoryDetailBack;

    @UiThread
    public StoryIdiomsDetailActivity_ViewBinding(final StoryIdiomsDetailActivity target,
                                                 View source) {
        this.target = target;

        View view;
        target.tv_story_detail_title = Utils.findRequiredViewAsType(source, R.id.tv_story_detail_title, "field 'tv_story_detail_title'", TextView.class);
        target.rlv_story_detail_data = Utils.findRequiredViewAsType(source, R.id.rlv_story_detail_data, "field 'rlv_story_detail_data'", RecyclerView.class);
        // The back image has no field on the activity; only its view is kept, for unbind.
        view = Utils.findRequiredView(source, R.id.img_story_detail_back, "method 'back'");
        viewStoryDetailBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StoryIdiomsDetailActivity target = this.target;
        // A second unbind throws here before touching the already-cleared view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_story_detail_title = null;
        target.rlv_story_detail_data = null;

        // Removing the listener drops the activity that the anonymous listener captured.
        viewStoryDetailBack.setOnClickListener(null);
        viewStoryDetailBack = null;
    }
}
