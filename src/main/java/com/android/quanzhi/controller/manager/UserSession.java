/*
 * Stores the logged-in user's profile as string preferences and answers login checks from them.
 * saveLoginInfo writes the full profile, asks the resume center to reload and sets a one-shot flag
 * that consumeLoginPending reads and clears. savePersonalInfo updates a subset of the same keys.
 * clearUserInfo removes the profile keys and deletes the photo file, and
 * clearUserInfoIfNotRemembered does that only when the remember flag is empty.
 */
package com.android.quanzhi.controller.manager;

import android.content.Context;
import android.text.TextUtils;

import com.android.quanzhi.common.DateUtil;
import com.android.quanzhi.controller.dto.LoginDto;
import com.android.quanzhi.controller.dto.PersonalInfoDto;
import com.android.quanzhi.controller.dto.RegularDto;
import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.constant.RegularManager;
import com.android.quanzhi.controller.resume2.ResumeCompletionHelper;
import com.android.quanzhi.module.storage.FileStorage;
import com.android.quanzhi.module.storage.PreferenceStore;

import java.util.List;

public class UserSession {
	/**
	 * Set by saveLoginInfo and reset by consumeLoginPending; it lives only in this static field,
	 * so it is lost when the process restarts.
	 */
	private static boolean regainPayInfo = false;
	
	public static String getPhoto() {
		return PreferenceStore.getInstance().getString("photo");
	}
	
	/**
	 * Joins the names along the district chain for code in the given language with no separator; a
	 * null or empty code yields "".
	 */
	public static String joinDataNames(String code, String lang) {
		String dataName = "";
		if (!TextUtils.isEmpty(code)){
			List<RegularDto> list = RegularManager.getDistrictChain(code);
			for (int i = 0, size = list.size(); i < size; i++){
				dataName += list.get(i).getDataNameByLanguage(lang);
			}
		}
		return dataName;
	}
	
	public static void saveLoginInfo(LoginDto dto) {
		PreferenceStore.getInstance().putString("user_id", dto.getUserId());
		PreferenceStore.getInstance().putString("name", dto.getName());
		PreferenceStore.getInstance().putString("sex", dto.getSex());
		PreferenceStore.getInstance().putString("age", dto.getAge());
		PreferenceStore.getInstance().putString("address", dto.getResidenceCity());
		// The raw city code goes to "address" and its joined Chinese names go to "address_info",
		// so both stay in step.
		String addressInfo = joinDataNames(dto.getResidenceCity(), FilterConstants.LANGUAGE_CHINESE);
		PreferenceStore.getInstance().putString("address_info", addressInfo);
		PreferenceStore.getInstance().putString("email", dto.getEmail());
		PreferenceStore.getInstance().putString("phone", dto.getMobile());
		PreferenceStore.getInstance().putString("user_type", dto.getUserType());
		PreferenceStore.getInstance().putString("photo", dto.getPhoto());
		
		ResumeCompletionHelper.setResumeCenterNeedOverload(true);
		regainPayInfo = true;
	}
	
	public static void savePersonalInfo(PersonalInfoDto dto) {
		PreferenceStore.getInstance().putString("name", dto.getName());
		PreferenceStore.getInstance().putString("sex", dto.getSex());
		PreferenceStore.getInstance().putString("address", dto.getResidenceCity());
		String addressInfo = joinDataNames(dto.getResidenceCity(), FilterConstants.LANGUAGE_CHINESE);
		PreferenceStore.getInstance().putString("address_info", addressInfo);
		PreferenceStore.getInstance().putString("email", dto.getEmail());
		PreferenceStore.getInstance().putString("phone", dto.getMobile());
		// Age is rewritten only when a birth year is present, otherwise the stored age stays;
		// user_id, user_type and photo are never touched here.
		if (!TextUtils.isEmpty(dto.getBirthdayY())){
			PreferenceStore.getInstance().putString("age", DateUtil.calculateAge(dto.getBirthdayY()));
		}
	}
	
	public static void setEmail(String str) {
		PreferenceStore.getInstance().putString("email", str);
	}
	
    /**
     * Stored as "true" or an empty string, and clearUserInfoIfNotRemembered treats empty as not
     * remembered.
     */
    public static void setRememberState(boolean isRemember){
    	if (isRemember)
    		PreferenceStore.getInstance().putString("is_remember_state", "true");
    	else
    		PreferenceStore.getInstance().putString("is_remember_state", "");
    }
    
	public static boolean isLoggedIn(Context context){
		String user_id = PreferenceStore.getInstance().getString("user_id");
		// Counts as logged in exactly when a non-empty user_id is stored.
		if (!TextUtils.isEmpty(user_id)){
			return true;
		}else{
			return false;
		}
	}
	
	public static String getEmail(){
		return PreferenceStore.getInstance().getString("email");
	}

	public static String getUserId(){
		return PreferenceStore.getInstance().getString("user_id");
	}
	
	public static String getUserType(){
		return PreferenceStore.getInstance().getString("user_type");
	}
	
	public static String getName() {
		return PreferenceStore.getInstance().getString("name");
	}
	
    public static void clearUserInfo(){
    	PreferenceStore.getInstance().remove("user_id");
		PreferenceStore.getInstance().remove("name");
		PreferenceStore.getInstance().remove("sex");
		PreferenceStore.getInstance().remove("age");
		PreferenceStore.getInstance().remove("address");
		PreferenceStore.getInstance().remove("address_info");
		PreferenceStore.getInstance().remove("email");
		PreferenceStore.getInstance().remove("phone");
		PreferenceStore.getInstance().remove("user_type");
		PreferenceStore.getInstance().remove("sina_weibo_token");
		// The photo path is read from its key before that key is removed, because the file to
		// delete is named by the stored value.
		FileStorage.getInstance().deleteFile(PreferenceStore.getInstance().getString("photo"));
		PreferenceStore.getInstance().remove("photo");
    }
    
    /**
     * Returns true once after each saveLoginInfo call, then false until the next one.
     */
    public static boolean consumeLoginPending(){
    	if (regainPayInfo){
    		regainPayInfo = false;
    		return true;
    	}else{
    		return false;
    	}
    }
    
    public static void clearUserInfoIfNotRemembered(){
    	// Clears everything unless setRememberState(true) stored a non-empty value.
    	if (TextUtils.isEmpty(PreferenceStore.getInstance().getString("is_remember_state"))){
    		clearUserInfo();
    	}
    }
}
