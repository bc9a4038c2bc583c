/*
 * Checks that the second card in the exercises grid of the home screen is the passage-reading
 * exercise and that clicking it starts PassageReadingActivity. The home screen is opened on page
 * 1, which HomeActivityTest shows to be the exercises tab.
 */
package io.intrepid.sonde.screens.exercises;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import io.intrepid.sonde.R;
import io.intrepid.sonde.TestSupport.StandInServer;
import io.intrepid.sonde.screens.home.HomeActivity;
import io.intrepid.sonde.screens.passagereading.PassageReadingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static io.intrepid.sonde.TestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExercisesFragmentTest {
    @Rule
    public final StandInServer standIn = new StandInServer("home@example.org");

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void tappingACardOpensThatExercise() {
        HomeActivity home = open(HomeActivity.class, HomeActivity.newIntent(app, 1));
        RecyclerView grid = home.findViewById(R.id.recyclerView);

        // The holder is looked up by adapter position, so this needs the grid to have laid out at
        // least two cards.
        RecyclerView.ViewHolder card = grid.findViewHolderForAdapterPosition(1);
        assertEquals(app.getString(R.string.activity_passage_reading),
                ((TextView) card.itemView.findViewById(R.id.exercise_title)).getText().toString());
        card.itemView.performClick();

        // Robolectric records started activities instead of launching them, so the click is
        // checked through the next started intent's component.
        assertEquals(PassageReadingActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
