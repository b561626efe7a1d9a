/*
 * A Runnable that, when run, fits the activity's map viewport with MapViewportHelper.zoomToFit. It
 * reads mapController only at run time.
 */
package com.android.quanzhi.view.activity.map;

import com.android.quanzhi.controller.map.MapViewportHelper;

class PageRefreshTask implements Runnable {
    
    final WorkPlaceActivity activity;

    PageRefreshTask(WorkPlaceActivity activity) {

        this.activity = activity;
        
    }

    @Override
    public void run() {

        MapViewportHelper.zoomToFit(activity.mapController);
        
    }

}
