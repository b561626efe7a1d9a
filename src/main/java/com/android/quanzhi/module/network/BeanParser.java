/*
 * Turns a JSON reply into a Response whose data is the "data" object mapped onto the action's
 * response class.
 */
package com.android.quanzhi.module.network;

import com.android.quanzhi.common.DtoSerializer;

import org.json.JSONException;
import org.json.JSONObject;

public class BeanParser
{
    @SuppressWarnings("rawtypes")
    public static Response parseBean(String str, Action action) throws JSONException
    {
        Response result = new Response();
        try
        {
            JSONObject json = new JSONObject(str);
            // optInt yields 0 when "code" is absent, so such a reply counts as success.
            result.setCode(json.optInt("code"));
            result.setSuccess((result.getCode() == 0));
            result.setMessage(json.optString("message"));
            if (result.isSuccess() && action.getResponseClass() != null)
            {
                // getJSONObject throws if "data" is missing or not an object; the catch then
                // rethrows that exception to the caller.
                result.setData(DtoSerializer.toBean(action.getResponseClass(), json.getJSONObject("data")));
            }
        }
        catch (Exception e)
        {
            result.setSuccess(false);
            e.printStackTrace();
            throw e;
        }
        return result;
    }
}
