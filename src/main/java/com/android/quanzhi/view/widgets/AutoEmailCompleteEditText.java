/*
 * Suggests complete email addresses from eight fixed domain suffixes. EmailSuggestAdapter reads
 * its items list, and updateSuggestions fills that list. A threshold of 1 lets the dropdown open
 * from the first typed character.
 */
package com.android.quanzhi.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import com.android.quanzhi.R;

/**
 * 匹配常用邮箱的自动补全文本框
 * 
 */
public class AutoEmailCompleteEditText extends AutoCompleteTextView {
	private static final String EMAIL_SUFFIXES[] = { "@qq.com", "@163.com",
			"@126.com", "@gmail.com", "@hotmail.com", "@sina.com", "@sohu.com",
			"@139.com" };
	EmailSuggestAdapter adapter;
	boolean dropDownEnabled = true;

	public AutoEmailCompleteEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setDropDownHeight(200);

		adapter = new EmailSuggestAdapter(this, context);

		setDropDownBackgroundResource(R.color.background_light_gray);
		setAdapter(adapter);
		addTextChangedListener(new EmailCompleteWatcher(this));
		setThreshold(1);
	}

	void updateSuggestions(String target) {
		if (target.length() > 0) {
			for (int i = 0; i < EMAIL_SUFFIXES.length; i++) {
				if (target.contains("@")) {
					String domainName = target.substring(
							target.indexOf("@") + 1, target.length());
					if (EMAIL_SUFFIXES[i].contains(domainName)) {
						String res = target
								.substring(0, target.indexOf("@"))
								+ EMAIL_SUFFIXES[i];
						adapter.items.add(res);
					}
				} else {
					String res = target + EMAIL_SUFFIXES[i];
					adapter.items.add(res);
				}
			}
		}
	}

	public void setDropDownEnable(boolean dropDownEnabled) {
		this.dropDownEnabled = dropDownEnabled;
	}
}
