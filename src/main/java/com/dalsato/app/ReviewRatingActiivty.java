/*
 * Only inflates the review rating layout; onCreate does nothing beyond setting the content view.
 */
package com.dalsato.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class ReviewRatingActiivty extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_rating_actiivty);
    }
}
