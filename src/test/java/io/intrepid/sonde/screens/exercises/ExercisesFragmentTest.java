package io.intrepid.sonde.screens.exercises;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import io.intrepid.sonde.R;
import io.intrepid.sonde.screens.home.HomeActivity;
import io.intrepid.sonde.screens.home.HomeTestSupport;
import io.intrepid.sonde.screens.passagereading.PassageReadingActivity;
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
public class ExercisesFragmentTest {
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
    public void tappingACardOpensThatExercise() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.newIntent(app, 1)).setup().get();
        shadowOf(getMainLooper()).idle();
        RecyclerView grid = home.findViewById(R.id.recyclerView);

        RecyclerView.ViewHolder card = grid.findViewHolderForAdapterPosition(1);
        assertEquals(app.getString(R.string.activity_passage_reading),
                ((TextView) card.itemView.findViewById(R.id.exercise_title)).getText().toString());
        card.itemView.performClick();

        assertEquals(PassageReadingActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
