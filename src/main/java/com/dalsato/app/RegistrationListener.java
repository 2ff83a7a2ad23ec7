/*
 * Receives a registration request's outcome: either the JSON reply or an error text.
 */
package com.dalsato.app;

import org.json.JSONObject;

public interface RegistrationListener {
    public void onRegistrationResponse(JSONObject responseObject);

    public void onRegistrationError(String errorMsg);
}
