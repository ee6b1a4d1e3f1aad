/*
 * Binds ShareActivity's card views and routes its three buttons to one handler. The constructor
 * stores the layout, grid, text and scroll view in the activity and gives save, share and back
 * listeners that call onClickView, which tells them apart by id. unbind may run once; it clears
 * those fields and detaches the listeners.
 */
package com.teldatro.hslu.ev5.activity.detail;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.hslu.ev5.R;

public class ShareActivity_ViewBinding implements Unbinder {
    /**
     * Nulled at the start of unbind; that null is the guard against a second call.
     */
    public ShareActivity target;

    /**
     * The button views are kept only so unbind can detach their listeners, since the activity has
     * no fields for them.
     */
    public View viewBtnSave;
    public View viewBtnShare;
    public View viewShareBack;

    @UiThread
    public ShareActivity_ViewBinding(final ShareActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from the inflated layout, so every field is
        // non-null after construction.
        target.cl_share_main = Utils.findRequiredViewAsType(source, R.id.cl_share_main, "field 'cl_share_main'", ConstraintLayout.class);
        target.recycler_share_title = Utils.findRequiredViewAsType(source, R.id.rlv_share, "field 'recycler_share_title'", RecyclerView.class);
        target.tv_share_data = Utils.findRequiredViewAsType(source, R.id.tv_share_data, "field 'tv_share_data'", TextView.class);
        target.scroll_main = Utils.findRequiredViewAsType(source, R.id.scroll_main, "field 'scroll_main'", ScrollView.class);
        // Save, share and back share onClickView, so any new button routed here needs a matching
        // case there.
        view = Utils.findRequiredView(source, R.id.tv_btn_save, "method 'onClickView'");
        viewBtnSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_share, "method 'onClickView'");
        viewBtnShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_share_back, "method 'onClickView'");
        viewShareBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareActivity target = this.target;
        // A repeated unbind throws here instead of failing on the already-nulled button fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cl_share_main = null;
        target.recycler_share_title = null;
        target.tv_share_data = null;
        target.scroll_main = null;

        // Removing the listeners releases the activity that each anonymous listener captured.
        viewBtnSave.setOnClickListener(null);
        viewBtnSave = null;
        viewBtnShare.setOnClickListener(null);
        viewBtnShare = null;
        viewShareBack.setOnClickListener(null);
        viewShareBack = null;
    }
}
