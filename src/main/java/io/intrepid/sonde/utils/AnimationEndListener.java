/*
 * A base listener that lets subclasses handle only onAnimationEnd. The start and repeat callbacks
 * are final and do nothing.
 */
package io.intrepid.sonde.utils;

import android.view.animation.Animation;

public abstract class AnimationEndListener implements Animation.AnimationListener {
    @Override
    public final void onAnimationStart(Animation animation) {
        //do nothing
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        //do nothing
    }
}
