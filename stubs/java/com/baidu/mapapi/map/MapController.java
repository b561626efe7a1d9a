package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the Baidu map SDK's MapController: moves and zooms its MapView (no animation, no tiles).
 */
public class MapController
{
	private final MapView mapView;

	MapController(MapView mapView)
	{
		this.mapView = mapView;
	}

	public void setCenter(GeoPoint point)
	{
		mapView.center = point;
	}

	public void animateTo(GeoPoint point)
	{
		mapView.center = point;
	}

	public float setZoom(float level)
	{
		mapView.zoom = Math.max(MapView.MIN_ZOOM, Math.min(MapView.MAX_ZOOM, level));
		return mapView.zoom;
	}

	/** Zooms so that a span of latSpanE6 x lonSpanE6 micro-degrees fits in the view. */
	public void zoomToSpan(int latSpanE6, int lonSpanE6)
	{
		int span = Math.max(Math.abs(latSpanE6), Math.abs(lonSpanE6));
		if (span > 0)
		{
			double level = Math.log(360E6 * mapView.sizePixels() / (MapView.TILE_SIZE * (double) span)) / Math.log(2);
			setZoom((float) Math.floor(level));
		}
	}

	public void setOverlookingGesturesEnabled(boolean enabled)
	{
	}

	public void setRotationGesturesEnabled(boolean enabled)
	{
	}
}
