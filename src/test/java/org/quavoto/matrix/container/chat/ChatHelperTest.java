/*
 * Checks how ChatHelper reacts to chat events. In the background a received message becomes a
 * notification; in the foreground it becomes a broadcast. Command messages are imported into
 * conversations, a destroyed group leaves one notice, and the sound and vibrate switches pick the
 * notification defaults. Messages carry a 'kdContent' attribute holding a MyMessageImp as JSON.
 * They reach ChatHelper through EMChatManager.deliverMessages, which calls the message listener it
 * registered.
 */
package org.quavoto.matrix.container.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.alibaba.fastjson.JSON;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.quavoto.matrix.container.Container;
import org.robolectric.RobolectricTestRunner;

/** Chat messages from the chat SDK stand-in, with ChatHelper initialised by the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ChatHelperTest {
	private final ChatHelper chat = ChatHelper.getInstance();
	private NotificationManager notifications;

	@Before
	public void setUp() {
		// Signs in as 'me', the receiver of the single-chat messages below.
		EMClient.getInstance().login("me");
		notifications = (NotificationManager) Container.application.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@After
	public void tearDown() {
		// ChatHelper is one shared instance, so the muted circles and both switches are reset
		// after each test.
		chat.circleMessageOffList.clear();
		chat.setSoundOnOff(true);
		chat.setVibrateOnOff(true);
	}

	/**
	 * Makes another app's activity the top task, so ChatHelper judges this app to be in the
	 * background.
	 */
	private void toBackground() {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName("other.app", "other.app.Main");
		ActivityManager am = (ActivityManager) Container.application.getSystemService(Context.ACTIVITY_SERVICE);
		shadowOf(am).setTasks(Collections.singletonList(task));
	}

	/**
	 * Builds the kdContent payload. As the first test traces, conversation type 0 titles by
	 * nickname, 1 by circle name, and 2 shows a fixed text.
	 */
	private static MyMessageImp kd(int conversationType, int contentType, long circleId) {
		MyMessageImp kd = new MyMessageImp();
		kd.setConversationType(conversationType);
		kd.setContentType(contentType);
		kd.setCircleId(circleId);
		kd.setCircleName("Circle");
		kd.setNickName("Alice");
		return kd;
	}

	/**
	 * Creates a received text message from 'alice'. kdContent is written with fastjson, the same
	 * library used to read notices back.
	 */
	private static EMMessage message(EMMessage.ChatType type, String to, String text, MyMessageImp kd) {
		EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
		message.setFrom("alice");
		message.setTo(to);
		message.setChatType(type);
		message.addBody(new EMTextMessageBody(text));
		if (kd != null) message.setAttribute("kdContent", JSON.toJSONString(kd));
		return message;
	}

	/**
	 * The message is stored as unread before every registered listener is called.
	 */
	private static void deliver(EMMessage message) {
		EMClient.getInstance().chatManager().deliverMessages(Collections.singletonList(message));
	}

	private Notification notification(int id) {
		return shadowOf(notifications).getNotification(id);
	}

	private String text(int id, String key) {
		// A missing extra compares as the text 'null' instead of throwing.
		return String.valueOf(notification(id).extras.getCharSequence(key));
	}

	@Test
	public void backgroundMessagesBecomeNotificationsByConversationType() {
		toBackground();
		// Type 0 is notified with id 0, titled by the sender's nickname and showing the message
		// text.
		deliver(message(EMMessage.ChatType.Chat, "me", "hello", kd(0, 1, 0)));
		assertEquals("Alice", text(0, Notification.EXTRA_TITLE));
		assertEquals("hello", text(0, Notification.EXTRA_TEXT));

		// A circle message uses id 1, the circle name as title, and 'nickname:[图片]' for the image
		// content type.
		deliver(message(EMMessage.ChatType.GroupChat, "g1", "hi", kd(1, TextMessageManager.CONTENT_TYPE_IMAGE, 7)));
		assertEquals("Circle", text(1, Notification.EXTRA_TITLE));
		assertEquals("Alice:[图片]", text(1, Notification.EXTRA_TEXT));

		// Circle 8 is muted, so after cancelAll id 1 stays empty.
		notifications.cancelAll();
		chat.circleMessageOffList.add(8);
		deliver(message(EMMessage.ChatType.GroupChat, "g2", "muted", kd(1, 1, 8)));
		assertNull(notification(1));

		// Type 2 uses id 2 and a fixed text, whatever the message says.
		deliver(message(EMMessage.ChatType.Chat, "me", "system text", kd(2, 10, 0)));
		assertEquals("您有一条新消息", text(2, Notification.EXTRA_TEXT));
	}

	@Test
	public void messageWithoutKdContentIsCustomerServiceNotification() {
		toBackground();
		// Without kdContent the message counts as customer service. It uses id 100 and is titled
		// by the agent nickname from the 'weichat' attribute.
		EMMessage message = message(EMMessage.ChatType.Chat, "me", "[ee_1]hi", null);
		message.setAttribute("weichat", "{\"agent\":{\"avatar\":\"//a/b.jpg\",\"userNickname\":\"Agent\"}}");
		deliver(message);
		assertEquals("Agent", text(100, Notification.EXTRA_TITLE));
		// The scheme-relative avatar '//a/b.jpg' gets 'http:' put in front.
		assertEquals("http://a/b.jpg", chat.getAvatar());
		// The '[ee_1]' code in the text becomes one ImageSpan in the notification digest.
		Spanned digest = (Spanned) notification(100).extras.getCharSequence(Notification.EXTRA_TEXT);
		assertEquals(1, digest.getSpans(0, digest.length(), ImageSpan.class).length);
	}

	@Test
	public void foregroundBatchBroadcastsAndCommandsAreImported() {
		// Without toBackground the app counts as foreground, so no notification is posted and a
		// 'messageReceived' broadcast goes out instead.
		deliver(message(EMMessage.ChatType.Chat, "me", "hello", kd(0, 1, 0)));
		assertNull(notification(0));
		boolean broadcast = false;
		for (Intent intent : shadowOf(Container.application).getBroadcastIntents()) {
			broadcast |= "messageReceived".equals(intent.getAction());
		}
		assertTrue(broadcast);

		List<EMMessage> commands = new ArrayList<EMMessage>();
		commands.add(message(EMMessage.ChatType.Chat, "me", "cmd", null));
		// deliverMessages only calls onMessageReceived, so the command listener is called
		// directly. The command must end up in alice's conversation.
		chat.messageListener.onCmdMessageReceived(commands);
		EMConversation conversation = EMClient.getInstance().chatManager()
				.getConversation("alice", EMConversation.EMConversationType.Chat, false);
		assertTrue(conversation.getAllMessages().contains(commands.get(0)));
	}

	@Test
	public void destroyedGroupInsertsNoticeAndBroadcastsOnce() throws Exception {
		// Registers ChatHelper's group listener before any group event is delivered.
		chat.addGroupChangeListener();
		// The group name is Base64 of a JSON object with '/' swapped for '-'. ChatHelper must undo
		// this to read circleName and cover.
		String name = Base64.getEncoder().encodeToString("{\"circleName\":\"圈子A\",\"cover\":\"http://c\"}"
				.getBytes("UTF-8")).replace("/", "-");
		EMClient.getInstance().groupManager().deliverGroupDestroyed("destroyed", name);
		// A second destroy of the same group must add no notice and send no broadcast.
		EMClient.getInstance().groupManager().deliverGroupDestroyed("destroyed", name);

		List<EMMessage> notices = EMClient.getInstance().chatManager()
				.getConversation("destroyed", EMConversation.EMConversationType.GroupChat, false).getAllMessages();
		assertEquals(1, notices.size());
		MyMessageImp notice = JSON.parseObject(notices.get(0).getStringAttribute("kdContent"), MyMessageImp.class);
		assertEquals("圈子A", notice.getCircleName());
		assertEquals("http://c", notice.getCircleImg());
		assertEquals(64, notice.getContentType());
		int broadcasts = 0;
		for (Intent intent : shadowOf(Container.application).getBroadcastIntents()) {
			if ("addGroupChangeListener".equals(intent.getAction())) broadcasts++;
		}
		assertEquals(1, broadcasts);
	}

	@Test
	public void notificationDefaultsFollowSoundAndVibrateSwitches() {
		// -1 is Notification.DEFAULT_ALL, used when both switches are on. Vibrate off leaves
		// sound, both off leave lights, and vibrate alone on gives vibrate.
		assertEquals(-1, chat.setNotificationDefaults());
		chat.setVibrateOnOff(false);
		assertEquals(Notification.DEFAULT_SOUND, chat.setNotificationDefaults());
		chat.setSoundOnOff(false);
		assertEquals(Notification.DEFAULT_LIGHTS, chat.setNotificationDefaults());
		chat.setVibrateOnOff(true);
		assertEquals(Notification.DEFAULT_VIBRATE, chat.setNotificationDefaults());
	}
}
