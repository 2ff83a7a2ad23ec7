/*
 * Checks the speakers adapter's row count and one row's texts and photo. It also checks that both
 * back and the up button close the agenda and speakers screens with the slide animations.
 */
package com.dalsato.app;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.dalsato.app.AgendaActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SpeakersActivityTest {

    @Test
    public void listsElevenSpeakersWithPhotoNameAndBody() {
        SpeakersActivity speakers = Robolectric.buildActivity(SpeakersActivity.class).setup().get();
        ListAdapter adapter = speakers.listview.getAdapter();
        assertEquals(11, adapter.getCount());
        // Row 9 is the tenth speaker, so its photo must come from the speaker10 drawable.
        View row = adapter.getView(9, null, speakers.listview);
        assertEquals("Farida Imran Qureshi", text(row, R.id.scheme_title));
        assertEquals("CEO", text(row, R.id.scheme_body));
        assertEquals("Hothur Charitable Trust", text(row, R.id.scheme_body1));
        ImageView photo = (ImageView) row.findViewById(R.id.scheme_icon);
        assertEquals(R.drawable.speaker10, shadowOf(photo.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void backAndUpCloseAgendaAndSpeakersWithTheSlide() {
        // Each screen is built twice, once closed by back and once by the home menu item, so each
        // close path runs on a fresh activity.
        for (Class<? extends Activity> screen : new Class[]{AgendaActivity.class, SpeakersActivity.class}) {
            Activity back = Robolectric.buildActivity(screen).setup().get();
            back.onBackPressed();
            Activity up = Robolectric.buildActivity(screen).setup().get();
            shadowOf(up).clickMenuItem(android.R.id.home);
            for (Activity closed : new Activity[]{back, up}) {
                assertTrue(closed.isFinishing());
                // Both close paths must leave the same pending pair: left_to_right as the enter
                // animation and right_to_left as the exit animation.
                assertEquals(R.anim.left_to_right, shadowOf(closed).getPendingTransitionEnterAnimationResourceId());
                assertEquals(R.anim.right_to_left, shadowOf(closed).getPendingTransitionExitAnimationResourceId());
            }
        }
    }
}
