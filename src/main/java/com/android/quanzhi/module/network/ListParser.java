/*
 * Parses a reply whose "data" holds a JSON array into a Response list of objects of the action's
 * response class.
 */
package com.android.quanzhi.module.network;

import android.text.TextUtils;

import com.android.quanzhi.common.DtoSerializer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListParser
{
    @SuppressWarnings("rawtypes")
    public static Response parseList(String str, Action action) throws JSONException
    {
        Response result = new Response();
        try
        {
            JSONObject json = new JSONObject(str);
            result.setCode(json.optInt("code"));
            result.setSuccess((result.getCode() == 0));
            result.setMessage(json.optString("message"));
            if (result.isSuccess())
            {
                String dataString = json.getString("data");
                // An empty data string leaves the list null rather than empty, so callers must
                // check for null.
                if (!TextUtils.isEmpty(dataString))
                {
                    JSONArray array = new JSONArray(dataString);
                    result.setList(DtoSerializer.toList(action.getResponseClass(), array));
                }
            }
        }
        catch (Exception e)
        {
            // Any parse or mapping failure is logged and rethrown, so no Response is returned in
            // that case.
            result.setSuccess(false);
            e.printStackTrace();
            throw e;
        }
        return result;
    }

}
