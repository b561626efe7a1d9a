/*
 * Groups one job search row's views: six text views plus an image view named checkBox.
 */
package com.android.quanzhi.controller.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SearchJobViewHolder
{
	TextView	jobName;
	TextView	address;
	TextView	date;
	TextView	companyName;
	TextView	companyInfo;
	TextView	jobInfo;
	ImageView	checkBox;
}
