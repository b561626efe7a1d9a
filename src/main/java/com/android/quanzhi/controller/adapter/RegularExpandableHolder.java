/*
 * Keeps a row's name label and arrow icon, unset until assigned.
 */
package com.android.quanzhi.controller.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class RegularExpandableHolder {
	TextView dataName;
	ImageView arrow;
}
