/*
 * Static helpers that color Android views, give them backgrounds and push them below the status
 * bar. The two noise-background overloads subscribe to a bitmap from DrawUtils sized to the view's
 * measured dimensions, apply it, then fade the view in with AnimUtils; errors are only logged
 * through Timber. The status bar helpers read the platform's status bar height and apply it only
 * on Lollipop and above.
 */
package io.intrepid.sonde.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import timber.log.Timber;

public class ViewUtils {
    /**
     * Fade duration passed to AnimUtils.fadeInView by both noise overloads.
     */
    private static final int FADE_IN_NOISE_ANIM_DURATION = 1200;

    public static void setNoiseBackground(final View view, final @ColorRes int noiseColorRes) {
        final Context context = view.getContext();
        int noiseColor = ContextCompat.getColor(context, noiseColorRes);

        // Uses measured sizes, so the view must already have been measured; before measurement
        // both report 0.
        DrawUtils.getNoiseBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), noiseColor)
                .subscribe(bitmap -> {
                    view.setBackground(new BitmapDrawable(context.getResources(), bitmap));
                    AnimUtils.fadeInView(view, FADE_IN_NOISE_ANIM_DURATION);
                }, throwable -> Timber.e(throwable));
    }

    /**
     * Overload is picked by the static type at the call site, so an ImageView gets the noise as
     * its image content rather than its background.
     */
    public static void setNoiseBackground(final ImageView view, final @ColorRes int noiseColorRes) {
        final Context context = view.getContext();
        int noiseColor = ContextCompat.getColor(context, noiseColorRes);

        DrawUtils.getNoiseBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), noiseColor)
                .subscribe(bitmap -> {
                    view.setImageBitmap(bitmap);
                    AnimUtils.fadeInView(view, FADE_IN_NOISE_ANIM_DURATION);
                }, throwable -> Timber.e(throwable));
    }

    public static void setSnackbarBackgroundColor(Snackbar snackbar, @ColorRes int colorRes) {
        setBackgroundColor(snackbar.getView(), colorRes);
    }

    public static void setBackgroundColor(View view, @ColorRes int colorRes) {
        int color = ContextCompat.getColor(view.getContext(), colorRes);
        view.setBackgroundColor(color);
    }

    public static void setBackgroundGradient(View view, final @ColorRes int topColorRes, final @ColorRes int bottomColorRes) {
        final Context context = view.getContext();
        int topColor = ContextCompat.getColor(context, topColorRes);
        int bottomColor = ContextCompat.getColor(context, bottomColorRes);
        int[] gradientColors = new int[]{topColor, bottomColor};

        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
        view.setBackground(gradientDrawable);
    }

    public static void addStatusBarPadding(Context context, View view) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Left, right and bottom padding are reset to 0 and only the top grows: an existing
            // top of 16 plus a status bar of 24 gives 40. Each further call adds the height again.
            view.setPadding(0, view.getPaddingTop() + getStatusBarHeight(context), 0, 0);
        }
    }

    public static void addStatusBarMargin(Context context, View view) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The view's layout params must be RelativeLayout params, or the cast throws.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)view.getLayoutParams();
            layoutParams.topMargin += getStatusBarHeight(context);
            // Re-setting the params makes the changed margin take effect on the next layout.
            view.setLayoutParams(layoutParams);
        }
    }

    private static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int result = 0;
        // Looks up the platform dimension by name; if it is not found, the id is 0 and the height
        // stays 0.
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = res.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static CharSequence createColorSpanSequence(String directionsText, String coloredWord, int color) {
        // Only the first occurrence is colored, e.g. "Turn left now" with "left" spans indices 5
        // to 9.
        int coloredWordStartIdx = directionsText.indexOf(coloredWord);
        int coloredWordEndIdx   = coloredWordStartIdx + coloredWord.length();

        SpannableStringBuilder coloredDirectionsString = new SpannableStringBuilder(directionsText);
        // Exclusive-exclusive means text later inserted at either edge of the word is not colored.
        coloredDirectionsString.setSpan(new ForegroundColorSpan(color), coloredWordStartIdx, coloredWordEndIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return coloredDirectionsString;
    }
}
