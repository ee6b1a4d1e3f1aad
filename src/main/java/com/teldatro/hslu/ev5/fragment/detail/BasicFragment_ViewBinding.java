/*
 * Connects BasicFragment's view fields to the inflated layout and wires its two arrow images to
 * the fragment's toggle methods. The constructor looks up each view by id under the given root and
 * stores it in the target's public fields. unbind later clears those fields and detaches the click
 * listeners. The two arrow views are also kept in this object's own fields because unbind needs
 * them after the target's fields are nulled.
 */
package com.teldatro.hslu.ev5.fragment.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.hslu.ev5.R;

public class BasicFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a second unbind call checks this and throws.
   */
  public BasicFragment target;

  public View interpretationPopView;

  public View explainPopView;

  @UiThread
  public BasicFragment_ViewBinding(final BasicFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the quoted
    // description goes into that exception's message.
    target.tv_interpretation = Utils.findRequiredViewAsType(source, R.id.tv_interpretation, "field 'tv_interpretation'", TextView.class);
    target.scroll_basic = Utils.findRequiredViewAsType(source, R.id.scroll_basic, "field 'scroll_basic'", ScrollView.class);
    target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_interpretation_pop, "field 'img_interpretation_pop' and method 'moreInterpretationData'");
    target.img_interpretation_pop = Utils.castView(view, R.id.img_interpretation_pop, "field 'img_interpretation_pop'", ImageView.class);
    // Kept here so unbind can remove this listener later.
    interpretationPopView = view;
    // The debouncing listener collapses taps that arrive in quick succession into one, and each
    // accepted tap calls moreInterpretationData.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.moreInterpretationData(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_explain_pop, "field 'img_explain_pop' and method 'moreExplainData'");
    target.img_explain_pop = Utils.castView(view, R.id.img_explain_pop, "field 'img_explain_pop'", ImageView.class);
    explainPopView = view;
    // Same wiring for the explain arrow, which forwards accepted taps to moreExplainData.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.moreExplainData(clicked);
      }
    });
    target.none_data = Utils.findRequiredViewAsType(source, R.id.tv_none_data, "field 'none_data'", TextView.class);
    target.tv_interpretation_tile = Utils.findRequiredViewAsType(source, R.id.tv_interpretation_tile, "field 'tv_interpretation_tile'", TextView.class);
    target.tv_explain_title = Utils.findRequiredViewAsType(source, R.id.tv_explain_title, "field 'tv_explain_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicFragment target = this.target;
    // The target is cleared before anything else, so any later unbind fails at once instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_interpretation = null;
    target.scroll_basic = null;
    target.tv_explain = null;
    target.img_interpretation_pop = null;
    target.img_explain_pop = null;
    target.none_data = null;
    target.tv_interpretation_tile = null;
    target.tv_explain_title = null;

    // Removing the listeners drops the views' references to them and, through them, to the
    // fragment.
    interpretationPopView.setOnClickListener(null);
    interpretationPopView = null;
    explainPopView.setOnClickListener(null);
    explainPopView = null;
  }
}
