/*
 * Forwards a click on the job popup to the overlay's handler as a message whose arg1 is the
 * job-list position of the marker tapped last.
 */
package com.android.quanzhi.view.activity.map;

import android.os.Message;

import com.android.quanzhi.module.track.SearchJobIds;
import com.baidu.mapapi.map.PopupClickListener;

class PopupClickHandler implements PopupClickListener {
    
    final JobOverlay overlay;

    PopupClickHandler(JobOverlay overlay) {

        this.overlay = overlay;
        
    }

    @Override
    public void onClickedPopup(int index) {

        com.umeng.analytics.MobclickAgent.onEvent(overlay.context,
                SearchJobIds.MAP_POPUP_CLICK);
        Message msg = overlay.handler.obtainMessage();
        // The listener's index argument is not used; selectedIndex from the last onTap picks the
        // location, and that location's position indexes the activity's job list.
        msg.arg1 = overlay.locations.get(overlay.selectedIndex).getPosition();
        overlay.handler.sendMessage(msg);
        
    }

}
