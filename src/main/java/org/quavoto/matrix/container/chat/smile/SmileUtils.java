/*
 * Replaces emoticon tokens in text with image spans.
 */
package org.quavoto.matrix.container.chat.smile;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情:文字中的 [ee_1] 到 [ee_35] 显示为同名图片
 */
public class SmileUtils {
	/**
	 * Any run of digits matches, not only 1 to 35; the drawable lookup decides which tokens become
	 * images.
	 */
	private static final Pattern SMILE = Pattern.compile("\\[ee_(\\d+)\\]");

	public static Spannable getSmiledText(Context context, CharSequence text) {
		Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);
		Matcher matcher = SMILE.matcher(text);
		while (matcher.find()) {
			int id = context.getResources().getIdentifier("ee_" + matcher.group(1), "drawable",
					context.getPackageName());
			// getIdentifier returns 0 when no drawable named ee_<n> exists, so for example [ee_99]
			// stays plain text.
			if (id != 0) {
				spannable.setSpan(new ImageSpan(context, id), matcher.start(), matcher.end(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return spannable;
	}
}
