/*
 * Binds the detail screen's views into a DetailActivity and wires their clicks. The constructor
 * looks up each view by id, stores typed references in the activity's fields, and attaches click
 * listeners that forward to tabOnclick, bottomOnClick or playPinyin. unbind must be called at most
 * once and reverses the work: it nulls the activity's fields, detaches every listener and clears
 * its own references.
 */
package com.teldatro.hslu.ev5.activity.detail;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.hslu.ev5.R;

public class DetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first in unbind; a null value here marks the bindings as
     * cleared.
     */
    public DetailActivity target;

    /**
     * Each clickable view is kept here so unbind can remove its listener, even for img_back and
     * img_share, which have no field on the activity.
     */
    public View viewDetailBasic;
    public View viewDetailStory;
    public View viewDetailSynonym;
    public View viewDetailExample;
    public View viewLike;
    public View viewDetailPay;
    public View viewBack;
    public View viewShare;

    @UiThread
    public DetailActivity_ViewBinding(final DetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout, so a binding always
        // leaves the field non-null; the quoted text only feeds that error message.
        target.line_title = Utils.findRequiredViewAsType(source, R.id.line_title, "field 'line_title'", LinearLayout.class);
        // findRequiredView and castView are split because this one view is both stored in a field
        // and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_detail_basic, "field 'tv_detail_basic' and method 'tabOnclick'");
        target.tv_detail_basic = Utils.castView(view, R.id.tv_detail_basic, "field 'tv_detail_basic'", TextView.class);
        viewDetailBasic = view;
        // The anonymous listener captures target, so the view keeps the activity reachable until
        // unbind removes it; DebouncingOnClickListener also drops a repeat click that arrives
        // before its reset runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tabOnclick(p0);
            }
        });
        // All four tab labels share tabOnclick, which must tell them apart by the view it
        // receives.
        view = Utils.findRequiredView(source, R.id.tv_detail_story, "field 'tv_detail_story' and method 'tabOnclick'");
        target.tv_detail_story = Utils.castView(view, R.id.tv_detail_story, "field 'tv_detail_story'", TextView.class);
        viewDetailStory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tabOnclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_detail_synonym, "field 'tv_detail_synonym' and method 'tabOnclick'");
        target.tv_detail_synonym = Utils.castView(view, R.id.tv_detail_synonym, "field 'tv_detail_synonym'", TextView.class);
        viewDetailSynonym = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tabOnclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_detail_example, "field 'tv_detail_example' and method 'tabOnclick'");
        target.tv_detail_example = Utils.castView(view, R.id.tv_detail_example, "field 'tv_detail_example'", TextView.class);
        viewDetailExample = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tabOnclick(p0);
            }
        });
        target.hsv_title = Utils.findRequiredViewAsType(source, R.id.hsv_title, "field 'hsv_title'", HorizontalScrollView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_detail_fragment, "field 'viewPager'", ViewPager.class);
        target.img_tab_line = Utils.findRequiredViewAsType(source, R.id.img_tab_line, "field 'img_tab_line'", ImageView.class);
        // img_like goes to bottomOnClick, the same handler as img_back and img_share below.
        view = Utils.findRequiredView(source, R.id.img_like, "field 'img_like' and method 'bottomOnClick'");
        target.img_like = Utils.castView(view, R.id.img_like, "field 'img_like'", ImageView.class);
        viewLike = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bottomOnClick(p0);
            }
        });
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        // Unlike the other image buttons, img_detail_pay calls playPinyin.
        view = Utils.findRequiredView(source, R.id.img_detail_pay, "field 'img_detail_pay' and method 'playPinyin'");
        target.img_detail_pay = Utils.castView(view, R.id.img_detail_pay, "field 'img_detail_pay'", ImageView.class);
        viewDetailPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.playPinyin(p0);
            }
        });
        target.rlv_detail_title = Utils.findRequiredViewAsType(source, R.id.rlv_detail_title, "field 'rlv_detail_title'", RecyclerView.class);
        // Only a listener is bound here; no activity field receives img_back, and the same holds
        // for img_share.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'bottomOnClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bottomOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_share, "method 'bottomOnClick'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bottomOnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailActivity target = this.target;
        // A second unbind reaches this check and throws instead of failing on the already-nulled
        // view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so an exception in a later step still leaves this binding
        // marked as cleared.
        this.target = null;

        target.line_title = null;
        target.tv_detail_basic = null;
        target.tv_detail_story = null;
        target.tv_detail_synonym = null;
        target.tv_detail_example = null;
        target.hsv_title = null;
        target.viewPager = null;
        target.img_tab_line = null;
        target.img_like = null;
        target.rl = null;
        target.img_detail_pay = null;
        target.rlv_detail_title = null;

        // Removing the listeners drops the captured activity, so the views no longer hold a
        // reference to it after teardown.
        viewDetailBasic.setOnClickListener(null);
        viewDetailBasic = null;
        viewDetailStory.setOnClickListener(null);
        viewDetailStory = null;
        viewDetailSynonym.setOnClickListener(null);
        viewDetailSynonym = null;
        viewDetailExample.setOnClickListener(null);
        viewDetailExample = null;
        viewLike.setOnClickListener(null);
        viewLike = null;
        viewDetailPay.setOnClickListener(null);
        viewDetailPay = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
    }
}
