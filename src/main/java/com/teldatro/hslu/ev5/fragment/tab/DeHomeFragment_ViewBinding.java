/*
 * Connects the two view fields of a DeHomeFragment to views found under a given root view, and
 * clears them again on unbind.
 */
package com.teldatro.hslu.ev5.fragment.tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.hslu.ev5.R;

public class DeHomeFragment_ViewBinding implements Unbinder {
  public DeHomeFragment target;

  @UiThread
  public DeHomeFragment_ViewBinding(DeHomeFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the root has no view with that id or the view is not of the
    // stated type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeHomeFragment target = this.target;
    // The target is cleared just below, so a second unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_screen = null;
  }
}
