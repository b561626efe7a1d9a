/*
 * Builds, all in code, the view shown when a list fails to load. It holds an error image, a fixed
 * message and a retry button. The button gets the id retry_btn so it can be found and given a
 * click handler.
 */
package com.android.quanzhi.view.widgets;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.quanzhi.R;

/**
 * 列表加载失败追加的View
 * 
 */
public class ListFaildlayout extends LinearLayout {

	public ListFaildlayout(Context context) {
		// No orientation is set, so LinearLayout's default horizontal orientation places the three
		// views side by side.
		super(context);
		ImageView iv = new ImageView(context);
		iv.setBackgroundResource(R.drawable.network_error_logo);
		this.addView(iv);
		TextView tv = new TextView(context);
		tv.setText("网络不好");
		tv.setTextSize(16);
		tv.setTextColor(context.getResources().getColor(R.color.text_dark_gray));
		this.addView(tv);
		Button btn = new Button(context);
		btn.setId(R.id.retry_btn);
		btn.setText(R.string.reTry);
		btn.setTextColor(context.getResources().getColor(R.color.white));
		this.addView(btn);
	}
}
