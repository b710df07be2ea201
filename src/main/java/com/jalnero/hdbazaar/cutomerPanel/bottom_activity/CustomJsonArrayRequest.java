/*
 * A Volley request whose reply must be a JSON array, used by the customer screens for every list
 * they load.
 */
package com.jalnero.hdbazaar.cutomerPanel.bottom_activity;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * Posts a JSON object (null sends no body) and parses the answer as a JSON array.
 */
public class CustomJsonArrayRequest extends JsonRequest<JSONArray> {

    public CustomJsonArrayRequest(int method, String url, JSONObject jsonRequest,
                                  Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // A null object sends no body; any other object is sent as its JSON text, with
        // JsonRequest's JSON content type.
        super(method, url, jsonRequest == null ? null : jsonRequest.toString(), listener, errorListener);
    }

    @Override
    protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decodes the body with the charset named in the Content-Type header, or
            // PROTOCOL_CHARSET when none is named.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            // Cache headers of the reply are honoured; a body that is not a JSON array, such as an
            // object, throws here and goes to the error branch.
            return Response.success(new JSONArray(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            // A ParseError reaches the request's error listener, so VolleyErrorListener shows
            // "Parse Error".
            return Response.error(new ParseError(e));
        }
    }
}
