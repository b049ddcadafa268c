package com.solvano.zica.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView drawn in the system's sans-serif typeface; the drawer's menu entries use it.
 */
public class TextViewSans extends TextView {

	public TextViewSans(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeface(Typeface.SANS_SERIF);
	}
}
