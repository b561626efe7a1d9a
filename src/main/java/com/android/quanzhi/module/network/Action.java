/*
 * Mutable description of one request, read by RequestExecutor and FileUploader. tag is used as the
 * URL and path as the signed path. method selects GET or POST, responseType and responseClass pick
 * the parser, and files feed multipart uploads.
 */
package com.android.quanzhi.module.network;

import java.util.HashMap;
import java.util.Map;

public class Action<T>
{
    private Class<T> responseClass;
    private ResponseType responseType;
    private String tag;
    /**
     * When true, RequestExecutor sends no quanzhi-signature header.
     */
    protected boolean isTokenTask = false;
    protected String method;
    protected String path;
    protected String action;
    protected Map<String, Object> paras = new HashMap<String, Object>();
    private FilePart[] files;

    public void setResponseType(ResponseType responseType)
    {
        this.responseType = responseType;
    }

    public void setResponseClass(Class<T> responseClass)
    {
        this.responseClass = responseClass;
    }

    /**
     * The executors compare this against "GET" and "POST" case-sensitively.
     */
    public void setMethod(String method)
    {
        this.method = method;
    }

    /**
     * Null or empty keys are dropped silently. Repeating a key replaces its earlier value, since
     * paras is a HashMap.
     */
    public void addParam(String key, Object value)
    {
        if ((key != null) && (!"".equals(key)))
        {
            paras.put(key, value);
        }
    }

    public void setTokenTask(boolean isTokenTask)
    {
        this.isTokenTask = isTokenTask;
    }

    public void setFiles(FilePart[] files)
    {
        this.files = files;
    }

    public FilePart[] getFiles()
    {
        return files;
    }

    public String getMethod()
    {
        return method;
    }

    public void setPath(String path)
    {
        this.path = path;
    }

    public void setTag(String tag)
    {
        this.tag = tag;
    }

    public boolean isTokenTask()
    {
        return isTokenTask;
    }

    public String getPath()
    {
        return path;
    }

    public String getTag()
    {
        return tag;
    }

    public Map<String, Object> getParas()
    {
        return paras;
    }

    public Class<T> getResponseClass()
    {
        return responseClass;
    }

    public ResponseType getResponseType()
    {
        return responseType;
    }
}
