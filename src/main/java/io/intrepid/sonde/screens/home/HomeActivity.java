package io.intrepid.sonde.screens.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BaseFrameMvpActivity;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.screens.exercises.ExercisesFragment;
import io.intrepid.sonde.screens.exerciseset.WelcomeActivity;
import io.intrepid.sonde.screens.resources.ResourcesFragment;
import io.intrepid.sonde.screens.settings.SettingsFragment;

/**
 * Pages between settings (0), exercises (1) and resources (2), with a tab for each. It opens on the
 * page its intent names, also when an existing home is started again.
 */
public class HomeActivity extends BaseFrameMvpActivity<HomeContract.Presenter> implements HomeContract.View {
    private static final String EXTRA_POSITION = "positionIdx";
    private static final int POSITION_EXERCISES = 1;

    /**
     * Tab titles in page order.
     */
    private static final int[] PAGE_TITLES = {R.string.home_tab_settings, R.string.home_tab_exercises,
            R.string.home_tab_resources};

    @BindView(R.id.viewPager) ViewPager viewPager;
    @BindView(R.id.tab_layout) TabLayout tabLayout;

    /**
     * CLEAR_TOP with SINGLE_TOP returns to an existing home, closing the screens above it, and
     * hands it this intent through onNewIntent instead of stacking a second home.
     */
    public static Intent newIntent(Context context, int position) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(EXTRA_POSITION, position);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @NonNull
    @Override
    public HomeContract.Presenter createPresenter(PresenterConfiguration configuration) {
        return new HomePresenter(this, configuration);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_home;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        // Each page draws its own background under the status bar, so the toolbar is not shown.
        frame.hideToolbarLayout();

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return SettingsFragment.newInstance();
                    case 2:
                        return ResourcesFragment.newInstance();
                    default:
                        return ExercisesFragment.newInstance();
                }
            }

            @Override
            public int getCount() {
                return PAGE_TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(PAGE_TITLES[position]);
            }
        });
        // All three pages are kept, so a page's view is built once and not again on each switch.
        viewPager.setOffscreenPageLimit(PAGE_TITLES.length - 1);
        tabLayout.setupWithViewPager(viewPager);

        // After recreation the pager restores the page the user was on.
        if (savedInstanceState == null) {
            showPage(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Setting the adapter again builds the kept pages' views anew, so they show what changed
        // meanwhile, such as another study's resources.
        viewPager.setAdapter(viewPager.getAdapter());
        showPage(intent);
    }

    private void showPage(Intent intent) {
        viewPager.setCurrentItem(intent.getIntExtra(EXTRA_POSITION, POSITION_EXERCISES), false);
    }

    @Override
    public void navigateToExerciseSet() {
        startActivity(WelcomeActivity.newIntent(this));
    }
}
