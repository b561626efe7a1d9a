/*
 * Creates and holds the SQLite database quanzhi.db at version 1, with three tables, image_cache,
 * search_history and keyword_history, each keyed by an autoincrement _id. getInstance hands out
 * one shared instance, built on the first call with that caller's context. Tables are created in
 * onCreate only, which runs when the database file does not yet exist.
 */
package com.android.quanzhi.module.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class QuanzhiDbHelper extends SQLiteOpenHelper{
	
	/**
	 * The constructor is public, so code can still build helpers apart from the shared instance.
	 */
	public QuanzhiDbHelper(Context context){
		super(context, "quanzhi.db", null, 1);
	}
	
	private static QuanzhiDbHelper instance = null ;
	
	/**
	 * Synchronized so two threads calling at the same time get one instance; once it exists, the
	 * context argument of later calls is ignored.
	 */
	public synchronized static QuanzhiDbHelper getInstance(Context context){
		if(instance == null){
			instance = new QuanzhiDbHelper(context);
		}
		return instance ;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createTables(db);
	}
	private void createTables(SQLiteDatabase db){
		createImageCacheTable(db);
		createSearchHistoryTable(db);
		createKeywordHistoryTable(db);
	}
	
	private void createImageCacheTable(SQLiteDatabase db){
		StringBuffer buff = new StringBuffer();
		buff.append("CREATE TABLE image_cache (");
		buff.append("_id INTEGER PRIMARY KEY AUTOINCREMENT,");
		buff.append("imageId TEXT ,");
		buff.append("image_path TEXT ,");
		buff.append("type TEXT ,");
		buff.append("path TEXT ");
		buff.append(");");
		db.execSQL(buff.toString());
	}
	
	private void createSearchHistoryTable(SQLiteDatabase db){
		StringBuffer buff = new StringBuffer();
		buff.append("CREATE TABLE search_history (");
		buff.append("_id INTEGER PRIMARY KEY AUTOINCREMENT,");
		buff.append("condition TEXT ,");
		buff.append("condition_text TEXT ,");
		buff.append("new_job_count TEXT ,");
		// Because opt_time is NOT NULL, every insert must supply it, and HistoryDao sets it to
		// System.currentTimeMillis(). A LONG column has numeric affinity in SQLite, so the
		// millisecond values sort as numbers.
		buff.append("opt_time LONG NOT NULL");
		buff.append(");");
		db.execSQL(buff.toString());
	}
	
	private void createKeywordHistoryTable(SQLiteDatabase db){
		StringBuffer buff = new StringBuffer();
		buff.append("CREATE TABLE keyword_history (");
		buff.append("_id INTEGER PRIMARY KEY AUTOINCREMENT,");
		buff.append("keyword TEXT ,");
		buff.append("job_name TEXT ,");
		buff.append("company_name TEXT ,");
		buff.append("opt_time LONG NOT NULL");
		buff.append(");");
		db.execSQL(buff.toString());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		migrate(db, oldVersion, newVersion);
	}
	
	private void migrate(SQLiteDatabase db,int oldVersion,int newVersion){
	}

	/**
	 * An empty override means opening a file that has a higher version than 1 leaves the schema
	 * untouched, where the base class would throw an exception.
	 */
	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
