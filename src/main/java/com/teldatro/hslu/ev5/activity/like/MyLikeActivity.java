/*
 * Lists the idioms the user has liked, which are stored as LikeIdiomBean records in the inherited
 * Realm, and lets the user remove one by swiping or remove all through a confirmation dialog.
 * setupList builds the list once in initView, and refreshList re-queries after a single delete and
 * on onRestart. When nothing is left, the list is hidden, an empty-state text is shown and the
 * clear button becomes invisible. queryLikes returns detached copies, while deleteLike and
 * clearLikes delete the matching records inside Realm transactions.
 */
package com.teldatro.hslu.ev5.activity.like;

import android.animation.Animator;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldatro.hslu.ev5.R;
import com.teldatro.hslu.ev5.adapter.MySwipeAdapter;
import com.teldatro.hslu.ev5.base.BaseActivity;
import com.teldatro.hslu.ev5.bean.LikeIdiomBean;
import com.blankj.utilcode.util.ToastUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import io.realm.Realm;
import io.realm.RealmResults;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class MyLikeActivity extends BaseActivity {
    @BindView(R.id.rv_like)
    public SwipeRecyclerView rv_like;
    @BindView(R.id.tv_like_none)
    public TextView tv_like_none;
    @BindView(R.id.tv_like_clean)
    public TextView tv_like_clean;
    @BindView(R.id.fl_container)
    public FrameLayout fl_container;
    @BindView(R.id.ad_close)
    public ImageView ad_close;
    public MySwipeAdapter adapter;
    public AnyLayer confirmDialog;

    /**
     * Each row gets a right-hand menu with one delete item made of an icon and a label.
     */
    public SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            SwipeMenuItem deleteItem = new SwipeMenuItem(MyLikeActivity.this);
            deleteItem.setImage(getDrawable(R.mipmap.like_delete));
            deleteItem.setText("删除");
            deleteItem.setTextColor(getResources().getColor(R.color.white));
            deleteItem.setTextSize(15);
            deleteItem.setTextTypeface(ResourcesCompat.getFont(MyLikeActivity.this, R.font.semi_bold));
            rightMenu.addMenuItem(deleteItem);
        }
    };
    /**
     * The swipe menu's delete handler. It re-queries the stored likes and deletes the record at
     * the tapped position, which relies on the query returning rows in the same order as the list
     * shown.
     */
    public OnItemMenuClickListener menuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, final int adapterPosition) {
            if (isFastClick()) return;
            menuBridge.closeMenu();
            // -1 is the right-menu direction, where swipeMenuCreator placed the delete item.
            if (menuBridge.getDirection() == -1) {
                ToastUtils.showShort("点击了删除" + adapterPosition);
                List<LikeIdiomBean> likeIdiomBeans = queryLikes();
                // deleteLike removes every record with this idiom text, so duplicates disappear
                // together.
                deleteLike(likeIdiomBeans.get(adapterPosition).getIdiom());
                refreshList();
            }
        }
    };

    @Override
    public int getLayout() {
        return R.layout.activity_my_like;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupList();
    }

    @OnClick({R.id.tv_like_clean, R.id.img_like_back})
    public void onClickTop(View v) {
        if (isFastClick()) return;
        switch (v.getId()) {
            case R.id.img_like_back:
                finish();
                break;
            // The clear button shows a confirmation dialog; nothing is deleted until the user
            // confirms.
            case R.id.tv_like_clean:
                showClearDialog();
                super.onRestart();
                break;
        }
    }

    /**
     * Re-reads the likes from Realm. A non-empty result replaces the adapter's items, while an
     * empty one switches to the empty state without touching the adapter, which exists only if
     * setupList found likes.
     */
    public final void refreshList() {
        List<LikeIdiomBean> likeIdiomBeans = queryLikes();
        ArrayList<String> idioms = new ArrayList<>();
        for (int i = 0; i < likeIdiomBeans.size(); i++) {
            idioms.add(likeIdiomBeans.get(i).getIdiom());
        }
        if (idioms.size() > 0) {
            adapter.setIdioms(idioms);
            adapter.notifyDataSetChanged();
        } else {
            rv_like.setVisibility(View.GONE);
            tv_like_none.setVisibility(View.VISIBLE);
            tv_like_clean.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        refreshList();
    }

    /**
     * With no likes it shows only the empty state and creates no adapter. Otherwise it fills the
     * adapter, whose callback switches to the empty state once it reports no items, and attaches
     * the swipe menu and its click handler. The ad container and its close button are hidden in
     * both cases.
     */
    public final void setupList() {
        List<LikeIdiomBean> likeIdiomBeans = queryLikes();
        if (likeIdiomBeans.size() == 0) {
            rv_like.setVisibility(View.GONE);
            tv_like_none.setVisibility(View.VISIBLE);
            tv_like_clean.setVisibility(View.INVISIBLE);
        } else {
            ArrayList<String> idioms = new ArrayList<>();
            for (int i = 0; i < likeIdiomBeans.size(); i++) {
                idioms.add(likeIdiomBeans.get(i).getIdiom());
            }
            adapter = new MySwipeAdapter(this, idioms, new MySwipeAdapter.SwipeDeleteListener() {
                @Override
                public void onHasItemsChanged(boolean isExist) {
                    Log.d("jsf", "onClick: " + isExist);
                    if (!isExist) {
                        rv_like.setVisibility(View.GONE);
                        tv_like_none.setVisibility(View.VISIBLE);
                        tv_like_clean.setVisibility(View.INVISIBLE);
                    }
                }
            });
            rv_like.setLayoutManager(new LinearLayoutManager(this));
            rv_like.setSwipeMenuCreator(swipeMenuCreator);
            rv_like.setOnItemMenuClickListener(menuClickListener);
            rv_like.setAdapter(adapter);
        }
        fl_container.setVisibility(View.GONE);
        ad_close.setVisibility(View.GONE);
    }

    /**
     * The dialog can be closed only by its two buttons, since tapping outside and the back key are
     * disabled. Both buttons dismiss it, and only the yes button clears the likes and shows the
     * empty state.
     */
    public final void showClearDialog() {
        confirmDialog = AnyLayer.with(MyLikeActivity.this);
        confirmDialog.contentView(R.layout.dialog_sure)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(getResources().getColor(R.color.color_black_5))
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
                .onClickToDismiss(R.id.tv_no, (layer, v) -> {
                })
                .onClickToDismiss(R.id.tv_yes, (layer, v) -> {
                    clearLikes();
                    rv_like.setVisibility(View.GONE);
                    tv_like_none.setVisibility(View.VISIBLE);
                    tv_like_clean.setVisibility(View.INVISIBLE);
                })
                .show();
    }

    /**
     * copyFromRealm returns plain objects detached from Realm, so later deletes do not change the
     * list a caller is holding.
     */
    public final List<LikeIdiomBean> queryLikes() {
        RealmResults<LikeIdiomBean> likeIdiomBeans = realm.where(LikeIdiomBean.class).findAll();
        return realm.copyFromRealm(likeIdiomBeans);
    }

    /**
     * Deletes every LikeIdiomBean record in a single transaction.
     */
    public final void clearLikes() {
        final RealmResults<LikeIdiomBean> likeIdiomBeans = realm.where(LikeIdiomBean.class).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (likeIdiomBeans != null) {
                    likeIdiomBeans.deleteAllFromRealm();
                }
            }
        });
    }

    /**
     * Matches on the "idiom" field and deletes every matching record in one transaction; if
     * nothing matches, no record is deleted but the toast still appears.
     */
    public final void deleteLike(String idiom) {
        RealmQuery<LikeIdiomBean> likeIdiomBeanRealmQuery = realm.where(LikeIdiomBean.class);
        likeIdiomBeanRealmQuery.equalTo("idiom", idiom);
        final RealmResults<LikeIdiomBean> likeIdiomBeans = likeIdiomBeanRealmQuery.findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (likeIdiomBeans != null) {
                    likeIdiomBeans.deleteAllFromRealm();
                }
            }
        });
        ToastUtils.showShort("已删除");
    }
}
