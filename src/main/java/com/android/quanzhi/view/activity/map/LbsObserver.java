/*
 * Receives location-service notifications and applies them to the owning WorkPlaceActivity's map.
 * A status-4 event writes the fix into the activity's shared locationData and asks the activity's
 * locationOverlay to redraw it.
 */
package com.android.quanzhi.view.activity.map;

import com.android.quanzhi.common.ToastUtil;
import com.android.quanzhi.module.lbs.LbsEvent;
import com.baidu.location.BDLocation;

import java.util.Observable;
import java.util.Observer;

class LbsObserver implements Observer {

    final WorkPlaceActivity activity;

    LbsObserver(WorkPlaceActivity workPlaceActivity) {

        this.activity = workPlaceActivity;
        
    }

    @Override
    public void update(Observable observable, Object data) {

        // Null notifications are ignored; any non-null data must be an LbsEvent, or the cast
        // throws ClassCastException.
        if (data != null) {

            LbsEvent event = (LbsEvent)data;
            switch (event.status) {

                case 1:

                    // Status 1 only shows a "no network" toast and leaves the map untouched.
                    ToastUtil.show("无网络");
                    break;
                case 4:
                    BDLocation location = event.location;
                    activity.locationData.latitude = location.getLatitude();
                    activity.locationData.longitude = location.getLongitude();
                    activity.locationData.accuracy = location.getRadius();
                    activity.locationData.direction = location.getDerect();
                    // Passing false keeps the current viewport, so only the marker moves.
                    activity.locationOverlay.updateLocation(activity.locationData, false);
                    break;
                default:
                    break;
                    
            }
            
        }
        
    }

}
