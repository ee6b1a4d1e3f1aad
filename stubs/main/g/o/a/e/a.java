// Stand-in for the TouchEffects library (not served by any registry): gives an activity's pressed views the chosen effect.
package g.o.a.e;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Proxy;

import g.o.a.h.d_2;

public class a {
    private static View pressed;

    /** Wraps the window's callback to see every touch before the activity does. */
    public static void a(Activity activity) {
        Window window = activity.getWindow();
        Window.Callback callback = window.getCallback();
        window.setCallback((Window.Callback) Proxy.newProxyInstance(Window.Callback.class.getClassLoader(),
                new Class[]{Window.Callback.class}, (proxy, method, args) -> {
                    if (method.getName().equals("dispatchTouchEvent")) {
                        touch(window.getDecorView(), (MotionEvent) args[0]);
                    }
                    return method.invoke(callback, args);
                }));
    }

    private static void touch(View decor, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            pressed = find(decor, (int) event.getX(), (int) event.getY());
            if (pressed != null && effect(pressed) == d_2.SCALE) {
                pressed.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).start();
            }
        } else if (pressed != null && (event.getActionMasked() == MotionEvent.ACTION_UP
                || event.getActionMasked() == MotionEvent.ACTION_CANCEL)) {
            pressed.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
            pressed = null;
        }
    }

    private static d_2 effect(View v) {
        if (v.getParent() instanceof AdapterView || v.getParent() instanceof RecyclerView) {
            return g.o.a.a.listType;
        }
        return g.o.a.a.viewTypes.contains("ALL") || g.o.a.a.viewTypes.contains(v.getClass().getSimpleName())
                ? g.o.a.a.type : d_2.NONE;
    }

    /** The topmost clickable view under the point. */
    private static View find(View v, int x, int y) {
        Rect rect = new Rect();
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(rect) || !rect.contains(x, y)) {
            return null;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        return v.isClickable() ? v : null;
    }
}
