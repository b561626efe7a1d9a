/*
 * Groups the name and description text views of one row.
 */
package com.android.quanzhi.controller.adapter;

import android.widget.TextView;

class LanguageViewHolder
{
	TextView	languageName;
	TextView	description;
}
