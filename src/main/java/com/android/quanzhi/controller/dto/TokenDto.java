/*
 * Holds a token and a secret as strings, each mapped by DtoSerializer to the JSON key of the same
 * name.
 */
package com.android.quanzhi.controller.dto;

public class TokenDto extends BaseDto {
	private String token;
	private String secret;

	public TokenDto() {
		super();
	}

	public String getToken() {
		return this.token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getSecret() {
		return this.secret;
	}

	public void setSecret(String secret) {
		this.secret = secret;
	}
}
