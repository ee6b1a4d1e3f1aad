/*
 * Connects subclasses to the BFY fragment lifecycle: onCreateView inflates getLayoutId without
 * attaching it, and initBaseView opens a Realm instance, then calls finishCreateView followed by
 * initView. It repeats BaseActivity's click, scale-touch and status-height helpers, but holds a
 * single EventBus listener, stored only by the call that registers the fragment. postEventBus is
 * static, so it can post without a fragment instance.
 */
package com.teldatro.hslu.ev5.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.bafenyi.zh.bafenyilib.base.BFYBaseFragment;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

import support.base.core.common.util.event.MessageEvent;
import com.blankj.utilcode.util.SizeUtils;
import g.u.a.b;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends BFYBaseFragment {
    public Realm realm;

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void finishCreateView(Bundle savedInstanceState);

    public abstract void initView(Bundle savedInstanceState);

    public static long lastClickTime;
    public OnEventBusListener onEventBusListener;

    /**
     * Ids are looked up in the host activity's view tree, not in this fragment's own view, so the
     * fragment must be attached.
     */
    public void addClick(@IdRes int[] ids, ClickListener onClickListener) {
        for (Integer id : ids) {
            requireActivity().findViewById(id).setOnClickListener(onClickListener::onClick);
        }
    }

    public interface ClickListener {
        void onClick(View view);
    }


    /**
     * Has its own lastClickTime, separate from the one in BaseActivity.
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
    public int getBaseLayoutId() {
        return getLayoutId();
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        // No Realm.init happens here; it relies on the init already done in app.onCreate.
        realm = Realm.getDefaultInstance();
        // finishCreateView always runs before initView.
        finishCreateView(savedInstanceState);
        initView(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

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
     * Only the call that registers stores its listener; while the fragment stays registered, later
     * calls are ignored.
     */
    public void createEventBus(OnEventBusListener onEventBusListener) {
        if (!EventBus.getDefault().isRegistered(this)) {
            //注册EventBus
            EventBus.getDefault().register(this);
            this.onEventBusListener = onEventBusListener;
        }
    }


    public static void postEventBus(int what, Object obj) {
        EventBus.getDefault().post(new MessageEvent(what, obj));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Events arrive only after registration, which also sets the listener, so the field is set
        // whenever this runs.
        onEventBusListener.onMessageEvent(messageEvent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration lasts until onDestroy, past onDestroyView, so events can arrive while the
        // view is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            //反注册EventBus
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Shares the screenTopH cache with BaseActivity; the measuring path needs an attached fragment
     * because it uses requireActivity.
     */
    public void setStatusHeight(View statusBarView) {
        if (PreferenceUtil.getInt("screenTopH", 0) > 0) {
            ViewGroup.LayoutParams lp;
            lp = statusBarView.getLayoutParams();
            lp.height = PreferenceUtil.getInt("screenTopH", 0);
            statusBarView.setLayoutParams(lp);
        } else {
            b.b().a(requireActivity());
            b.b().a(requireActivity(), rect -> {
                ViewGroup.LayoutParams lp;
                lp = statusBarView.getLayoutParams();
                if (rect.a && rect.b.size() > 0) {
                    lp.height = rect.b.get(0).bottom;
                    PreferenceUtil.put("screenTopH", lp.height);
                } else {
                    PreferenceUtil.put("screenTopH", SizeUtils.dp2px(10f));
                    lp.height = SizeUtils.dp2px(10f);
                }
                statusBarView.setLayoutParams(lp);
            });
        }
    }
}
