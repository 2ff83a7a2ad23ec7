/*
 * Sends a registration JSON object as a Volley POST and passes the outcome to a
 * RegistrationListener. The caller must call setRegistrationListener before
 * makeRegistrationServiceCall, because both callbacks call the listener without checking it for
 * null. The endpoint comes from the "registration.url" system property and falls back to a fixed
 * address. The request is added to the queue that AppController's singleton holds.
 */
package com.dalsato.app;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public class RegistrationHelper {

    Context context;
    RegistrationListener registrationListener;

    public RegistrationHelper(Context context) {
        this.context = context;
    }

    public void setRegistrationListener(RegistrationListener registrationListener) {
        this.registrationListener = registrationListener;
    }

    public void makeRegistrationServiceCall(JSONObject object) {
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST,
                System.getProperty("registration.url", "https://api.example/rising_india/api/registration.php"), object,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        registrationListener.onRegistrationResponse(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse networkResponse = error.networkResponse;
                // When the server replied with a body, the listener gets the HTTP status as text,
                // for example "404". Otherwise, as on a timeout, it gets the error's simple class
                // name, such as "TimeoutError".
                if (networkResponse != null && networkResponse.data != null) {

                    registrationListener.onRegistrationError(networkResponse.statusCode + "");

                } else {
                    String errorMessage = error.getClass().getSimpleName();
                    if (!TextUtils.isEmpty(errorMessage))
                        registrationListener.onRegistrationError(errorMessage);
                }
            }
        });
        // Each attempt waits 10000 ms, with Volley's default retry count and backoff multiplier.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(jsObjRequest);
    }

}
