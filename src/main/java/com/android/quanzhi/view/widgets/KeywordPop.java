/*
 * Inflates v_keyword_pop_content into itself and keeps position, height (maxHeight 200),
 * thread-pool and KeywordPopHandler fields for the keyword panel. The handler is given this view.
 */
package com.android.quanzhi.view.widgets;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.android.quanzhi.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class KeywordPop extends LinearLayout {

	public KeywordPop(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Because this layout is passed as the root, the inflated content is attached directly as
		// its children.
		LayoutInflater.from(context).inflate(R.layout.v_keyword_pop_content,
				this);
	}

	int startX;
	int startY;
	ExecutorService executor = Executors.newCachedThreadPool();
	private final int TYPE_FIRST = 1;
	private final int TYPE_SECOND = 2;
	int maxHeight = 200;
	int openingHeight;
	int closingHeight;
	private Handler handler = new KeywordPopHandler(this);
}
