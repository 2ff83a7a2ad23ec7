/*
 * Checks that the launcher intent opens SplashActivity, and that after its delay the splash starts
 * MainActivity, finishes, and sets the enter and exit animations.
 */
package com.dalsato.app;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherSplashOpensMainAfterThreeSecondsAndFinishes() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.dalsato.app");
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Nothing has started right after setup, which shows the move to the home screen is
        // delayed.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // Sleeps up to 200 times at 50 ms, about 10 seconds of real time, which covers the
        // three-second delay. The loop stops as soon as the splash is finishing.
        for (int i = 0; i < 200 && !splash.isFinishing(); i++) {
            Thread.sleep(50);
        }
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.anim.enter, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.exit, shadowOf(splash).getPendingTransitionExitAnimationResourceId());
    }
}
