/*
 * Turns numbered messages sent to a JobApplyActivity into screen launches: codes 11 and 22 open
 * EditResumeActivity and codes 33 and 44 open ResumePreviewActivity, in Chinese or English
 * respectively. Any other what value is ignored.
 */
package com.android.quanzhi.view.activity.search;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.android.quanzhi.controller.constant.FilterConstants;
import com.android.quanzhi.controller.dto.ResumeListDto;
import com.android.quanzhi.view.activity.resume.EditResumeActivity;
import com.android.quanzhi.view.activity.resume.ResumePreviewActivity;

class JobApplyHandler extends Handler {

	final JobApplyActivity activity;
	
    JobApplyHandler(JobApplyActivity jobApplyActivity) {
		this.activity = jobApplyActivity;
	}

	@Override
    public void handleMessage(Message msg) {
        switch(msg.what){
         // Cases 11 and 22 differ only in the language extra. msg.obj must be a ResumeListDto,
         // otherwise the cast throws ClassCastException before the activity starts.
         case 11:
             Intent intent = new Intent(activity, EditResumeActivity.class);
             intent.putExtra("resume_data", (ResumeListDto)msg.obj);
             intent.putExtra("language", FilterConstants.LANGUAGE_CHINESE);
        	 activity.startActivity(intent);
        	 break;
         case 22:
        	 Intent intent2 = new Intent(activity, EditResumeActivity.class);
             intent2.putExtra("resume_data", (ResumeListDto)msg.obj);
             intent2.putExtra("language", FilterConstants.langEnglish);
        	 activity.startActivity(intent2);
        	 break;
         // Cases 33 and 44 expect msg.obj to be the resume id as a String. The preview screen
         // reads its language under the key "resume_language", not "language".
         case 33:
        	 Intent intent3 = new Intent(activity, ResumePreviewActivity.class);
         	 intent3.putExtra("resume_id", (String)msg.obj);
         	 intent3.putExtra("resume_language", FilterConstants.LANGUAGE_CHINESE);
         	 activity.startActivity(intent3);
         	 break;
         case 44:
        	 Intent intent4 = new Intent(activity, ResumePreviewActivity.class);
         	 intent4.putExtra("resume_id", (String)msg.obj);
         	 intent4.putExtra("resume_language", FilterConstants.langEnglish);
         	 activity.startActivity(intent4);
         	 break;
        }
    }
    
}
