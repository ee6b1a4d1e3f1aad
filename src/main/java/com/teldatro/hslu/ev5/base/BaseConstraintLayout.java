/*
 * Inflates the subclass's getLayout resource into itself during construction and binds ButterKnife
 * to it, so bound fields are ready when the constructor returns. It also offers a press-shrink
 * animation and a static click debounce with its own timestamp.
 */
package com.teldatro.hslu.ev5.base;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

public abstract class BaseConstraintLayout extends ConstraintLayout {

    public Context context;

    /**
     * getLayout is called from this constructor before subclass fields are initialized, so it must
     * return a constant that does not depend on subclass instance state.
     */
    public BaseConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Passing this as the root attaches the inflated children directly to this layout.
        LayoutInflater.from(context).inflate(getLayout(),this);
        ButterKnife.bind(this);
    }

    @LayoutRes
    public abstract int getLayout();


    /*********************** 防抖动 ***********************/
    public static long lastClickTime;

    /**
     * Applies the default 500 ms window.
     */
    public synchronized static boolean isFastClick() {
        return isFastClick(500);
    }

    /**
     * Shrinks the view to 95% on press. ACTION_CANCEL has no case here, but the 500 ms delayed
     * restore brings the view back to full size anyway; returning false keeps click handling
     * intact.
     */
    public void addScaleTouch(View view){
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(50).start();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(v!=null){
                                    v.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                                }
                            }
                        },500);
                        break;
                    case MotionEvent.ACTION_UP:
                        v.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Unlike the activity version there is no Math.abs: last accepted at 1000 with time 500
     * rejects a tap at 1400 and accepts one at 1500, restamping to 1500.
     */
    public synchronized static boolean isFastClick(int time) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < time) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

}
