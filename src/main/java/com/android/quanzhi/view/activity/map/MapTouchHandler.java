/*
 * Listens for touches on the map and closes the activity's job popup on a single tap; double and
 * long taps are ignored.
 */
package com.android.quanzhi.view.activity.map;

import com.baidu.mapapi.map.MKMapTouchListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

class MapTouchHandler implements MKMapTouchListener {

    final WorkPlaceActivity activity;

    MapTouchHandler(WorkPlaceActivity workPlaceActivity) {

        this.activity = workPlaceActivity;
        
    }

    @Override
    public void onMapClick(GeoPoint point) {

        // This runs for a tap anywhere, and the tapped point is not used.
        activity.jobOverlay.hidePopup();
        
    }

    @Override
    public void onMapDoubleClick(GeoPoint point) {
        
    }

    @Override
    public void onMapLongClick(GeoPoint point) {
        
    }

}
