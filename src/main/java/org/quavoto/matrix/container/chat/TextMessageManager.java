/*
 * Turns message content types into notification text.
 */
package org.quavoto.matrix.container.chat;

import com.hyphenate.chat.EMMessage;

/**
 * 通知栏中聊天消息和系统消息的文字
 */
public class TextMessageManager {
	public static final int CONTENT_TYPE_IMAGE = 2;
	public static final int CONTENT_TYPE_VOICE = 3;

	/** 聊天消息显示的文字:图片和语音显示为[图片]、[语音],其余为消息文字 */
	public static String formartContentCom(int contentType, String text, EMMessage message) {
		// Any contentType other than 2 or 3 returns text unchanged, even when it is null; message
		// is not read.
		if (contentType == CONTENT_TYPE_IMAGE) {
			return "[图片]";
		} else if (contentType == CONTENT_TYPE_VOICE) {
			return "[语音]";
		}
		return text;
	}

	/** 系统消息通知的标题 */
	public static String notifyFormart(int contentType) {
		// Returns the same title whatever contentType is given.
		return "系统消息";
	}
}
