/*
 * Parses a reply into a Response that keeps "data" as a raw string when code is 0, leaving any
 * conversion to the caller.
 */
package com.android.quanzhi.module.network;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser
{
    @SuppressWarnings("rawtypes")
    public static Response parseJson(String str, Action action) throws JSONException
    {
        Response result = new Response();
        JSONObject json = new JSONObject(str);
        result.setCode(json.optInt("code"));
        result.setSuccess((result.getCode() == 0));
        result.setMessage(json.optString("message"));
        if (result.isSuccess())
        {
            // getString throws JSONException if "data" is absent.
            result.setDataString( json.getString("data"));
        }
        return result;
    }
}
