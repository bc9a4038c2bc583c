/*
 * Checks that the resources page of the home screen lists the study's stored resources under their
 * sections and opens each one. Clicking a community panel is expected to start a view intent for
 * the resource's address. Tapping the crisis text line entry opens CrisisTextActivity.
 */
package io.intrepid.sonde.screens.resources;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import io.intrepid.sonde.R;
import io.intrepid.sonde.TestSupport.StandInServer;
import io.intrepid.sonde.screens.crisis.CrisisTextActivity;
import io.intrepid.sonde.screens.home.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static io.intrepid.sonde.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResourcesFragmentTest {
    @Rule
    public final StandInServer standIn = new StandInServer("home@example.org");

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void showsEachStoredResourceInItsSectionAndOpensItsPage() {
        // Page 2 of the home pager is the resources page.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.newIntent(app, 2)).setup().get();
        ViewGroup moreInfo = home.findViewById(R.id.resources_more_info_linear_layout);
        ViewGroup community = home.findViewById(R.id.resources_community_linear_layout);

        // The study's version has one resource titled "More Information" and one "Community".
        assertEquals(1, moreInfo.getChildCount());
        assertEquals(1, community.getChildCount());
        ViewGroup communityPanel = (ViewGroup) community.getChildAt(0);
        // The panel's first child holds the resource's title text.
        assertEquals("Meet other participants", ((TextView) communityPanel.getChildAt(0)).getText().toString());

        // Clicking the panel starts a view intent for the resource's address rather than an in-app
        // screen.
        communityPanel.performClick();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://example.org/voice-study/community", web.getDataString());

        // The crisis text line entry opens an in-app screen, checked by its component class.
        tap(home, R.id.crisis_center_crisis_text_line);
        assertEquals(CrisisTextActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
