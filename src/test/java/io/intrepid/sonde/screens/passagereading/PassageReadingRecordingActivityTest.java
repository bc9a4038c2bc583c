/*
 * Checks that a long passage on the passage-reading recording screen is split across pager pages
 * without clipping or losing text. The first test prompt in the stored Version is tripled and
 * saved back before the screen opens. Each page is then shown in turn, and its last line must fit
 * inside the view. Joining all the pages' text must give back the passage exactly.
 */
package io.intrepid.sonde.screens.passagereading;

import android.app.Application;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import io.intrepid.sonde.R;
import io.intrepid.sonde.TestSupport.StandInServer;
import io.intrepid.sonde.models.Version;
import io.intrepid.sonde.settings.SharedPreferencesManager;
import io.intrepid.sonde.settings.UserSettings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static io.intrepid.sonde.TestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics and a fixed 360x640 dp screen give real text measurement at a known size, so the
 * page split is made from actual line heights.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class PassageReadingRecordingActivityTest {
    @Rule
    public final StandInServer standIn = new StandInServer("reader@example.org");

    @Test
    public void aLongPassageIsSplitIntoPagesThatEachShowAllTheirText() {
        Application app = RuntimeEnvironment.getApplication();
        UserSettings settings = SharedPreferencesManager.getInstance(app);
        Version version = settings.getVersion();
        List<String> prompts = version.getContent().getPassageReadingExercise().getTestContent().getPrompts();
        String passage = String.join(" ", Collections.nCopies(3, prompts.get(0)));
        // The prompt list from the stored version is changed in place and the version saved again,
        // so the screen reads the longer passage.
        prompts.set(0, passage);
        settings.setVersion(version);

        PassageReadingRecordingActivity screen = open(PassageReadingRecordingActivity.class,
                PassageReadingRecordingActivity.newIntent(app));
        ViewPager pager = screen.findViewById(R.id.viewPager);
        StringBuilder pages = new StringBuilder();
        // Three copies must need more than one page, or the split would go untested.
        assertTrue(pager.getAdapter().getCount() > 1);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            // Switching without animation and idling the looper lets the page's fragment be
            // created and laid out before it is measured.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            // The tag follows the "android:switcher:<pager id>:<position>" pattern that
            // FragmentPagerAdapter gives its fragments.
            TextView page = (TextView) screen.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + i).getView();
            // The bottom of the last line must fall inside the view's height, so no text on the
            // page is cut off.
            assertTrue(page.getLayout().getLineBottom(page.getLineCount() - 1) <= page.getHeight());
            pages.append(' ').append(page.getText());
        }
        // Joining the pages with single spaces must give back the passage, so no words are dropped
        // or repeated at page breaks.
        assertEquals(passage, pages.toString().trim());
    }
}
