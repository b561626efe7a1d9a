/*
 * Chooses which branch of RequestExecutor.parseResponse handles a reply body.
 */
package com.android.quanzhi.module.network;

public enum ResponseType
{
    BEAN, LIST, JSON, FILE, IMAGE_HEAD;
}
