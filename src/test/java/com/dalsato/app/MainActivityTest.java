/*
 * Checks with Robolectric that the three home buttons start their screens in order, and that the
 * review screen's content root is a LinearLayout.
 */
package com.dalsato.app;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void homeButtonsOpenAgendaSpeakersAndReview() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.agenda, R.id.speakers, R.id.review};
        Class<?>[] screens = {AgendaActivity.class, SpeakersActivity.class, ReviewRatingActiivty.class};
        for (int i = 0; i < buttons.length; i++) {
            // getNextStartedActivity removes the intent it returns, so each pass of the loop reads
            // only the intent started by its own click.
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void reviewScreenShowsItsLayout() {
        ReviewRatingActiivty review = Robolectric.buildActivity(ReviewRatingActiivty.class).setup().get();
        ViewGroup content = (ViewGroup) review.findViewById(android.R.id.content);
        // android.R.id.content is the frame that setContentView fills, so child 0 is the root of
        // the inflated layout.
        assertTrue(content.getChildAt(0) instanceof LinearLayout);
    }
}
