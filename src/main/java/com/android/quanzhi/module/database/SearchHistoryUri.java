/*
 * Content URI for the search_history table that MyDbProvider serves.
 */
package com.android.quanzhi.module.database;

import android.net.Uri;

public interface SearchHistoryUri {
	Uri uri = Uri.parse("content://quanzhi/search_history");
}
