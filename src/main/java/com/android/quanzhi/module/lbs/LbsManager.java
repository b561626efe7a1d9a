/*
 * Wraps the location client as an Observable singleton that reports each location request outcome
 * through one shared LbsEvent. The constructor registers an LbsLocationListener and configures the
 * client. start must run before requestLocation, which otherwise reports status 3. requestLocation
 * sets status 1, 2 or 3 itself, while the listener sets status 4 with the location and clears
 * locating, so both paths change the same event and flag.
 */
package com.android.quanzhi.module.lbs;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.Context;

import com.android.quanzhi.common.DeviceInfo;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.List;
import java.util.Observable;

public class LbsManager extends Observable{
	private  Context context;
	private static LbsManager instance;
	private String processName = "com.android.quanzhi:remote";
	
	/**
	 * Returns the first instance ever created; the context passed on later calls is ignored.
	 */
	public static LbsManager getInstance(Context context){
		if(instance != null){
			return instance;
		}
		instance = new LbsManager(context);
		return instance;
	}
	
	
	LbsEvent event;
	private LocationClient locationClient = null;
	private BDLocationListener locationListener = new LbsLocationListener(this);
	public LbsManager(Context context) {
		this.context=context;
		locationClient = new LocationClient(context);
		locationClient.registerLocationListener(locationListener);
		event=new LbsEvent(this);
		configureClient();
	}
	private void configureClient() {
		LocationClientOption option = new LocationClientOption();
		option.setProdName("quanzhi");
		option.setOpenGps(false);
		option.setAddrType("all");
		option.setCoorType("");
		option.disableCache(true);
		locationClient.setLocOption(option);
	}
	public void start(){
		if(locationClient!=null){
			locationClient.start();
		}
	}
	public void stop(){
		if (locationClient!=null) {
			locationClient.stop();
		}
	}
	/**
	 * Scans at most 30 running services for one whose process matches processName. If several
	 * match, the last pid wins. A pid of 0 means none was found or the lookup threw, and then
	 * nothing is killed.
	 */
	public void killRemoteProcess(){
		int pid = 0;
    	try
    	{
    		ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);  
    		List<RunningServiceInfo> runningApps = am.getRunningServices(30);  
    		for(RunningServiceInfo info : runningApps)
    		{  
    			String processName = info.process;
    			if(processName.equals(this.processName))
    			{
    				pid = info.pid;
    			}  
    		}
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    	if (pid != 0)
    	{
    		android.os.Process.killProcess(pid);
    	}
	   }
	/**
	 * True from a sent request until the listener receives a non-null location.
	 */
	boolean locating=false;
	/**
	 * Reports status 2 while a request is pending, 1 without network and 3 if the client is not
	 * started. Each path calls setChanged first, because Observable skips notifyObservers
	 * otherwise.
	 */
	public synchronized void requestLocation(){
		if (!locating) {
			if (DeviceInfo.isNetworkAvailable(context)) {
				if (locationClient!=null&&locationClient.isStarted()) {
					locationClient.requestLocation();
					locating=true;
				}else{
					setChanged();
					event.status=3;
					notifyObservers(event);
				}
			}else{
				setChanged();
				event.status=1;
				notifyObservers(event);
			}
		}else{
			setChanged();
			event.status=2;
			notifyObservers(event);
		}
	}

	// 放宽为包内可见，供定位回调标记变化
	@Override
	protected synchronized void setChanged() {
		super.setChanged();
	}
	
}
