/*
 * Wires the back button of AttentionActivity: the constructor finds img_set_back, keeps it, and
 * routes its debounced clicks to back. unbind may run only once; it clears target, so a second
 * call throws, and removes the listener so the view no longer holds the activity.
 */
package com.teldatro.hslu.ev5.activity.set.about_we;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.hslu.ev5.R;

public class AttentionActivity_ViewBinding implements Unbinder {
  public AttentionActivity target;

  public View viewSetBack;

  @UiThread
  public AttentionActivity_ViewBinding(final AttentionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_set_back, "method 'back'");
    viewSetBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewSetBack.setOnClickListener(null);
    viewSetBack = null;
  }
}
