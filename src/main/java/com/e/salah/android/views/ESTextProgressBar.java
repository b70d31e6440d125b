/*
 * Draws a progress bar with an optional title and a value label, in a layout chosen by the style
 * attribute: 0 puts the title above the bar and 1 puts it to the left. The bar length is the
 * progress's share of the minValue to maxValue range, applied to the width left for the bar. The
 * bar is filled with a horizontal gradient from createShader, built either from four fixed colours
 * or from one bar colour. The title, value and bar share one TextPaint, one Paint and three Rects
 * created by initPaints, which also sets the minimum size that AutoMeasureView uses for
 * wrap_content.
 */
package com.e.salah.android.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.e.salah.AttrIds;

/**
 * Progress bar with text.
 * 
 */
public class ESTextProgressBar extends AutoMeasureView {
    /**
     * style picks the layout (0 vertical, 1 horizontal) and colorType picks the fill (0 multi, 1
     * single). sampleSize and defaultSize are dp floors for the minimum width and height.
     */
    private int style, progress, maxValue, minValue, titleMinWidth, titleMinHeight, sampleSize = 40, defaultSize = 20,
            barColor, colorType, fontStyle, fontSize;
    private String title = "", unit;
    private Paint barPaint;
    private TextPaint textPaint;
    private Rect valueBounds, titleBounds, barBounds;
    private int valueColor;
    private int titleColor;

    /*
     * ---------------------------------------------------------------------------
     * Constructors
     * ---------------------------------------------------------------------------
     */

    public ESTextProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, AttrIds.Styleable.ESTextProgressBar, defStyle, 0);
        try {
            this.style = a.getInt(AttrIds.Styleable.ESTextProgressBar_Style, 0);// Default is the vertical style.
            this.title = a.getString(AttrIds.Styleable.ESTextProgressBar_Title);
            this.titleColor = a.getColor(AttrIds.Styleable.ESTextProgressBar_TitleColor, Color.BLACK);
            this.fontStyle = a.getInt(AttrIds.Styleable.ESTextProgressBar_FontStyle, Typeface.NORMAL);
            this.fontSize = a.getDimensionPixelSize(AttrIds.Styleable.ESTextProgressBar_FontSize, 10);
            // fontSize is read before this line because the measured title width and height, which
            // are the defaults for both title minimums, depend on it. A null title measures 0.
            this.titleMinWidth = a.getDimensionPixelSize(AttrIds.Styleable.ESTextProgressBar_TitleMinimumWidth,
                    measureTextWidth(title));
            this.titleMinHeight = a.getDimensionPixelSize(AttrIds.Styleable.ESTextProgressBar_TitleMinimumHeight,
                    measureTextHeight(title));
            this.valueColor = a.getColor(AttrIds.Styleable.ESTextProgressBar_ValueColor, Color.BLACK);
            this.colorType = a.getInt(AttrIds.Styleable.ESTextProgressBar_ColorType, 0);// Default is multi color.
            this.barColor = a.getColor(AttrIds.Styleable.ESTextProgressBar_BarColor, Color.BLUE);
            this.maxValue = a.getInt(AttrIds.Styleable.ESTextProgressBar_MaxValue, 100);
            this.minValue = a.getInt(AttrIds.Styleable.ESTextProgressBar_MinValue, 0);
            unit = a.getString(AttrIds.Styleable.ESTextProgressBar_Unit);
            unit = (unit == null) ? "%" : unit;// Default is tha % value.
            this.progress = a.getInt(AttrIds.Styleable.ESTextProgressBar_Progress, 25);
            // initPaints runs last so that the minimum size reflects the style, title and title
            // minimums read above.
            initPaints();
        } finally {
            a.recycle();
        }
    }


    public ESTextProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ESTextProgressBar(Context context) {
        super(context);
        // The range and unit take the same defaults as the attribute constructor's.
        this.maxValue = 100;
        this.unit = "%";
        initPaints();
    }

    /*
     * ---------------------------------------------------------------------------
     * Setters / Getters
     * ---------------------------------------------------------------------------
     */

    /**
     * @return the value
     */
    public int getProgress() {
        return progress;
    }


    /**
     * @param value
     *            the value to set
     */
    public ESTextProgressBar setProgress(int value) {
        this.progress = value;
        invalidate();
        return this;
    }


    /**
     * @return the max
     */
    public int getMaxValue() {
        return maxValue;
    }


    /**
     * @param maxValue
     *            the max to set
     */
    public void setMaxValue(int maxValue) {
        // The value is only stored, and no redraw is requested. It must differ from minValue,
        // because both draw methods divide by their difference.
        this.maxValue = maxValue;
    }


    /**
     * @return the minValue
     */
    public int getMinValue() {
        return minValue;
    }


    /**
     * @param minValue
     *            the minValue to set
     */
    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    /**
     * @return the title
     */
    public String getTitleTxt() {
        return title;
    }


    /**
     * @param title
     *            the Title to set
     */
    public void setTitleTxt(String title) {
        // The value is only stored. titleMinWidth, titleMinHeight and the minimum size keep the
        // measures of the title read in the constructor.
        this.title = title;
    }

    /*
     * ---------------------------------------------------------------------------
     * Methods
     * ---------------------------------------------------------------------------
     */

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A style other than 0 or 1 draws nothing beyond the base view.
        switch (style) {// Depending on style draws different bars
        case 0: {// vertical
            drawVertical(canvas);
            break;
        }
        case 1: {// horizontal
            drawHorizontal(canvas);
            break;
        }
        }
    }

/**
 * Method to draw a vertical progressbar.<br> 
 * @param canvas
 */
    private void drawVertical(Canvas canvas) {
        if (this.title != null) {
            textPaint.setTextSize(this.fontSize);
            textPaint.setColor(titleColor);
            textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, this.fontStyle));
            textPaint.getTextBounds(title, 0, title.length(), this.titleBounds);
            // Centres the title horizontally by the centre of its bounds and puts its top at y 0
            // through the ascent.
            int xPos = (getWidth() / 2) - this.titleBounds.centerX();
            int yPos = (int) Math.abs(textPaint.ascent());
            canvas.drawText(title, xPos, yPos, textPaint);
        }
        // Example: width 200, progress 25 and range 0 to 100 give 200 * 25 / 100 = 50 px.
        // Multiplying before dividing keeps integer precision.
        int length = getWidth() * (progress - minValue) / (maxValue - minValue);
        // When the title is null, titleBounds keeps its last measure, which starts out empty, so
        // the titleMinHeight floor applies.
        int height = this.titleBounds.height();
        height = height < titleMinHeight ? titleMinHeight : height;
        // Moves the origin below the title row. The translation is never undone, so the bar and
        // the value label both use it.
        canvas.translate(0, height);
        barPaint.setShader(createShader(0));
        // Math.abs turns a progress below minValue into a positive length, so -20 px is drawn as
        // 20 px. The rectangle's height is the full view height measured from the shifted origin.
        barBounds.set(0, 0, Math.abs(length), getHeight());
        canvas.drawRect(barBounds, barPaint);
        String value = progress + unit;
        // Reset clears the title settings before the smaller value font is applied. drawVertical
        // sets them again on the next draw.
        textPaint.reset();
        textPaint.setTextSize((float) (this.fontSize * 0.75));
        textPaint.setColor(valueColor);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, this.fontStyle));
        textPaint.getTextBounds(value, 0, value.length(), this.valueBounds);
        canvas.drawText(value, (getWidth() / 2) - valueBounds.centerX(), (valueBounds.centerY() / 2)
                + (int) Math.abs(textPaint.ascent()), textPaint);
    }
/**
 * drawHorizontal progress bar.<br>
 * @param canvas
 */
    private void drawHorizontal(Canvas canvas) {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        if (this.title != null) {
            textPaint.setTextSize(this.fontSize);
            textPaint.setColor(titleColor);
            textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, this.fontStyle));
            textPaint.getTextBounds(title, 0, title.length(), this.titleBounds);
            // Offsetting by the ascent puts the top of the title on the top padding.
            int yPos = (int) (Math.abs(textPaint.ascent()) + paddingTop);
            canvas.drawText(title, paddingLeft, yPos, textPaint);
        }

        int width = this.titleBounds.width();
        // The bar track starts after the larger of the title's measured width and titleMinWidth.
        width = width < titleMinWidth ? titleMinWidth : width;
        canvas.translate(width + paddingLeft, paddingTop);
        // Example: width 300, a title slot of 60 and 10 px padding on each side leave a 220 px
        // track. Progress 25 in 0 to 100 then gives 220 * 25 / 100 = 55 px.
        int gradientWidth = (getWidth() - width - paddingRight - paddingLeft) * (progress - minValue)
                / (maxValue - minValue);
        // The gradient spans getWidth() minus the title slot, so it ends beyond the track end by
        // the left and right padding.
        barPaint.setShader(createShader(width));
        barBounds.set(0, 0, Math.abs(gradientWidth), getHeight() - paddingTop - paddingBottom);
        canvas.drawRect(barBounds, barPaint);
        String value = progress + unit;
        textPaint.reset();
        textPaint.setTextSize((float) (this.fontSize * 0.75));
        textPaint.setColor(valueColor);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, this.fontStyle));
        textPaint.getTextBounds(value, 0, value.length(), this.valueBounds);
        // Centres the label over the track in the translated coordinates, with its top at the top
        // padding.
        canvas.drawText(value, ((getWidth() - width - paddingRight - paddingLeft) / 2) - valueBounds.centerX(),
                (int) Math.abs(textPaint.ascent()), textPaint);
    }

    /**
     * Builds a horizontal gradient that starts at the bar's origin and reaches its last colour
     * only at the given end. In multi-colour mode the colour at the bar's end therefore follows
     * the progress. Single-colour mode repeats barColor because LinearGradient needs at least two
     * colours. MIRROR reflects the gradient past its end.
     */
    private Shader createShader(int offset) {
        int[] intArray = null;
        switch (colorType) {
        case 0:// multi color
            intArray = new int[] { Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE };
            break;
        case 1:// single color
            intArray = new int[] { barColor, barColor };
            break;
        }
        return new LinearGradient(0, 0, getWidth() - offset, 0, intArray, null, Shader.TileMode.MIRROR);
    }


    /**
     * Replaces the shared Rects and paints, which the draw methods use without null checks, and
     * then recomputes the minimum size. Every constructor calls it.
     */
    private void initPaints() {
        this.titleBounds = new Rect(0, 0, 0, 0);
        this.valueBounds = new Rect(0, 0, 0, 0);
        this.barBounds = new Rect(0, 0, 0, 0);
        this.barPaint = new Paint();
        this.textPaint = new TextPaint();
        updateMinimumSize();
    }


    @Override
    protected int getContentHeight() {
        return getHeight();
    }


    @Override
    protected int getContentWidth() {
        return getWidth();
    }


    /**
     * The vertical layout stacks the title and the bar, so it doubles the height floor. The
     * horizontal layout places them side by side, so it doubles the width floor. Example: at
     * density 2 with no title, minHeight is 40 px and minWidth is 80 px, giving a vertical minimum
     * of 80 by 80 px before padding.
     */
    private void updateMinimumSize() {
        int minHeight, minWidth;
        if (null == title) {
            minHeight = dpToPx(defaultSize);
            minWidth = dpToPx(sampleSize);
        } else {
            // A title raises the floors to its own minimum sizes wherever those exceed the dp
            // fallbacks.
            minHeight = Math.max(titleMinHeight, dpToPx(defaultSize));
            minWidth = Math.max(titleMinWidth, dpToPx(sampleSize));
        }

        switch (style) {
        case 0: {// vertical
            setMinimumHeight(2 * minHeight + getPaddingTop() + getPaddingBottom());
            setMinimumWidth(getPaddingLeft() + minWidth + getPaddingRight());
            break;
        }
        case 1: {// horizontal
            setMinimumHeight(minHeight + getPaddingTop() + getPaddingBottom());
            setMinimumWidth(2 * minWidth + getPaddingLeft() + getPaddingRight());
            break;
        }
        }
    }

    /**
     * Calculates the width required to write the given text String.<br>
     * @param text to be written in one Line.
     * @return the width required.
     */
    private int measureTextWidth(String text) {
        // Measures with fontSize and the default typeface only, not with fontStyle as the draw
        // methods do.
        int ret = 0;
        if (text != null) {
            Rect r = new Rect();
            Paint p = new Paint();
            p.setTextSize(this.fontSize);
            p.getTextBounds(text, 0, text.length(), r);
            ret = r.width();
        }
        return ret;
    }

/**
 * Calculates the height required to write the given text String.<br>
 * @param text to be written in one Line.
 * @return The height required.
 */
    private int measureTextHeight(String text) {
        // Like measureTextWidth, it ignores fontStyle. The bounds height depends on the glyphs in
        // the text, not on the font's full ascent and descent.
        int ret = 0;
        if (text != null) {
            Rect r = new Rect();
            Paint p = new Paint();
            p.setTextSize(this.fontSize);
            p.getTextBounds(text, 0, text.length(), r);
            ret = r.height();
        }
        return ret;
    }
}
