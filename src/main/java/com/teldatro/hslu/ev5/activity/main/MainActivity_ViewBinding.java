/*
 * Connects MainActivity's view fields and tab clicks to the inflated layout. The constructor looks
 * up each view by id, stores it in the matching activity field, and gives each of the four tab
 * images a debouncing listener that calls onViewClicked. unbind reverses this by clearing the
 * fields and detaching the listeners. The views are kept in separate fields here so their
 * listeners can still be removed after the activity's fields are cleared.
 */
package com.teldatro.hslu.ev5.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.hslu.ev5.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the binding as already cleared.
   */
  public MainActivity target;

  public View itemHomeView;

  public View itemTypeView;

  public View itemSourceView;

  public View itemDehomeView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method if the id is missing
    // from the layout, so a missing view stops binding at once.
    view = Utils.findRequiredView(source, R.id.item_home, "field 'item_home' and method 'onViewClicked'");
    target.item_home = Utils.castView(view, R.id.item_home, "field 'item_home'", ImageView.class);
    itemHomeView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked, which all
    // four tabs share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_type, "field 'item_type' and method 'onViewClicked'");
    target.item_type = Utils.castView(view, R.id.item_type, "field 'item_type'", ImageView.class);
    itemTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_source, "field 'item_source' and method 'onViewClicked'");
    target.item_source = Utils.castView(view, R.id.item_source, "field 'item_source'", ImageView.class);
    itemSourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_dehome, "field 'item_dehome' and method 'onViewClicked'");
    target.item_dehome = Utils.castView(view, R.id.item_dehome, "field 'item_dehome'", ImageView.class);
    itemDehomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four views get no click listener here; tv_getCount gets its listener in
    // MainActivity.initView.
    target.ll_tips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'll_tips'", LinearLayout.class);
    target.cl_show_ad_over_tips = Utils.findRequiredViewAsType(source, R.id.cl_show_ad_over_tips, "field 'cl_show_ad_over_tips'", ConstraintLayout.class);
    target.iv_tips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'iv_tips'", ImageView.class);
    target.tv_getCount = Utils.findRequiredViewAsType(source, R.id.tv_getCount, "field 'tv_getCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call to unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_home = null;
    target.item_type = null;
    target.item_source = null;
    target.item_dehome = null;
    target.ll_tips = null;
    target.cl_show_ad_over_tips = null;
    target.iv_tips = null;
    target.tv_getCount = null;

    // The listeners are removed through the stored views because the activity's fields were
    // already set to null above.
    itemHomeView.setOnClickListener(null);
    itemHomeView = null;
    itemTypeView.setOnClickListener(null);
    itemTypeView = null;
    itemSourceView.setOnClickListener(null);
    itemSourceView = null;
    itemDehomeView.setOnClickListener(null);
    itemDehomeView = null;
  }
}
