/*
 * Makes room for the label in the constructor by widening the right padding by a gap plus the
 * measured text width, then draws the text after the image in onDraw. The label width and padding
 * are computed once, so they reflect the contentDescription present at construction.
 */
package com.android.quanzhi.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.android.quanzhi.R;

/**
 * 图片按钮：在图片右边（没有图片时居中）写出它的 contentDescription，让只有图片的按钮也有字。
 */
public class LabelImageButton extends ImageButton {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int gap;
	private int labelWidth;

	public LabelImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(getResources().getColor(R.color.text_black));
		paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
		// gap is 4dp in pixels, for example 8 px at density 2.0.
		gap = (int) (4 * getResources().getDisplayMetrics().density);
		if (getContentDescription() != null) {
			labelWidth = (int) Math.ceil(paint.measureText(getContentDescription().toString()));
			// Widening the right padding makes the image shrink to the left part and leaves an
			// empty strip for the text.
			setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + gap + labelWidth, getPaddingBottom());
			// The minimum height is one text line plus four gaps, that is 16dp of extra vertical
			// room.
			setMinimumHeight((int) Math.ceil(paint.descent() - paint.ascent()) + 4 * gap);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (getContentDescription() == null) {
			return;
		}
		// With an image, x is the content's right edge plus one gap, since the padding was widened
		// by gap + labelWidth. Without an image, the text is centred across the whole width.
		float x = getDrawable() == null ? (getWidth() - labelWidth) / 2f : getWidth() - getPaddingRight() + gap;
		// ascent is negative, so subtracting half of descent + ascent lowers the baseline until
		// the text's visual middle sits on the view's middle.
		float y = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2;
		canvas.drawText(getContentDescription().toString(), x, y, paint);
	}
}
