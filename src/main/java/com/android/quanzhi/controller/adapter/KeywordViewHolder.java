/*
 * Caches a keyword row's text view together with the adapter that created it.
 */
package com.android.quanzhi.controller.adapter;

import android.widget.TextView;

class KeywordViewHolder
{
	TextView				keywordText;
	final KeywordHistoryAdapter	owner;

	KeywordViewHolder(KeywordHistoryAdapter keywordHistoryAdapter)
	{
		owner = keywordHistoryAdapter;
	}
}
