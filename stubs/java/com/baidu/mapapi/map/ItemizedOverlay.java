package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's ItemizedOverlay: a list of markers drawn with one drawable.
 * The real SDK calls onTap(index) when a marker is tapped; nothing is drawn here.
 */
public class ItemizedOverlay<T extends OverlayItem> extends Overlay
{
	private final List<T> items = new ArrayList<T>();
	private Drawable marker;
	private MapView mapView;

	public ItemizedOverlay(Drawable marker, MapView mapView)
	{
		this.marker = marker;
		this.mapView = mapView;
	}

	public void addItem(List<T> list)
	{
		items.addAll(list);
	}

	public boolean removeAll()
	{
		items.clear();
		return true;
	}

	public T getItem(int index)
	{
		return items.get(index);
	}

	public int size()
	{
		return items.size();
	}

	protected boolean onTap(int index)
	{
		return false;
	}
}
