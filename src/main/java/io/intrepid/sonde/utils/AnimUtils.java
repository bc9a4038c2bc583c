/*
 * Fades a view in from transparent to opaque over a given number of milliseconds.
 */
package io.intrepid.sonde.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

class AnimUtils {

    static void fadeInView(View view, long durationMillis) {
        Animation fadeInAnim = new AlphaAnimation(0,1);
        fadeInAnim.setDuration(durationMillis);
        fadeInAnim.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // AlphaAnimation only changes how the view is drawn, so the view's own alpha is
                // set to 1 here to keep it opaque after the fade ends.
                view.setAlpha(1.0f);
            }
        });
        view.startAnimation(fadeInAnim);
    }
}
