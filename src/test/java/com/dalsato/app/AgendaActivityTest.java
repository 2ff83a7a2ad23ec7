/*
 * Robolectric tests of the agenda screen. They fix the default time zone, build AgendaActivity,
 * and read its list through the sticky-header adapter. They drive the add-to-calendar flow by
 * tapping a row, answering the AlertDialog it opens, and checking the toast and the inserts the
 * shadow content resolver records. tap must come before answer, since answer acts on the dialog
 * tap returned.
 */
package com.dalsato.app;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.TimeZone;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AgendaActivityTest {

    AgendaActivity agenda;

    @Before
    public void openAgenda() {
        // addEvent parses the times in the default zone
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        // setup drives the activity through create, start and resume to visible, so the list and
        // its adapter exist before each test.
        agenda = Robolectric.buildActivity(AgendaActivity.class).setup().get();
    }

    @Test
    public void listsEighteenRowsUnderTwoDays() {
        StickyListHeadersAdapter adapter = agenda.agenda_list.getAdapter();
        assertEquals(18, adapter.getCount());
        // Row 8 is the last under the Day 1 header and row 9 the first under Day 2, so these two
        // positions pin the boundary between the sections.
        assertEquals("Day 1 - 11 January 2018", header(adapter, 8));
        assertEquals("Day 2 - 12 January 2018", header(adapter, 9));
        View row = adapter.getView(7, null, agenda.agenda_list);
        assertEquals("5.30pm to 7.00 pm", text(row, R.id.text1));
        assertEquals("B2B Networking", text(row, R.id.text2));
        assertEquals(agenda.text3[7], text(row, R.id.text3));
        assertEquals("Meet Your Investors", text(row, R.id.text4));
    }

    @Test
    public void yesAddsTheTappedSessionOnItsDay() {
        // Rows 0 and 15 are tapped so that one insert comes from each day. The toast is read after
        // the first answer because a later toast would replace it.
        answer(tap(0), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Event added successfully", ShadowToast.getTextOfLatestToast());
        answer(tap(15), DialogInterface.BUTTON_POSITIVE);

        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(agenda.getContentResolver()).getInsertStatements();
        assertEquals(2, inserts.size());
        assertEquals("content://com.android.calendar/events", inserts.get(0).getUri().toString());
        ContentValues day1 = inserts.get(0).getContentValues();
        assertEquals("Registration & Networking", day1.getAsString("title"));
        assertEquals(1515639600000L, (long) day1.getAsLong("dtstart")); // 11 Jan 2018 08:30 IST
        // Each end is 3,600,000 ms after its start, so both sessions are stored as one hour long.
        assertEquals(1515643200000L, (long) day1.getAsLong("dtend"));
        ContentValues day2 = inserts.get(1).getContentValues();
        assertEquals("Closing Ceremony", day2.getAsString("title"));
        assertEquals(1515754800000L, (long) day2.getAsLong("dtstart")); // 12 Jan 2018 16:30 IST
        assertEquals(1515758400000L, (long) day2.getAsLong("dtend"));
    }

    @Test
    public void yesSaysSoWhenTheCalendarRefusesTheInsert() {
        // as on a device without calendar write permission
        ShadowContentResolver.registerProviderInternal("com.android.calendar", new ContentProvider() {
            public Uri insert(Uri uri, ContentValues values) { throw new SecurityException("no WRITE_CALENDAR"); }
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
            public String getType(Uri uri) { return null; }
            public int delete(Uri uri, String s, String[] a) { return 0; }
            public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
        });
        answer(tap(0), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Event could not be added", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noAddsNothingAndTheLastRowOpensNoDialog() {
        answer(tap(3), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, shadowOf(agenda.getContentResolver()).getInsertStatements().size());
        // The dialog from tap(3) is cleared, so a null from the next tap can only mean that the
        // last row opened no dialog.
        ShadowDialog.reset();
        assertNull(tap(17));
    }

    private AlertDialog tap(int position) {
        // StickyListHeadersListView wraps a plain ListView, so the click goes to the wrapped list
        // with a null view and an id equal to the position.
        agenda.agenda_list.getWrappedList().performItemClick(null, position, position);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void answer(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs the work the button handler posted before the assertions
        // read the results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String header(StickyListHeadersAdapter adapter, int position) {
        return ((TextView) adapter.getHeaderView(position, null, agenda.agenda_list)).getText().toString();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
