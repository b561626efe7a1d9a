package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's LocationClientOption. The stand-in LocationClient keeps it
 * but answers the same whatever it says.
 */
public class LocationClientOption
{
	private boolean openGps;
	private String prodName;
	private String addrType;
	private String coorType;
	private boolean cacheDisabled;

	public void setProdName(String prodName)
	{
		this.prodName = prodName;
	}

	public void setOpenGps(boolean openGps)
	{
		this.openGps = openGps;
	}

	public void setAddrType(String addrType)
	{
		this.addrType = addrType;
	}

	public void setCoorType(String coorType)
	{
		this.coorType = coorType;
	}

	public void disableCache(boolean disable)
	{
		this.cacheDisabled = disable;
	}
}
