/*
 * Shows one idiom: it reads the idiom from the launching intent, records it in Realm, and loads
 * its data asynchronously while a blocking loading layer is shown. When the data arrives, the
 * callback builds the per-character title grid with pinyin, creates a fresh MediaPlayer, prepares
 * the pronunciation and fills four pages whose tab underline slides between precomputed pixel
 * offsets. The new player must exist before onBasicLoaded runs, because that method sets the
 * player's data source. Favourites are kept as LikeIdiomBean rows. The static entry point
 * startWithAdCheck opens the screen directly or first shows a rewarded-video dialog, held in a
 * static field that onResume can dismiss.
 */
package com.teldatro.hslu.ev5.activity.detail;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.teldatro.hslu.ev5.R;
import com.teldatro.hslu.ev5.adapter.ShareTitleRecyclerAdapter;
import com.teldatro.hslu.ev5.application.app;
import com.teldatro.hslu.ev5.base.BaseActivity;
import com.teldatro.hslu.ev5.bean.BasicDataBean;
import com.teldatro.hslu.ev5.bean.DetailDataBean;
import com.teldatro.hslu.ev5.bean.HomeIdiomBean;
import com.teldatro.hslu.ev5.bean.LikeIdiomBean;
import com.teldatro.hslu.ev5.bean.UserIdiomBean;
import com.teldatro.hslu.ev5.fragment.detail.BasicFragment;
import com.teldatro.hslu.ev5.fragment.detail.ExampleFragment;
import com.teldatro.hslu.ev5.fragment.detail.StoryFragment;
import com.teldatro.hslu.ev5.fragment.detail.SynonymFragment;
import com.teldatro.hslu.ev5.utils.TabFragmentPagerAdapter;
import com.blankj.utilcode.util.ToastUtils;

import idiom.feature.data.source.loader.IdiomLoader;
import app.lib.words.main.callback.ResultCallback;
import app.anim.DetailAlphaAnim;
import shared.kit.base.core.util.EventUtil;
import support.ui.window.StatusBarUtil;

import io.realm.Realm;
import io.realm.RealmResults;

import io.realm.RealmQuery;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class DetailActivity extends BaseActivity {


    @BindView(R.id.tv_detail_basic)
    public TextView tv_detail_basic;
    @BindView(R.id.tv_detail_story)
    public TextView tv_detail_story;
    @BindView(R.id.tv_detail_synonym)
    public TextView tv_detail_synonym;
    @BindView(R.id.tv_detail_example)
    public TextView tv_detail_example;


    @BindView(R.id.rlv_detail_title)
    public RecyclerView rlv_detail_title;
    @BindView(R.id.img_detail_pay)
    public ImageView img_detail_pay;
    @BindView(R.id.vp_detail_fragment)
    public ViewPager viewPager;
    //底部 tab 标识
    @BindView(R.id.img_tab_line)
    public ImageView img_tab_line;

    @BindView(R.id.line_title)
    public LinearLayout line_title;

    @BindView(R.id.hsv_title)
    public HorizontalScrollView hsv_title;

    @BindView(R.id.rl)
    public RelativeLayout rl;

    /**
     * Both beans are set by the loader callback in loadIdiom; they are null until it runs and stay
     * null if the load fails.
     */
    public BasicDataBean basicData;
    public DetailDataBean detailData;

    @BindView(R.id.img_like)
    public ImageView img_like;
    /**
     * Taken from the "idiom" intent extra; it is the key for every Realm query and insert made by
     * this screen.
     */
    public String idiom;


    public int tabLineWidth;//底边界，就是底下画红色那个图的宽度


    //4条内容
    public BasicFragment basicFragment;
    public StoryFragment storyFragment;
    public SynonymFragment synonymFragment;
    public ExampleFragment exampleFragment;

    /**
     * Holds the pages in the order basic, story, synonym, example, which is the order the tab
     * indices 0-3 refer to.
     */
    public ArrayList<Fragment> fragments;
    public TabFragmentPagerAdapter tabAdapter;





    /**
     * Skips null and one-character values. Otherwise it deletes every UserIdiomBean with this
     * idiom and inserts a new one inside a single transaction, so exactly one row for the idiom
     * remains.
     */
    public final void saveUserIdiom() {
        if (idiom != null && idiom.length() > 1) {
            RealmQuery<UserIdiomBean> idiomBeanRealmQuery = realm.where(UserIdiomBean.class);
            idiomBeanRealmQuery.equalTo("idiom", idiom);
            RealmResults<UserIdiomBean> all = idiomBeanRealmQuery.findAll();

            UserIdiomBean userIdiomBean = new UserIdiomBean();
            userIdiomBean.setIdiom(idiom);

            realm.beginTransaction();
            if (all != null && all.size() > 0) {
                all.deleteAllFromRealm();
            }
            realm.copyToRealm(userIdiomBean);
            realm.commitTransaction();
        }
    }

    /**
     * Creates a new player on every call, so each load gets its own player; the one before is
     * released. The completion listener set here only re-enables playback; loadIdiom replaces it
     * with one that also restores the button image.
     */
    public final void setupMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playEnabled = true;
            }
        });
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {

            }
        });
    }


    /**
     * Static so that the static showAdDialog can store the dialog and the instance method onResume
     * can close it; it keeps the last dialog created.
     */
    public static AnyLayer adDialog;

    /**
     * On return to this screen, for example after the video, the ad dialog is closed once the user
     * is pro or uses remain.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adDialog!=null&&adDialog.isShow()&&(app.getInstanceSynchronized().hasRemainingUses() || PreferenceUtil.getBoolean("is_pro", false))){
            adDialog.dismiss();
        }
    }

    /**
     * Frees the player created by setupMediaPlayer; after a load it is never null here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * Pixel offsets, filled in by initTabLine; they stay 0 until its delayed task runs.
     * currentTabIndex holds the selected page index (0-3).
     */
    public int tabOffsetBasic = 0, //就是tabbar左边的边距
            currentTabIndex = 0,//默认就是在第一个 tab
            tabOffsetStory = 0, tabOffsetSynonym = 0, tabOffsetExample = 0;//tab移动的四个距离


    /**
     * Called by AdRewardCallback after a completed video; it goes straight to launchDetail and
     * skips the use-count check.
     */
    public static void openDetail(Context context, String idiom, String type) {
        DetailActivity.launchDetail(context, idiom, type);
    }

    public static void openIdiom( Context context, String type) {
        logOpen(context, type);
    }

    public static void logOpen(Context context, String type) {
    }

    /**
     * Opens a new DetailActivity from any context with the "idiom" and "type" extras.
     */
    public static void launchDetail(Context context, String idiom, String type) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("idiom", idiom);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Holds whichever blocking layer is currently shown, either the loading layer or the error
     * layer, so dismissLoadingDialog closes both kinds.
     */
    public AnyLayer loadingLayer;

    @Override
    public int getLayout() {
        return R.layout.activity_detail;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.initStatusBar(getWindow());
        //获取要设置的单词
        this.idiom = getIntent().getStringExtra("idiom");

        // Records the idiom before the load starts, so it is stored even if the load fails.
        saveUserIdiom();

        // The load is asynchronous, so the tab line setup below runs without waiting for data.
        loadIdiom(idiom);

        // The offsets this computes are filled in 30 ms later, so a page change before then
        // animates from 0.
        initTabLine();

    }

    /**
     * A null basicData means the load failed, and only the error dialog is shown. Otherwise the
     * pages are built and the loading layer is closed, whether or not there is a pronunciation.
     */
    public final void onBasicLoaded() {
        if (basicData != null) {
            String pronunciation = basicData.getPronunciation();
            // With an empty pronunciation no data source is set, so the player is never prepared.
            if (!pronunciation.isEmpty()) {
                Uri uri = Uri.parse(pronunciation);

                try {
                    // Resets the player before setting a new source; prepareAsync returns at once,
                    // and playback only starts when the user taps the play button. An IOException
                    // is only printed, and the pages are still built.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(this, uri);
                    mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            setupViewPager();
            dismissLoadingDialog();
        } else {
            showErrorDialog();
        }
    }

    public final void setupTitleView() {

        //设置 title
        String idiomString = idiom;
        // Falls back to the intent's idiom when there is no data or the loaded title is empty.
        if (basicData != null && basicData.getTitle().length() > 0) {
            idiomString = basicData.getTitle();
        }

        String pinyinString = "";
        if (basicData != null) {
            pinyinString = basicData.getPinyin();
        }


        List<String> title = new ArrayList<>();
        List<String> pinyin = new ArrayList<>();

        // Splits the title into one-character strings, one grid cell each.
        for (int i = 0; i < idiomString.length(); i++) {
            String char1 = idiomString.substring(i, i + 1);
            title.add(char1);
        }
        // Pads the full-width comma and the brackets with spaces so they split off as separate
        // tokens. Each pair of spaces is then collapsed once.
        pinyinParts = pinyinString.replace("，", " , ")
                .replace("[", "[ ").replace("]", " ]")
                .replace("  ", " ");

        String[] pinyinArray = pinyinParts.split(" ");

        // Starts at index 1, so the first token is dropped. For example, "[yī xīn]" becomes "[ yī
        // xīn ]", which splits into "[", "yī", "xīn", "]", and the list keeps "yī", "xīn", "]".
        for (int i = 1; i < pinyinArray.length; i++) {
            pinyin.add(pinyinArray[i]);
        }

        // The span count equals the number of characters, so the whole title sits in one row. The
        // guard avoids a span count of 0, which GridLayoutManager rejects.
        if (title.size() > 0) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, title.size());
            rlv_detail_title.setLayoutManager(gridLayoutManager);
            ShareTitleRecyclerAdapter recyclerAdapter = new ShareTitleRecyclerAdapter(title, pinyin);
            rlv_detail_title.setAdapter(recyclerAdapter);
        }

        // Sets the heart icon from the stored like state each time data loads.
        Boolean isLike = isLiked();
        if (isLike) {
            img_like.setImageResource(R.mipmap.detail_like_selected);
        } else {
            img_like.setImageResource(R.mipmap.detail_like);
        }
    }


    /**
     * Reuses the fragment instances kept in fields, so a reload after the error dialog hands back
     * the same four objects in the same order.
     */
    public final ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> localFragments = new ArrayList<>();

        if (basicFragment == null) {
            basicFragment = new BasicFragment();
        }
        if (storyFragment == null) {
            storyFragment = new StoryFragment();
        }
        if (exampleFragment == null) {
            exampleFragment = new ExampleFragment();
        }
        if (synonymFragment == null) {
            synonymFragment = new SynonymFragment();
        }


        localFragments.add(basicFragment);
        localFragments.add(storyFragment);
        localFragments.add(synonymFragment);
        localFragments.add(exampleFragment);

        return localFragments;
    }

    public final void setupViewPager() {

        fragments = createFragments();

        FragmentManager supportFragmentManager = getSupportFragmentManager();

        //设置 Fragment 数据
        Bundle bundle = new Bundle();
        // One Bundle is shared by all four fragments, each getting the same basicData and
        // detailData; both beans must be Serializable.
        for (int i = 0; i < fragments.size(); i++) {
            bundle.putSerializable("basicData", basicData);
            bundle.putSerializable("detailData", detailData);
            fragments.get(i).setArguments(bundle);
        }

        // Builds a new adapter on every load; the pager always starts on page 0.
        tabAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments);

        viewPager.setAdapter(tabAdapter);
        viewPager.setCurrentItem(0);


        // Adds a listener on every call, so a reload after an error adds another one.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.d("滑动页面的位置 ", position + " ");
                Animation animation = null;
                switch (position) {
                    case 0:
                        setTabColors(tv_detail_basic, new TextView[]{tv_detail_story, tv_detail_synonym, tv_detail_example});
                        // Target offsets are pixel values. The start position comes from the
                        // previous index held in currentTabIndex.
                        animation = createTabAnimation(currentTabIndex, 0);
                        break;
                    case 1:
                        setTabColors(tv_detail_story, new TextView[]{tv_detail_basic, tv_detail_synonym, tv_detail_example});
                        animation = createTabAnimation(currentTabIndex, tabOffsetStory);
                        break;
                    case 2:
                        setTabColors(tv_detail_synonym, new TextView[]{tv_detail_story, tv_detail_basic, tv_detail_example});
                        animation = createTabAnimation(currentTabIndex, tabOffsetSynonym);
                        break;
                    case 3:
                        setTabColors(tv_detail_example, new TextView[]{tv_detail_story, tv_detail_synonym, tv_detail_basic});
                        animation = createTabAnimation(currentTabIndex, tabOffsetExample);
                        break;
                }

                // Updated only after the animation has been built, because createTabAnimation
                // reads the old index as its start point.
                currentTabIndex = position;

                // Keeps the underline at its end offset for 300 ms; the animation is null for any
                // position outside 0-3.
                animation.setFillAfter(true);// True:图片停在动画结束位置
                animation.setDuration(300);
                img_tab_line.startAnimation(animation);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }


    @OnClick({R.id.img_back, R.id.img_like, R.id.img_share})
    public void bottomOnClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                DetailActivity.this.finish();
                break;
            case R.id.img_like:
                // Toggles the favourite: the Realm row is changed first, then the icon. addLike
                // relies on this check to avoid a second row.
                if (isLiked()) {
                    removeLike();
                    img_like.setImageResource(R.mipmap.detail_like);
                } else {
                    addLike();
                    img_like.setImageResource(R.mipmap.detail_like_selected);
                }
                break;
            case R.id.img_share:
                //分享 成语名称, 成语释义, 成语出处
                Intent intent = new Intent(DetailActivity.this, ShareActivity.class);
                // Sends the loaded basicData and the idiom to ShareActivity; basicData may still
                // be null if the load has not finished.
                intent.putExtra("basicData", basicData);
                intent.putExtra("idiom", idiom);
                startActivity(intent);
                break;
        }
    }

    /**
     * Ignores rapid repeat taps. playEnabled stays false until the completion listener resets it
     * and the icon, so playback cannot be restarted while it is running.
     */
    @OnClick({R.id.img_detail_pay})
    public void playPinyin(View v) {
        if (BaseActivity.isFastClick()) {
            return;
        }
        if (playEnabled) {
            playEnabled = false;
            img_detail_pay.setBackgroundResource(R.mipmap.detail_paying);
            mediaPlayer.start();
        }
    }

    /**
     * Colours the tab at once and switches the page. The underline only moves through the page
     * listener, which fires only when the page actually changes. The pager index for synonym is 2
     * and for example is 3.
     */
    @OnClick({R.id.tv_detail_basic, R.id.tv_detail_story, R.id.tv_detail_synonym, R.id.tv_detail_example})
    public void tabOnclick(View v) {
        switch (v.getId()) {
            case R.id.tv_detail_basic:
                setTabColors(tv_detail_basic, new TextView[]{tv_detail_story, tv_detail_synonym, tv_detail_example});
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_detail_story:
                setTabColors(tv_detail_story, new TextView[]{tv_detail_basic, tv_detail_synonym, tv_detail_example});
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_detail_example:
                setTabColors(tv_detail_example, new TextView[]{tv_detail_story, tv_detail_synonym, tv_detail_basic});
                viewPager.setCurrentItem(3);
                break;
            case R.id.tv_detail_synonym:
                setTabColors(tv_detail_synonym, new TextView[]{tv_detail_story, tv_detail_basic, tv_detail_example});
                viewPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }


    /**
     * Replaced on each load by setupMediaPlayer and released in onDestroy.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Cleared when playback starts and set again by the completion listener.
     */
    public boolean playEnabled = true;


    public final void initTabLine() {
        // Runs 30 ms later so the tab views have had a chance to be laid out and report a width.
        new Handler().postDelayed(() -> {
            //取图片宽度
            Bitmap movePic = BitmapFactory.decodeResource(getResources(), R.mipmap.detail_tab_line);
            // Decodes the underline image only to read its pixel width.
            tabLineWidth = movePic.getWidth();
            //获取分辨率宽度
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            // Centres the underline under the first tab: for a tab width of 200 and a line width
            // of 40, the offset is (200 - 40) / 2 = 80.
            tabOffsetBasic = (tv_detail_basic.getWidth() - tabLineWidth) / 2;
            Matrix matrix = new Matrix();
            matrix.postTranslate(tabOffsetBasic, 0);
            img_tab_line.setImageMatrix(matrix);

            // Continuing the example, the story offset is 80 * 2 + 40 = 200, the synonym offset is
            // 400 and the example offset is 600. This assumes the four tabs are equally wide and
            // sit side by side.
            tabOffsetStory = tabOffsetBasic * 2 + tabLineWidth;
            tabOffsetSynonym = tabOffsetStory * 2;
            tabOffsetExample = tabOffsetStory * 3;
        }, 30);

    }

    /**
     * Inserts without checking for an existing row; bottomOnClick calls it only when isLiked is
     * false.
     */
    public final void addLike() {
        LikeIdiomBean likeIdiomBean = new LikeIdiomBean();
        likeIdiomBean.setIdiom(idiom);

        realm.beginTransaction();
        realm.copyToRealm(likeIdiomBean);
        realm.commitTransaction();

        ToastUtils.showShort("已收藏");
    }

    /**
     * True when at least one LikeIdiomBean has this idiom.
     */
    public final Boolean isLiked() {
        RealmQuery<LikeIdiomBean> idiomBeanRealmQuery = realm.where(LikeIdiomBean.class);
        idiomBeanRealmQuery.equalTo("idiom", idiom);
        LikeIdiomBean likeIdiomBean = idiomBeanRealmQuery.findFirst();
        if (likeIdiomBean != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Gives the first view the selected colour resource and every view in the array the other
     * colour.
     */
    public final void setTabColors(TextView tab1, TextView[] tabOthers) {
        tab1.setTextColor(getResources().getColor(R.color.color_CD2832_100));
        for (int i = 0; i < tabOthers.length; i++) {
            tabOthers[i].setTextColor(getResources().getColor(R.color.color_black_40));
        }
    }

    /**
     * Deletes every matching row, so duplicate favourites are removed too.
     */
    public final void removeLike() {
        RealmQuery<LikeIdiomBean> idiomBeanRealmQuery = realm.where(LikeIdiomBean.class);
        idiomBeanRealmQuery.equalTo("idiom", idiom);
        RealmResults all = idiomBeanRealmQuery.findAll();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                all.deleteAllFromRealm();
            }
        });
        ToastUtils.showShort("取消收藏");
    }

    /**
     * Holds the padded pinyin string from the last setupTitleView call.
     */
    public String pinyinParts;

    // fromIndex is the index of the previously selected tab
    public final Animation createTabAnimation(int fromIndex, int toOffset) {
        // Picks the start offset from the previous index; for any index outside 0-3 it returns
        // null.
        Animation animation = null;
        switch (fromIndex) {
            case 0:
                animation = new TranslateAnimation(tabOffsetBasic, toOffset, 0, 0);
                break;
            case 1:
                animation = new TranslateAnimation(tabOffsetStory, toOffset, 0, 0);
                break;
            case 2:
                animation = new TranslateAnimation(tabOffsetSynonym, toOffset, 0, 0);
                break;
            case 3:
                animation = new TranslateAnimation(tabOffsetExample, toOffset, 0, 0);
                break;
        }

        return animation;
    }

    /**
     * Does nothing when no layer exists or it is already hidden.
     */
    public final void dismissLoadingDialog() {
        if (loadingLayer != null && loadingLayer.isShow()) {
            loadingLayer.dismiss();
        }
    }

    /**
     * Called only for idioms whose story is longer than one character. It swaps the first matching
     * HomeIdiomBean for a new one inside one transaction.
     */
    public final void recordHomeIdiom() {
        RealmQuery<HomeIdiomBean> idiomBeanRealmQuery = realm.where(HomeIdiomBean.class);
        idiomBeanRealmQuery.equalTo("idiom", idiom);
        HomeIdiomBean homeIdiomBean = idiomBeanRealmQuery.findFirst();


        HomeIdiomBean newHomeIdiomBean = new HomeIdiomBean();
        newHomeIdiomBean.setIdiom(idiom);

        realm.beginTransaction();
        if (homeIdiomBean != null) {
            homeIdiomBean.deleteFromRealm();
        }
        realm.copyToRealm(newHomeIdiomBean);
        newHomeIdiomBean.setIdiom(idiom);
        realm.commitTransaction();

        Log.d("jsf_home_idiom", idiom);
    }


    /**
     * Also called by the error dialog's refresh button, so each retry shows a new loading layer
     * and starts a new load.
     */
    public final void loadIdiom(String idiom) {
        showLoadingDialog();

        IdiomLoader.loadIdiom(this, idiom, new ResultCallback() {
            @Override
            public void onDetailLoaded(BasicDataBean basic, DetailDataBean detail) {
                basicData = basic;
                detailData = detail;

                // Only idioms with a story of more than one character are recorded.
                if (basicData != null && basicData.getStory() != null && basicData.getStory().length() > 1) {
                    recordHomeIdiom();
                }

                // The order matters: the title uses basicData, onBasicLoaded needs the new player,
                // and the completion listener must be set on that same new player.
                setupTitleView();
                setupMediaPlayer();
                onBasicLoaded();
                // Replaces the listener from setupMediaPlayer so that the end of playback also
                // restores the play icon.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        img_detail_pay.setBackgroundResource(R.mipmap.detail_pay);
                        playEnabled = true;
                    }
                });
            }
        });

    }

    /**
     * Creates a new layer on each call and stores it in loadingLayer. It cannot be closed by the
     * user, so only dismissLoadingDialog removes it.
     */
    public final void showLoadingDialog() {
        loadingLayer = AnyLayer.with(this);
        loadingLayer
                .contentView(R.layout.dialog_paste)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(getResources().getColor(R.color.color_black_40))//setting background color
                .gravity(Gravity.CENTER)
                .defaultContentAnimDuration(100)
                .contentAnim(new LayerManager.IAnim() {//input akpha anim
                    @Override
                    public Animator inAnim(View target) {
                        return AnimHelper.createAlphaInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return AnimHelper.createAlphaOutAnim(target);
                    }
                })
                .bindData(anyLayer -> {
                    TextView textView = (TextView) anyLayer.getView(R.id.tv_loading);
                    textView.setText("正在加载中");
                })
                .show();
    }

    public final void showErrorDialog() {
        // Waits 500 ms and then swaps the loading layer for an error layer held in the same field.
        new Handler().postDelayed(() -> {
            if (loadingLayer != null) {
                dismissLoadingDialog();
            }
            loadingLayer = AnyLayer.with(this);
            loadingLayer
                    .contentView(R.layout.dialog_err_web)
                    .cancelableOnTouchOutside(false)
                    .cancelableOnClickKeyBack(false)
                    .backgroundColorInt(getResources().getColor(R.color.color_black_40))//setting background color
                    .gravity(Gravity.CENTER)
                    .defaultContentAnimDuration(100)
                    .contentAnim(new DetailAlphaAnim(this))
                    .onClickToDismiss(R.id.tv_err_web_refresh, (anyLayer, v) -> {
                        // The layer closes itself on this click; loadIdiom then shows a new
                        // loading layer and loads again.
                        loadIdiom(idiom);
                    })
                    .onClickToDismiss(R.id.img_web_close, (anyLayer, v) -> {
                        // Closes the layer and leaves the screen.
                        dismissLoadingDialog();
                        DetailActivity.this.finish();
                    })
                    .show();
        }, 500);
    }


    /**
     * Logs event "001" and increments the stored "ad_times" counter before the dialog is shown.
     */
    public static void showAdDialog(Context context, String idiom, String type) {
        EventUtil.onEvent(context, "001");
        PreferenceUtil.put("ad_times", PreferenceUtil.getInt("ad_times", 0) + 1);
        adDialog = AnyLayer.with(context);
        // The close button only dismisses the dialog. The "cl_no" button starts the rewarded video
        // through AdRewardClickListener, which opens the detail screen on success.
        adDialog.contentView(R.layout.dialog_number_times)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(context.getResources().getColor(R.color.color_black_30))//setting background color
                .gravity(Gravity.CENTER)
                .defaultContentAnimDuration(1000)
                .contentAnim(new LayerManager.IAnim() {//input akpha anim
                    @Override
                    public Animator inAnim(View target) {
                        return AnimHelper.createAlphaInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return AnimHelper.createAlphaOutAnim(target);
                    }
                })
                .onClickToDismiss(R.id.img_times_close)
                .onClick(R.id.cl_no, new AdRewardClickListener(context, idiom, type))
                .show();
    }

    /**
     * Entry point for opening an idiom. When ads are on, the app is not in review and the user is
     * not pro, it opens the screen and bumps "useCount" if uses remain, and shows the ad dialog if
     * none do. In every other case it opens directly.
     */
    public static void startWithAdCheck(Context context, String idiom, String type) {
        if (BFYMethod.isShowAdState() && !BFYMethod.isReviewState() && !PreferenceUtil.getBoolean("is_pro", false)) {
            boolean hasRemainingUses = app.getInstanceSynchronized().hasRemainingUses();
            if (hasRemainingUses) {
                PreferenceUtil.put("useCount", PreferenceUtil.getInt("useCount", 0) + 1);
                launchDetail(context, idiom, type);
                logOpen(context, type);
            } else {
                showAdDialog(context, idiom, type);
            }
        } else {
            launchDetail(context, idiom, type);
            logOpen(context, type);
        }
    }

}
