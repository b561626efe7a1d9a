/*
 * Sends an Action's params and files to the action's tag URL as one multipart/form-data request
 * and parses the reply with BeanParser. execute checks connectivity when an application instance
 * exists, then calls upload. upload writes the form fields, the file parts and the closing
 * boundary in that order before reading the response. Checked exceptions leave execute unchecked
 * through sneakyThrow, so callers see them without a throws clause.
 */
package com.android.quanzhi.module.network;

import android.util.Log;

import com.android.quanzhi.common.DeviceInfo;
import com.android.quanzhi.module.application.MApplication;
import com.android.quanzhi.module.crash.ApiException;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;

public class FileUploader
{
    private Action action;
    @SuppressWarnings("rawtypes")
    private Response result;

    @SuppressWarnings({ "rawtypes", "unchecked" })
    public Response execute()
    {
        try
        {
        	MApplication application= MApplication.getInstance();
        	if(application!=null){
        		if (!DeviceInfo.isNetworkAvailable(application)) {
        			throw new ApiException("Device No netWork");
        		}
        	}
            return upload(action.getTag(), action.getParas(), action.getFiles());
        }
        catch (Throwable throwable)
        {
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings({ "rawtypes" })
    private Response upload(String actionURL, Map params, FilePart[] fileParts) throws IOException, JSONException
    {
        try
        {
            // The current time in milliseconds makes the boundary differ per request. It must not
            // occur inside any field value or file body.
            String BOUNDARY = "----QuanzhiBoundary" + System.currentTimeMillis();
            URL url = new URL(actionURL);
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setDoInput(true); // 允许输入流
            httpURLConnection.setDoOutput(true); // 允许输出流
            httpURLConnection.setUseCaches(false); // 不允许使用缓存
            httpURLConnection.setRequestMethod(action.getMethod());
            // The signature is built for this fixed path, not for action.getPath().
            httpURLConnection.setRequestProperty("quanzhi-signature", SignatureUtil.buildSignedQuery("/v1/user/uploadfile.json"));
            httpURLConnection.setRequestProperty("Connection", "Keep-Alive");
            httpURLConnection.setRequestProperty("Charset", "UTF-8");
            // Content-Type是用来描述对象类型的标头字段
            httpURLConnection
                    .setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);

            // Each field becomes "--B", CRLF, a Content-Disposition line naming the key, a blank
            // line, the value and a CRLF. For params {a=1} and boundary B, that gives one such
            // block before any file part.
            StringBuilder sb = new StringBuilder();
            // 上传的表单参数部分
            Iterator<?> iterator = params.entrySet().iterator();
            while (iterator.hasNext())
            {
                @SuppressWarnings("unchecked")
                Map.Entry<String, String> entry = (Map.Entry<String, String>) iterator.next();
                sb.append("--");
                sb.append(BOUNDARY);
                sb.append("\r\n");
                sb.append("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n\r\n");
                sb.append(entry.getValue());
                sb.append("\r\n");
            }
            DataOutputStream dos = new DataOutputStream(httpURLConnection.getOutputStream());
            // 写入非文件信息相关数据（即上面的 表单项）
            dos.write(sb.toString().getBytes("utf-8"));
            // fileParts must not be null; an empty array sends only the fields and the end tag.
            for (FilePart fp : fileParts)
            {
                // 构建文件头
                String fileformat =
                        "Content-Disposition: form-data;name=\"" + fp.getFormName() + "\";filename=\"" + fp.getFileName() + "\"\r\n";
                String contenttype = "Content-Type: " + fp.getContentType() + "\r\n\r\n";
                String fileheader = fileformat + contenttype;
                // 写入文件信息相关数据（即上面设置的文件头信息）
                dos.write(("--" + BOUNDARY + "\r\n" + fileheader).getBytes("utf-8"));
                // The raw file bytes follow the blank line that ends the part header, then a CRLF
                // comes before the next boundary.
                dos.write(fp.getContent(), 0, fp.getContent().length);
                dos.write("\r\n".getBytes());

            }
            // 请求结束标志
            String endTag = "--" + BOUNDARY + "--\r\n";
            // The final boundary carries a trailing "--", which marks the end of the multipart
            // body.
            dos.write(endTag.getBytes("utf-8"));
            // 缓冲输出流
            dos.flush();
            // 获取服务器响应状态码
            if (httpURLConnection.getResponseCode() == 200)
            {
                // Only a 200 reply is read. The body is copied one byte at a time until read
                // returns -1, then decoded as UTF-8.
                InputStream inputStream = httpURLConnection.getInputStream();
                ByteArrayOutputStream str = new ByteArrayOutputStream();
                while (true)
                {
                    int tmp = inputStream.read();
                    if (tmp == -1)
                    {
                        break;
                    }
                    str.write(tmp);
                }
                dos.close();
                httpURLConnection.disconnect();
     	        Log.e("aa", str.toString("utf-8"));
                result = BeanParser.parseBean(str.toString("utf-8"), action);
            }
            else
            {
                // Any other status becomes a RuntimeException.
                throw new RuntimeException("error");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw e;
        }
        return result;
    }

    public FileUploader(Action action)
    {
        this.action = action;
    }

    /**
     * Casting to the inferred T lets a checked Throwable escape without being declared. The
     * caller's throw statement only satisfies the compiler, since this method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T
    {
        throw (T) throwable;
    }
}
