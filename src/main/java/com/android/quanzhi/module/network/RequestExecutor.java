/*
 * Builds an Apache HttpClient GET or POST from an Action at construction. On execute it sends that
 * request and turns the reply into a Response chosen by the action's ResponseType. For POST the
 * constructor form-encodes the params, and unless the action is a token task it adds a
 * quanzhi-signature header for the action's path. executeRequest rejects non-200 or empty replies,
 * derives a file name from Content-Disposition when present, and hands the body stream to
 * parseResponse, which stores the outcome in the result field. Failures reach callers unchecked
 * through sneakyThrow.
 */
package com.android.quanzhi.module.network;

import android.text.TextUtils;
import android.util.Log;

import com.android.quanzhi.R;
import com.android.quanzhi.common.DeviceInfo;
import com.android.quanzhi.common.SerializeUtil;
import com.android.quanzhi.common.StringFormats;
import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.module.application.MApplication;
import com.android.quanzhi.module.crash.ApiException;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;

public class RequestExecutor
{
    /**
     * Only one of postRequest and getRequest is built, matching the action's method.
     */
    private HttpPost postRequest;
    private HttpGet getRequest;
    private Action action;
    @SuppressWarnings("rawtypes")
    private Response result;
    /**
     * Both timeouts are in milliseconds, 20 seconds each.
     */
    private int connectTimeout = 20000;
    private int socketTimeout = 20000;
    private int statusCode;
    /**
     * Set by executeRequest only when both the Content-Disposition and Content-Type headers are
     * present; parseResponse needs it for FILE replies.
     */
    private String fileName;
    
    @SuppressWarnings({"rawtypes", "unchecked"})
    public RequestExecutor(Action action)throws UnsupportedEncodingException
    {
        this.action = action;
        try
        {
            // The method string is compared case-sensitively; a method other than "POST" or "GET"
            // builds neither request.
            if (action.getMethod().equals("POST"))
            {
                postRequest = new HttpPost(action.getTag());
                Map<String, Object> map = action.getParas();
                Set<String> keys = map.keySet();
                List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
                for (String key : keys)
                {
                    // Every param value must be a String, or this cast throws ClassCastException.
                    parameters.add(new BasicNameValuePair(key, (String) map.get(key)));
                }
                // The params go as a UTF-8 application/x-www-form-urlencoded body.
                postRequest.setEntity(new UrlEncodedFormEntity(parameters, HTTP.UTF_8));
                if (!action.isTokenTask())
                {
                    postRequest.setHeader("quanzhi-signature", SignatureUtil.buildSignedQuery(action.getPath()));
                }
            }
            else if (action.getMethod().equals("GET"))
            {
                getRequest = new HttpGet(action.getTag());
                if (!action.isTokenTask())
                {
                    getRequest.setHeader("quanzhi-signature", SignatureUtil.buildSignedQuery(action.getPath()));
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw e;
        }
    }
    /**
     * Throws before sending when there is no network; the check is skipped when MApplication has
     * no instance. Every method other than GET sends postRequest.
     */
    public Response execute() throws ApiException
    {
    	MApplication application= MApplication.getInstance();
    	if(application!=null){
    		if (!DeviceInfo.isNetworkAvailable(application)) {
    			throw new ApiException("Device No netWork");
    		}
    	}
        if (action.getMethod().equals("GET"))
        {
            return executeRequest(getRequest);
        }
        else
        {
            return executeRequest(postRequest);
        }
    }

    protected Response executeRequest(HttpUriRequest uriRequest)
    {
        try
        {
            // 创建HttpParams以用来设置HTTP参数（这一部分不是必需的）
            HttpParams httpParameters = new BasicHttpParams();
            // 设置连接超时和 Socket 超时
            HttpConnectionParams.setConnectionTimeout(httpParameters, connectTimeout);
            HttpConnectionParams.setSoTimeout(httpParameters, socketTimeout);
            // 通过HttpParams，创建一个HttpClient实例
            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            try
            {
                // 调用HttpClient对象的execute(HttpUriRequest request)发送请求，返回一个HttpResponse
                HttpResponse response = httpclient.execute(uriRequest);
                statusCode = response.getStatusLine().getStatusCode();
                // getContentLength returns -1 when the length is unknown, so only an explicit zero
                // length is rejected here.
                if (statusCode != 200 || response.getEntity().getContentLength() == 0)
                {
                    throw new Exception(statusCode + " -- " + response.getStatusLine().getReasonPhrase());
                }
                if (response.getFirstHeader("Content-Disposition") != null && response.getFirstHeader("Content-Type") != null)
                {
                    // Example: Content-Disposition attachment; filename="a%20b.txt" with
                    // Content-Type text/plain; charset=UTF-8 gives "a%20b.txt". That is decoded
                    // with UTF-8 to "a b.txt", and baseName then drops any directory part.
                    fileName =
                            baseName(URLDecoder.decode(extractFileName(response.getFirstHeader("Content-Disposition").getValue()),
                                    extractCharset(response.getFirstHeader("Content-Type").getValue())));
                }
                // 调用HttpResponse的getEntity()方法可获取HttpEntity对象，该对象包装了服务器的响应内容。程序可通过该对象获取服务器的响应内容
                HttpEntity resEntity = response.getEntity();
                if (resEntity != null)
                {
                    InputStream is = resEntity.getContent();
                    // Parsing happens inside the try, so the stream is fully read before finally
                    // shuts the connection manager down.
                    parseResponse(is);
                }
            }
            catch (ClientProtocolException e)
            {
                e.printStackTrace();
                throw e;
            }
            catch (IOException e)
            {
                e.printStackTrace();
                throw e;
            }
            catch (Exception e)
            {
                e.printStackTrace();
                throw e;
            }
            finally
            {
                // 关闭连接
                httpclient.getConnectionManager().shutdown();
            }
            // Returns whatever parseResponse stored in result.
            return result;
        }
        catch (Throwable throwable)
        {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Takes the text after filename=" (10 characters) up to but excluding the last character, so
     * the header is expected to end with the closing quote.
     */
    protected String extractFileName(String str)
    {
        return str.substring(str.indexOf("filename=\"") + 10, str.length() - 1);
    }

    protected void parseResponse(InputStream inputStream) throws IOException, JSONException
    {
        // FILE and IMAGE_HEAD stream the body to disk; the other types read it as a string and
        // parse it as JSON.
        ResponseType responseType = action.getResponseType();
        if (responseType == ResponseType.FILE)
        {
            // An empty fileName, including one that baseName reduced from "." or "..", yields a
            // failed Response with the localized failure message.
            if (!TextUtils.isEmpty(fileName))
            {
                result = new Response();
                result.setSuccess(true);
                // The message carries the string form of whatever saveToFile returned.
                result.setData(SerializeUtil.saveToFile(inputStream, fileName, responseType));
                result.setMessage(String.valueOf(result.getData()));
            }
            else
            {
                result = new Response();
                result.setSuccess(false);
                result.setMessage(MApplication.getInstance().getString(R.string.faild));
            }
        }
        else if (responseType == ResponseType.IMAGE_HEAD)
        {
            // The file name comes from StringFormats.toFileName applied to UserSession.getPhoto().
            SerializeUtil.saveToFile(inputStream, StringFormats.toFileName(UserSession.getPhoto(), ""), responseType);
            result = new Response();
            result.setSuccess(true);
        }
        else
        {
            String jsonStr = SerializeUtil.readString(inputStream);
     	    Log.e("aa", jsonStr);
            // If the type is none of BEAN, LIST or JSON, result keeps its previous value.
            if (responseType == ResponseType.BEAN)
            {
                result = BeanParser.parseBean(jsonStr, action);
            }
            else if (responseType == ResponseType.LIST)
            {
                result = ListParser.parseList(jsonStr, action);
            }
            else if (responseType == ResponseType.JSON)
            {
                result = JsonParser.parseJson(jsonStr, action);
            }
        }
    }

    /**
     * Returns everything after "charset=" to the end of the header, e.g. "text/html; charset=GBK"
     * gives "GBK". With no charset it returns UTF-8.
     */
    protected String extractCharset(String str)
    {
        int index = str.indexOf("charset=");
        return index < 0 ? HTTP.UTF_8 : str.substring(index + 8);
    }

    /**
     * Keeps the part after the last slash or backslash, e.g. "../dir\\x.png" becomes "x.png". A
     * bare "." or ".." becomes empty, so it cannot name a directory.
     */
    private static String baseName(String name)
    {
        String base = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        if (".".equals(base) || "..".equals(base))
        {
            return "";
        }
        return base;
    }

    /**
     * Same unchecked rethrow helper as in FileUploader; executeRequest uses it so that IOException
     * and JSONException need no throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T
    {
        throw (T) throwable;
    }
}
