/* Stand-in for the chat SDK: group change listeners, in memory. */
package com.hyphenate.chat;

import com.hyphenate.EMGroupChangeListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMGroupManager {
	private final List<EMGroupChangeListener> listeners = new CopyOnWriteArrayList<EMGroupChangeListener>();

	public void addGroupChangeListener(EMGroupChangeListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeGroupChangeListener(EMGroupChangeListener listener) {
		listeners.remove(listener);
	}

	/** What the service does when a group is destroyed: tells the listeners. */
	public void deliverGroupDestroyed(String groupId, String groupName) {
		for (EMGroupChangeListener listener : listeners) {
			listener.onGroupDestroyed(groupId, groupName);
		}
	}
}
