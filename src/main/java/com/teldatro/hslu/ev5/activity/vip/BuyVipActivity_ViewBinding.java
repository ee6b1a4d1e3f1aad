/*
 * ButterKnife binder for BuyVipActivity: the constructor fills rv_vip and tv_vip_buy and routes
 * taps on the buy and back views to onClickView; unbind clears all of it, once.
 */
package com.teldatro.hslu.ev5.activity.vip;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.hslu.ev5.R;

/**
 * Binds BuyVipActivity's list and buy button, and connects back and buy to onClickView.
 */
public class BuyVipActivity_ViewBinding implements Unbinder {
  public BuyVipActivity target;

  public View viewVipBack;

  public View viewVipBuy;

  @UiThread
  public BuyVipActivity_ViewBinding(final BuyVipActivity target, View source) {
    this.target = target;

    View view;
    target.rv_vip = Utils.findRequiredViewAsType(source, R.id.rv_vip, "field 'rv_vip'", RecyclerView.class);
    // One lookup serves both the field and the click listener; the description names both for the
    // error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_vip_buy, "field 'tv_vip_buy' and method 'onClickView'");
    // castView throws if the found view is not a TextView.
    target.tv_vip_buy = Utils.castView(view, R.id.tv_vip_buy, "field 'tv_vip_buy'", TextView.class);
    viewVipBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Back has no field in the activity, so this binder keeps the view only to clear its listener
    // later.
    view = Utils.findRequiredView(source, R.id.tv_vip_back, "method 'onClickView'");
    viewVipBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyVipActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_vip = null;
    target.tv_vip_buy = null;

    // Removing the listeners drops their references to the activity.
    viewVipBuy.setOnClickListener(null);
    viewVipBuy = null;
    viewVipBack.setOnClickListener(null);
    viewVipBack = null;
  }
}
