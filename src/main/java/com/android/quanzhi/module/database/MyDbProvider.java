/*
 * Serves the image_cache, search_history and keyword_history tables of QuanzhiDbHelper's database
 * under the authority quanzhi. Each operation maps the URI to a code with the static UriMatcher,
 * picks the table for that code and passes the caller's projection, selection, arguments and
 * values straight to SQLite; a URI that does not match throws IllegalArgumentException. query
 * registers its cursor for change notification on the URI, and insert, update and delete send
 * notifications, so open cursors can learn of later writes.
 */
package com.android.quanzhi.module.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

public class MyDbProvider extends ContentProvider {
	/**
	 * Only the three bare table paths are registered, so a URI with an appended id, such as the
	 * one insertRow returns, matches nothing and every method rejects it.
	 */
	private static final UriMatcher uriMatcher;

	/**
	 * Match codes; they only need to differ from each other and from UriMatcher.NO_MATCH, which is
	 * -1.
	 */
	private static final int imageCache=1000;
	private static final int searchHistory=2000;
	private static final int keywordHistory=3000;

	static{
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI("quanzhi", "image_cache", imageCache);
		uriMatcher.addURI("quanzhi", "search_history", searchHistory);
		uriMatcher.addURI("quanzhi", "keyword_history", keywordHistory);
	}
	private SQLiteOpenHelper dbHelper ;

	@Override
	public final boolean onCreate() {
		// getInstance returns one shared helper, so the provider works on the same QuanzhiDbHelper
		// as any other caller of getInstance.
		dbHelper = QuanzhiDbHelper.getInstance(getContext());
		return dbHelper != null ;
	}


	/**
	 * 执行插入操作的工具方法
	 */
	private Uri insertRow(String table,Uri uri,ContentValues values){
		Uri insertUri = null ;
		// SQLiteDatabase.insert returns -1 on failure; in that case no notification is sent and
		// null goes back to the caller.
		long id = dbHelper.getWritableDatabase().insert(table, null, values);
		if(id > 0){
			insertUri = ContentUris.withAppendedId(uri, id);
			getContext().getContentResolver().notifyChange(insertUri, null);
		}
		return insertUri ;
	}

	/**
	 * query方法的参数uri就是代表了
	 * 要查询的数据，选择对应的表作为查询的表，返回Cursor
	 *
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {

		int code = uriMatcher.match(uri);
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		SQLiteDatabase db  = dbHelper.getReadableDatabase();
		switch (code){
			case imageCache:
				qb.setTables("image_cache");
				break;
			case searchHistory:
				qb.setTables("search_history");
				break;
			case keywordHistory:
				qb.setTables("keyword_history");
				break;
			default:
				throw new IllegalArgumentException("Query faild by Unknown URI:"+ uri);
		}
		//会根据projection、selection、selectionArgs 等参数的变化来定义查询出一些特定的结果集
		Cursor cursor = qb.query(db,projection,selection,selectionArgs,
				null, null,sortOrder);
		// Lets the returned cursor watch this URI, so the notifyChange calls in insert, update and
		// delete reach it.
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}
	/**
	 * 插入部分记录到对应的表中
	 *
	 */
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		int code = uriMatcher.match(uri);
		Uri insertUri = null ;
		switch (code){
			case imageCache:
				insertUri = insertRow("image_cache",uri,values);
				break;
			case searchHistory:
				insertUri = insertRow("search_history",uri,values);
				break;
			case keywordHistory:
				insertUri = insertRow("keyword_history",uri,values);
				break;
			default:
				throw new IllegalArgumentException("Insert faild by Unknown URI:"+ uri);
		}
		return insertUri;
	}

	/**
	 * delete方法的参数uri就是代表了
	 * 要删除的数据，选择对应的表删除
	 *
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int code = uriMatcher.match(uri);
		int count = 0;
		SQLiteDatabase db  = dbHelper.getWritableDatabase();
		switch (code){
			case imageCache:
				count = db.delete("image_cache", selection, selectionArgs);
				break;
			case searchHistory:
				count = db.delete("search_history", selection, selectionArgs);
				break;
			case keywordHistory:
				count = db.delete("keyword_history", selection, selectionArgs);
				break;
			default:
				throw new IllegalArgumentException("Delete faild by Unknown URI:"+ uri);
		}
		// Observers are notified even when no row was deleted.
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	/**
	 *返回指定Uri所代表数据的MIME类型
	 *
	 */
	@Override
	public String getType(Uri uri) {
		// Every table reports a directory type and no single-row type exists, which matches the
		// matcher accepting only URIs without an id.
		int code = uriMatcher.match(uri);
		String mimeType = null ;
		switch (code){
			case imageCache:
				mimeType = "vnd.quanzhi.dir/image_cache";
				break;
			case searchHistory:
				mimeType = "vnd.quanzhi.dir/search_history";
				break;
			case keywordHistory:
				mimeType = "vnd.quanzhi.dir/keyword_history";
				break;			
			default:
				throw new IllegalArgumentException("getType faild by Unknown URI:"+ uri);
		}
		return mimeType;
	}
	/**
	 *update方法可以修改指定内容提供器URI对应的数据
	 *
	 */
	@Override
	public int update(Uri uri, ContentValues values, String where, String[] selectionArgs) {
		int code = uriMatcher.match(uri);
		int updateRows = 0 ;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		switch (code) {
		case imageCache:
			updateRows = db.update("image_cache", values, where, selectionArgs);
			break;
		case searchHistory:
			updateRows = db.update("search_history", values, where, selectionArgs);
			break;
		case keywordHistory:
			updateRows = db.update("keyword_history", values, where, selectionArgs);
			break;
		default:
			throw new IllegalArgumentException("Update faild by Unknown URI:"+ uri);
		}
		// As in delete, observers are notified whatever updateRows is.
		getContext().getContentResolver().notifyChange(uri, null);
		return updateRows;
	}
}
