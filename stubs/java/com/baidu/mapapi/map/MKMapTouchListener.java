package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the Baidu map SDK's MKMapTouchListener: told about clicks on the map (registered with
 * MapView.regMapTouchListner).
 */
public interface MKMapTouchListener
{
	void onMapClick(GeoPoint point);

	void onMapDoubleClick(GeoPoint point);

	void onMapLongClick(GeoPoint point);
}
