/*
 * ButterKnife binder: the constructor fills the web view field and sets the back listener, and
 * unbind undoes both, once.
 */
package com.teldatro.hslu.ev5;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds UrlActivity's web view and connects tv_url_back to back.
 */
public class UrlActivity_ViewBinding implements Unbinder {
  public UrlActivity target;

  public View viewUrlBack;

  @UiThread
  public UrlActivity_ViewBinding(final UrlActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks web_url or it is not a WebView, naming the field in the message.
    target.web_url = Utils.findRequiredViewAsType(source, R.id.web_url, "field 'web_url'", WebView.class);
    viewUrlBack = Utils.findRequiredView(source, R.id.tv_url_back, "method 'back'");
    // The debouncing listener ignores a click that follows right after another, so a double tap
    // calls back only once.
    viewUrlBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UrlActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_url = null;

    // Removing the listener drops its reference to the activity.
    viewUrlBack.setOnClickListener(null);
    viewUrlBack = null;
  }
}
