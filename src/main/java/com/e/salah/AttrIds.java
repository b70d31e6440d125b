/*
 * Republishes the generated R.styleable attribute arrays and indexes for two custom views under
 * one nested class, so view code can read its XML attributes without naming the app's R class.
 * Each array is the attribute set used when a view's attributes are obtained. Each int is that
 * attribute's position in the resulting typed array.
 */
package com.e.salah;

import com.e.salah.ubntstatus.R;

/**
 * The custom views' attribute arrays and indexes, handed on from R.styleable.
 */
public class AttrIds {

	/**
	 * Every field is a copy of the R.styleable value of the same name, so an attribute added to a
	 * view's declare-styleable needs a matching field here before code that reads through this
	 * class can use it.
	 */
	public static class Styleable {
		/**
		 * The index constants under this array are positions within its typed array, not resource
		 * ids.
		 */
		public static final int[] ESTextImageView = R.styleable.ESTextImageView;
		public static final int ESTextImageView_Text = R.styleable.ESTextImageView_Text;
		public static final int ESTextImageView_TextColor = R.styleable.ESTextImageView_TextColor;
		public static final int ESTextImageView_TextFontStyle = R.styleable.ESTextImageView_TextFontStyle;
		public static final int ESTextImageView_TextFontSize = R.styleable.ESTextImageView_TextFontSize;
		public static final int ESTextImageView_ImageSrc = R.styleable.ESTextImageView_ImageSrc;
		public static final int ESTextImageView_ImageMinimumWidth = R.styleable.ESTextImageView_ImageMinimumWidth;
		public static final int ESTextImageView_ImageMinimumHeight = R.styleable.ESTextImageView_ImageMinimumHeight;

		/**
		 * Same pairing for ESTextProgressBar: this array plus fourteen indexes into it.
		 */
		public static final int[] ESTextProgressBar = R.styleable.ESTextProgressBar;
		public static final int ESTextProgressBar_Style = R.styleable.ESTextProgressBar_Style;
		public static final int ESTextProgressBar_Title = R.styleable.ESTextProgressBar_Title;
		public static final int ESTextProgressBar_TitleColor = R.styleable.ESTextProgressBar_TitleColor;
		public static final int ESTextProgressBar_FontStyle = R.styleable.ESTextProgressBar_FontStyle;
		public static final int ESTextProgressBar_FontSize = R.styleable.ESTextProgressBar_FontSize;
		public static final int ESTextProgressBar_TitleMinimumWidth = R.styleable.ESTextProgressBar_TitleMinimumWidth;
		public static final int ESTextProgressBar_TitleMinimumHeight = R.styleable.ESTextProgressBar_TitleMinimumHeight;
		public static final int ESTextProgressBar_ValueColor = R.styleable.ESTextProgressBar_ValueColor;
		public static final int ESTextProgressBar_ColorType = R.styleable.ESTextProgressBar_ColorType;
		public static final int ESTextProgressBar_BarColor = R.styleable.ESTextProgressBar_BarColor;
		public static final int ESTextProgressBar_MaxValue = R.styleable.ESTextProgressBar_MaxValue;
		public static final int ESTextProgressBar_MinValue = R.styleable.ESTextProgressBar_MinValue;
		public static final int ESTextProgressBar_Unit = R.styleable.ESTextProgressBar_Unit;
		public static final int ESTextProgressBar_Progress = R.styleable.ESTextProgressBar_Progress;
	}
}
