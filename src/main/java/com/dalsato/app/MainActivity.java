/*
 * Home screen that handles the layout's button clicks. Three buttons start other activities. The
 * register button packs the name, email and mobile fields into a JSON object and passes it to a
 * new RegistrationHelper, with this activity as listener. The helper answers through one of the
 * two callbacks, and each shows a long toast: success shows the raw JSON text, failure shows the
 * message.
 */
package com.dalsato.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The home screen: opens Agenda, Speakers and Review & Rating, and posts the registration form
 * through RegistrationHelper. The buttons call onClick from the layout.
 */
public class MainActivity extends AppCompatActivity implements RegistrationListener {

    EditText name, email, mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        name = (EditText) findViewById(R.id.name);
        email = (EditText) findViewById(R.id.email);
        mobile = (EditText) findViewById(R.id.mobile);
    }

    /**
     * The layout calls this by name, so it must stay public and take a single View. Ids not
     * handled in the switch do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.agenda:
                startActivity(new Intent(this, AgendaActivity.class));
                break;
            case R.id.speakers:
                startActivity(new Intent(this, SpeakersActivity.class));
                break;
            case R.id.review:
                startActivity(new Intent(this, ReviewRatingActiivty.class));
                break;
            case R.id.register:
                JSONObject object = new JSONObject();
                try {
                    object.put("name", name.getText().toString());
                    object.put("email", email.getText().toString());
                    object.put("mobile", mobile.getText().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Each click makes its own helper, so two quick taps send two independent
                // requests, and both answer through this activity.
                RegistrationHelper registrationHelper = new RegistrationHelper(this);
                registrationHelper.setRegistrationListener(this);
                registrationHelper.makeRegistrationServiceCall(object);
                break;
        }
    }

    @Override
    public void onRegistrationResponse(JSONObject responseObject) {
        Toast.makeText(this, responseObject.toString(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRegistrationError(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
    }
}
