/*
 * Connects HomeFragment's six view fields to the views under a root and wires seven clickable
 * views to its handler methods through debouncing listeners. Each clicked view is kept in a field
 * so that unbind can detach its listener and drop the reference.
 */
package com.teldatro.hslu.ev5.fragment.tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.hslu.ev5.R;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  public View proView;

  public View searchView;

  public View payView;

  public View switchView;

  public View likeView;

  public View mainView;

  public View setView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.rv_title = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rv_title'", RecyclerView.class);
    target.tv_home_main = Utils.findRequiredViewAsType(source, R.id.tv_home_main, "field 'tv_home_main'", TextView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    // home_pro is both a field and a click target, so it is fetched once as a View and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.home_pro, "field 'home_pro' and method 'goToVip'");
    target.home_pro = Utils.castView(view, R.id.home_pro, "field 'home_pro'", ImageView.class);
    proView = view;
    // ButterKnife's debouncing listener drops repeat clicks arriving before the first has been
    // handled, across all bound views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToVip(p0);
      }
    });
    target.iv_red = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'iv_red'", ImageView.class);
    target.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.search, "method 'goToSearch'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSearch(p0);
      }
    });
    // Pay and switch share onClickBottom, which tells them apart by the view's id.
    view = Utils.findRequiredView(source, R.id.tv_home_pay, "method 'onClickBottom'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottom(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_switch, "method 'onClickBottom'");
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottom(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_home_like, "method 'goToLikePage'");
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToLikePage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_main, "method 'goToDetailPage'");
    mainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToDetailPage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_set, "method 'goToSetPage'");
    setView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSetPage(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // The target is cleared just below, so a second unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_title = null;
    target.tv_home_main = null;
    target.tv_search = null;
    target.home_pro = null;
    target.iv_red = null;
    target.iv_new_update = null;

    // Removing each listener stops these views from holding the fragment after unbind.
    proView.setOnClickListener(null);
    proView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    payView.setOnClickListener(null);
    payView = null;
    switchView.setOnClickListener(null);
    switchView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    mainView.setOnClickListener(null);
    mainView = null;
    setView.setOnClickListener(null);
    setView = null;
  }
}
