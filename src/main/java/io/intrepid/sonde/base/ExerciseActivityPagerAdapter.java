/*
 * Supplies pages to a fragment ViewPager, one page per BaseExercisePresenter.Screen constant, with
 * each fragment built by an injected supplier.
 */
package io.intrepid.sonde.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class ExerciseActivityPagerAdapter extends FragmentPagerAdapter {
    private FragmentSupplier fragmentSupplier;

    ExerciseActivityPagerAdapter(FragmentManager fm, FragmentSupplier fragmentSupplier) {
        super(fm);
        this.fragmentSupplier = fragmentSupplier;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentSupplier.newFragment(position);
    }

    @Override
    public int getCount() {
        // The supplier must be able to build a fragment for every position from 0 to this count
        // minus 1.
        return BaseExercisePresenter.Screen.values().length;
    }

    interface FragmentSupplier {
        Fragment newFragment(int position);
    }
}
