/*
 * Binds SearchActivity's view fields to views looked up by id under a given root view, and sends
 * clicks on the back text and the history-delete image to the activity's backHome and
 * clearHistorySearch. The constructor must run on the UI thread before the activity reads those
 * fields. unbind undoes it: it nulls the fields and detaches both listeners, and it may succeed
 * only once per instance.
 */
package com.teldatro.hslu.ev5.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.hslu.ev5.R;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the activity's fields; unbind sets it to null, and a later unbind
     * call throws because of that.
     */
    public SearchActivity activity;
    /**
     * Held only so unbind can remove the click listener, which holds a reference to the activity.
     */
    public View backView;
    public View historyDelView;

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity activity, View source) {
        this.activity = activity;
        // A missing id or wrong type throws instead of leaving the field null; the quoted
        // description is used in that error message.
        activity.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        activity.list_idiom = Utils.findRequiredViewAsType(source, R.id.list_idiom, "field 'list_idiom'", ListView.class);
        activity.no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'no_data'", RelativeLayout.class);
        activity.rl_history_search = Utils.findRequiredViewAsType(source, R.id.rl_history_search, "field 'rl_history_search'", ConstraintLayout.class);
        activity.gv_history = Utils.findRequiredViewAsType(source, R.id.gv_history, "field 'gv_history'", GridView.class);
        // Looked up as a plain View first because the same view is both stored in a field and
        // given a click handler.
        View view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'backHome'");
        activity.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
        backView = view;
        // The debouncing listener drops rapid repeat taps, so backHome is not run twice for one
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.backHome(clicked);
            }
        });
        activity.tv_search_history_title = Utils.findRequiredViewAsType(source, R.id.tv_search_history_title, "field 'tv_search_history_title'", TextView.class);
        activity.tv_none_data = Utils.findRequiredViewAsType(source, R.id.tv_none_data, "field 'tv_none_data'", TextView.class);
        activity.tvHomeRemaining = Utils.findRequiredViewAsType(source, R.id.tv_remaining, "field 'tvHomeRemaining'", TextView.class);
        // No activity field is stored for this view; only its click is bound.
        historyDelView = Utils.findRequiredView(source, R.id.img_history_del, "method 'clearHistorySearch'");
        historyDelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.clearHistorySearch(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets activity be nulled first while the fields are still cleared through
        // target.
        SearchActivity target = activity;
        if (target != null) {
            activity = null;
            target.et_search = null;
            target.list_idiom = null;
            target.no_data = null;
            target.rl_history_search = null;
            target.gv_history = null;
            target.tv_back = null;
            target.tv_search_history_title = null;
            target.tv_none_data = null;
            target.tvHomeRemaining = null;
            // Listeners are removed so the views no longer reference the anonymous listeners that
            // capture the activity.
            backView.setOnClickListener(null);
            backView = null;
            historyDelView.setOnClickListener(null);
            historyDelView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
