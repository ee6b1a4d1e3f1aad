/*
 * Sets up shared libraries when the process starts and shows a splash ad when the app returns to
 * the foreground. A static initializer installs default header and footer builders for every
 * SmartRefreshLayout. onCreate stores the singleton, initializes the utility, base-library and
 * Realm setup, and registers lifecycle callbacks. Those callbacks count started activities to
 * detect background and foreground transitions, post event codes 3 and 2 through BaseActivity, and
 * on return launch SplashAdActivity once a chain of gates passes. fetchOaidAndInit initializes
 * BFYConfig again with a cached or freshly fetched OAID and then sets configReady, which every
 * foreground ad requires.
 */
package com.teldatro.hslu.ev5.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.teldatro.hslu.ev5.R;
import com.teldatro.hslu.ev5.SplashAdActivity;
import com.teldatro.hslu.ev5.activity.main.splash.SplashActivity;
import com.teldatro.hslu.ev5.base.BaseActivity;
import com.teldatro.hslu.ev5.UrlActivity;
import com.bfy.adlibrary.BFYAdMethod;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import support.base.core.common.util.NetworkUtil;
import support.base.core.common.util.OaidHelper;
import com.blankj.utilcode.util.SPStaticUtils;
import g.o.a.a;
import g.o.a.h.d_2;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.realm.Realm;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

public class app extends Application {
    public static app instance;
    /**
     * Any nonzero value blocks the foreground splash ad in onActivityStarted; no code in this
     * class writes it.
     */
    public static int splashAdState;
    /**
     * Filled in by the fetchOaidAndInit callbacks; holds "error" when the fetch fails.
     */
    public String oaid = "";
    /**
     * Raised in onActivityStarted and lowered in onActivityStopped, so it reads 0 only when no
     * activity is visible.
     */
    public int startedActivityCount = 0;
    /**
     * Starts false, so the first activity start at launch is not treated as a return from
     * background and shows no ad.
     */
    public boolean inBackground = false;
    /**
     * Stamped when the app goes to background and again by isWithinInterval when that check
     * passes.
     */
    public long lastCheckTime = 0;
    /**
     * Becomes true only after fetchOaidAndInit has run BFYConfig.init with an OAID; until then no
     * foreground ad is shown.
     */
    public boolean configReady = false;
    public boolean adsEnabled = false;

    public boolean isDebug = false;

    static {
        a.b(d_2.SCALE).a("ALL").a(d_2.NONE);

        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // Called for each SmartRefreshLayout that has no header of its own; it also sets that
            // layout's primary colors, so the color choice applies app-wide.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //设置列表刷新属性
                layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);
                return new ClassicsHeader(context);
            }
        });

        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator() {
            // Each generated footer gets a 20f title text size and leaves the layout's colors
            // alone.
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                ClassicsFooter footer = new ClassicsFooter(context);
                footer.setTextSizeTitle(20f);

                return footer;
            }
        });
    }

    /**
     * Returns null until onCreate has run.
     */
    public static app getInstance() {
        return instance;
    }
    public static boolean isAppInitialized;
    /**
     * Returns the same reference as getInstance, but holds the class lock while reading it.
     */
    public static synchronized app getInstanceSynchronized() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        // MultiDex.install needs the base context, so it must come after super.attachBaseContext
        // and before any class from a secondary dex is loaded.
        super.attachBaseContext(base);
        //分包
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before initConfig, which passes instance to BFYConfig.init; done in the
        // other order, the config would receive null.
        instance = this;
        Utils.init(this);
        //初始化base库
        BFYConfig.setApp(this);

        // BaseFragment calls Realm.getDefaultInstance without its own Realm.init, so this init is
        // its precondition.
        Realm.init(this);
        // Configures BFYConfig without an OAID; fetchOaidAndInit later repeats the call with one.
        initConfig();
        //监听应用进入前后台
        registerLifecycleCallbacks();
    }

    public final void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // Pre-increment lets the check see the count after this start, so only the 0 to 1
                // change goes on; moving from activity A to B starts B before A stops, the count
                // goes 1, 2, 1, and nothing fires.
                if (++startedActivityCount == 1) {
                    // Only true after onActivityStopped has seen the count fall to zero.
                    if (inBackground) {
                        Log.e("MyApplication", "onActivityStarted: 应用进入前台");
                        inBackground = false;
                        // Code 2 reaches every registered BaseActivity through EventBus.
                        if (activity instanceof BaseActivity) {
                            ((BaseActivity) activity).postEventBus(2, null);
                        }

                        if(!configReady)
                            return;
                        // Measures from the lastCheckTime set on backgrounding; leaving at t=10000
                        // and returning at 10500 gives 500 < 700, so no ad, and lastCheckTime
                        // stays at 10000.
                        if (isWithinInterval(700)) {
                            // 间隔小于限制时间，直接返回
                            return;
                        }
                        if (splashAdState != 0) {
                            return;
                        }

                        // A one-shot flag: it is reset on first sight, so it suppresses exactly
                        // one foreground ad.
                        if (PreferenceUtil.getBoolean("banAd",false)){
                            PreferenceUtil.put("banAd",false);
                            return;
                        }
                        // No ad is stacked on top of the splash, URL or ad screens themselves.
                        if ((activity instanceof SplashActivity) || (activity instanceof UrlActivity)||(activity instanceof SplashAdActivity)){
                            return;
                        }
                        if (NetworkUtil.isAdFree()) {
                            return;
                        }

                        // The ad starts only from BFYBaseActivity hosts, 100 ms later on the main
                        // looper, and is skipped if the host began finishing during that delay.
                        if (activity instanceof BFYBaseActivity) {
                            //延迟展示开屏
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!activity.isFinishing()) {
                                        activity.startActivity(new Intent(activity, SplashAdActivity.class));
                                    }
                                }
                            }, 100);
                        }
                    }
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // Using <= 0 also covers a count that went negative; the !inBackground test makes
                // the transition fire once.
                if (--startedActivityCount <=0 && !inBackground) {
                    Log.e("MyApplication", "onActivityStarted: 应用进入后台");
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).postEventBus(3, null);
                    }
                    inBackground = true;
                    // This stamp is the start point for the 700 ms check when the app next
                    // returns.
                    lastCheckTime = System.currentTimeMillis();
                    // banService is cleared on every move to background.
                    PreferenceUtil.put("banService",false);
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });


    }

    /**
     * Reads instance, so it must run after onCreate has assigned it.
     */
    public final void initConfig() {
        BFYConfig.init(AppUtils.getAppName(), AppUtils.getAppPackageName(), "YOUR_APP_ID", "YOUR_APP_KEY", AppUtils.getAppVersionName(), String.valueOf(AppUtils.getAppVersionCode()), "xiaomi",instance);
    }

    public void fetchOaidAndInit() {
        // An empty cache means no fetch has finished yet; a failed fetch stores "error", so later
        // calls take the cached branch and never fetch again.
        String oaid_ = SPStaticUtils.getString("oaid_", "");
        if (oaid_.equals("")) {
            new OaidHelper(new OaidHelper.Callback() {
                @Override
                public void onSuccess(@NonNull String oaid) {
                    SPStaticUtils.put("oaid_", oaid);
                    app.this.oaid = oaid;
                    // BFYConfig.init and the configReady write are posted to the main looper, the
                    // thread on which the lifecycle callbacks read configReady.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        BFYConfig.init(AppUtils.getAppName(), AppUtils.getAppPackageName(), "YOUR_APP_ID", "YOUR_APP_KEY", AppUtils.getAppVersionName(),String.valueOf(AppUtils.getAppVersionCode()), "xiaomi", app.this.oaid,getInstance());
                        configReady = true;
                    });
                }

                @Override
                public void onFailure(@NonNull String msg) {
                    //获取失败时记为 error
                    app.this.oaid = "error";
                    SPStaticUtils.put("oaid_", app.this.oaid);
                    new Handler(Looper.getMainLooper()).post(() -> {
                        BFYConfig.init(AppUtils.getAppName(), AppUtils.getAppPackageName(), "YOUR_APP_ID", "YOUR_APP_KEY", AppUtils.getAppVersionName(),String.valueOf(AppUtils.getAppVersionCode()), "xiaomi", app.this.oaid,getInstance());
                        configReady = true;
                    });
                }
            }).fetchOaid(this);
        } else {
            // With a cached value, init runs at once on the calling thread with no fetch.
            BFYConfig.init(AppUtils.getAppName(), AppUtils.getAppPackageName(), "YOUR_APP_ID", "YOUR_APP_KEY", AppUtils.getAppVersionName(),String.valueOf(AppUtils.getAppVersionCode()), "xiaomi",SPStaticUtils.getString("oaid_", ""),getInstance());
            configReady = true;
        }
    }

    /**
     * Remaining = giftCount + remote free_count − useCount; for example gift 2, free_count "3" and
     * useCount 4 give 1, so true, while useCount 5 gives 0, so false. A non-numeric free_count
     * makes Integer.parseInt throw NumberFormatException.
     */
    public boolean hasRemainingUses() {
        //本次剩余次数 免费次数+赠送次数-使用次数 >0
        int giftCount = SPUtils.getInstance().getInt("giftCount", 0);
        //总次数
        int totalCount = giftCount + Integer.parseInt(BFYConfig.getOtherParamsForKey("free_count", "0"));
        //总次数 - 使用次数
        int leftCount = totalCount - PreferenceUtil.getInt("useCount", 0);
        if (leftCount > 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns true if fewer than interval ms have passed since lastCheckTime; otherwise sets
     * lastCheckTime to now and returns false.
     */
    public final boolean isWithinInterval(int interval) {

        long currentTime = System.currentTimeMillis();
        long timeDiff = currentTime - lastCheckTime;
        // A true result leaves lastCheckTime unchanged, so repeated calls inside the window keep
        // measuring from the same point; with lastCheckTime 1000, calls at 1500 and 1650 with
        // interval 700 both return true.
        if (timeDiff < interval) {
            return true;
        } else {
            lastCheckTime = currentTime;
            return false;
        }
    }

    public void initAds() {
        String oaid = SPStaticUtils.getString("oaid_", "");
        // The "error" marker written by onFailure is not a real OAID, so it is never passed to the
        // ad SDK.
        if (!TextUtils.isEmpty(oaid) && !oaid.equals("error")) {
            BFYAdMethod.setOAID(oaid);
        }
        // Android ID requests are on only when the remote reportUserData value is exactly "true";
        // a missing key gives "" and turns them off.
        BFYAdMethod.setIsRequestAndroidId(BFYConfig.getOtherParamsForKey("reportUserData", "").equals("true"));
        BFYAdMethod.initAd(instance, AppUtils.getAppName()+"_android", true, NetworkUtil.isAdFree(), true);
    }
}
