/*
 * A checked exception for API errors, with or without a detail message.
 */
package com.android.quanzhi.module.crash;

/**
 * API异常类
 * 
 */
public class ApiException extends Exception {
	private static final long serialVersionUID = 8696647422505327862L;

	public ApiException() {
		super();
	}

	public ApiException(String detailMessage) {
		super(detailMessage);
	}
}
