/*
 * TextView whose glyphs are drawn heavier than regular weight by stroking their outlines as well
 * as filling them.
 */
package com.kb.tool.gamemerge.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 描述: 中粗体文字，比常规粗、比粗体细
 */
public class MediumBoldTextView extends TextView {

    public MediumBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A thin stroke around each glyph thickens it by less than fake bold does.
        getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        // Paint stroke width is in pixels, so this fixed value thickens text by the same pixel
        // amount at every screen density.
        getPaint().setStrokeWidth(0.8f);
    }
}
