/*
 * Connects a SourceFragment's list and title fields to views found under a given root, and clears
 * both fields again on unbind.
 */
package com.teldatro.hslu.ev5.fragment.tab;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.hslu.ev5.R;

public class SourceFragment_ViewBinding implements Unbinder {
  public SourceFragment target;

  @UiThread
  public SourceFragment_ViewBinding(SourceFragment target, View source) {
    this.target = target;

    // Fails at once if the root lacks either id or a view is of the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_story_main, "field 'recyclerView'", RecyclerView.class);
    target.tv_source_title = Utils.findRequiredViewAsType(source, R.id.tv_source_title, "field 'tv_source_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SourceFragment target = this.target;
    // The target is cleared just below, so a second unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_source_title = null;
  }
}
