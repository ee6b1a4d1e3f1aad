/*
 * Binds CallWeActivity to its layout. The constructor stores six required text views in the
 * activity's fields and routes debounced clicks on img_set_back to back. unbind reverses this in
 * one pass, nulling the fields and removing the listener. It throws IllegalStateException if the
 * bindings were already cleared.
 */
package com.teldatro.hslu.ev5.activity.set.about_we;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.hslu.ev5.R;

public class CallWeActivity_ViewBinding implements Unbinder {
  public CallWeActivity target;

  public View viewSetBack;

  @UiThread
  public CallWeActivity_ViewBinding(final CallWeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or is not a TextView, so the layout must define all
    // six.
    target.tv_copyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'tv_copyright'", TextView.class);
    target.Emil_title = Utils.findRequiredViewAsType(source, R.id.Emil_title, "field 'Emil_title'", TextView.class);
    target.Emil_data = Utils.findRequiredViewAsType(source, R.id.Emil_data, "field 'Emil_data'", TextView.class);
    target.together_title = Utils.findRequiredViewAsType(source, R.id.together_title, "field 'together_title'", TextView.class);
    target.together_data = Utils.findRequiredViewAsType(source, R.id.together_data, "field 'together_data'", TextView.class);
    target.tv_set_title = Utils.findRequiredViewAsType(source, R.id.tv_set_title, "field 'tv_set_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_set_back, "method 'back'");
    // Kept so unbind can remove the listener set below.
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
    CallWeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest makes any later unbind call fail at the check above.
    this.target = null;

    target.tv_copyright = null;
    target.Emil_title = null;
    target.Emil_data = null;
    target.together_title = null;
    target.together_data = null;
    target.tv_set_title = null;

    viewSetBack.setOnClickListener(null);
    viewSetBack = null;
  }
}
