/*
 * Turns one page of jobs into map locations and fits a map view to them. buildLocations must run
 * first: it refills the shared static list and coordinate maps, which zoomToFit then reads to size
 * and center the viewport.
 */
package com.android.quanzhi.controller.map;

import android.text.TextUtils;

import com.android.quanzhi.controller.dto.JobModelsDto;
import com.android.quanzhi.controller.dto.LocationDto;
import com.baidu.mapapi.map.MapController;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class MapViewportHelper {
	private static int pageSize = 20;
	
	private static List<LocationDto> locations = new ArrayList<LocationDto>();
	
	/**
	 * Only the keys are used; sorted keys give the smallest and largest coordinate directly.
	 */
	private static TreeMap<Double, Integer> latitudes = new TreeMap<Double, Integer>();
	private static TreeMap<Double, Integer> longitudes = new TreeMap<Double, Integer>();
	
	private static double spanOf(TreeMap<Double, Integer> map) {
		return map.lastKey() - map.firstKey();
	}

	public static List<LocationDto> buildLocations(int pageNumber, List<JobModelsDto> jobs) {
		
		locations.clear();
		latitudes.clear();
		longitudes.clear();
		// Pages start at 1: page 2 covers indices 20 to 39, and the loop stops early at the end of
		// jobs.
		for (int i = pageSize * (pageNumber -1); i < pageSize * pageNumber; i++) {
			if (i == jobs.size()) {
				break;
			}
			JobModelsDto item = jobs.get(i);
			// A job missing either coordinate is skipped.
			if(TextUtils.isEmpty(item.getLatitude()) || TextUtils.isEmpty(item.getLongitude())) {
				continue;
			}
			LocationDto location = new LocationDto();
			double lat = Double.valueOf(item.getLatitude());
			double lon = Double.valueOf(item.getLongitude());
			location.setLat(lat);
			location.setLon(lon);
			location.setDto(item);
			// position is the index in the full jobs list, not in the returned list.
			location.setPosition(i);
			
			latitudes.put(lat, 0);
			longitudes.put(lon, 0);
			
			locations.add(location);
		}
		// The same static list is returned on every call, so a later call clears what an earlier
		// caller holds.
		return locations;
	}
	
	public static void zoomToFit(MapController mapController) {
		// With no located job there is no span, and firstKey would throw.
		if(latitudes.isEmpty() || longitudes.isEmpty()) {
			return;
		}
		// Spans are converted to microdegrees: a span of 0.05 degrees becomes 50000.
		mapController.zoomToSpan(
				(int)(spanOf(latitudes) * 1E6), (int)(spanOf(longitudes) * 1E6));
		centerOn(mapController);
	}
	
	private static void centerOn(MapController mapController) {
		// Centers on the bounding-box midpoint: latitudes 30.0 and 30.2 give 30.1, sent as
		// 30100000.
		GeoPoint location = new GeoPoint(
				(int)((latitudes.firstKey() + latitudes.lastKey()) / 2 * 1E6),
				(int)((longitudes.firstKey() + longitudes.lastKey()) / 2 * 1E6));
		mapController.animateTo(location);
	}
	
}
