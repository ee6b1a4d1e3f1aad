// Stand-in for the NotchScreenTool library (not served by any registry): lays the window into the notch and reports the notch.
package g.u.a;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

public class b {
    private static final b instance = new b();

    public interface Callback {
        void a(Notch notch);
    }

    public static class Notch {
        /** Whether the screen has a notch. */
        public boolean a;
        /** The notch areas, in window coordinates. */
        public List<Rect> b = new ArrayList<>();
    }

    public static b b() {
        return instance;
    }

    /** Lets the window's content reach into the notch area. */
    public void a(Activity activity) {
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(lp);
        }
    }

    /** Reads the cutout once the window is attached and has its insets. */
    public void a(Activity activity, Callback callback) {
        View decor = activity.getWindow().getDecorView();
        decor.post(() -> {
            Notch notch = new Notch();
            WindowInsets insets = decor.getRootWindowInsets();
            DisplayCutout cutout = Build.VERSION.SDK_INT >= 28 && insets != null ? insets.getDisplayCutout() : null;
            if (cutout != null) {
                notch.b = cutout.getBoundingRects();
                notch.a = !notch.b.isEmpty();
            }
            callback.a(notch);
        });
    }
}
