/*
 * Stand-in for the chat SDK's client. The real SDK needs its service and Android native
 * libraries; this one keeps the signed-in user, the listeners and the conversations in memory.
 */
package com.hyphenate.chat;

import android.content.Context;

public class EMClient {
	private static final EMClient instance = new EMClient();
	private final EMChatManager chatManager = new EMChatManager();
	private final EMGroupManager groupManager = new EMGroupManager();
	private String currentUser;

	public static EMClient getInstance() {
		return instance;
	}

	/** Nothing to connect to: the stand-in has no service. */
	public void init(Context context, EMOptions options) {
	}

	public void setDebugMode(boolean debugMode) {
	}

	/** Signs a user in (the service's answer is not checked here). */
	public void login(String username) {
		currentUser = username;
	}

	/**
	 * True once login ran in this process; the SDK also counts a sign-in saved from an earlier
	 * run.
	 */
	public boolean isLoggedInBefore() {
		return currentUser != null;
	}

	public String getCurrentUser() {
		return currentUser;
	}

	public EMChatManager chatManager() {
		return chatManager;
	}

	public EMGroupManager groupManager() {
		return groupManager;
	}
}
