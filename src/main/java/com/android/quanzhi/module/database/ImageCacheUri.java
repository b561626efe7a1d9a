/*
 * Content URI for the image_cache table that MyDbProvider serves.
 */
package com.android.quanzhi.module.database;

import android.net.Uri;

public interface ImageCacheUri {
	Uri uri = Uri.parse("content://quanzhi/image_cache");
}
