/*
 * Draws an optional drawable at the left, centred vertically inside the padding, and one or more
 * lines of text to its right, with each line given an equal share of the view height. The
 * attribute constructor reads the text, colour, font and image size from the theme. initPaints
 * then sets the minimum size that AutoMeasureView uses for wrap_content. setText fills the lines
 * array, which the measuring and drawing code both read. measureTextWidth also sets textOffsetX,
 * the horizontal centre that drawLine aligns every line to.
 */
package com.e.salah.android.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.e.salah.AttrIds;

/**
 * View with text and drawable image.<br>
 * 
 */
public class ESTextImageView extends AutoMeasureView {
    /**
     * Fallback size in dp, used for the image's minimum dimensions and as a floor for the view's
     * own minimum width and height.
     */
    private int defaultSize = 20;
    private Rect textBounds;
    private Drawable image;
    /**
     * textOffsetX is written by measureTextWidth and read by drawLine. imageMinWidth also fixes
     * the left edge of the text in onDraw.
     */
    private int textColor, fontStyle, fontSize, imageMinWidth, imageMinHeight, textOffsetX;
    private TextPaint textPaint;
    private String text, lines[];

    /*
     * ---------------------------------------------------------------------------
     * Constructors
     * ---------------------------------------------------------------------------
     */

    public ESTextImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, AttrIds.Styleable.ESTextImageView, defStyle, 0);
        try {
            // setText runs before the font and image sizes are read, so its minimum-size update
            // sees zeros. The initPaints call below recomputes the size after every attribute is
            // set.
            setText(a.getString(AttrIds.Styleable.ESTextImageView_Text));
            this.textColor = a.getColor(AttrIds.Styleable.ESTextImageView_TextColor, Color.BLACK);
            this.fontStyle = a.getInt(AttrIds.Styleable.ESTextImageView_TextFontStyle, Typeface.NORMAL);
            this.fontSize = a.getDimensionPixelSize(AttrIds.Styleable.ESTextImageView_TextFontSize, 10);
            setDrawable(a.getDrawable(AttrIds.Styleable.ESTextImageView_ImageSrc));
            this.imageMinWidth = a.getDimensionPixelSize(AttrIds.Styleable.ESTextImageView_ImageMinimumWidth,
                    dpToPx(defaultSize));
            this.imageMinHeight = a.getDimensionPixelSize(AttrIds.Styleable.ESTextImageView_ImageMinimumHeight,
                    dpToPx(defaultSize));
            initPaints();
        } finally {
            a.recycle();
        }

    }


    public ESTextImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Without attributes, fontSize and the image minimum sizes stay 0 and no text is set. The
     * minimum size is then the dp fallback plus padding.
     */
    public ESTextImageView(Context context) {
        super(context);
        initPaints();
    }

    /*
     * ---------------------------------------------------------------------------
     * Setters / Getters
     * ---------------------------------------------------------------------------
     */

    /**
     * @return the text
     */
    public String getText() {
        return text;
    }


    /**
     * @param text
     *            the text to set
     */
    public ESTextImageView setText(String text) {
        this.text = text;
        // For null text the old lines array is kept, but nothing reads it, because onDraw and both
        // measure methods check the text first.
        if (text != null) {
            // split drops trailing empty strings, so "a\n\n" yields one line, while "\n" alone
            // yields an empty array, drawn as one empty line.
            this.lines = this.text.split("\n");
            if (lines.length == 0)
                lines = new String[] { "" };
        }
        initPaints();// Resets the paints and the minimum size.
        invalidate();
        return this;
    }


    public void setDrawable(Drawable drawable) {
        this.image = drawable;
        invalidate();
    }

    /*
     * ---------------------------------------------------------------------------
     * Overrides
     * ---------------------------------------------------------------------------
     */

    @Override
    public void onDraw(Canvas canvas) {
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        super.onDraw(canvas);
        if (image != null) {// Draw image.
            int halfHeight = 0;
            // Centres the image in the padded area. With height 100, imageMinHeight 40, top
            // padding 10 and bottom padding 0, halfHeight is (100 - 40 + 10) / 2 = 35, so the
            // image spans 35 to 75 around the area's centre at 55. An image at least as tall as
            // the view is drawn from y 0.
            if (imageMinHeight < getHeight()) {
                halfHeight = (getHeight() - imageMinHeight + paddingTop - paddingBottom) / 2;
            }

            image.setBounds(paddingLeft, halfHeight, imageMinWidth + paddingLeft, imageMinHeight + halfHeight);
            image.draw(canvas);
        }

        if (text != null) {
            // Draw text.
            canvas.save();
            canvas.translate(imageMinWidth + paddingLeft, paddingTop);
            // The full view height is split evenly among the lines, with padding ignored here.
            int lineHeight = getHeight() / lines.length;
            for (int i = 0; i < lines.length; i++) {
                drawLine(canvas, lines[i]);
                // Translations add up line by line. With height 90 and three lines, each line's
                // top is 30 px below the previous one, and restore undoes them all.
                canvas.translate(0, lineHeight);
            }
            canvas.restore();
        }
    }


    @Override
    protected int getContentHeight() {
        return getHeight();
    }


    @Override
    protected int getContentWidth() {
        return getWidth();
    }

    /*
     * ---------------------------------------------------------------------------
     * Methods
     * ---------------------------------------------------------------------------
     */

    private void initPaints() {
        this.textBounds = new Rect(0, 0, 0, 0);
        this.textPaint = new TextPaint();
        updateMinimumSize();
    }


    private void drawLine(Canvas c, String text) {
        textPaint.reset();
        textPaint.setTextSize(this.fontSize);
        textPaint.setColor(textColor);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, this.fontStyle));
        // Putting the baseline at the ascent's magnitude places the top of the text on the line's
        // top edge.
        int yPos = (int)Math.abs(textPaint.ascent());
        textPaint.getTextBounds(text, 0, text.length(), this.textBounds);
        // The bounds centre of each line is placed at textOffsetX. For example, with textOffsetX
        // 50, a line whose bounds centre is 20 is drawn from x 30, so shorter lines are centred
        // under the measured one.
        c.drawText(text, textOffsetX - this.textBounds.centerX(), yPos, this.textPaint);// Reference the center.
    }


    /**
     * Minimum width is the text width plus the image slot. Minimum height is the taller of the
     * text block and the image. Both have the dp fallback as a floor, and padding is added after.
     */
    private void updateMinimumSize() {
        // Corrects the minimum width & height behaviour.
        setMinimumWidth(Math.max(measureTextWidth(text) + imageMinWidth, dpToPx(defaultSize)) + getPaddingLeft()
                + getPaddingRight());
        setMinimumHeight(Math.max(Math.max(measureTextHeight(text), this.imageMinHeight), dpToPx(defaultSize))
                + getPaddingTop() + getPaddingBottom());
    }


    /**
     * Picks the line with the most characters, the first one on ties, and measures only that line.
     * As a side effect it stores that line's bounds centre in textOffsetX for drawLine.
     */
    private int measureTextWidth(String text) {
        int ret = 0;
        if (text != null) {
            int maxIndex = 0;
            int maxLength = lines[0].length();
            if (lines.length > 1) {
                for (int i = 1; i < lines.length; i++) {
                    if (lines[i].length() > maxLength) {
                        maxLength = lines[i].length();
                        maxIndex = i;
                    }
                }
            }

            Rect r = new Rect();
            Paint p = new Paint();
            p.setTextSize(this.fontSize);
            p.setTypeface(Typeface.create(Typeface.DEFAULT, this.fontStyle)); // as drawLine draws it
            p.getTextBounds(lines[maxIndex], 0, lines[maxIndex].length(), r);
            textOffsetX = r.centerX();
            ret = r.width();
        }
        return ret;
    }


    /**
     * Measures the whole text, newlines included, once with the default typeface and multiplies
     * the bounds height by the line count. For example, a bounds height of 12 and 3 lines give 36.
     */
    private int measureTextHeight(String text) {
        int ret = 0;
        if (text != null) {
            Rect r = new Rect();
            Paint p = new Paint();
            p.setTextSize(this.fontSize);
            p.getTextBounds(text, 0, text.length(), r);
            ret = r.height() * lines.length;
        }
        return ret;
    }
}
