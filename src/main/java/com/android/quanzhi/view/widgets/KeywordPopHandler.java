/*
 * Animates a KeywordPop's height in steps of 10: a message whose what is 1 grows it and a message
 * whose what is 2 shrinks it, one step per message. The cast requires KeywordPop to sit inside a
 * LinearLayout.
 */
package com.android.quanzhi.view.widgets;

import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

class KeywordPopHandler extends Handler {
	final KeywordPop pop;

	KeywordPopHandler(KeywordPop pop) {
		super();
		this.pop = pop;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: // 展开
			// Starting from an openingHeight of 0 with a maxHeight of 25, the heights set are 0,
			// 10 and 20; the next value, 30, fails the check, so the final height can stay below
			// maxHeight.
			if (pop.openingHeight <= pop.maxHeight) {
				LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) pop
						.getLayoutParams();
				p.height = pop.openingHeight;
				pop.setLayoutParams(p);
				pop.openingHeight += 10;
			}
			break;
		case 2: // 收起
			// Closing from 25 sets 25, 15 and 5; the next value, -5, is skipped, so the height can
			// stop above 0.
			if (pop.closingHeight >= 0) {
				LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) pop
						.getLayoutParams();
				p.height = pop.closingHeight;
				pop.setLayoutParams(p);
				pop.closingHeight -= 10;
			}
			break;
		default:
			break;
		}
	}
}
