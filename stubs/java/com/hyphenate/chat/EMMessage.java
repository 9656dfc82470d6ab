/* Stand-in for the chat SDK: a message with its body and string attributes. */
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class EMMessage {
	/**
	 * Only three message types here; the SDK's enum also has others, among them VIDEO, LOCATION,
	 * FILE and CMD.
	 */
	public enum Type {
		TXT, IMAGE, VOICE
	}

	public enum ChatType {
		Chat, GroupChat, ChatRoom
	}

	public enum Direct {
		SEND, RECEIVE
	}

	private final Type type;
	private final Direct direct;
	private ChatType chatType = ChatType.Chat;
	private String from;
	private String to;
	private EMMessageBody body;
	private final Map<String, String> attributes = new ConcurrentHashMap<String, String>();

	private EMMessage(Type type, Direct direct) {
		this.type = type;
		this.direct = direct;
	}

	public static EMMessage createTxtSendMessage(String content, String to) {
		EMMessage message = new EMMessage(Type.TXT, Direct.SEND);
		message.from = EMClient.getInstance().getCurrentUser();
		message.to = to;
		message.body = new EMTextMessageBody(content);
		return message;
	}

	public static EMMessage createReceiveMessage(Type type) {
		return new EMMessage(type, Direct.RECEIVE);
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public void setTo(String to) {
		this.to = to;
	}

	public void addBody(EMMessageBody body) {
		this.body = body;
	}

	/** The conversation's name: the sender of a received single chat, else the receiver (user or group). */
	public String getUserName() {
		return direct == Direct.RECEIVE && chatType == ChatType.Chat ? from : to;
	}

	public EMMessageBody getBody() {
		return body;
	}

	public Type getType() {
		return type;
	}

	public Direct direct() {
		return direct;
	}

	public ChatType getChatType() {
		return chatType;
	}

	public void setChatType(ChatType chatType) {
		this.chatType = chatType;
	}

	public void setAttribute(String name, String value) {
		attributes.put(name, value);
	}

	public String getStringAttribute(String name) throws HyphenateException {
		String value = attributes.get(name);
		if (value == null) {
			throw new HyphenateException("attribute not found: " + name);
		}
		return value;
	}

	public JSONObject getJSONObjectAttribute(String name) throws HyphenateException {
		try {
			return new JSONObject(getStringAttribute(name));
		} catch (JSONException e) {
			throw new HyphenateException("attribute is not JSON: " + name);
		}
	}
}
