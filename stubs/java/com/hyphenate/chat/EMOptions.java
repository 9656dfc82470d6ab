/* Stand-in for the chat SDK: its options only configure the service, which the stand-in has not. */
package com.hyphenate.chat;

public class EMOptions {
	public void setAppKey(String appKey) {
	}

	public void setAcceptInvitationAlways(boolean value) {
	}

	public void setRequireAck(boolean value) {
	}

	public void setRequireDeliveryAck(boolean value) {
	}

	public void setDeleteMessagesAsExitGroup(boolean value) {
	}

	public void setMipushConfig(String appId, String appKey) {
	}
}
