/*
 * Enforces InputLimits.maxLength on an EditText and shows or hides a companion view depending on
 * whether the field holds text. When input runs past the limit, it truncates the text and puts the
 * cursor back inside it.
 */
package com.android.quanzhi.controller.jobsearch;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public class MaxLengthWatcher implements TextWatcher{

	private EditText editText;
	private View imageView;

	public MaxLengthWatcher(EditText edittext,View imageView){
		this.editText = edittext;
		this.imageView = imageView;
	}
	@Override
	public void afterTextChanged(Editable editable) {
		 Editable editable2 = editText.getText();
         int i = editable2.length();
         // A length exactly equal to maxLength matches no branch, so the companion view keeps its
         // current visibility.
         if (i > 0 && i < InputLimits.maxLength) {
             imageView.setVisibility(View.VISIBLE);
         }else if (i > InputLimits.maxLength) {
             // Cut the text back to the limit and keep the cursor inside it
             int j = Selection.getSelectionEnd(editable2);
             String str = editable2.toString().substring(0, InputLimits.maxLength);
             // setText fires this watcher again. The new length then equals maxLength, so that
             // nested call changes nothing.
             editText.setText(str);
             editable2 = editText.getText();
             int k = editable2.length();
             // The old cursor can sit past the shortened text, for example at 12 with a limit of
             // 10, so it is clamped to the new length.
             if (j > k) {
                 j = editable2.length();
             }
             Selection.setSelection(editable2, j);
         } else if(i == 0){
        	 imageView.setVisibility(View.INVISIBLE);
         }
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
