/*
 * Connects AboutWeActivity to its inflated layout. The constructor looks up ten views by id and
 * stores them in the activity's fields. It then attaches a debounced click listener to seven more
 * views, each forwarding to goToPage. Those seven views are also kept in this object's fields,
 * because unbind needs them to remove the listeners. unbind clears the activity's fields and the
 * listeners, and a second call throws.
 */
package com.teldatro.hslu.ev5.activity.set.about_we;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.hslu.ev5.R;

public class AboutWeActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null; a null value marks the bindings as already cleared.
   */
  public AboutWeActivity target;

  /**
   * Kept only so unbind can detach the listener set in the constructor; the same holds for the six
   * view fields below.
   */
  public View viewKnowledge;

  public View viewUpdate;

  public View viewCallWe;

  public View viewUseClause;

  public View viewPolicy;

  public View viewAttention;

  public View viewSetBack;

  @UiThread
  public AboutWeActivity_ViewBinding(final AboutWeActivity target, View source) {
    this.target = target;

    // Reused for each clickable view before it is copied into its own field.
    View view;
    target.tv_update = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tv_update'", TextView.class);
    target.tv_call = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tv_call'", TextView.class);
    target.tv_clause = Utils.findRequiredViewAsType(source, R.id.tv_clause, "field 'tv_clause'", TextView.class);
    target.tv_policy = Utils.findRequiredViewAsType(source, R.id.tv_policy, "field 'tv_policy'", TextView.class);
    target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    target.tv_app_name = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tv_app_name'", TextView.class);
    target.tv_app_version = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tv_app_version'", TextView.class);
    target.iv_red = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'iv_red'", ImageView.class);
    target.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
    target.cl_about = Utils.findRequiredViewAsType(source, R.id.cl_about, "field 'cl_about'", LinearLayout.class);
    // Every listener passes the clicked view itself to goToPage, which tells the seven views apart
    // by getId.
    view = Utils.findRequiredView(source, R.id.iv_knowledge, "method 'goToPage'");
    viewKnowledge = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled,
    // before goToPage applies its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToPage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_update, "method 'goToPage'");
    viewUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToPage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_call_we, "method 'goToPage'");
    viewCallWe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToPage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_use_clause, "method 'goToPage'");
    viewUseClause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToPage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_policy, "method 'goToPage'");
    viewPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToPage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_attention, "method 'goToPage'");
    viewAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToPage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_set_back, "method 'goToPage'");
    viewSetBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToPage(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutWeActivity target = this.target;
    // Copying target into a local first lets the method null the field at once and still clear the
    // activity's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected together with the layout.
    target.tv_update = null;
    target.tv_call = null;
    target.tv_clause = null;
    target.tv_policy = null;
    target.tv_attention = null;
    target.tv_app_name = null;
    target.tv_app_version = null;
    target.iv_red = null;
    target.iv_new_update = null;
    target.cl_about = null;

    // Removing each listener breaks the link from the view back to the activity held by the
    // anonymous listener.
    viewKnowledge.setOnClickListener(null);
    viewKnowledge = null;
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
    viewCallWe.setOnClickListener(null);
    viewCallWe = null;
    viewUseClause.setOnClickListener(null);
    viewUseClause = null;
    viewPolicy.setOnClickListener(null);
    viewPolicy = null;
    viewAttention.setOnClickListener(null);
    viewAttention = null;
    viewSetBack.setOnClickListener(null);
    viewSetBack = null;
  }
}
