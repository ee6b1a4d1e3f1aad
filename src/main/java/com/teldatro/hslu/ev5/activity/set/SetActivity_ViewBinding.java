/*
 * Binds SetActivity's view fields by id under a root view and registers SetActivity.goToPage as
 * the click handler on nine views. These are the VIP block and the ids in goToPage's @OnClick
 * list. Each clickable view is kept in its own field so unbind can detach its listener. The
 * constructor must run on the UI thread before SetActivity uses its fields, and unbind clears
 * everything and throws if called a second time.
 */
package com.teldatro.hslu.ev5.activity.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.hslu.ev5.R;
import com.ms.banner.Banner;

public class SetActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here marks the bindings as already cleared.
     */
    public SetActivity activity;
    /**
     * Each of these View fields exists only so unbind can remove that view's click listener, since
     * every listener captures the activity.
     */
    public View vipView;
    public View userView;
    public View goodView;
    public View shareView;
    public View aboutView;
    public View moreAppView;
    public View backView;
    public View moreAppLayoutView;
    public View closeBannerView;

    @UiThread
    public SetActivity_ViewBinding(final SetActivity activity, View source) {
        this.activity = activity;
        // Each required lookup throws if the id is absent or the view is another type, so a layout
        // change surfaces at bind time rather than as a later null.
        activity.bannerView = Utils.findRequiredViewAsType(source, R.id.banneView, "field 'bannerView'", Banner.class);
        activity.tv_set_title = Utils.findRequiredViewAsType(source, R.id.tv_set_title, "field 'tv_set_title'", TextView.class);
        activity.tv_set_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_set_user'", TextView.class);
        activity.tv_set_good = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tv_set_good'", TextView.class);
        activity.tv_set_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_set_share'", TextView.class);
        activity.tv_set_about = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tv_set_about'", TextView.class);
        activity.tv_more_app = Utils.findRequiredViewAsType(source, R.id.tv_more_app, "field 'tv_more_app'", TextView.class);
        // cl_vip_main is looked up once as a View because it is both a field and a click target,
        // then cast to ConstraintLayout.
        View view = Utils.findRequiredView(source, R.id.cl_vip_main, "field 'cl_vip_main' and method 'goToPage'");
        activity.cl_vip_main = Utils.castView(view, R.id.cl_vip_main, "field 'cl_vip_main'", ConstraintLayout.class);
        vipView = view;
        // All nine listeners call the same goToPage, which tells them apart by view id; the
        // debouncing listener drops rapid repeat taps before that.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.goToPage(clicked);
            }
        });
        activity.rl_banner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rl_banner'", RelativeLayout.class);
        activity.iv_red = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'iv_red'", ImageView.class);
        // line_user and the rows after it have no fields in SetActivity; only their clicks are
        // bound here.
        userView = Utils.findRequiredView(source, R.id.line_user, "method 'goToPage'");
        userView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.goToPage(clicked);
            }
        });
        goodView = Utils.findRequiredView(source, R.id.line_good, "method 'goToPage'");
        goodView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.goToPage(clicked);
            }
        });
        shareView = Utils.findRequiredView(source, R.id.line_share, "method 'goToPage'");
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.goToPage(clicked);
            }
        });
        aboutView = Utils.findRequiredView(source, R.id.line_about, "method 'goToPage'");
        aboutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.goToPage(clicked);
            }
        });
        moreAppView = Utils.findRequiredView(source, R.id.line_moreapp, "method 'goToPage'");
        moreAppView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.goToPage(clicked);
            }
        });
        backView = Utils.findRequiredView(source, R.id.img_set_back, "method 'goToPage'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.goToPage(clicked);
            }
        });
        // ll_moreapp and line_moreapp are separate views, but goToPage treats both ids the same.
        moreAppLayoutView = Utils.findRequiredView(source, R.id.ll_moreapp, "method 'goToPage'");
        moreAppLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.goToPage(clicked);
            }
        });
        // Tapping the close icon reaches goToPage, which persists the hidden state and hides
        // rl_banner.
        closeBannerView = Utils.findRequiredView(source, R.id.iv_close_banner, "method 'goToPage'");
        closeBannerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.goToPage(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SetActivity target = activity;
        // A second unbind call hits this throw, because the first call already set activity to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;
        // Nulls every field the constructor assigned, so SetActivity holds no view references
        // after unbinding.
        target.bannerView = null;
        target.tv_set_title = null;
        target.tv_set_user = null;
        target.tv_set_good = null;
        target.tv_set_share = null;
        target.tv_set_about = null;
        target.tv_more_app = null;
        target.cl_vip_main = null;
        target.rl_banner = null;
        target.iv_red = null;
        // Listeners are removed view by view before each reference is dropped; dropping the field
        // alone would leave the listener, and with it the activity, attached to the view.
        vipView.setOnClickListener(null);
        vipView = null;
        userView.setOnClickListener(null);
        userView = null;
        goodView.setOnClickListener(null);
        goodView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        moreAppView.setOnClickListener(null);
        moreAppView = null;
        backView.setOnClickListener(null);
        backView = null;
        moreAppLayoutView.setOnClickListener(null);
        moreAppLayoutView = null;
        closeBannerView.setOnClickListener(null);
        closeBannerView = null;
    }
}
