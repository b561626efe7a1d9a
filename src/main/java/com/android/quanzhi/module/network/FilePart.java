/*
 * Holds one file's bytes, read fully into memory at construction, plus the names and content type
 * that FileUploader writes into its multipart header.
 */
package com.android.quanzhi.module.network;

import com.android.quanzhi.common.SerializeUtil;

import java.io.File;

public class FilePart
{
    private String fileName;
    private String formName;
    private byte[] content;
    private String contentType = "application/octet-stream";

    /**
     * Every part uses the form field "file" and the default octet-stream type; no setter changes
     * them.
     */
    public FilePart(File file)
    {
        this.content = SerializeUtil.readBytes(file);
        this.fileName = file.getName();
        this.formName = "file";
    }

    public byte[] getContent()
    {
        return content;
    }

    public String getFileName()
    {
        return fileName;
    }

    public String getFormName()
    {
        return formName;
    }

    public String getContentType()
    {
        return contentType;
    }
}
