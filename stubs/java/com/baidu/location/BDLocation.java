package com.baidu.location;

import android.location.Location;

/**
 * Stand-in for the Baidu location SDK's BDLocation: one position fix, here taken from an
 * android.location.Location.
 */
public class BDLocation
{
	private double latitude;
	private double longitude;
	private float radius;
	private float direction;

	BDLocation(Location location)
	{
		this.latitude = location.getLatitude();
		this.longitude = location.getLongitude();
		this.radius = location.getAccuracy();
		this.direction = location.getBearing();
	}

	public double getLatitude()
	{
		return latitude;
	}

	public double getLongitude()
	{
		return longitude;
	}

	public float getRadius()
	{
		return radius;
	}

	/** Direction of travel in degrees (the SDK's own spelling). */
	public float getDerect()
	{
		return direction;
	}
}
