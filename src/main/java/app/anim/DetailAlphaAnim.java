/*
 * Supplies LayerManager with fade animations for a layer shown from the detail screen: inAnim and
 * outAnim each hand the target view to AnimHelper's alpha-in or alpha-out builder.
 */
package app.anim;

import android.animation.Animator;
import android.view.View;

import com.teldatro.hslu.ev5.activity.detail.DetailActivity;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.LayerManager;

public class DetailAlphaAnim implements LayerManager.IAnim {
    public DetailAlphaAnim(DetailActivity detailActivity) {
    }

    @Override
    public Animator inAnim(View target) {
        return AnimHelper.createAlphaInAnim(target);

    }

    @Override
    public Animator outAnim(View target) {
        return AnimHelper.createAlphaOutAnim(target);

    }
}
