/*
 * Hosts the app's three bottom tabs and runs the startup work that follows the splash screen.
 * initView sets things up in order: crash reporting, the version flag, a one-time import of idiom
 * data into the database, the status bar, the first tab, the VIP order check, and then either a
 * full-screen ad or a notification link, chosen by app.splashAdState. Tab taps go through
 * onViewClicked, which calls switchFragment to hide and show fragments held in one list, and
 * through updateTabIcons. A repeating notification task on the main handler is started and stopped
 * by event-bus messages.
 */
package com.teldatro.hslu.ev5.activity.main;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bafenyi.zh.bafenyipaylib.PayListener;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.teldatro.hslu.ev5.R;
import com.teldatro.hslu.ev5.UrlActivity;
import com.teldatro.hslu.ev5.activity.detail.DetailActivity;
import com.teldatro.hslu.ev5.activity.task.GiftActivity;
import com.teldatro.hslu.ev5.application.app;
import com.teldatro.hslu.ev5.base.BaseActivity;
import com.teldatro.hslu.ev5.bean.HomeIdiomBean;
import com.teldatro.hslu.ev5.fragment.tab.DeHomeFragment;
import com.teldatro.hslu.ev5.fragment.tab.HomeFragment;
import com.teldatro.hslu.ev5.fragment.tab.SourceFragment;
import com.teldatro.hslu.ev5.fragment.tab.TypeFragment;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.blankj.utilcode.util.ToastUtils;
import com.fadai.particlesmasher.ParticleSmasher;
import com.tencent.bugly.crashreport.CrashReport;

import support.base.core.common.util.IdiomDataLoader;
import support.base.core.common.util.NetworkUtil;
import support.base.core.common.util.NotificationUtil;
import support.base.core.common.util.event.MessageEvent;
import support.ui.window.StatusBarUtil;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * The generated MainActivity_ViewBinding fills the view fields below, so they stay null until
 * binding has run.
 */
public class MainActivity extends BaseActivity {
    public HomeFragment homeFragment;
    public TypeFragment typeFragment;
    public SourceFragment sourceFragment;
    public DeHomeFragment deHomeFragment;
    /**
     * Index 0 is home, 1 is type and 2 is source; currentTab and the switchFragment argument both
     * index into this list.
     */
    public ArrayList<Fragment> fragments;
    public FragmentManager fragmentManager;
    /**
     * Starts at 0, so the first back key press always counts as more than 2000 ms after the last
     * one and only shows the toast.
     */
    public long lastBackPressTime;
    public int currentTab = 0;
    /**
     * Static, so the flag is shared by every instance and outlives a single activity; it is reset
     * from a timer thread.
     */
    public static boolean backPressedOnce = false;
    @BindView(R.id.item_home)
    public ImageView item_home;
    @BindView(R.id.item_dehome)
    public ImageView item_dehome;
    @BindView(R.id.item_type)
    public ImageView item_type;
    @BindView(R.id.item_source)
    public ImageView item_source;
    @BindView(R.id.ll_tips)
    public LinearLayout ll_tips;
    @BindView(R.id.cl_show_ad_over_tips)
    public ConstraintLayout cl_show_ad_over_tips;
    @BindView(R.id.tv_getCount)
    public TextView tv_getCount;
    @BindView(R.id.iv_tips)
    public ImageView iv_tips;

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // Example: an update version of "12" against a version code of "10" sets the flag to true.
        // Integer.parseInt throws NumberFormatException if either value is not a plain integer,
        // and that would abort initView.
        app.isAppInitialized = Integer.parseInt(BFYConfig.getUpdateVersion()) > Integer.parseInt(BFYConfig.getAppVersionCode());
        new ParticleSmasher(MainActivity.this);
        initData();
        setSwipeBackEnable(false);
        StatusBarUtil.initStatusBar(getWindow());
        setupFragments();
        tv_getCount.setOnClickListener(v -> {
            if (isFastClick()) return;
            startActivity(new Intent(this, GiftActivity.class));
        });

        checkVipOrder();

        // State 0 is a normal launch and shows the full-screen ad; state 1 means the app was
        // opened from a notification and opens the saved link; any other value does neither.
        switch (app.splashAdState) {
            case 0:
                Log.e("hhc", "用户正常启动进入");
                showFullScreenAd();
                break;
            case 1:
                Log.e("hhc", "用户点击通知进入");
                openNotifyUrl(PreferenceUtil.getString("notifyUrl", ""));
                break;
        }
        // Resetting to 0 makes any later run of initView count as a normal launch.
        app.splashAdState = 0;

        initEventBus();
    }

    public final void initData() {
        boolean is_first_open = PreferenceUtil.getBoolean("is_first_open", true);
        if (is_first_open) {
            // The flag is stored after the import is saved, so an import that throws or is cut
            // off runs again on the next launch.
            ArrayList<HomeIdiomBean> homeIdiomBeans = (ArrayList<HomeIdiomBean>) IdiomDataLoader.loadIdioms(this);
            // All imported rows are written in one transaction, so a failure before commit leaves
            // no partial data.
            realm.beginTransaction();
            realm.copyToRealm(homeIdiomBeans);
            realm.commitTransaction();
            PreferenceUtil.put("is_first_open", false);
        }
    }

    @OnClick({R.id.item_home, R.id.item_type, R.id.item_source, R.id.item_dehome})
    public void onViewClicked(View view) {
        // A tab is first switched, then its icon is set, then currentTab is set to the same index
        // that switchFragment already stored.
        switch (view.getId()) {
            case R.id.item_home:
                switchFragment(0);
                updateTabIcons(true, false, false);
                currentTab = 0;
                break;
            case R.id.item_type:
                switchFragment(1);
                updateTabIcons(false, true, false);
                currentTab = 1;
                break;
            case R.id.item_source:
                switchFragment(2);
                updateTabIcons(false, false, true);
                currentTab = 2;
                break;
        }
    }

    /**
     * 创建Fragment列表并返回
     *
     * @return 创建的Fragment列表
     */
    public final ArrayList<Fragment> createFragmentList() {
        // Existing fragments are reused and only missing ones are created. The list holds three
        // entries in tab order; deHomeFragment is created but not added.
        ArrayList<Fragment> list = new ArrayList<>();
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        if (typeFragment == null) {
            typeFragment = new TypeFragment();
        }
        if (sourceFragment == null) {
            sourceFragment = new SourceFragment();
        }
        if (deHomeFragment == null) {
            deHomeFragment = new DeHomeFragment();
        }
        list.add(homeFragment);
        list.add(typeFragment);
        list.add(sourceFragment);
        return list;
    }

    /**
     * 初始化并显示默认Fragment
     */
    public final void setupFragments() {
        fragments = createFragmentList();
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // currentTab is 0 on first setup, so the home fragment is shown first.
        transaction.replace(R.id.main_fragment, fragments.get(currentTab));
        transaction.commit();
    }

    /**
     * 切换Fragment
     *
     * @param index Fragment的索引
     */
    public final void switchFragment(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment targetFragment = fragments.get(index);
        // A fragment already added is only shown again, so it keeps its state; a new one is added
        // to the same container. The old tab is hidden, not removed. Example: going from tab 0 to
        // tab 1 for the first time hides home and adds type; going back later only hides and
        // shows.
        if (targetFragment.isAdded()) {
            transaction.hide(fragments.get(currentTab)).show(targetFragment);
        } else {
            transaction.hide(fragments.get(currentTab)).add(R.id.main_fragment, targetFragment);
        }
        // Allows the commit after the activity state has been saved, at the cost of losing this
        // change if the state is restored.
        transaction.commitAllowingStateLoss();
        // Must be set after the transaction is built, because hide() above needs the tab being
        // left.
        currentTab = index;
    }

    /**
     * 更新Tab栏图标
     *
     * @param isHomeSelected         是否选中首页图标
     * @param isTypeSelected         是否选中类型图标
     * @param isSourceSelected       是否选中来源图标
     */
    public final void updateTabIcons(boolean isHomeSelected, boolean isTypeSelected, boolean isSourceSelected) {
        item_home.setBackgroundResource(isHomeSelected ? R.mipmap.bottom_tab_idiom_selected : R.mipmap.bottom_tab_idiom);
        item_type.setBackgroundResource(isTypeSelected ? R.mipmap.bottom_tab_type_selected : R.mipmap.bottom_tab_type);
        item_source.setBackgroundResource(isSourceSelected ? R.mipmap.bottom_tab_source_selected : R.mipmap.bottom_tab_source);
    }

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms of the first closes the app; otherwise the first press
        // only shows the hint and starts the reset timer.
        if (!backPressedOnce) {
            ToastUtils.showShort("再按一次退出");
            backPressedOnce = true;

            // 启动一个定时器，2秒后重置标志
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        } else {
            // 如果标志为true，退出应用
            finish();
            // Ends the whole process after finishing the activity, not just this screen.
            System.exit(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the self-reposting notification task so it does not keep running after the
        // activity is gone.
        if (handler != null) {
            handler.removeCallbacks(notifyRunnable);
        }
    }

    //点击返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and returns true, so it is handled with lastBackPressTime.
        // Example: a press at 10 000 ms shows the toast; another at 11 500 ms is within 2000 ms
        // and finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(this, getResources().getString(R.string.press_exit_again), Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the ad dialog opened from DetailActivity is still showing, it is closed once the
        // user has uses left or is marked pro.
        if (DetailActivity.adDialog != null && DetailActivity.adDialog.isShow()) {
            if (app.getInstance().hasRemainingUses() || PreferenceUtil.getBoolean("is_pro", false)) {
                DetailActivity.adDialog.dismiss();
                return;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Re-runs the VIP order check only when request 99 grants its first permission.
        if (requestCode == 99) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkVipOrder();
            }
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, so
     * notifyRunnable runs there.
     */
    public Handler handler = new Handler();
    public Runnable notifyRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e("hhc", "发送通知");
            NotificationUtil.sendNotification(MainActivity.this);
            // Reposts itself, so notifications repeat every 40 seconds until removeCallbacks is
            // called.
            handler.postDelayed(notifyRunnable, 40000);// 40秒后再次执行
        }
    };

    public final void initEventBus() {
        //注册
        createEventBus(new OnEventBusListener() {
            @Override
            public void onMessageEvent(MessageEvent event) {
                // Code 2 stops the notification loop. Code 3 restarts it: pending runs are removed
                // first so only one chain exists, then the first run is scheduled 5 seconds later
                // unless the user is ad-free.
                if (event.getCode() == 2) {
                    if (handler != null) {
                        handler.removeCallbacks(notifyRunnable);
                    }
                } else if (event.getCode() == 3) {
                    if (handler != null) {
                        handler.removeCallbacks(notifyRunnable);
                        if (!NetworkUtil.isAdFree()) {
                            handler.postDelayed(notifyRunnable, 5000);//延迟5秒执行你的代码
                        }
                    }
                }
            }
        });
    }

    public final void showFullScreenAd() {
        // Nothing is shown for ad-free users; the callbacks only log and change no state.
        if (!NetworkUtil.isAdFree()) {
            BFYAdMethod.showFullScreenVideoAd(this, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new FullScreenVideoAdCallback() {
                @Override
                public void onRewardSuccessShow() {
                    Log.e("hhc", "onRewardSuccessShow");
                }

                @Override
                public void OnClose() {

                }

                @Override
                public void error(boolean isNetAvailable, String type, int code) {//网络是否可用  广告类型  原因
                    Log.e("hhc", "isNetAvailable==  " + isNetAvailable + ",type==  " + type + ",code==  " + code);
                }
            });
        }
    }

    public final void checkVipOrder() {
        // Checks for a paid order of the VIP product; the price comes from the "money" config key,
        // with "16" if it is absent. A success leads to showVipDialog, which marks the user as
        // pro.
        PayUtil.checkOrderForHome(app.getInstance(), this,
                "YOUR_PAY_APP_ID",
                "YOUR_PAY_APP_SECRET",
                getProductKey(), getProductTitle(),
                BFYConfig.getOtherParamsForKey("money", "16"), true, new PayListener.GetPayResult() {
                    @Override
                    public void onSuccess() {
                        onPaySuccess(MainActivity.this);
                    }

                });
    }

    public final void openNotifyUrl(String myUrl) {
        // Returns early if the activity is closing, so no screen is started on top of it.
        if (isFinishing())
            return;
        // The link is passed to UrlActivity through the "myUrl" preference, not through the
        // intent; an empty link starts nothing.
        if (!myUrl.equals("")) {
            PreferenceUtil.put("myUrl", myUrl);
            startActivity(new Intent(MainActivity.this, UrlActivity.class));
        }
    }

    @Override
    public void initAnylayerShow() {
        super.initAnylayerShow();
    }

    public final String getProductTitle() {
        return "VIP高级版";
    }

    public final String getProductKey() {
        return "idiom_dictionary_vip";
    }

    public static void onPaySuccess(MainActivity activity) {
        activity.showVipDialog();
    }

    public final void showVipDialog() {
        showVipDialog(this);
    }

    public static void showVipDialog(Activity activity) {
        // The pro flag is saved before the dialog is built, so the user stays pro even if the
        // dialog is never shown.
        PreferenceUtil.put("is_pro", true);
        // The dialog cannot be closed by touching outside it or by the back key, only by the close
        // image or the confirm text, and fades in and out over 1000 ms.
        AnyLayer
                .with(activity)
                .contentView(R.layout.dialog_vip)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(activity.getResources().getColor(R.color.color_black_30))
                .gravity(Gravity.CENTER)
                .defaultContentAnimDuration(1000)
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
                .onClickToDismiss(R.id.img_vip_close)
                .onClickToDismiss(R.id.tv_yes, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(final AnyLayer anyLayer, View v) {
                    }
                })
                .show();
    }
}
