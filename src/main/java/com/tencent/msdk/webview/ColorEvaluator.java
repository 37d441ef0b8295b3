/*
 * Interpolates between two ARGB colours for property animations, moving each 8-bit channel from
 * its start value toward its end value by the fraction.
 */
package com.tencent.msdk.webview;

import android.animation.TypeEvaluator;

/**
 * Blends two ARGB colours channel by channel, alpha included.
 */
public class ColorEvaluator implements TypeEvaluator<Integer> {

	@Override
	public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
		int start = startValue;
		int end = endValue;
		int color = 0;
		for (int shift = 0; shift < 32; shift += 8) {
			int from = (start >>> shift) & 0xff;
			int to = (end >>> shift) & 0xff;
			// e.g. channel 0x00 to 0xFF at fraction 0.5 gives round(127.5) = 128.
			color |= (from + Math.round(fraction * (to - from))) << shift;
		}
		return color;
	}
}
