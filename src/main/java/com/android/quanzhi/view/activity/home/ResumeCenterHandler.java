/*
 * Runs resume-center UI work on the handler's thread, chosen by msg.what. Codes 11 and 22 set the
 * visibility of the progress, list, error and add-resume views after a load. Codes 12000, 10000
 * and 11000 handle the photo path and the head image. Each four-digit repeated code logs its own
 * analytics event and then acts on the resume at fragment.currentPosition or opens a dialog.
 * Unknown codes are ignored.
 */
package com.android.quanzhi.view.activity.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.android.quanzhi.module.track.SearchJobIds;
import com.android.quanzhi.view.activity.resume.EditResumeActivity;
import com.android.quanzhi.view.activity.resume.ResumePreviewActivity;
import com.umeng.analytics.MobclickAgent;

class ResumeCenterHandler extends Handler {
	
	final ResumeCenterFragment fragment;
	
	ResumeCenterHandler(ResumeCenterFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 11:
			
			// An empty resumeList shows only the add-resume prompt; otherwise the list view is
			// shown and the adapter receives the list.
			if(fragment.resumeList.size() == 0){
				fragment.progressBar.setVisibility(View.GONE);
				fragment.resumeListView.setVisibility(View.GONE);
				fragment.errorLayout.setVisibility(View.GONE);
				fragment.addResumeLayout.setVisibility(View.VISIBLE);

			}else{
				fragment.addResumeLayout.setVisibility(View.GONE);
				fragment.progressBar.setVisibility(View.GONE);
				fragment.errorLayout.setVisibility(View.GONE);
				fragment.resumeListView.setVisibility(View.VISIBLE);
				fragment.resumeAdapter.setList(fragment.resumeList);
			}
			break;
		// On a load failure, progress and list are hidden and the error layout is shown;
		// addResumeLayout keeps whatever visibility it had.
		case 22:
			fragment.progressBar.setVisibility(View.GONE);
			fragment.resumeListView.setVisibility(View.GONE);
			fragment.errorLayout.setVisibility(View.VISIBLE);
			break;
		case 12000:
			// The photo path arrives in the message's Bundle under the key held in
			// fragment.photoPathKey.
			fragment.loadResumeStatus(msg.getData().getString(fragment.photoPathKey));
			break;
		case 10000:
			fragment.headImage.setImageBitmap(fragment.headBitmap);
			// headBitmap is cleared once it has been set, so a second 10000 message would set a
			// null image.
			fragment.headBitmap = null;
			break;
		case 11000:
			fragment.headImage.setImageBitmap(null);
			break;
		case 1111:
			MobclickAgent.onEvent(this.fragment.getActivity(), SearchJobIds.code10056);
			fragment.deleteResume();
			break;
		case 2222:
			MobclickAgent.onEvent(this.fragment.getActivity(), SearchJobIds.code10057);
			Intent intent = new Intent(fragment.getActivity(), EditResumeActivity.class);
			// Edit and preview both read resumeList at currentPosition, so that index must be
			// valid before these messages are sent.
			intent.putExtra("resume_data", fragment.resumeList.get(fragment.currentPosition));
			fragment.startActivityForResult(intent, 1);
			break;
		case 3333:
			MobclickAgent.onEvent(this.fragment.getActivity(), SearchJobIds.code10058);
			Intent intent_pre = new Intent(fragment.getActivity(), ResumePreviewActivity.class);
			intent_pre.putExtra("resume_id", fragment.resumeList.get(fragment.currentPosition).getId());
			intent_pre.putExtra("resume_name", fragment.resumeList.get(fragment.currentPosition).getName());
			fragment.startActivity(intent_pre);
			break;
		case 4444:
			MobclickAgent.onEvent(this.fragment.getActivity(), SearchJobIds.code10059);
			fragment.showPrivacyDialog();
			break;
		case 5555:
			MobclickAgent.onEvent(this.fragment.getActivity(), SearchJobIds.code10060);
			fragment.showSendDialog();
			break;
		case 6666:
			MobclickAgent.onEvent(this.fragment.getActivity(), SearchJobIds.code10061);
			fragment.showDefaultDialog();
			break;
		case 7777:
			MobclickAgent.onEvent(this.fragment.getActivity(), SearchJobIds.code10062);
			fragment.publishResume();
			break;
		case 8888:
			MobclickAgent.onEvent(this.fragment.getActivity(), SearchJobIds.code10063);
			fragment.showExportDialog();
			break;
		case 9999:
			MobclickAgent.onEvent(this.fragment.getActivity(), SearchJobIds.code10064);
			fragment.showDeleteDialog();
			break;
		}
	}

}
