/*
 * Ties a JobModelsDto to an int position and to lon and lat kept as doubles.
 */
package com.android.quanzhi.controller.dto;

public class LocationDto extends BaseDto{
	/**
	 * Primitive doubles default to 0.0, so a LocationDto whose setters were never called reports
	 * lon 0.0 and lat 0.0 rather than null.
	 */
	private  double lon;
	
	private  double lat;

	private  int position ;
	private JobModelsDto dto;
	public double getLon() {
		return lon;
	}

	public double getLat() {
		return lat;
	}

	public int getPosition() {
		return position;
	}

	public JobModelsDto getDto() {
		return dto;
	}

	public void setLon(double lon) {
		this.lon = lon;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setDto(JobModelsDto dto) {
		this.dto = dto;
	}

}
