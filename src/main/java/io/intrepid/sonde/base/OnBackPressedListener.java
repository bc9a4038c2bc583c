package io.intrepid.sonde.base;

/**
 * Implement this interface and declare it in your Fragment in order to catch back button
 * events even in the Fragment when using ViewPager.
 */
public interface OnBackPressedListener {

    /**
     * Called by the code that forwards back presses to a fragment inside a ViewPager.
     */
    boolean onBackPressed();

}
