/* Stand-in for the chat SDK: one conversation's messages and unread count, in memory. */
package com.hyphenate.chat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMConversation {
	public enum EMConversationType {
		Chat, GroupChat, ChatRoom
	}

	private final List<EMMessage> messages = new CopyOnWriteArrayList<EMMessage>();
	private int unreadMsgCount;

	public int getUnreadMsgCount() {
		return unreadMsgCount;
	}

	public void insertMessage(EMMessage message) {
		messages.add(message);
	}

	void receiveMessage(EMMessage message) {
		messages.add(message);
		unreadMsgCount++;
	}

	public List<EMMessage> getAllMessages() {
		return messages;
	}
}
