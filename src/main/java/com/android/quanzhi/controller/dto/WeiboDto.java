/*
 * Holds a Weibo account's token data (access_token, expires_in, remind_in) and profile fields
 * (uid, nickName, two image URLs and a short URL). Every value is kept as a String, so the time
 * values are never turned into numbers here and no field is checked.
 */
package com.android.quanzhi.controller.dto;

public class WeiboDto extends BaseDto {

	/**
	 * Underscored field names carry into the accessors, giving getAccess_token and setExpires_in
	 * rather than camel-case names, while the other fields use camel case.
	 */
	private String access_token;
	private String expires_in;
	private String imageLargeUrl;
	private String imageUrl;
	private String nickName;
	private String remind_in;
	private String uid;
	private String urlShort;

	public String getAccess_token() {
		return access_token;
	}

	public String getExpires_in() {
		return expires_in;
	}

	public String getImageLargeUrl() {
		return imageLargeUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getNickName() {
		return nickName;
	}

	public String getRemind_in() {
		return remind_in;
	}

	public String getUid() {
		return uid;
	}

	public String getUrlShort() {
		return urlShort;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public void setExpires_in(String expires_in) {
		this.expires_in = expires_in;
	}

	public void setImageLargeUrl(String imageLargeUrl) {
		this.imageLargeUrl = imageLargeUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setRemind_in(String remind_in) {
		this.remind_in = remind_in;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUrlShort(String urlShort) {
		this.urlShort = urlShort;
	}

}
