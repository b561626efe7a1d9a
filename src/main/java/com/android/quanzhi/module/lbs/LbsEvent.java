/*
 * Mutable event that LbsManager reuses for every notification, carrying a status code and the last
 * location.
 */
package com.android.quanzhi.module.lbs;

import com.baidu.location.BDLocation;

public class LbsEvent {
	public int status;
	public BDLocation location;
	final LbsManager manager;
	public LbsEvent(LbsManager manager) {
		this.manager=manager;
	}
}
