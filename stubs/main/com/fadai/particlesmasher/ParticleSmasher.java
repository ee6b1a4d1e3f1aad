// Stand-in for the ParticleSmasher library (not served by any registry): the see-through layer over an activity that the effect draws on.
package com.fadai.particlesmasher;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class ParticleSmasher extends View {

    public ParticleSmasher(Activity activity) {
        super(activity);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
