/*
 * Abstract base view that rewrites each measure spec before passing it to the standard View
 * measurement, so that a WRAP_CONTENT size resolves to the view's suggested minimum instead of all
 * the space the parent offers. Subclasses supply their content width and height through the two
 * abstract methods and can override suggestedWidth and suggestedHeight. A subclass that calls
 * setMinimumWidth or setMinimumHeight therefore decides the wrapped size. dpToPx converts dp
 * fallbacks into pixels for the subclasses.
 */
package com.e.salah.android.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * A simple View that automatically measures itself in case of WRAP_CONTENT.
 */
public abstract class AutoMeasureView extends View {

    /*
     * -------------------------------------------------------------------
     * Constructors 
     * -------------------------------------------------------------------
     */

    public AutoMeasureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public AutoMeasureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public AutoMeasureView(Context context) {
        super(context);
    }

    /*
     * ---------------------------------------------------------------------------
     * Overrides  
     * ---------------------------------------------------------------------------
     */

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Each mode is rewritten before the base class sees it: UNSPECIFIED takes the content size
        // and AT_MOST takes the suggested minimum capped by the limit, while the mode is kept.
        super.onMeasure(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /*
     * ---------------------------------------------------------------------------
     * Methods
     * ---------------------------------------------------------------------------
     */    
    private int measureHeight(int measureSpec) {
        // The size is rebuilt with the same mode; an AT_MOST limit caps the suggested height.
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int ret = specSize;
        switch(specMode) {
        case MeasureSpec.UNSPECIFIED: {
            ret = MeasureSpec.makeMeasureSpec(getContentHeight(), specMode);
            break;
        }
        case MeasureSpec.AT_MOST: {
            ret = MeasureSpec.makeMeasureSpec(Math.min(suggestedHeight(), specSize), specMode);
            break;
        }
        case MeasureSpec.EXACTLY: {
            ret = MeasureSpec.makeMeasureSpec(specSize, specMode);
            break;
        }
        // Any other mode value is handled like EXACTLY, and the spec is rebuilt unchanged.
        default: {
            ret = MeasureSpec.makeMeasureSpec(specSize, specMode);
            break;
        }
        }

        return ret;
    }


    /**
     * Does the same as measureHeight for the horizontal axis. Example: an AT_MOST spec of 300 with
     * a suggested minimum width of 120 becomes AT_MOST 120. The base View.onMeasure takes the spec
     * size for AT_MOST, so the width becomes 120. A limit of 80 would cap it at 80.
     */
    private int measureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int ret = specSize;
        switch(specMode) {
        case MeasureSpec.UNSPECIFIED: {
            ret = MeasureSpec.makeMeasureSpec(getContentWidth(), specMode);
            break;
        }
        case MeasureSpec.AT_MOST: {
            ret = MeasureSpec.makeMeasureSpec(Math.min(suggestedWidth(), specSize), specMode);
            break;
        }
        case MeasureSpec.EXACTLY: {
            ret = MeasureSpec.makeMeasureSpec(specSize, specMode);
            break;
        }
        default: {
            ret = MeasureSpec.makeMeasureSpec(specSize, specMode);
            break;
        }
        }

        return ret;
    }


    /**
     * Pixel size used for an UNSPECIFIED spec, supplied by each subclass.
     */
    protected abstract int getContentWidth();
    protected abstract int getContentHeight();


    /**
     * Hook for the AT_MOST cap. By default it is the View's suggested minimum, which is the larger
     * of the value given to setMinimumHeight and the background's minimum height.
     */
    protected int suggestedHeight() {
        return getSuggestedMinimumHeight();
    }


    protected int suggestedWidth() {
        return getSuggestedMinimumWidth();
    }

    /**
     * Converts density-independent pixels to pixels.
     * @param dps
     * @return the corresponding number of pixels
     */
    public int dpToPx(int dps) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. For
        // example, 15 dp at density 1.5 gives 22.5 + 0.5 = 23 px, while a plain cast would give
        // 22.
        return (int)(dps * scale + 0.5f);
    }

}
