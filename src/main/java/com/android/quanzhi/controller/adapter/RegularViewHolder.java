/*
 * Caches a row's name label and arrow icon; fields start null.
 */
package com.android.quanzhi.controller.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class RegularViewHolder {
	TextView dataName;
	ImageView arrow;
}
