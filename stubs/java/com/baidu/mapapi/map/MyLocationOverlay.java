package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's MyLocationOverlay: keeps the "my location" data given to it.
 * The real SDK calls dispatchTap() when the location marker is tapped; nothing is drawn here.
 */
public class MyLocationOverlay extends Overlay
{
	private MapView mapView;
	private LocationData data;

	public MyLocationOverlay(MapView mapView)
	{
		this.mapView = mapView;
	}

	public void setData(LocationData data)
	{
		this.data = data;
	}

	public LocationData getMyLocation()
	{
		return data;
	}

	protected boolean dispatchTap()
	{
		return false;
	}
}
