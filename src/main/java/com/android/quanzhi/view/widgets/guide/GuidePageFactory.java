/*
 * Builds the guide pages by inflating page_item once for each index from 0 to pageCount - 1 and
 * setting the matching guide image on each. The Handler passed in is kept in a static field.
 */
package com.android.quanzhi.view.widgets.guide;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.android.quanzhi.R;

import java.util.ArrayList;
import java.util.List;

public class GuidePageFactory {

	/**
	 * Holds the Handler from the most recent getPageViews call; each call replaces it.
	 */
	private static Handler handler;
	private static int pageCount = 3;

	private static View createPageView(Context context, int index) {

		View view = LayoutInflater.from(context).inflate(R.layout.page_item,
				null);
		ImageView img = (ImageView) view.findViewById(R.id.image);

		// Any index above 2 falls to the default case and keeps the layout's own image, so raising
		// pageCount above 3 needs a new case here.
		switch (index) {
		case 0:
			img.setImageResource(R.drawable.guide1);
			break;
		case 1:
			img.setImageResource(R.drawable.guide2);
			break;
		case 2:
			img.setImageResource(R.drawable.guide3);
			break;
		default:
			break;
		}
		return view;
	}

	public static List<View> getPageViews(Context context, Handler h) {
		handler = h;
		List<View> pageList = new ArrayList<View>();
		// Each call inflates fresh views, so lists returned by separate calls share no View.
		for (int i = 0; i < pageCount; i++) {
			pageList.add(createPageView(context, i));
		}
		return pageList;
	}

}
