/*
 * Result holder filled by the parsers and executors. success and code mirror the reply, while
 * data, list or dataString carry the payload depending on the ResponseType.
 */
package com.android.quanzhi.module.network;

import java.io.Serializable;
import java.util.List;

public class Response<T> implements Serializable
{
    private static final long serialVersionUID = 1268252374637148209L;
    /**
     * Stays false until a parser or executor sets it.
     */
    private boolean success = false;
    /**
     * Keeps this value unless setCode runs, and setCode does not run for FILE and IMAGE_HEAD
     * replies.
     */
    private int code = -99999;
    private String message = "";
    private List<T> list;
    private T data;
    private String dataString;
    public int getCode()
    {
        return code;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public void setData(T data)
    {
        this.data = data;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public void setList(List<T> list)
    {
        this.list = list;
    }

    public void setSuccess(boolean success)
    {
        this.success = success;
    }

    public String getMessage()
    {
        return message;
    }

    public void setDataString(String dataString)
    {
        this.dataString = dataString;
    }

    public List<T> getList()
    {
        return list;
    }

    public T getData()
    {
        return data;
    }

    public boolean isSuccess()
    {
        return success;
    }

}
