/*
 * Draws the device's own position on a Baidu MapView and shows a popup at that position when the
 * marker is tapped. The constructor registers the overlay with the map and prepares the popup.
 * updateLocation stores the latest fix, and dispatchTap later reads it, so a tap before the first
 * update has no stored location to anchor to.
 */
package com.android.quanzhi.view.activity.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.android.quanzhi.R;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class LocationOverlay extends MyLocationOverlay {
    private PopupOverlay popup;
    private View popupView;
    private LocationData location = null;
    private Context context;
    private MapView mapView;

    public LocationOverlay(MapView mapView) {

        super(mapView);
        this.context = mapView.getContext();
        this.mapView = mapView;
        addOverlay();
        initPopup();
        
    }

    private void addOverlay() {
        mapView.getOverlays().add(this);
        
    }

    private void initPopup() {
        
        // The view is inflated without a parent, and the popup gets a null listener, so this class
        // handles no taps on the popup itself.
        popupView = LayoutInflater.from(context).inflate(R.layout.v_map_pop_view, null);
        popup = new PopupOverlay(mapView, null);
        
    }

    /**
     * 更新当前位置的显示
     */

    public void updateLocation(LocationData locData, boolean center) {

        location = locData;
        setData(locData);
        mapView.refresh();
        if (center) {

            // GeoPoint takes integer microdegrees, so latitude 39.9 becomes 39900000.
            mapView.getController().animateTo(
                    new GeoPoint((int)(locData.latitude * 1e6), (int)(locData.longitude * 1e6)));
            
        }
        
    }

    @Override
    protected boolean dispatchTap() {

        // The last argument is passed to showPopup as 8.
        popup.showPopup(popupView,
                new GeoPoint((int)(location.latitude * 1e6), (int)(location.longitude * 1e6)), 8);
        return super.dispatchTap();
        
    }

}
