/*
 * Blends two ARGB colors channel by channel for a given fraction, optionally resolving both colors
 * from color resource ids first.
 */
package com.meltevik.company.app.util;

import android.content.Context;

public class ColorUtils {


    /**
     * 颜色渐变方法1
     * 根据fraction值来计算当前的颜色，起止颜色为颜色资源id。
     */
    public static int blendResourceColors(Context context, float fraction, int startValue, int endValue) {
        // Both ids are resolved through the context's resources before blending, so they must name
        // color resources.
        return blendColors(fraction, context.getResources().getColor(startValue), context.getResources().getColor(endValue));
    }


    /**
     * 颜色渐变方法2
     * 根据fraction值来计算当前的颜色，按ARGB各通道分别插值。
     */
    public static int blendColors(float fraction, int startValue, int endValue) {
        int startA = (startValue >> 24) & 0xff;
        int startR = (startValue >> 16) & 0xff;
        int startG = (startValue >> 8) & 0xff;
        int startB = startValue & 0xff;

        int endA = (endValue >> 24) & 0xff;
        int endR = (endValue >> 16) & 0xff;
        int endG = (endValue >> 8) & 0xff;
        int endB = endValue & 0xff;

        // Each channel is its start value plus the truncated fraction of its difference. For
        // example, 0.5 from 0xFF000000 to 0xFFFFFFFF gives 0xFF7F7F7F, and a fraction of 0 returns
        // the start color.
        return (startA + (int) (fraction * (endA - startA))) << 24 |
                (startR + (int) (fraction * (endR - startR))) << 16 |
                (startG + (int) (fraction * (endG - startG))) << 8 |
                (startB + (int) (fraction * (endB - startB)));
    }


}
