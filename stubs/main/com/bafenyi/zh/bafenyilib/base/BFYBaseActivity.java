// Stand-in for the vendor SDK's base activity: prepares, sets the layout, binds the views, then hands over to the subclass.
package com.bafenyi.zh.bafenyilib.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

public abstract class BFYBaseActivity extends FragmentActivity {
    public boolean swipeBackEnable = true;

    public abstract int getBaseLayout();

    public abstract void initBaseView(Bundle savedInstanceState);

    public abstract void initAnylayerShow();

    public abstract void onPrepareCreate();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onPrepareCreate();
        super.onCreate(savedInstanceState);
        setContentView(getBaseLayout());
        ButterKnife.bind(this);
        initBaseView(savedInstanceState);
        initAnylayerShow();
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return new SwipeBackLayout();
    }

    /**
     * The swipe-back switch: there is no swipe-back gesture here, only its flag.
     */
    public class SwipeBackLayout {
        public void setEnableGesture(boolean enable) {
            swipeBackEnable = enable;
        }
    }
}
