/*
 * Home tab that picks one idiom at random from those stored in the inherited realm and asks
 * IdiomLoader to load it, passing a HomeMediaCallback built on this fragment. Public helpers fill
 * the story text and a per-character pinyin list, and show or replace the single layer held in
 * loadingLayer. That layer is either the loading overlay or the delayed error dialog. currentIdiom
 * holds the latest pick and is what the detail page opens, while canPlay gates the MediaPlayer so
 * a play tap does nothing until the previous playback completes.
 */
package com.teldatro.hslu.ev5.fragment.tab;

import android.animation.Animator;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.teldatro.hslu.ev5.R;
import com.teldatro.hslu.ev5.activity.detail.DetailActivity;
import com.teldatro.hslu.ev5.activity.like.MyLikeActivity;
import com.teldatro.hslu.ev5.activity.search.SearchActivity;
import com.teldatro.hslu.ev5.activity.set.SetActivity;
import com.teldatro.hslu.ev5.activity.vip.BuyVipActivity;
import com.teldatro.hslu.ev5.adapter.HomeIdiomRecAdapter;
import com.teldatro.hslu.ev5.application.app;
import com.teldatro.hslu.ev5.base.BaseFragment;
import com.teldatro.hslu.ev5.bean.BasicDataBean;
import com.teldatro.hslu.ev5.bean.HomeIdiomBean;

import app.home.HomeAlphaAnim;
import app.home.HomeMediaCallback;
import idiom.feature.data.source.loader.IdiomLoader;
import com.blankj.utilcode.util.SPUtils;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class HomeFragment
        extends BaseFragment {

    @BindView(R.id.home_pro)
    public ImageView home_pro;
    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;
    @BindView(R.id.iv_red)
    public ImageView iv_red;
    @BindView(R.id.rv_title)
    public RecyclerView rv_title;
    @BindView(R.id.tv_home_main)
    public TextView tv_home_main;
    @BindView(R.id.tv_search)
    public TextView tv_search;
    /**
     * Set on each successful random pick in loadIdiom and read by goToDetailPage; null until the
     * first pick.
     */
    public String currentIdiom;

    /**
     * Created in initPlayer and released in onDestroyView, so it must not be touched outside that
     * window.
     */
    public MediaPlayer player;
    /**
     * Cleared when playback starts and set again by the completion listener, so taps during
     * playback are ignored.
     */
    public boolean canPlay = true;
    public BasicDataBean basicData;
    /**
     * Holds only the most recently created layer, since showLoading and showErrorDialogDelayed
     * both overwrite it.
     */
    public AnyLayer loadingLayer;

    /**
     * Does nothing when no layer has been created yet or the current one is already hidden.
     */
    public final void dismissLoading() {
        if (loadingLayer != null && loadingLayer.isShow()) {
            loadingLayer.dismiss();
        }
    }

    /**
     * A story that is null or at most one character long counts as missing and falls back to the
     * source. Example: story "" and a longer source shows the source; if both are missing, a fixed
     * placeholder message is shown.
     */
    public final void setStoryText(BasicDataBean bean) {
        String story = bean.getStory();
        if (story == null || story.length() <= 1) {
            story = bean.getSource();
        }
        if (story == null || story.length() <= 1) {
            tv_home_main.setText("该成语暂无典故。");
        } else {
            tv_home_main.setText(story);
        }
    }

    /**
     * Pairs each character of the title with the next pinyin token. Precondition: the title must
     * be non-empty, because the log line reads the first entry, and the pinyin must be non-null.
     */
    public final void fillWordRecycler(BasicDataBean basicData) {
        String word = basicData.getTitle();
        String pinyin = basicData.getPinyin();
        //全角逗号和[]两侧加空格 方便分隔
        pinyin = pinyin.replace("，", " , ").
                replace("[", "[ ").
                replace("]", " ]").
                replace("  ", " ");
        // Example: "[yī mǎ dāng xiān]" becomes "[ yī mǎ dāng xiān ]", which splits into "[", four
        // syllables and "]". Skipping index 0 drops the "[", and a four-character title uses the
        // four syllables, leaving "]" unused. A run of three spaces collapses only to two, which
        // still yields an empty token.
        String[] allWords = pinyin.split(" ");
        List<String> wordList = new ArrayList<>();
        //跳过第0个元素 从1开始
        for (int j = 1; j < allWords.length; j++) {
            wordList.add(allWords[j]);
        }

        //逐字存入map，并依次取出对应的拼音
        ArrayList<HashMap<String, String>> result = new ArrayList<>();
        for (int i = 0; i < word.length(); i++) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("word", word.substring(i, i + 1));
            // When the tokens run out, get(0) throws and that character gets an empty pinyin
            // instead.
            try {
                hashMap.put("pinyin", wordList.get(0));
                wordList.remove(0);
            } catch (Exception e) {
                hashMap.put("pinyin", "");
            }
            result.add(hashMap);
        }
        Log.d("RecAdapter", result.get(0).get("word"));
        // A new adapter and layout manager are built on every call, replacing whatever the list
        // showed before.
        HomeIdiomRecAdapter mAdapter = new HomeIdiomRecAdapter(result);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_title.setAdapter(mAdapter);
        rv_title.setLayoutManager(layoutManager);

        //为每个cell设置点击事件 开启详情页
        mAdapter.setOnItemClickListener(new HomeIdiomRecAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view) {
                goToDetailPage(view);
            }
        });
    }

    /**
     * Each call creates a fresh player. No data source is set here, and the prepared listener does
     * nothing.
     */
    public final void initPlayer() {
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        //播放完毕，可再次单击按钮播放
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                canPlay = true;
            }
        });
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
            }
        });
    }

    /**
     * Reads every HomeIdiomBean row, copies them out of the realm and returns their idiom strings.
     * The result is an empty list when nothing is stored.
     */
    public final List<String> getIdioms() {
        RealmResults<HomeIdiomBean> results = realm.where(HomeIdiomBean.class).findAll();
        List<String> wordList = new ArrayList<>();
        for (HomeIdiomBean r : realm.copyFromRealm(results)) {
            wordList.add(r.getIdiom());
        }
        return wordList;
    }

    /**
     * The loading layer is shown first so that the empty branch has something to dismiss. Example:
     * with 5 stored idioms, nextInt(5) returns 0 to 4 and picks that entry. With none, the loading
     * layer closes at once and currentIdiom keeps its previous value.
     */
    public final void loadIdiom() {
        //开启loading并更新UI
        showLoading();
        // getActivity() must be non-null here, so the fragment has to be attached when this is
        // called.
        getActivity().runOnUiThread(() -> {
            List<String> wordList = getIdioms();
            Random r = new Random();
            if (wordList != null && wordList.size() > 0) {
                int randomNum = r.nextInt(wordList.size());
                currentIdiom = wordList.get(randomNum);
                IdiomLoader.loadIdiom((BFYBaseActivity) getActivity(), currentIdiom, new HomeMediaCallback(HomeFragment.this));
            }else {
                dismissLoading();
            }
        });
    }

    /**
     * Waits 500 ms on the calling thread's looper, then replaces the current layer with an error
     * dialog. That dialog cannot be dismissed by the back key or an outside touch. Refresh
     * dismisses it and calls loadIdiom, which shows a new loading layer; close only dismisses it.
     */
    public final void showErrorDialogDelayed() {
        new Handler().postDelayed(() -> {

            // requireContext below throws once the fragment is detached, so the delayed body stops
            // here in that case.
            if (!isAdded()) return;

            if (loadingLayer != null)
                dismissLoading();

            loadingLayer = AnyLayer.with(requireContext());
            loadingLayer
                    .contentView(R.layout.dialog_err_web)
                    .cancelableOnTouchOutside(false)
                    .cancelableOnClickKeyBack(false)
                    .backgroundColorInt(getResources().getColor(R.color.color_black_40))
                    .gravity(Gravity.CENTER)
                    .defaultContentAnimDuration(100)
                    .contentAnim(new HomeAlphaAnim(this))
                    .onClickToDismiss(R.id.tv_err_web_refresh, (layer, v) -> loadIdiom())
                    .onClickToDismiss(R.id.img_web_close)
                    .show();
        }, 500);
    }

    /**
     * Creates a new non-cancelable overlay and overwrites loadingLayer without closing the
     * previous one. Only the newest layer can then be closed through dismissLoading.
     */
    public final void showLoading() {
        loadingLayer = AnyLayer.with(requireContext());
        loadingLayer
                .contentView(R.layout.dialog_paste)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(getResources().getColor(R.color.color_black_40))
                .gravity(Gravity.CENTER)
                .defaultContentAnimDuration(100)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(@NonNull View target) {
                        return AnimHelper.createAlphaInAnim(target);
                    }

                    @Override
                    public Animator outAnim(@NonNull View target) {
                        return AnimHelper.createAlphaOutAnim(target);
                    }
                })
                .bindData(layer -> {
                    TextView tv = layer.getView(R.id.tv_loading);
                    tv.setText("正在加载中");
                }).show();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(Bundle mBundle) {
        // initPlayer has to run before any play tap, because onClickBottom calls player.start()
        // without a null check.
        updateUpdateBadges();

        updateProVisibility();

        loadIdiom();

        initPlayer();

    }

    /**
     * This only ever hides the button, so once hidden it stays hidden for the life of this view.
     * It hides when ads are off, review state is on, or the stored is_pro flag is true.
     */
    public final void updateProVisibility() {
        if (!BFYMethod.isShowAdState() || BFYMethod.isReviewState() || PreferenceUtil.getBoolean("is_pro", false)) {
            home_pro.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The update icon follows app.isAppInitialized. The red dot stays visible until the locally
     * stored PrivacyPolicy string equals the value from BFYConfig.
     */
    public final void updateUpdateBadges() {
        if (app.isAppInitialized) iv_new_update.setVisibility(View.VISIBLE);
        else iv_new_update.setVisibility(View.INVISIBLE);
        SPUtils spHelper = SPUtils.getInstance();
        String spPPText = spHelper.getString("PrivacyPolicy", "");
        String pp = BFYConfig.getOtherParamsForKey("PrivacyPolicy", "");
        if (spPPText.equals(pp))
            iv_red.setVisibility(View.INVISIBLE);
        else iv_red.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishCreateView(Bundle state) {
    }

    @OnClick({R.id.tv_home_pay, R.id.tv_home_switch})
    public void onClickBottom(View view) {
        // isFastClick comes from the base fragment and adds a second gate on top of the binding's
        // debouncing.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_home_pay: {
                if (canPlay) {
                    canPlay = false;
                    player.start();
                }
            }
            break;
            case R.id.tv_home_switch: {
                // Switching picks a new random idiom, which may be the same one again.
                loadIdiom();
            }
            break;
        }
    }

    @OnClick({R.id.img_home_like})
    public void goToLikePage(View view) {
        if (isFastClick()) return;
        Intent intent = new Intent(requireContext(), MyLikeActivity.class);
        startActivity(intent);
    }

    @OnClick({R.id.home_main})
    public void goToDetailPage(View view) {
        if (isFastClick()) return;
        // currentIdiom may still be null if no idiom has been picked yet.
        DetailActivity.startWithAdCheck(requireContext(), currentIdiom, "home");
    }

    @OnClick({R.id.home_set})
    public void goToSetPage(View view) {
        if (isFastClick()) return;
        Intent intent = new Intent(requireContext(), SetActivity.class);
        // Settings and VIP share request code 1002, so the code alone cannot tell which screen
        // returned.
        startActivityForResult(intent, 1002);
    }

    @OnClick({R.id.home_pro})
    public void goToVip(View view) {
        if (isFastClick()) return;
        Intent intent = new Intent(requireContext(), BuyVipActivity.class);
        intent.putExtra("source", "homePage");
        startActivityForResult(intent, 1002);
    }

    @OnClick({R.id.search})
    public void goToSearch(View v) {
        if (isFastClick()) return;
        Intent intent = new Intent(v.getContext(), SearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("HomeFragment", "onCreate: ");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is released together with the view; initView creates a new one when a view is
        // built again.
        player.release();
    }

    @Override
    public void onResume() {
        Log.d("HomeFragment", "onResume: ");
        super.onResume();
        // Both checks run again on every resume, so changes to the pro flag, ad state or stored
        // policy take effect when the tab comes back.
        updateUpdateBadges();
        updateProVisibility();

        // Closes DetailActivity's shared ad dialog once the user has uses remaining or is pro.
        if (DetailActivity.adDialog != null && DetailActivity.adDialog.isShow()) {
            if (app.getInstanceSynchronized().hasRemainingUses() || PreferenceUtil.getBoolean("is_pro", false))
                DetailActivity.adDialog.dismiss();
        }
    }
}
