package com.baidu.mapapi.map;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the Baidu map SDK's PopupOverlay: shows one view over the map at a point.
 * Here the view becomes a child of the MapView while shown; a click on it is passed to the
 * PopupClickListener as index 0.
 */
public class PopupOverlay extends Overlay
{
	private MapView mapView;
	private PopupClickListener listener;
	private View shown;

	public PopupOverlay(MapView mapView, PopupClickListener listener)
	{
		this.mapView = mapView;
		this.listener = listener;
	}

	public void showPopup(View view, GeoPoint point, int yOffset)
	{
		hidePop();
		if (view.getParent() instanceof ViewGroup)
		{
			((ViewGroup) view.getParent()).removeView(view);
		}
		this.shown = view;
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (listener != null)
				{
					listener.onClickedPopup(0);
				}
			}
		});
		mapView.addView(view);
	}

	public void hidePop()
	{
		if (shown != null)
		{
			mapView.removeView(shown);
			shown = null;
		}
	}
}
