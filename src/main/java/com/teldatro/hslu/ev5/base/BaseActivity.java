/*
 * Connects subclasses to the BFY base activity lifecycle: getBaseLayout delegates to getLayout,
 * and initBaseView opens a Realm instance, disables swipe-back, sets up the status bar, registers
 * an EventBus listener and finally calls initView. onMessageEvent receives EventBus messages on
 * the main thread and passes them to every listener added through createEventBus; code 1 finishes
 * every activity except SplashActivity. app posts codes 2 and 3 through postEventBus on foreground
 * and background transitions. setStatusHeight caches a measured top inset under screenTopH, so it
 * is measured only once.
 */
package com.teldatro.hslu.ev5.base;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.teldatro.hslu.ev5.activity.main.splash.SplashActivity;

import support.base.core.common.util.event.MessageEvent;
import com.blankj.utilcode.util.SizeUtils;
import support.ui.window.StatusBarUtil;
import g.u.a.b;

import io.realm.Realm;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends BFYBaseActivity {
    /**
     * Assigned in initBaseView, so it is null before the base view is set up.
     */
    public Realm realm;

    @LayoutRes
    public abstract int getLayout();


    public abstract void initView(Bundle savedInstanceState);
    /**
     * Static, so a tap in one BaseActivity debounces taps in any other within 500 ms; BaseFragment
     * and BaseConstraintLayout keep their own timestamps.
     */
    public static long lastClickTime;
    public ArrayList<OnEventBusListener> onEventBusListeners;

    public BaseActivity() {
        onEventBusListeners = new ArrayList<>();

    }

    /**
     * Every id must be in this activity's content view, because the result of findViewById is
     * dereferenced without a check.
     */
    public void addClick(@IdRes int[] ids, ClickListener onClickListener) {
        for (Integer id : ids) {
            findViewById(id).setOnClickListener(onClickListener::onClick);
        }
    }

    public interface ClickListener {
        void onClick(View view);
    }


    /**
     * A true result does not move lastClickTime, so the window runs from the last accepted tap;
     * accepted at 1000, a tap at 1300 is rejected and a tap at 1600 is accepted and stamped.
     * Math.abs also rejects taps stamped up to 500 ms before the stored time.
     */
    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (Math.abs(time - lastClickTime) < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }


    @Override
    public int getBaseLayout() {
        return getLayout();
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        Realm.init(this);
        realm = Realm.getDefaultInstance();

        setSwipeBackEnable(false);
        getSwipeBackLayout();
        StatusBarUtil.initStatusBar(getWindow());

        // Added before initView, so listeners that subclasses add in initView run after this
        // finish handler.
        createEventBus(new OnEventBusListener() {
            @Override
            public void onMessageEvent(MessageEvent event) {
                if (event.getCode() == 1) {
                    if (!(BaseActivity.this instanceof SplashActivity)) {
                        finish();
                    }
                }
            }
        });
        // Runs last, once realm and EventBus are ready for the subclass to use.
        initView(savedInstanceState);

    }


    @Override
    public void initAnylayerShow() {
    }


    /**
     * Shrinks the view to 92% on press and restores it on release or cancel; returning false
     * leaves the event unconsumed, so click listeners still fire.
     */
    public void addScaleTouch(View view){
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.animate().scaleX(0.92f).scaleY(0.92f).setDuration(50).start();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                        break;
                }
                return false;
            }
        });
    }


///////////////////////////////////////////////////////////////////////////
//eventbus
///////////////////////////////////////////////////////////////////////////

    public interface OnEventBusListener {
        void onMessageEvent(MessageEvent event);
    }

    /**
     * Registration happens once per instance, but each call appends its listener, so adding the
     * same listener twice makes it run twice per event.
     */
    public void createEventBus(OnEventBusListener onEventBusListener) {
        if (!EventBus.getDefault().isRegistered(this)) {
            //注册EventBus
            EventBus.getDefault().register(this);
        }
        onEventBusListeners.add(onEventBusListener);
    }

    public void postEventBus(int what, Object obj) {
        EventBus.getDefault().post(new MessageEvent(what, obj));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Listeners run in the order they were added, on the main thread.
        for (int i1 = 0; i1 < onEventBusListeners.size(); i1++) {
            onEventBusListeners.get(i1).onMessageEvent(messageEvent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops delivery after destruction; the listener list itself is kept.
        if (EventBus.getDefault().isRegistered(this)) {
            //反注册EventBus
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPrepareCreate() {
        g.o.a.e.a.a(this);
    }

    /**
     * 设置状态栏高度
     */
    public void setStatusHeight(View statusBarView) {
        // A positive cached screenTopH skips measuring; a value of zero or none takes the callback
        // path, which writes the cache so that later calls, in any activity or fragment, take this
        // branch.
        if (PreferenceUtil.getInt("screenTopH", 0) > 0) {
            ViewGroup.LayoutParams lp;
            lp = statusBarView.getLayoutParams();
            lp.height = PreferenceUtil.getInt("screenTopH", 0);
            statusBarView.setLayoutParams(lp);
        } else {
            b.b().a(this);
            b.b().a(this, rect -> {
                ViewGroup.LayoutParams lp;
                lp = statusBarView.getLayoutParams();
                if (rect.a && rect.b.size() > 0) {
                    lp.height = rect.b.get(0).bottom;
                    PreferenceUtil.put("screenTopH", lp.height);
                } else {
                    // With no rect reported, the fallback SizeUtils.dp2px(10f) is stored so later calls take
                    // the cached branch.
                    PreferenceUtil.put("screenTopH", SizeUtils.dp2px(10f));
                    lp.height = SizeUtils.dp2px(10f);
                }
                statusBarView.setLayoutParams(lp);
            });
        }
    }


}
