/*
 * Renders all of a ScrollView's content, summed over its children's heights, into a new ARGB_8888
 * bitmap filled white, then has the view draw itself onto it.
 */
package lib.base.app.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.ScrollView;

public class ScreenshotUtils {

    /**
     * The whole scrolled content, not only its visible part, drawn on white.
     */
    public static Bitmap captureView(ScrollView scrollView) {
        // A view that is empty or not laid out yet gives a height of zero, and createBitmap
        // rejects a zero height.
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill shows through wherever the content itself is transparent.
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);
        return bitmap;
    }
}
