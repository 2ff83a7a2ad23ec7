/*
 * Shows a conference agenda from hard-coded parallel arrays in a sticky-header list, and offers to
 * copy a tapped session into the device calendar. onCreate fills the arrays and builds the adapter
 * from them. The click listener picks a day string from headers and splits the row's time range.
 * Once the user confirms in a dialog, it calls addEvent, which parses both times, inserts one
 * calendar row and reports success through its return value. Every array is read at the same
 * position i, so all of them must keep the same length and order. Up and back both close the
 * screen with the same slide transition.
 */
package com.dalsato.app;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class AgendaActivity extends AppCompatActivity {


    StickyListHeadersListView agenda_list;
    /**
     * Index i in each array describes the same agenda row, and each holds 18 entries with a blank
     * last row. text2 and text3 become the calendar title and description. time supplies the start
     * and end that are actually parsed.
     */
    String[] text1,text2,text3,text4,time,headers;
    /**
     * Holds the id of the last event that addEvent inserted, read from the returned row URI; it
     * stays -1 until an insert gets that far.
     */
    long eventID=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agenda);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Agenda");
        agenda_list = (StickyListHeadersListView) findViewById(R.id.agenda_list);

        // Each entry is "start/end" in the "hh.mm a" form that addEvent's pattern expects, and the
        // click handler splits it at the slash. Row 6 gives "04.30 pm" and "05.30 pm", which parse
        // to 16:30 and 17:30.
        time = new String[]{
                "08.30 am/09.30 am","09.30 am/10.30 am","11.00 am/1.00 pm","01.00 pm/02.00 pm","02.00 pm/04.00 pm",
                "04.00 pm/04.30 pm","04.30 pm/05.30 pm","05.30 pm/07.00 pm","07.30 pm/09.30 pm",
                "09.30 am/10.30 am","10.30 am/11.00 am","11.00 am/01.00 pm","01.00 pm/02.00 pm","02.00 pm/04.00 pm",
                "04.00 pm/04.30 pm","04.30 pm/05.30 pm","04.30 pm/05.30 pm",""
        };
        // These labels only go to the adapter for display; the calendar entry takes its times from
        // time, not from here.
        text1 = new String[]{"8.30am to 9.30am","9.30am to 10.30am","11.00am – 1.00pm – Session 1","1.00pm to 2.00pm",
                "2.00pm to 4.00pm – Session 2","4.00pm to 4.30 pm","4.30pm to 5.30pm","5.30pm to 7.00 pm",
                "7.30pm Onwards","9.30am – 10.30am","10.30am – 11.00am","11.00am – 1.00pm – Session 3","1.00pm – 2.00pm",
                "2.00pm – 4.00 pm – Session 4","4.00pm – 4.30 pm","4.30pm – 5.30pm",
                "4.30pm – 5.30pm",""
        };
        text2 = new String[]{
                "Registration & Networking","Inauguration of Rising India 2018","Theme 1",
                "Lunch Break","Theme 2","Tea Break","Panel Discussion","B2B Networking","Cultural Night & Gala Dinner", "Spiritual Discourse",
                "Tea Break","Theme 3:","Lunch Break","","Tea Break","Closing Ceremony",
                "Recommendations to The Hon’ble Prime Minister of India on Global Strategies for Nation Building:",""
        };

        text3 = new String[]{
                "","","Investing in Innovation for Greater Revolution","","Human resource Capital: Realizing, Restructuring & reenergizing the Indian Wealth","",
                "Strategizing Global Challenges for Nation Building","Future Technologies from Space to Big data to Artificial Intelligence to Robotics & " +
                        "much more.","","","",
                "Relational snippets: Evolving Economy & Transparency in Governance leading to global environment for Trade & Industries",
                "","Global Innovation Colloquium","","","Knitting Every Dream of Indian","National Anthem"
        };
        text4 = new String[]{
                "","","","","","","","Meet Your Investors","","","","","","","","","",""
        };
        // The first nine rows carry "Da" and the next nine "Ca". Besides going to the adapter, the
        // click handler maps "Da" to the first day string and any other value to the second.
        headers = new String[]{"Da","Da","Da","Da","Da","Da","Da","Da","Da","Ca","Ca","Ca","Ca","Ca","Ca","Ca","Ca","Ca"};
        AgendaAdapter agendaAdapter = new AgendaAdapter(this,text1,text2,text3,text4,headers);




        agenda_list.setAdapter(agendaAdapter);
        agenda_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                // the last row is an empty placeholder and cannot be added to the calendar
                if(i!= text1.length-1) {
                String datVal;
                    // Both day strings end in a space, so appending a time from the time array
                    // gives the "day hh.mm a" shape that addEvent parses.
                    if(headers[i].equals("Da")){
                       datVal = "11-January-18 ";
                    }else{
                        datVal = "12-January-18 ";
                    }

                // Every non-blank time entry holds exactly one slash, so the split always yields a
                // start part and an end part.
                final String[] timeVal = time[i].split("/");
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AgendaActivity.this);
                alertDialogBuilder.setMessage("Are you sure,You wanted to add this event in calendar");
                // Nothing is inserted until yes is tapped. For row 6 the call gets title "Panel
                // Discussion", description "Strategizing Global Challenges for Nation Building",
                // and 16:30 to 17:30 on the first day.
                alertDialogBuilder.setPositiveButton("yes",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                // Runs only after the user confirms. The toast tells whether the
                                // insert returned a new row.
                                boolean added = addEvent(datVal, timeVal[0], timeVal[1], text2[i], text3[i]);
                                Toast.makeText(AgendaActivity.this, added ? "Event added successfully" : "Event could not be added", Toast.LENGTH_SHORT).show();
                            }
                        });
                // Tapping No only closes the dialog; the calendar is not touched.
                alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();

                }
            }
        });
    }
    /**
     * Parses the day prefix plus each time half into epoch milliseconds and inserts one row into
     * the calendar provider's events table. The formatter has no time zone set, so the device
     * default applies: "12-January-18 04.30 pm" becomes 16:30 local time on that day.
     * Locale.ENGLISH keeps month names and am/pm markers parseable on devices set to other
     * languages. Returns false when the insert fails, for example without calendar write
     * permission or when calendar id 1 does not exist.
     */
    public boolean addEvent(String datVal,String startTime,String endTime ,String title,String desc){
        // datVal already ends in a space, so the joined text fits the pattern, and when parsing,
        // MMM accepts the full month name.
        String str_date=datVal+startTime;
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yy hh.mm a", Locale.ENGLISH);
        Date date = null;
        try {
            date = formatter.parse(str_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long longStartDate = date.getTime();
        String str_date1=datVal+endTime;
        Date date1 = null;
        try {
            date1 = formatter.parse(str_date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long longEndDate = date1.getTime();
        try {
            String eventUriString = "content://com.android.calendar/events";
            ContentValues eventValues = new ContentValues();
            eventValues.put("calendar_id", 1); // id, We need to choose from
            // our mobile for primary
            // its 1
            eventValues.put("title", title);
            eventValues.put("description",desc);
            eventValues.put("eventLocation", "Bengaluru");

            // Both values are epoch milliseconds from the two parses; for row 6 the end falls
            // 3,600,000 ms after the start.
            eventValues.put("dtstart", longStartDate);
            eventValues.put("dtend", longEndDate);
            eventValues.put("eventStatus", CalendarContract.Events.STATUS_CONFIRMED);
            eventValues.put("eventTimezone", "UTC/GMT +5:30");
            // Sets the event's alarm flag to 1, but this method inserts no reminder rows.
            eventValues.put("hasAlarm", 1);
            Uri eventUri = getApplicationContext().getContentResolver()
                    .insert(Uri.parse(eventUriString), eventValues);
            // If insert returns null, this line throws, and the catch below turns that into false.
            eventID = Long.parseLong(eventUri.getLastPathSegment());
            return true;
        } catch (Exception e) {
            return false;
        }
    }
    /**
     * The up arrow closes the screen with the slide animation. true is returned for every item, so
     * no selection reaches the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                break;
        }

        return true;
    }

    /**
     * The overridePendingTransition call after finish gives back the same slide animation as the
     * up arrow.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
