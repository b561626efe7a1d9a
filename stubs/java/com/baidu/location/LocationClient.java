package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's LocationClient (the real one runs a remote service and asks
 * Baidu's servers). This one answers requestLocation() with the device's newest last known location
 * from Android's LocationManager (any provider),
 * delivered to the registered listeners on the main looper. Without any known location nothing is
 * delivered.
 */
public class LocationClient
{
	private final Context context;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	public LocationClient(Context context)
	{
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener)
	{
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option)
	{
		this.option = option;
	}

	public void start()
	{
		started = true;
	}

	public void stop()
	{
		started = false;
	}

	public boolean isStarted()
	{
		return started;
	}

	/** @return 0 when a request was made, 1 when the client is not started */
	public int requestLocation()
	{
		if (!started)
		{
			return 1;
		}
		final Location location = lastKnownLocation();
		if (location != null)
		{
			mainHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					BDLocation bdLocation = new BDLocation(location);
					for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners))
					{
						listener.onReceiveLocation(bdLocation);
					}
				}
			});
		}
		// Answers 0 even when no listener is registered or requests come in quick succession; the
		// Baidu client answers 2 and 6 in those cases.
		return 0;
	}

	private Location lastKnownLocation()
	{
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		if (manager == null)
		{
			return null;
		}
		Location newest = null;
		for (String provider : manager.getAllProviders())
		{
			try
			{
				Location location = manager.getLastKnownLocation(provider);
				if (location != null && (newest == null || location.getTime() > newest.getTime()))
				{
					newest = location;
				}
			}
			catch (SecurityException e)
			{
				// no location permission: no fix from this provider
			}
		}
		return newest;
	}
}
