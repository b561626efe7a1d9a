/*
 * Forwards a keyword, its description and its serialized condition string to HistoryDao for
 * saving.
 */
package com.android.quanzhi.controller.jobsearch;

import com.android.quanzhi.module.database.HistoryDao;

public class SearchDatabaseProxy {

	public static void saveValue(String key ,String desc,String conditionString){
		HistoryDao.saveKeyword(key,desc,conditionString);
	}
}
