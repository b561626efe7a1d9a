/*
 * Error kinds passed to onError; InternalHandler maps message codes 4, 5 and 6 to them.
 */
package com.android.quanzhi.module.api;

public enum ErrorType {
         HTTPTIMEOUT , //访问超时
         NORMAL,//未知错误 
         NONENETWORK
 }
