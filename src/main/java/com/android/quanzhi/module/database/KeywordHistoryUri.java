/*
 * Content URI for the keyword_history table that MyDbProvider serves.
 */
package com.android.quanzhi.module.database;

import android.net.Uri;

public interface KeywordHistoryUri {
	Uri uri = Uri.parse("content://quanzhi/keyword_history");
}
