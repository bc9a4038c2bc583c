/*
 * Extends the shared frame for full activities: the constructor installs the bound toolbar as the
 * action bar, and on Lollipop and later it makes the status bar translucent and pads the toolbar
 * below it.
 */
package io.intrepid.sonde.base;

import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;

import io.intrepid.sonde.R;
import io.intrepid.sonde.utils.ViewUtils;

public class SondeActivityFrame extends SondeFrame {
    @BindView(R.id.toolbar_layout)
    ViewGroup toolbarLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    SondeActivityFrame(AppCompatActivity activity, Callback callback, @ColorRes int... backgroundColors) {
        super(activity, callback, backgroundColors);

        activity.setSupportActionBar(toolbar);
        // With a translucent status bar the content draws under it, so the toolbar is padded down
        // to stay visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            ViewUtils.addStatusBarPadding(activity, toolbar);
        }
    }

    public void hideToolbarLayout() {
        toolbarLayout.setVisibility(View.INVISIBLE);
    }

    public void setToolbarSubtitle(String subtitle) {
        // Posted to the toolbar's message queue rather than set at once, so the subtitle is
        // applied on a later pass of the UI thread.
        toolbar.post(() -> toolbar.setSubtitle(subtitle));
    }

}
