/*
 * Shows a sticky, sectioned list of categories on the left and a two-column grid of idioms on the
 * right for the selected category, with pages fetched through IdiomLoader. initView builds the
 * sections, wires load-more, then fetches page 1 of the default category behind a modal loading
 * layer. Picking a category resets paging and refetches page 1. loadData replaces dataList and
 * rebuilds the grid, while loadNextPage appends later pages to that same list. The loading and
 * error dialogs share loadingLayer, so dismissLoadingLayer closes whichever of them was stored
 * there last.
 */
package com.teldatro.hslu.ev5.fragment.tab;

import android.animation.Animator;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.teldatro.hslu.ev5.R;
import com.teldatro.hslu.ev5.activity.detail.DetailActivity;
import com.teldatro.hslu.ev5.adapter.MyTypeRecyclerAdapter;
import com.teldatro.hslu.ev5.adapter.QDGridSectionAdapter;
import com.teldatro.hslu.ev5.application.app;
import com.teldatro.hslu.ev5.base.BaseFragment;
import com.teldatro.hslu.ev5.bean.IdiomDataBean;
import com.teldatro.hslu.ev5.bean.TypeDataBean;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;

import idiom.shared.core.base.loader.IdiomCallback;
import idiom.feature.data.source.loader.IdiomLoader;
import app.idiom.type.section.bean.SectionItemBean;
import app.idiom.type.section.bean.SectionHeaderBean;
import app.home.TypeAlphaAnim;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class TypeFragment extends BaseFragment {

    @BindView(R.id.ql_left)
    QMUIStickySectionLayout mSectionLayout;
    @BindView(R.id.rlv_right)
    RecyclerView mRecyclerViewRight;
    LinearLayoutManager layoutManager;
    QDGridSectionAdapter sectionAdapter;
    MyTypeRecyclerAdapter rightAdapter;
    @BindView(R.id.tv_type_title)
    TextView tv_type_title;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    private Boolean isLoading = false;
    /**
     * Page number of the current category, starting at 1 and sent to IdiomLoader as a decimal
     * string.
     */
    private int page = 1;
    /**
     * Becomes false once a load-more page comes back empty; only a category selection sets it back
     * to true.
     */
    private Boolean hasMore = true;
    /**
     * Category requested on first display; each selection in the left list replaces it.
     */
    private String category = "春天";
    private Boolean isCategoryChanged = false;
    /**
     * Idioms currently in the grid. loadData replaces this with the list the loader returns, and
     * loadNextPage appends in place to that returned list.
     */
    private List<String> dataList = new ArrayList<>();
    
    private AnyLayer loadingLayer;
    /**
     * Creates a new centred layer that cannot be cancelled and stores it in loadingLayer,
     * replacing any earlier reference. It is closed either by a successful loadData or by
     * showErrorDialog.
     */
    private void showLoadingDialog() {
        loadingLayer = AnyLayer.with(getContext());
        loadingLayer.contentView(R.layout.dialog_paste)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(getResources().getColor(R.color.color_black_40))
                .gravity(Gravity.CENTER)
                .defaultContentAnimDuration(100)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View target) {
                        return AnimHelper.createAlphaInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return AnimHelper.createAlphaOutAnim(target);
                    }
                })
                .bindData(l -> {
                   TextView tvErrTitle = l.getView(R.id.tv_loading);
                   tvErrTitle.setText("正在加载中");
                })
                .show();
    }
    /**
     * Reached from loadData when the loader returns null or an empty list.
     */
    private void showErrorDialog() {
        // Runs 500 ms later, closes the loading layer first, then reuses the same field for the
        // error dialog. A fragment that has gone by then shows nothing.
        new Handler().postDelayed(() -> {
            if (!isAdded()) return;
            if (loadingLayer != null) {
                dismissLoadingLayer();
            }
            loadingLayer = AnyLayer.with(getContext());
            loadingLayer.contentView(R.layout.dialog_err_web)
                    .cancelableOnTouchOutside(false)
                    .cancelableOnClickKeyBack(false)
                    .backgroundColorInt(getResources().getColor(R.color.color_black_40))
                    .gravity(Gravity.CENTER)
                    .defaultContentAnimDuration(100)
                    .contentAnim(new TypeAlphaAnim(TypeFragment.this))
                    .onClickToDismiss(R.id.tv_err_web_refresh, (layer, v1) -> {
                        // Retry reloads page 1 of the current category behind a fresh loading
                        // layer; page and hasMore keep their values.
                        loadData(category, "1");
                    })
                    .onClickToDismiss(R.id.img_web_close)
                    .show();
        }, 500);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_type;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupLeftSection();
        setupRefreshLayout();
        // Fetches page 1 while page stays 1, so the first load-more asks for page 2.
        loadData(category, "1");
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {

    }

    private void setupRefreshLayout() {
        // Only pull-up load-more is enabled. A new first page comes from a category selection or
        // the error retry.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });
    }

    private void setupLeftSection() {
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mSectionLayout.setLayoutManager(layoutManager);

        ArrayList<QMUISection<SectionHeaderBean, SectionItemBean>> list = new ArrayList<>();

        TypeDataBean typeDataBean = new TypeDataBean();

        // Passes false only for index 0 and true for every later title. createSection turns false
        // into the first item of that section being marked.
        for (int i = 0; i < typeDataBean.getTitles().size(); i++) {
            if (i == 0) {
                list.add(createSection(typeDataBean.getTitles().get(i), false));
            } else {
                list.add(createSection(typeDataBean.getTitles().get(i), true));
            }
        }
        sectionAdapter = new QDGridSectionAdapter(getContext(), list, new QDGridSectionAdapter.TypeSelectListener() {
            @Override
            public void onTypeSelected(String category) {
                // When isFastClick reports a rapid repeat tap, the selection is ignored and no
                // load starts.
                if (isFastClick()) {
                    return;
                }
                 // 设置当前category为选中的category
                TypeFragment.this.category = category;
                 // 重置页码为1
                TypeFragment.this.page = 1;
                 // 重置hasMore为true
                TypeFragment.this.hasMore = true;
                 // 重置isCategoryChanged为false
                TypeFragment.this.isCategoryChanged = false;
                 // 加载新的词语数据
                loadData(TypeFragment.this.category, page+"");
            }
        });
        sectionAdapter.setData(list);
        mSectionLayout.setAdapter(sectionAdapter);
        sectionAdapter.notifyDataSetChanged();
    }

    /**
     * Builds one section for title from IdiomDataBean's idioms and stores isSelected as the
     * section's flag. Only when isSelected is false is item 0 marked. For example, the first title
     * gets false, so its first idiom is marked; later titles get true, so none of their items is
     * marked.
     */
    private QMUISection<SectionHeaderBean, SectionItemBean> createSection(String title, boolean isSelected) {
        List<SectionItemBean> items = new ArrayList<>();
        IdiomDataBean idiomDataBean = new IdiomDataBean(title);
        for (int i = 0; i < idiomDataBean.getIdioms().size(); i++) {
            if (i == 0) {
                items.add(new SectionItemBean(idiomDataBean.getIdioms().get(i), !isSelected)); // 仅当isSelected为false时第一个item选中
            } else {
                items.add(new SectionItemBean(idiomDataBean.getIdioms().get(i), false));
            }
        }
        return new QMUISection<>(new SectionHeaderBean(title), items, isSelected);
    }
    
    /**
     * Runs on every successful loadData and installs a fresh layout manager and a fresh adapter
     * each time.
     */
    private void setupRightList(List<String> dataList) {
        mRecyclerViewRight.setHasFixedSize(true);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2 /* 列数 */, StaggeredGridLayoutManager.VERTICAL /* 方向 */);
        mRecyclerViewRight.setLayoutManager(staggeredGridLayoutManager);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads the list captured on this call, which is the same object loadNextPage
                // appends to, so appended items get spans too. A title longer than four characters
                // takes both columns: five characters give span 2, four give span 1.
                String title = dataList.get(position);
                if (title.length() > 4) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        // This grid manager is the one that stays in effect, because it replaces the staggered
        // manager set just above.
        mRecyclerViewRight.setLayoutManager(gridLayoutManager);

        rightAdapter = new MyTypeRecyclerAdapter(new MyTypeRecyclerAdapter.RightTypeClickListener() {
            @Override
            public void onIdiomClick(String word) {
                // Opens the detail screen for the tapped word with the source tag "tab".
                DetailActivity.startWithAdCheck(getContext(),word,"tab");
            }
        });
        mRecyclerViewRight.setAdapter(rightAdapter);

        rightAdapter.setIdioms(dataList);
    }
    /**
     * Always shows the loading layer first. The callback stores whatever the loader returns in
     * dataList, then either rebuilds the grid and closes the layer, or, on null or empty, hands
     * off to showErrorDialog, which closes the layer after 500 ms.
     */
    private void loadData(String category, String pn) {
        showLoadingDialog();
        IdiomLoader.fetchIdioms((BFYBaseActivity) getActivity(), category, pn, new IdiomCallback() {
            @Override
            public void onLoaded(List<String> idioms) {
                dataList = idioms;
                if (dataList != null && dataList.size() > 0){
                    setupRightList(dataList);
                    dismissLoadingLayer();
                }else {
                    showErrorDialog();
                }
            }
        });
    }
    
    private void loadNextPage() {
        // Without a first page there is nothing to add to; the error dialog's retry loads it.
        if (dataList == null || dataList.isEmpty()) {
            mRefreshLayout.finishLoadMore(false);
            return;
        }
        // page advances only while hasMore is true. If page 2 comes back empty, every later pull
        // asks for page 2 again.
        if (hasMore) {
            page++;
        }
        // Captures the category at request time so the callback can tell whether another category
        // was picked meanwhile.
        String pageCategory = category;
        IdiomLoader.fetchIdioms((BFYBaseActivity) getActivity(), category, page + "", new IdiomCallback() {
            @Override
            public void onLoaded(List<String> idioms) {
                // A page of a category that is no longer selected is dropped.
                if (!pageCategory.equals(category)) {
                    mRefreshLayout.finishLoadMore(true);
                    return;
                }
                if (idioms.size() > 0){
                    dataList.addAll(idioms);
                }else {
                    // An empty page marks the end, and hasMore stays false until a category is
                    // selected.
                    hasMore = false;
                }
                isLoading = false;
                // Ends the footer spinner as a success, even for an empty page.
                mRefreshLayout.finishLoadMore(true);
                // Refreshes the adapter only when the page added items. dataList already holds
                // them, and setIdioms receives that same list object.
                if (hasMore){
                    rightAdapter.setIdioms(dataList);
                    rightAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // On return to this tab, closes an ad dialog still open from DetailActivity when the app
        // reports remaining uses or the "is_pro" preference is true.
        if (DetailActivity.adDialog != null && DetailActivity.adDialog.isShow() && (app.getInstanceSynchronized().hasRemainingUses() || PreferenceUtil.getBoolean("is_pro", false))){
            DetailActivity.adDialog.dismiss();
        }
    }
    /**
     * Closes whichever layer loadingLayer last referenced, so it needs a layer to have been
     * created first.
     */
    private void dismissLoadingLayer() { loadingLayer.dismiss(); }
}
