/*
 * Wires the views and the back click of StoryTypeDetailActivity from an inflated layout, and
 * undoes that wiring in unbind.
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

public class StoryTypeDetailActivity_ViewBinding implements Unbinder {
  public StoryTypeDetailActivity target;

  public View viewBack;

  @UiThread
  public StoryTypeDetailActivity_ViewBinding(final StoryTypeDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another view type, so the layout
    // must contain both views.
    target.tv_story_detail_title = Utils.findRequiredViewAsType(source, R.id.tv_story_detail_title, "field 'tv_story_detail_title'", TextView.class);
    target.rlv_story_detail_data = Utils.findRequiredViewAsType(source, R.id.rlv_story_detail_data, "field 'rlv_story_detail_data'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_story_detail_back, "method 'back'");
    viewBack = view;
    // Clicks pass through a debouncing listener before reaching back, on top of the activity's own
    // isFastClick check.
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
    StoryTypeDetailActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_story_detail_title = null;
    target.rlv_story_detail_data = null;

    // The back view is kept in a field so its listener can be removed here.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
