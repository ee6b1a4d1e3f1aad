/*
 * Search screen backed by a Realm store of past keywords and the remote idiom search. A keyword
 * from the keyboard or from the history grid goes through search, which rewrites the history,
 * refreshes the grid and then fills the result list when the loader answers. onResume refreshes
 * the remaining-opens count and may close DetailActivity's shared ad dialog.
 */
package com.teldatro.hslu.ev5.activity.search;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.SPUtils;
import com.teldatro.hslu.ev5.R;
import com.teldatro.hslu.ev5.activity.detail.DetailActivity;
import com.teldatro.hslu.ev5.application.app;
import com.teldatro.hslu.ev5.base.BaseActivity;
import com.teldatro.hslu.ev5.bean.HistorySearchBean;

import idiom.feature.data.source.loader.IdiomLoader;
import idiom.shared.core.base.loader.IdiomCallback;

import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches idioms by keyword (the keyboard's search key) and lists the first page of matches.
 * Every search is kept in the history grid; a history entry searches again, a match opens the
 * detail through startWithAdCheck.
 */
public class SearchActivity extends BaseActivity {
    public EditText et_search;
    public ListView list_idiom;
    public RelativeLayout no_data;
    public ConstraintLayout rl_history_search;
    public GridView gv_history;
    public TextView tv_back;
    public TextView tv_search_history_title;
    public TextView tv_none_data;
    public TextView tvHomeRemaining;

    @Override
    public int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Only the search action key starts a search; returning false leaves other actions to the
        // default handling.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Trimmed, so "  春天 " and "春天" store and search as the same keyword.
                search(et_search.getText().toString().trim());
                return true;
            }
            return false;
        });
        list_idiom.setOnItemClickListener((parent, view, position, id) -> {
            // Rapid repeat taps are dropped so one match does not open two detail screens.
            if (isFastClick()) return;
            DetailActivity.startWithAdCheck(this, (String) parent.getItemAtPosition(position), "search");
        });
        gv_history.setOnItemClickListener((parent, view, position, id) -> {
            // History text was already trimmed when stored, so it goes to search as it is.
            et_search.setText((String) parent.getItemAtPosition(position));
            search(et_search.getText().toString());
        });
        showHistory();
    }

    /**
     * An empty keyword does nothing. Otherwise it is stored once in the history, and the matches
     * replace the list, or the no-data view shows.
     */
    public final void search(String keyword) {
        if (keyword.isEmpty()) return;
        // Earlier copies of the keyword are found first and deleted in the same transaction as the
        // insert, so each keyword appears once in the history.
        RealmQuery<HistorySearchBean> query = realm.where(HistorySearchBean.class);
        query.equalTo("idiom", keyword);
        RealmResults<HistorySearchBean> same = query.findAll();
        HistorySearchBean historySearchBean = new HistorySearchBean();
        historySearchBean.setIdiom(keyword);
        // Realm writes must run inside a transaction; the delete and the copy commit together.
        realm.beginTransaction();
        same.deleteAllFromRealm();
        realm.copyToRealm(historySearchBean);
        realm.commitTransaction();
        // The grid is refreshed before the network call, so the new keyword shows even if the
        // search fails.
        showHistory();

        // Always page "1"; no later page is requested here. The callback runs on the UI thread, so
        // it may touch views.
        IdiomLoader.fetchIdioms(this, keyword, "1", new IdiomCallback() {
            @Override
            public void onLoaded(List<String> idioms) {
                // An empty list covers both no matches and a failed load, and both show the
                // no-data view.
                boolean none = idioms.isEmpty();
                no_data.setVisibility(none ? View.VISIBLE : View.GONE);
                list_idiom.setVisibility(none ? View.GONE : View.VISIBLE);
                if (!none) {
                    list_idiom.setAdapter(new ArrayAdapter<>(SearchActivity.this, android.R.layout.simple_list_item_1, idioms));
                }
            }
        });
    }

    public final void showHistory() {
        List<String> words = new ArrayList<>();
        // copyFromRealm gives detached beans, so the grid's strings do not depend on the live
        // results.
        for (HistorySearchBean bean : realm.copyFromRealm(realm.where(HistorySearchBean.class).findAll())) {
            words.add(bean.getIdiom());
        }
        gv_history.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, words));
    }

    /**
     * Deletes every stored keyword in one transaction and then empties the grid.
     */
    public void clearHistorySearch(View view) {
        RealmResults<HistorySearchBean> all = realm.where(HistorySearchBean.class).findAll();
        realm.beginTransaction();
        all.deleteAllFromRealm();
        realm.commitTransaction();
        showHistory();
    }

    public void backHome(View view) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens left: gifted plus free, less those used.
        int remaining = SPUtils.getInstance().getInt("giftCount", 0) + Integer.parseInt(BFYConfig.getOtherParamsForKey("free_count", "0")) - PreferenceUtil.getInt("useCount", 0);
        // E.g. giftCount 2, free_count "3" and useCount 4 give 剩余次数：1. free_count must be an
        // integer string, or parseInt throws.
        tvHomeRemaining.setText("剩余次数：" + remaining);
        // Same rule as the other screens that open details: the ad dialog closes once uses remain
        // or the user is pro.
        if (DetailActivity.adDialog != null && DetailActivity.adDialog.isShow()) {
            if (app.getInstanceSynchronized().hasRemainingUses() || PreferenceUtil.getBoolean("is_pro", false)) {
                DetailActivity.adDialog.dismiss();
            }
        }
    }
}
