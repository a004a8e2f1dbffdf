/*
 * A RelativeLayout whose height follows its width: it takes the width the parent allows,
 * multiplies it by a ratio read from XML, and measures its children against that exact size.
 */
package com.meltevik.company.reconsitution.mvp.ui.widget.photo;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.meltevik.company.R;

/**
 * 正方形布局，控件的高度会根据宽度自适应，reslt = aspectRatio * witdh
 */
public class SquareLayout extends RelativeLayout {

    /**
     * 默认宽高比例：默认根据宽度计算出高度，即为正方形
     */
    private float aspectRatio;

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SquareLayout);
        // 读取 SquareLayout 的第一个属性作为宽高比例
        aspectRatio = array.getFloat(0, 1f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with a minimum of 0 yields the spec size for EXACTLY and AT_MOST and 0
        // for UNSPECIFIED, so an unconstrained width gives a 0 by 0 layout.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
            getDefaultSize(0, heightMeasureSpec));
        final int finalWidth = getMeasuredWidth();
        final int finalHeight = getMeasuredHeight();
        // The parent's height spec is ignored: with width 300 and ratio 1.5 the height becomes
        // exactly 450, and the int cast truncates any fraction.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(finalWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec((int) (finalWidth * aspectRatio), MeasureSpec.EXACTLY));
    }
}
