/*
 * Handles a tap on a job row for the shared DetailPagerAdapter by sending a LOAD_JOB_LIST message
 * that carries that job's id to the adapter's handler, then showing the job progress view and
 * hiding the job detail layout.
 */
package com.android.quanzhi.controller.adapter;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;


class JobItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final DetailPagerAdapter host;

    JobItemClickListener(DetailPagerAdapter detailpageradapter) {
        this.host = detailpageradapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i,
                            long l) {
        Message msg = host.handler.obtainMessage();
        msg.what = DetailPagerAdapter.LOAD_JOB_LIST;
        // The row position is used directly as the index into jobList.
        msg.obj = host.jobList.get(i).getId();
        host.handler.sendMessage(msg);
        host.jobProgress.setVisibility(View.VISIBLE);
        host.jobDetailLayout.setVisibility(View.GONE);
        host.jobErrorLayout.setFocusable(false);
    }
}
