/*
 * Builds the onboarding pager's pages. For each position the pager asks for, getItem creates an
 * OnboardingFragment with that page's image, title, body text and two colour resources. getCount
 * ties the page total to OnboardingPresenter.SCREEN_COUNT. The position cases and the count both
 * come from OnboardingPresenter's constants, so adding or reordering a page means changing those
 * constants and this switch together.
 */
package io.intrepid.sonde.screens.onboarding;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import io.intrepid.sonde.R;

/**
 * Supplies the three fixed onboarding pages, at the POSITION_ constants of OnboardingPresenter.
 */
class OnboardingPagerAdapter extends FragmentPagerAdapter {

    OnboardingPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call, but FragmentPagerAdapter only calls getItem when
        // its FragmentManager holds no fragment for that position yet.
        OnboardingFragment fragment = null;
        switch (position) {
            case OnboardingPresenter.POSITION_WELCOME_PAGE:
                fragment = OnboardingFragment.newInstance(
                        R.drawable.img_guide,
                        R.string.welcome,
                        R.string.welcome_detail_text,
                        R.color.heather,
                        R.color.dark_lavender
                );
                break;
            case OnboardingPresenter.POSITION_EXPECT_PAGE:
                fragment = OnboardingFragment.newInstance(
                        R.drawable.onboarding_microphone,
                        R.string.what_to_expect,
                        R.string.expect_detail_text,
                        R.color.pale_sky_blue,
                        R.color.cool_blue
                );
                break;
            case OnboardingPresenter.POSITION_PRIVACY_PAGE:
                fragment = OnboardingFragment.newInstance(
                        R.drawable.onboarding_lock,
                        R.string.your_privacy,
                        R.string.privacy_detail_text,
                        R.color.pale_teal,
                        R.color.greeny_blue
                );
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return OnboardingPresenter.SCREEN_COUNT;
    }
}
