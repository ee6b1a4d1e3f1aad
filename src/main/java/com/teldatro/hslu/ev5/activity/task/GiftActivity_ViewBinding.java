/*
 * Connects GiftActivity's annotated fields to the views in a given root view and clears them
 * again. The constructor fills six fields from their layout ids, and unbind sets the same six back
 * to null. The three task text views are not handled here; initView looks those up itself.
 */
package com.teldatro.hslu.ev5.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.hslu.ev5.R;

public class GiftActivity_ViewBinding implements Unbinder {
  public GiftActivity target;

  @UiThread
  public GiftActivity_ViewBinding(GiftActivity target, View source) {
    this.target = target;

    target.firstIcon = Utils.findRequiredViewAsType(source, R.id.iv_first_icon, "field 'firstIcon'", ImageView.class);
    target.secondIcon = Utils.findRequiredViewAsType(source, R.id.iv_second_icon, "field 'secondIcon'", ImageView.class);
    target.thirdIcon = Utils.findRequiredViewAsType(source, R.id.iv_third_icon, "field 'thirdIcon'", ImageView.class);
    target.iv_first_progress = Utils.findRequiredViewAsType(source, R.id.iv_first_progress, "field 'iv_first_progress'", ImageView.class);
    target.iv_second_progress = Utils.findRequiredViewAsType(source, R.id.iv_second_progress, "field 'iv_second_progress'", ImageView.class);
    target.receiveBtn = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'receiveBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftActivity target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstIcon = null;
    target.secondIcon = null;
    target.thirdIcon = null;
    target.iv_first_progress = null;
    target.iv_second_progress = null;
    target.receiveBtn = null;
  }
}
