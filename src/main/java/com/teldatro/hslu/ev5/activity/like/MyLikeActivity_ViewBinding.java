/*
 * Wires the views and the two click targets of MyLikeActivity from an inflated layout, and undoes
 * that wiring in unbind. The clear text view serves as both a bound field and a click target, and
 * the back image is only a click target. Both clicks go to the same onClickTop method, which tells
 * them apart by view id.
 */
package com.teldatro.hslu.ev5.activity.like;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.hslu.ev5.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MyLikeActivity_ViewBinding implements Unbinder {
  public MyLikeActivity target;

  public View viewLikeClean;

  public View viewLikeBack;

  @UiThread
  public MyLikeActivity_ViewBinding(final MyLikeActivity target, View source) {
    this.target = target;

    View view;
    target.rv_like = Utils.findRequiredViewAsType(source, R.id.rv_like, "field 'rv_like'", SwipeRecyclerView.class);
    target.tv_like_none = Utils.findRequiredViewAsType(source, R.id.tv_like_none, "field 'tv_like_none'", TextView.class);
    // This view is looked up once and then used for both the field and the click listener, so the
    // layout must contain it.
    view = Utils.findRequiredView(source, R.id.tv_like_clean, "field 'tv_like_clean' and method 'onClickTop'");
    // castView checks that the found view really is a TextView before it is assigned.
    target.tv_like_clean = Utils.castView(view, R.id.tv_like_clean, "field 'tv_like_clean'", TextView.class);
    viewLikeClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTop(p0);
      }
    });
    target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
    target.ad_close = Utils.findRequiredViewAsType(source, R.id.ad_close, "field 'ad_close'", ImageView.class);
    // The back image has no field in the activity and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.img_like_back, "method 'onClickTop'");
    viewLikeBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTop(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLikeActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_like = null;
    target.tv_like_none = null;
    target.tv_like_clean = null;
    target.fl_container = null;
    target.ad_close = null;

    // Both click views are kept in fields only so their listeners can be removed here.
    viewLikeClean.setOnClickListener(null);
    viewLikeClean = null;
    viewLikeBack.setOnClickListener(null);
    viewLikeBack = null;
  }
}
