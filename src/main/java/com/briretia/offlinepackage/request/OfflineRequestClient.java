/*
 * Runs a Request to get a Response; only execute may also throw JSONException, and
 * executeWithoutParse cannot.
 */
package com.briretia.offlinepackage.request;

import java.io.IOException;

import org.json.JSONException;

public interface OfflineRequestClient {
    Response execute(Request request) throws IOException, JSONException;

    Response executeWithoutParse(Request request) throws IOException;
}
