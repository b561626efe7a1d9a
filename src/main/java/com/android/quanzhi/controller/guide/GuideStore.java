/*
 * Keeps one guide on/off flag in preferences under a single key, where an empty stored value means
 * enabled.
 */
package com.android.quanzhi.controller.guide;

import android.text.TextUtils;

import com.android.quanzhi.module.storage.PreferenceStore;

public class GuideStore {
	
    public static void setGuideEnable(boolean isBoundTip){
    	if (isBoundTip)
    		PreferenceStore.getInstance().putString("is_guide_enable", "");
    	else
    		PreferenceStore.getInstance().putString("is_guide_enable", "false");
    }
    
	public static boolean isGuideEnable(){
		String enable = PreferenceStore.getInstance().getString("is_guide_enable");
		// Any non-empty stored value reads as disabled, not only "false".
		if (TextUtils.isEmpty(enable)){
			return true;
		}else{
			return false;
		}
	}
	
}
