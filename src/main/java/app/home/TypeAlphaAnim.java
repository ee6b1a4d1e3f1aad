/*
 * Supplies LayerManager with fade animations for a layer shown from the type tab: inAnim and
 * outAnim each hand the target view to AnimHelper's alpha-in or alpha-out builder.
 */
package app.home;

import android.animation.Animator;
import android.view.View;

import com.teldatro.hslu.ev5.fragment.tab.TypeFragment;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.LayerManager;

public class TypeAlphaAnim implements LayerManager.IAnim {
    public TypeAlphaAnim(TypeFragment typeFragment) {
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
