package com.dalsato.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Waits three seconds on a background thread, then opens MainActivity and finishes, so back does
 * not return to the splash. If back closed the splash first, nothing is opened.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        Thread timer_thread =  new Thread()
        {
            @Override
            public void run() {
                try{
                    sleep(3000);
                }

                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }

                finally {
                    if (!isFinishing()) {
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        overridePendingTransition(R.anim.enter, R.anim.exit);
                        finish();
                    }
                }
            }
        };

        timer_thread.start();
    }
}
