package io.intrepid.sonde.screens.resources;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import io.intrepid.sonde.R;
import io.intrepid.sonde.screens.crisis.CrisisTextActivity;
import io.intrepid.sonde.screens.home.HomeActivity;
import io.intrepid.sonde.screens.home.HomeTestSupport;
import io.intrepid.sonde.stub.SondeStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResourcesFragmentTest {
    private Application app;
    private SondeStubServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = HomeTestSupport.joinStudy(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsEachStoredResourceInItsSectionAndOpensItsPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.newIntent(app, 2)).setup().get();
        ViewGroup moreInfo = home.findViewById(R.id.resources_more_info_linear_layout);
        ViewGroup community = home.findViewById(R.id.resources_community_linear_layout);

        // The study's version has one resource titled "More Information" and one "Community".
        assertEquals(1, moreInfo.getChildCount());
        assertEquals(1, community.getChildCount());
        ViewGroup communityPanel = (ViewGroup) community.getChildAt(0);
        assertEquals("Meet other participants", ((TextView) communityPanel.getChildAt(0)).getText().toString());

        communityPanel.performClick();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://example.org/voice-study/community", web.getDataString());

        home.findViewById(R.id.crisis_center_crisis_text_line).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(CrisisTextActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
