/* Stand-in for the chat SDK: conversations and message listeners, in memory. */
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
	private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<EMMessageListener>();
	private final Map<String, EMConversation> conversations = new ConcurrentHashMap<String, EMConversation>();

	public void addMessageListener(EMMessageListener listener) {
		listeners.add(listener);
	}

	/**
	 * The type argument is ignored here: conversations are keyed by id alone, unlike the SDK,
	 * which creates one of the given type.
	 */
	public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
		EMConversation conversation = conversations.get(id);
		if (conversation == null && createIfNotExists) {
			conversation = new EMConversation();
			conversations.put(id, conversation);
		}
		return conversation;
	}

	public void importMessages(List<EMMessage> messages) {
		for (EMMessage message : messages) {
			conversationOf(message).insertMessage(message);
		}
	}

	/** What the service does with received messages: stores them as unread, then tells the listeners. */
	public void deliverMessages(List<EMMessage> messages) {
		for (EMMessage message : messages) {
			conversationOf(message).receiveMessage(message);
		}
		for (EMMessageListener listener : listeners) {
			listener.onMessageReceived(messages);
		}
	}

	private EMConversation conversationOf(EMMessage message) {
		return getConversation(message.getUserName(),
				EMConversation.EMConversationType.values()[message.getChatType().ordinal()], true);
	}
}
