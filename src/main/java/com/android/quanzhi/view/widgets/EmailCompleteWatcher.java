/*
 * After each edit, rebuilds the suggestion list of an AutoEmailCompleteEditText and opens its
 * dropdown, but does nothing while that view's dropDownEnabled flag is false.
 */
package com.android.quanzhi.view.widgets;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * 实现默认候选词
 * 
 */
class EmailCompleteWatcher implements TextWatcher {
	final AutoEmailCompleteEditText editText;

	EmailCompleteWatcher(AutoEmailCompleteEditText editText) {
		super();
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Only the after-change callback does any work; the other two callbacks are empty.
		if (editText.dropDownEnabled) {
			// 当前编辑框的内容
			String currentText = s.toString();

			// 每次先清除，再重新填充
			editText.adapter.items.clear();
			// Input made only of whitespace, such as "  ", leaves the list empty, yet the adapter
			// is still notified and the dropdown is still shown.
			if (!TextUtils.isEmpty(currentText.trim())) {
				editText.updateSuggestions(currentText);
			}
			editText.adapter.notifyDataSetChanged();
			// 下拉菜单弹出
			editText.showDropDown();
		}
	}
}
