/*
 * Tab that asks IdiomLoader for idiom type groups when its view is set up. On a non-empty result
 * it stores them and shows them in a single-column staggered list. On resume it closes
 * DetailActivity's shared ad dialog under the same conditions as the home tab.
 */
package com.teldatro.hslu.ev5.fragment.tab;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.teldatro.hslu.ev5.R;
import com.teldatro.hslu.ev5.activity.detail.DetailActivity;
import com.teldatro.hslu.ev5.adapter.MySourceRecyclerAdapter;
import com.teldatro.hslu.ev5.application.app;
import com.teldatro.hslu.ev5.base.BaseFragment;
import com.teldatro.hslu.ev5.bean.IdiomTypeBean;

import idiom.feature.data.source.loader.IdiomLoader;
import idiom.feature.data.source.loader.IdiomTypeCallback;

import java.util.List;

public class SourceFragment extends BaseFragment {

    @BindView(R.id.rlv_story_main)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_source_title)
    public TextView tv_source_title;
    /**
     * Null until the first non-empty load; replaced on each later load.
     */
    public List<IdiomTypeBean.IdiomTotalBean> idioms;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_source;
    }

    @Override
    public void initView(Bundle mBundle) {
        loadIdioms();
    }

    /**
     * Must run after idioms is set, since the fresh adapter receives that list directly.
     */
    public final void setupRecycler() {
        MySourceRecyclerAdapter adapter = new MySourceRecyclerAdapter(getContext());
        recyclerView.setHasFixedSize(true);
        // A staggered grid with one span lays items out as a plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        adapter.setData(idioms);
    }

    @Override
    public void finishCreateView(Bundle state) {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (DetailActivity.adDialog!=null && DetailActivity.adDialog.isShow()){
            if (app.getInstanceSynchronized().hasRemainingUses() || PreferenceUtil.getBoolean("is_pro",false))
                DetailActivity.adDialog.dismiss();
        }
    }

    public final void loadIdioms() {
        // The hosting activity must be a BFYBaseActivity, or this cast throws.
        IdiomLoader.loadIdiomTypes((BFYBaseActivity) getActivity(), getContext(), new IdiomTypeCallback() {
            @Override
            public void onLoaded(List<IdiomTypeBean.IdiomTotalBean> idiomTypes) {
                // An empty result leaves the list without an adapter and keeps any earlier data.
                if (idiomTypes.size() <= 0) {
                    return;
                }
                SourceFragment.this.idioms = idiomTypes;
                setupRecycler();
            }
        });
    }

}
