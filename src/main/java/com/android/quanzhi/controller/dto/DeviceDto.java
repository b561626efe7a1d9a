/*
 * Holds eleven strings about the client device and app, with plain accessors and no checks. It
 * extends no other class here, so unlike the BaseDto subclasses it is not Serializable.
 */
package com.android.quanzhi.controller.dto;

public class DeviceDto {
	private String channel;
	private String clientType;
	/**
	 * displayMetrics is a single string; nothing here splits or parses it.
	 */
	private String displayMetrics;
	private String imei;
	/**
	 * The odd casing carries into the accessors, getManuFacturer and setManuFacturer; renaming the
	 * field alone leaves those names unchanged.
	 */
	private String manuFacturer;
	private String model;
	/**
	 * netType is free text; no set of allowed values is defined here.
	 */
	private String netType;
	private String platform;
	private String product;
	/**
	 * sysVersion and version are separate strings; neither is compared with or derived from the
	 * other.
	 */
	private String sysVersion;
	private String version;

	public DeviceDto() {
		super();
	}

	public String getChannel() {
		return this.channel;
	}

	public String getClientType() {
		return this.clientType;
	}

	public String getDisplayMetrics() {
		return this.displayMetrics;
	}

	public String getImei() {
		return this.imei;
	}

	public String getManuFacturer() {
		return this.manuFacturer;
	}

	public String getModel() {
		return this.model;
	}

	public String getNetType() {
		return this.netType;
	}

	public String getPlatform() {
		return this.platform;
	}

	public String getProduct() {
		return this.product;
	}

	public String getSysVersion() {
		return this.sysVersion;
	}

	public String getVersion() {
		return this.version;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	public void setDisplayMetrics(String displayMetrics) {
		this.displayMetrics = displayMetrics;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setManuFacturer(String manuFacturer) {
		this.manuFacturer = manuFacturer;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setNetType(String netType) {
		this.netType = netType;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public void setSysVersion(String sysVersion) {
		this.sysVersion = sysVersion;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
