// Stand-in for the AnyLayer dialog library (not served by any registry): a dialog layer laid over the activity's content view.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AnyLayer {

    public interface IDataBinder {
        void bind(AnyLayer anyLayer);
    }

    private final Activity activity;
    private final FrameLayout layer;
    private ViewGroup parent;
    private View content;
    private int backgroundColor;
    private float blurPercent;
    private int gravity = Gravity.CENTER;
    private boolean cancelableOnTouchOutside = true;
    private boolean cancelableOnClickKeyBack = true;
    private long duration = 300;
    private LayerManager.IAnim anim;
    private IDataBinder dataBinder;
    private Animator in;
    private boolean show;

    private AnyLayer(Activity activity) {
        this.activity = activity;
        layer = new FrameLayout(activity) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
                    return super.dispatchKeyEvent(event);
                }
                if (event.getAction() == KeyEvent.ACTION_UP && cancelableOnClickKeyBack) {
                    dismiss();
                }
                return true;
            }
        };
        layer.setFocusableInTouchMode(true);
        // Takes every touch that no view of the content takes, so nothing under the layer gets it.
        layer.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && cancelableOnTouchOutside
                    && (event.getX() < content.getLeft() || event.getX() > content.getRight()
                    || event.getY() < content.getTop() || event.getY() > content.getBottom())) {
                dismiss();
            }
            return true;
        });
    }

    public static AnyLayer with(Context context) {
        return new AnyLayer((Activity) context);
    }

    public AnyLayer contentView(int layoutId) {
        content = LayoutInflater.from(activity).inflate(layoutId, layer, false);
        return this;
    }

    public AnyLayer backgroundColorInt(int color) {
        backgroundColor = color;
        return this;
    }

    public AnyLayer backgroundBlurPercent(float percent) {
        blurPercent = percent;
        return this;
    }

    public AnyLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public AnyLayer cancelableOnTouchOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
        return this;
    }

    public AnyLayer cancelableOnClickKeyBack(boolean cancelable) {
        cancelableOnClickKeyBack = cancelable;
        return this;
    }

    public AnyLayer defaultContentAnimDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public AnyLayer contentAnim(LayerManager.IAnim anim) {
        this.anim = anim;
        return this;
    }

    public AnyLayer bindData(IDataBinder dataBinder) {
        this.dataBinder = dataBinder;
        return this;
    }

    public AnyLayer onClick(int viewId, LayerManager.OnLayerClickListener listener) {
        getView(viewId).setOnClickListener(v -> listener.onClick(this, v));
        return this;
    }

    public AnyLayer onClickToDismiss(int viewId, LayerManager.OnLayerClickListener listener) {
        getView(viewId).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(this, v);
            }
        });
        return this;
    }

    public AnyLayer onClickToDismiss(int viewId) {
        return onClickToDismiss(viewId, null);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        return (V) content.findViewById(viewId);
    }

    public boolean isShow() {
        return show;
    }

    public void show() {
        parent = activity.findViewById(android.R.id.content);
        Drawable background = new ColorDrawable(backgroundColor);
        // AnyLayer really blurs the screen snapshot, while this stub only approximates a blur. It
        // also skips the blur while the content view is not yet laid out (width 0).
        if (blurPercent > 0 && parent.getWidth() > 0) {
            // Blur by drawing the screen at a small size and stretching it back with filtering.
            float scale = 1f / Math.max(1f, blurPercent * Math.min(parent.getWidth(), parent.getHeight()));
            Bitmap small = Bitmap.createBitmap(Math.max(1, (int) (parent.getWidth() * scale)),
                    Math.max(1, (int) (parent.getHeight() * scale)), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(small);
            canvas.scale(scale, scale);
            parent.draw(canvas);
            background = new LayerDrawable(new Drawable[]{new BitmapDrawable(activity.getResources(), small), background});
        }
        layer.setBackground(background);
        ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = gravity;
        layer.addView(content);
        if (dataBinder != null) {
            dataBinder.bind(this);
        }
        parent.addView(layer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layer.requestFocus();
        show = true;
        in = anim.inAnim(content);
        in.setDuration(duration);
        in.start();
    }

    public void dismiss() {
        if (!show) {
            return;
        }
        show = false;
        in.cancel();
        Animator out = anim.outAnim(content);
        out.setDuration(duration);
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                parent.removeView(layer);
            }
        });
        out.start();
    }
}
