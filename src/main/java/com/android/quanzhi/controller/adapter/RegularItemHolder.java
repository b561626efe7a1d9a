/*
 * Groups the name text view and the arrow image view of one row.
 */
package com.android.quanzhi.controller.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 条目视图持有者
 */
class RegularItemHolder
{
	TextView	nameText;
	ImageView	arrowImage;
}
