package io.intrepid.sonde;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;

import io.intrepid.sonde.stub.SondeStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the launcher does: the stand-in server runs, the manifest's MAIN/LAUNCHER
 * activity opens, and the splash plays. Each screen it shows is saved as a picture under the build
 * directory (-Dbuild.dir, else target/), and its path printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final TestScheduler time = new TestScheduler();
    private SondeStubServer server;

    @Before
    public void startServer() throws IOException {
        RxJavaHooks.setOnComputationScheduler(scheduler -> time);
        server = TestSupport.startServer(app);
    }

    @After
    public void stopServer() {
        server.stop();
        RxJavaHooks.reset();
    }

    @Test
    public void launcherPlaysTheSplashThenShowsLogInAndGetStarted() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        shadowOf(getMainLooper()).idle();
        save(screen, "splash-1");

        // The splash's 2 s timer runs on the test clock: a slow first start under Robolectric must
        // not let it fire before the window's first layout, which no device would do.
        for (int i = 0; i < 100 && !screen.findViewById(R.id.log_in_layout).isShown(); i++) {
            Thread.sleep(10);
            time.advanceTimeBy(100, TimeUnit.MILLISECONDS);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        save(screen, "splash-2");

        assertTrue(screen.findViewById(R.id.log_in_button).isShown());
        assertTrue(screen.findViewById(R.id.panel_layout).isShown());
    }

    private static void save(Activity screen, String name) throws IOException {
        View decor = screen.getWindow().getDecorView();
        // Robolectric plays view animations on its own clock and never draws the window, whose
        // drawing time stays 0: draw at the current time, so a held (fill-after) animation shows.
        ReflectionHelpers.setField(ReflectionHelpers.getField(decor, "mAttachInfo"), "mDrawingTime",
                SystemClock.uptimeMillis());
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("build.dir", "target"), "screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file.getAbsolutePath());
    }
}
