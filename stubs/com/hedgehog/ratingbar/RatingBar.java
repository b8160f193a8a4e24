package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Stand-in for the hedgehog RatingBar (com.hedgehog.ratingbar), written from the app's calls. It is a working
 * replacement for a read-only star display: a row of five star views; {@link #setStar(float)} fills that many stars,
 * a fractional part filling that part of the next star. Layout attributes are not read.
 */
public class RatingBar extends LinearLayout {

    /**
     * Fixed at five stars; the library's RatingBar takes the count from its starCount layout
     * attribute.
     */
    private static final int STAR_COUNT = 5;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            Drawable empty = ContextCompat.getDrawable(context, android.R.drawable.star_off);
            Drawable full = ContextCompat.getDrawable(context, android.R.drawable.star_on);
            ClipDrawable fill = new ClipDrawable(full, Gravity.START, ClipDrawable.HORIZONTAL);
            ImageView star = new ImageView(context);
            star.setImageDrawable(new LayerDrawable(new Drawable[]{empty, fill}));
            addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        setStar(0);
    }

    /**
     * Shows starCount stars filled (0 to 5; 4.5 fills four and a half).
     */
    public void setStar(float starCount) {
        for (int i = 0; i < getChildCount(); i++) {
            float part = Math.max(0f, Math.min(1f, starCount - i));
            ImageView star = (ImageView) getChildAt(i);
            LayerDrawable layers = (LayerDrawable) star.getDrawable();
            layers.getDrawable(1).setLevel(Math.round(part * 10000));
            star.invalidate();
        }
    }
}
