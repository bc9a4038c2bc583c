/*
 * Turns a list of already-split page texts into pager pages, one PassageReadingTextFragment per
 * list entry. The list is kept by reference, not copied, so getCount and getItem see whatever it
 * holds when the pager asks.
 */
package io.intrepid.sonde.screens.passagereading;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

class PassageReadingPagerAdapter extends FragmentPagerAdapter {

    private List<String> passageReadings;

    PassageReadingPagerAdapter(FragmentManager supportFragmentManager, List<String> passageReadings) {
        super(supportFragmentManager);
        this.passageReadings = passageReadings;
    }

    @Override
    public int getCount() {
        return passageReadings.size();
    }

    @Override
    public Fragment getItem(int position) {
        String pageText = passageReadings.get(position);

        return PassageReadingTextFragment.newInstance(pageText);
    }
}
