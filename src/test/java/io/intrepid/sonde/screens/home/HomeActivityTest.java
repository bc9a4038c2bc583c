/*
 * Checks how HomeActivity picks its pager page and handles a pending recurring notification. The
 * first test starts on page 2, then delivers a new intent for page 0 to the same activity and
 * switches to page 1 by tab. The second sets the recurring-notification flag before launch and
 * expects the welcome screen to start and the flag to be cleared.
 */
package io.intrepid.sonde.screens.home;

import android.app.Application;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import io.intrepid.sonde.R;
import io.intrepid.sonde.TestSupport.StandInServer;
import io.intrepid.sonde.screens.exerciseset.WelcomeActivity;
import io.intrepid.sonde.settings.SharedPreferencesManager;
import io.intrepid.sonde.settings.UserSettings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Rule
    public final StandInServer standIn = new StandInServer("home@example.org");

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void opensOnTheGivenPageAgainWhenRestartedAndSwitchesByTab() {
        ActivityController<HomeActivity> controller =
                Robolectric.buildActivity(HomeActivity.class, HomeActivity.newIntent(app, 2)).setup();
        HomeActivity home = controller.get();
        ViewPager pager = home.findViewById(R.id.viewPager);
        // Page 2 holds the resources community layout, and page 0 below holds the settings email
        // view.
        assertEquals(2, pager.getCurrentItem());
        assertNotNull(home.findViewById(R.id.resources_community_linear_layout));

        // Started again while it exists, e.g. after an email change from settings.
        controller.pause();
        controller.newIntent(HomeActivity.newIntent(app, 0)).resume();
        // The main looper is idled so any page change the activity posts has run before the
        // assertions.
        shadowOf(getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        assertNotNull(home.findViewById(R.id.settings_user_email));

        TabLayout tabs = home.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(app.getString(R.string.home_tab_exercises), tabs.getTabAt(1).getText());
    }

    @Test
    public void aRecurringNotificationOpensTheExerciseSetOnce() {
        UserSettings settings = SharedPreferencesManager.getInstance(app);
        // The flag is set before launch, so the activity sees it while starting up.
        settings.setRecurringNotificationReceived(true);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.newIntent(app, 1)).setup().get();

        assertEquals(WelcomeActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The flag is cleared once consumed, so a later launch does not open the exercise set
        // again.
        assertFalse(settings.isRecurringNotificationReceived());
    }
}
