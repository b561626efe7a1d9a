/*
 * Feeds each non-null location from the location client into the manager's shared event as status
 * 4, notifies observers, then clears the pending-request flag. A null location is ignored, so
 * locating stays true.
 */
package com.android.quanzhi.module.lbs;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class LbsLocationListener implements BDLocationListener{
	final LbsManager manager;
	public LbsLocationListener(LbsManager manager) {
		this.manager=manager;
	}
	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location != null){
			manager.setChanged();
			manager.event.location=location;
			manager.event.status=4;
			manager.notifyObservers(manager.event);
			manager.locating=false;
       }
	}

	@Override
	public void onReceivePoi(BDLocation location) {
		
	}

}
