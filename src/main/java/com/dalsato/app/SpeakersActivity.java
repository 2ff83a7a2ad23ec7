/*
 * Shows the speakers list. onCreate fills four parallel arrays and passes them to
 * SpeakerListAdapter, which reads index i from each array for row i: name, photo drawable, role
 * line and organisation line. Each array holds eleven entries, so adding or removing a speaker
 * means changing all four at the same position. Up and back both finish with the same slide
 * transition.
 */
package com.dalsato.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.ListView;

public class SpeakersActivity extends AppCompatActivity {

    Integer[] images;
    String[] title, body,body1;
    ListView listview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speakers);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Speakers");
        title = new String[] {
                "DR. Asha Verma",
                "Mr. R.P. Mehta",
                "Vikram Nair",
                "Prof R S Iyer",
                "Arun Das",
                "Deepak M Rao",
                "Mahesh Vinod Patil",
                "Sir Peter Alan Brooks",
                "Dr.Neha Kapoor",
                "Farida Imran Qureshi",
                "Prof. Rohit Menon"};

        // The drawables follow the same order as title, so speaker1 is shown beside the first
        // name.
        images = new Integer[] {
                R.drawable.speaker1, R.drawable.speaker2,
                R.drawable.speaker3, R.drawable.speaker4,
                R.drawable.speaker5, R.drawable.speaker6,
                R.drawable.speaker7, R.drawable.speaker8,
                R.drawable.speaker9, R.drawable.speaker10,
                R.drawable.speaker11 };

        // The adapter renders these role lines through Html.fromHtml, so any markup in them is
        // interpreted.
        body = new String[] {
               "Director General,",
                "President",
                "CEO & Director",
                "President",
                "Founder Chairman & CEO of Aries Group of Companies",
                "Governing Body Member Asian Economic Forum",
                "Founder & President",
                "(K.T.F.G.C.G.P of India & Milan)",
                "Managing Director",
                "CEO",
                "Dean-BSMS"};

        // The adapter shows these organisation lines as plain text, and an empty string leaves
        // that row's second line blank.
        body1 = new String[] {
                "ICSI- International Chamber for Service Industry ( Govt.- NRIs- Corporate connect)",
                "Indian Importers Chambers of Commerce & Industry",
                "Adani Logistics ltd",
                "CMAI Association of India Chairman Emeritus TEMA",
                "","","SME Chamber of India and Maharashtra Industrial & Economic Development Association (MIEDA)","Founder & CEO : Indo European Sustainable Development srl- Milan( Italy)",
                "Asaca India Pvt.Ltd & Chairman Facility and Disaster Management Skill Council","Hothur Charitable Trust",
                "GITAM University, Bangaluru"};
        listview = (ListView) findViewById(R.id.listview);

        SpeakerListAdapter sListAdapter = new SpeakerListAdapter(this, images, title,body,body1);
        listview.setAdapter(sListAdapter);
    }

    /**
     * The up arrow finishes with the slide animation, and true is returned for any item.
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
     * The transition set after finish makes back slide the same way as the up arrow.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
