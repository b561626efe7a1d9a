package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's MapView: a ViewGroup a layout can hold, keeping its overlays,
 * centre and zoom level (Web-Mercator-like scale: the world is 256 * 2^zoom pixels wide).
 * It draws no map; shown popups are its children. A tap is reported to the registered
 * MKMapTouchListener with the point under the finger.
 */
public class MapView extends ViewGroup
{
	static final float MIN_ZOOM = 3;
	static final float MAX_ZOOM = 19;
	static final int TILE_SIZE = 256;

	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);
	private MKMapTouchListener touchListener;
	GeoPoint center = new GeoPoint(0, 0);
	float zoom = 12;

	public MapView(Context context)
	{
		super(context);
	}

	public MapView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public MapController getController()
	{
		return controller;
	}

	public List<Overlay> getOverlays()
	{
		return overlays;
	}

	public GeoPoint getMapCenter()
	{
		return center;
	}

	public float getZoomLevel()
	{
		return zoom;
	}

	public void regMapTouchListner(MKMapTouchListener listener)
	{
		this.touchListener = listener;
	}

	public void refresh()
	{
		invalidate();
	}

	public void onPause()
	{
	}

	public void onResume()
	{
	}

	public void destroy()
	{
		overlays.clear();
		removeAllViews();
	}

	public void onSaveInstanceState(Bundle state)
	{
		state.putInt("map_center_lat", center.getLatitudeE6());
		state.putInt("map_center_lon", center.getLongitudeE6());
		state.putFloat("map_zoom", zoom);
	}

	public void onRestoreInstanceState(Bundle state)
	{
		if (state != null && state.containsKey("map_zoom"))
		{
			center = new GeoPoint(state.getInt("map_center_lat"), state.getInt("map_center_lon"));
			zoom = state.getFloat("map_zoom");
		}
	}

	/** The larger side of the view in pixels (one tile before layout). */
	int sizePixels()
	{
		int size = Math.max(getWidth(), getHeight());
		return size > 0 ? size : TILE_SIZE;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Any finger lift, even one ending a drag, is reported as onMapClick, and double or long
		// clicks never are; the Baidu map reports only taps and calls all three.
		if (event.getAction() == MotionEvent.ACTION_UP && touchListener != null)
		{
			double degreesPerPixel = 360.0 / (TILE_SIZE * Math.pow(2, zoom));
			int lat = center.getLatitudeE6() - (int) ((event.getY() - getHeight() / 2f) * degreesPerPixel * 1E6);
			int lon = center.getLongitudeE6() + (int) ((event.getX() - getWidth() / 2f) * degreesPerPixel * 1E6);
			touchListener.onMapClick(new GeoPoint(lat, lon));
		}
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		// popups sit centred at the top of the map
		for (int i = 0; i < getChildCount(); i++)
		{
			View child = getChildAt(i);
			int left = (r - l - child.getMeasuredWidth()) / 2;
			child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
		}
	}
}
