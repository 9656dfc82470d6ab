/*
 * Wraps the Hyphenate IM client as a process-wide singleton, starting it only in the app's main
 * process, where it registers a listener for incoming chat messages. When the app is in the
 * background, each message's JSON "kdContent" attribute is parsed and turned into a system
 * notification, filtered by the user's switches for messages, system notices and muted circles.
 * Messages whose attribute read throws are shown as customer service agent messages. When the app
 * is in the foreground, it broadcasts "messageReceived" and plays the sound or vibration instead.
 * A group change listener turns a destroyed group into a local "circle dissolved" message. init
 * must run first, because every path that builds a notification or broadcast uses the stored
 * Context.
 */
package org.quavoto.matrix.container.chat;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.text.Spannable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.cyravia.zhiye.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.quavoto.matrix.container.ContainerActivity;
import org.quavoto.matrix.container.chat.bean.GroupMessage;
import org.quavoto.matrix.container.chat.smile.SmileUtils;
import org.quavoto.matrix.container.util.LogUtil;
import org.quavoto.matrix.plugin.kdcommon.MyInterBase64;

/**
 * 环信即时通讯的帮助类
 */
public class ChatHelper {

    /**
     * EMChat ApPKey
     */
	 public static final String APPKEY = "YOUR_EASEMOB_APPKEY";
    public static final String DEBUG_APPKEY = "YOUR_EASEMOB_DEBUG_APPKEY";

    private static final String TAG = ChatHelper.class.getCanonicalName();
    public static long userSkyId = 0L;
    /**
     * Set only by init; every notification, broadcast, system service lookup and foreground check
     * reads it, so calls made before init have no Context to use.
     */
    private Context mContext;
    /**
     * Lazily created under the class lock in getInstance; the listener callbacks also reach the
     * switches and muted-circle list through it.
     */
    private static ChatHelper instance;
    /**
     * Becomes true only after EMClient.init has run in the main process, so later initChat calls
     * skip a second SDK init.
     */
    private boolean sdkInited = false;
     /**
      * Read when the options are built and passed to setDebugMode, so it has to be set before init
      * to change the app key or the SDK logging.
      */
     public boolean isDebug = false;

    /**
     * Id of the last destroyed group that was handled, shared across instances, so a repeated
     * destroy callback for that same group adds no second local message.
     */
    private static String mGroupId = "";

    /**
     * Synchronized so that two threads calling at once cannot each create an instance.
     */
    public static synchronized ChatHelper getInstance() {
        if (instance == null) {
            instance = new ChatHelper();
        }
        return instance;
    }

    private ChatHelper() {

    }

    /**
     * 初始化环信Im sdk
     *
     */
    public void init(Context context) {
        mContext=context;
        EMOptions options = initChatOptions();
        // Listener registration and debug mode are applied only when initChat reports the main
        // process; a service process gets neither.
        if (initChat(context, options)) {
            registerMessageListener();
            /**
             * debugMode == true 时为打开，sdk 会在log里输入调试信息
             */
            EMClient.getInstance().setDebugMode(isDebug);
        }
    }

    /**
     * Builds the SDK options: group invitations are not auto-accepted, read acks are requested but
     * delivery acks are not, group history is kept after leaving, and MiPush push is configured.
     */
    private EMOptions initChatOptions(){
        EMOptions options = new EMOptions();
        options.setAppKey(isDebug ? DEBUG_APPKEY : APPKEY);
        options.setAcceptInvitationAlways(false);
        options.setRequireAck(true);
        options.setRequireDeliveryAck(false);
        options.setDeleteMessagesAsExitGroup(false);
        options.setMipushConfig("YOUR_MIPUSH_APP_ID","YOUR_MIPUSH_APP_KEY");
        return options;
    }

    /**
     * Returns false only for a non-main process on the first successful check; once the SDK is
     * inited it returns true without doing anything else.
     */
    private synchronized boolean initChat(Context context, EMOptions options){
        boolean flag = true;
        if(!sdkInited){
            //检测进程
            int pid = android.os.Process.myPid();
            // Matching this name against the package name tells the main process apart from
            // processes named like "pkg:remote", whose name is not a package.
            String processAppName = getAppName(pid, context);
            //如果不是主进程，就停止
            LogUtil.debug(TAG, "process app name : " + processAppName);
            // A null name also counts as a non-main process, so in that case the SDK is not inited
            // and sdkInited stays false.
            if (processAppName == null || !processAppName.equalsIgnoreCase(context.getPackageName())) {
                LogUtil.debug(TAG, "enter the service process!");
                flag = false;
            } else {
                // 初始化环信SDK,一定要先调用init()
                if(options == null)
                    EMClient.getInstance().init(context, initChatOptions());
                else
                    EMClient.getInstance().init(context, options);

                sdkInited = true;
            }
        }

        return flag;
    }

    /**
     * Finds the running process whose pid matches and returns its name, or null if none matches or
     * the lookup below throws.
     */
    private String getAppName(int pID, Context context) {
        String processName = null;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
        Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
        PackageManager pm = context.getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = i.next();
            try {
                if (info.pid == pID) {
                    // getApplicationInfo throws NameNotFoundException for a process name that is
                    // not an installed package, such as "pkg:remote"; the empty catch then skips
                    // that entry, so such a process yields null.
                    pm.getApplicationLabel(pm.getApplicationInfo(info.processName, PackageManager.GET_META_DATA));
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }

    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    /**
     * Maps the app's numeric type to an SDK conversation type: 0 is Chat, 1 is GroupChat, and
     * every other value, including negatives, is ChatRoom.
     */
    public EMConversation.EMConversationType getConversationType(int chatType) {
        if (chatType == 0) {
            return EMConversation.EMConversationType.Chat;
        } else if (chatType == 1) {
            return EMConversation.EMConversationType.GroupChat;
        } else {
            return EMConversation.EMConversationType.ChatRoom;
        }
    }

    protected void registerMessageListener() {
        // Posts a notification for each message in a batch only when the app is not in the
        // foreground; otherwise it refreshes the list by broadcast and plays one alert.
        messageListener = new EMMessageListener() {

            @Override
            public void onMessageReceived(final List<EMMessage> messages) {
                // 提示新消息
                if (!isAppForground()) {
                    for(int i = 0; i < messages.size(); i++){
                        final EMMessage lastMessage = messages.get(i);
                        try {
                            // getStringAttribute throws HyphenateException when the attribute is
                            // absent, so such messages go to the agent branch in the catch below;
                            // an empty value skips the message.
                            String content = lastMessage.getStringAttribute("kdContent");
                            if (TextUtils.isEmpty(content))
                                continue;

                            // The attribute holds the app's own message as JSON, which supplies
                            // the conversation type, circle name, nickname and content type used
                            // below.
                            MyMessageImp myMessage = JSON.parseObject(content, MyMessageImp.class);
                            int conversationType = myMessage.getConversationType();
                            String lastMessageTitle = myMessage.getCircleName();
                            String username = lastMessage.getUserName();
                            LogUtil.debug(TAG, "username  " + username);
                            int contentType = myMessage.getContentType();
                            // Passing true makes the SDK create the conversation if it does not
                            // exist, so its unread count is available for the notification badge.
                            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(username, ChatHelper.getInstance().getConversationType(conversationType), true);
                            if (conversation == null)
                                return;

                            int unreadMsgCount = conversation.getUnreadMsgCount();
                            LogUtil.debug(TAG, "unreadMsgCount  " + unreadMsgCount);
                            LogUtil.debug(TAG, "type" + conversationType);
                            // Types 0 and 1 are user chats shown with a title and sender; types 2
                            // and 3 are system notices gated by the system notice switch; any
                            // other type is only logged.
                            switch (conversationType) {
                                case 0:
                                case 1:
                                    // For a one-to-one chat from someone else the title is the
                                    // sender's nickname; otherwise it is the circle name.
                                    if ((myMessage.getConversationType() == 0) && (!username.contains(EMClient.getInstance().getCurrentUser()))) {
                                        lastMessageTitle = myMessage.getNickName();
                                    } else {
                                        lastMessageTitle = myMessage.getCircleName();
                                    }
                                    EMTextMessageBody txtBody = (EMTextMessageBody) lastMessage.getBody();
                                    String formartMessage = TextMessageManager.formartContentCom(myMessage.getContentType(), txtBody.getMessage(), lastMessage);
                                    String messageName = myMessage.getNickName();
                                    // The sender prefix is added only for group messages: "我:"
                                    // when the user name contains the current user, else the
                                    // sender's nickname, for example "Li:hello".
                                    if (username.contains(EMClient.getInstance().getCurrentUser())) {
                                        if (myMessage.getConversationType() == 1)
                                            formartMessage = "我:" + formartMessage;
                                    } else {
                                        if (myMessage.getConversationType() == 1)
                                            formartMessage = messageName + ":" + formartMessage;
                                    }
                                    if (conversationType == 1) {
                                        long circleId = myMessage.getCircleId();
                                        // The long circle id is turned into an int through its
                                        // string form, so only ids within int range parse; muted
                                        // circles are only logged.
                                        if (ChatHelper.getInstance().isCircleMessageOff(Integer.valueOf((circleId + ""))))
                                            LogUtil.debug(TAG, "圈子消息被屏蔽");
                                        else
                                            messageNotify(lastMessageTitle, formartMessage, unreadMsgCount, conversationType);
                                    } else {
                                        // One-to-one chats obey only the general message switch,
                                        // while group chats obey only the muted-circle list.
                                        if (ChatHelper.getInstance().isMessageOnOff())
                                            messageNotify(lastMessageTitle, formartMessage, unreadMsgCount, conversationType);
                                    }
                                    break;
                                case 2:
                                case 3:
                                    //这里进行系统消息
                                    EMTextMessageBody systemBody = (EMTextMessageBody) lastMessage.getBody();
                                    String systemContent = systemBody.getMessage();

                                    if (ChatHelper.getInstance().isSysNotifyOnOff()) {
                                        // Content type 10 gets a generic "您有一条新消息" body in place
                                        // of the message text.
                                        if (contentType == 10) {
                                            messageNotify(TextMessageManager.notifyFormart(contentType), "您有一条新消息", unreadMsgCount, conversationType);
                                        } else {
                                            messageNotify(TextMessageManager.notifyFormart(contentType), systemContent, unreadMsgCount, conversationType);
                                        }
                                    }
                                    break;
                                default:
                                    LogUtil.debug(TAG, "type其它消息类型");
                                    break;
                            }
                        } catch (HyphenateException e) {
                            // Agent messages are always looked up as one-to-one Chat conversations
                            // and shown under notification id 100, so they replace each other
                            // rather than any chat type's notification.
                            e.printStackTrace();
                            String username = lastMessage.getUserName();
                            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(username, EMConversation.EMConversationType.Chat, true);
                            int unreadMsgCount = conversation.getUnreadMsgCount();
                            if(ChatHelper.getInstance().isMessageOnOff()) {
                                if (lastMessage.getType() == EMMessage.Type.TXT) {
                                    EMTextMessageBody lastMessagebody = (EMTextMessageBody) lastMessage.getBody();
                                    Spannable span = SmileUtils.getSmiledText(mContext, lastMessagebody.getMessage());
                                    // Updates the stored agent name from this message first, so
                                    // the next line titles the notification with it; image and
                                    // voice messages skip this and reuse the last stored name.
                                    setKFAgent(lastMessage);
                                    messageKFNotify(ChatHelper.getInstance().getUserNickname(), span, unreadMsgCount, 100);
                                } else if (lastMessage.getType() == EMMessage.Type.IMAGE) {
                                    // Image and voice messages show a fixed placeholder text;
                                    // other message types post nothing.
                                    messageNotify(ChatHelper.getInstance().getUserNickname(), "[图片]", unreadMsgCount, 100);
                                } else if (lastMessage.getType() == EMMessage.Type.VOICE) {
                                    messageNotify(ChatHelper.getInstance().getUserNickname(), "[语音]", unreadMsgCount, 100);
                                }
                            }
                        }
                    }
                } else {
                    LogUtil.debug(TAG, messages.size() + "");
                    // Receivers listening for the "messageReceived" action reload the conversation
                    // list.
                    Intent intent = new Intent("messageReceived");//刷新消息列表
                    mContext.sendBroadcast(intent);
                    //如果消息来了，触发一下提示音或者震动
                    for (int i = 0; i < messages.size(); i++) {
                        // True only for the last index, so a non-empty batch triggers one alert
                        // and an empty batch triggers none.
                        if (i == (messages.size() - 1))
                            setChatTip();
                    }
                }
            }
            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
                // Command messages are only saved to the local store through importMessages; no
                // notification is posted.
                EMClient.getInstance().chatManager().importMessages(messages);
            }

            @Override
            public void onMessageReadAckReceived(List<EMMessage> messages) {
            }

            @Override
            public void onMessageDeliveryAckReceived(List<EMMessage> message) {
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
            }
        };

        // Each call of this method adds one more listener; the field keeps only the latest one.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    /**
     * 触发提示音或者振动
     */
    private void setChatTip(){
        // The default notification ringtone is looked up each time; with no default set, or no
        // ringtone object, nothing plays.
        if(isSoundOnOff()){
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            if (notification != null) {
                Ringtone r = RingtoneManager.getRingtone(mContext, notification);
                if (r != null) {
                    // A ringtone that is already playing is stopped and then started again, so a
                    // quick burst of batches restarts the sound.
                    if (r.isPlaying()){
                        r.stop();
                        r.play();
                    }else {
                        r.play();
                    }
                }
            }
        }
        // Vibrates for 500 ms whenever the vibrate switch is on.
        if(isVibrateOnOff()){
            Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
            if(vibrator.hasVibrator()) {
                vibrator.cancel();
                vibrator.vibrate(500);
            }else{
                vibrator.vibrate(500);
            }
        }
    }


    /**
     * Holds the latest listener added to the chat manager; null until init registers one in the
     * main process.
     */
    protected EMMessageListener messageListener = null;

    /**
     * 监听前台是否存在
     */
    public boolean isAppForground() {
        // getRunningTasks(1) returns at most the top task, whose top activity's package is
        // compared with this app's package.
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        // An empty task list counts as foreground, so no notification is posted in that case.
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (!topActivity.getPackageName().equals(mContext.getPackageName())) {
                return false;
            }
        }
        return true;
    }
    /**
     * 聊天界面是否在前台的标记
     * 记录起来
     * */
    public boolean isChatView = false;

    /**
     * 消息通知欄
     *
     * @param number  未读消息数
     * @param type    通知条目id
     */
    private void messageKFNotify(String title, Spannable digest, int number, int type) {
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext);
        builder.setTicker(digest);
        builder.setContentTitle(title);
        builder.setContentText(digest);
        builder.setNumber(number);
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.drawable.app_icon);
        builder.setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.app_icon));
        Intent notificationIntent = new Intent(mContext, ContainerActivity.class);

        // Request code 1 and flags 0 are the same for every notification, so all of them share one
        // PendingIntent that opens ContainerActivity.
        PendingIntent pIntent = PendingIntent.getActivity(mContext, 1, notificationIntent, 0);
        builder.setContentIntent(pIntent);
        builder.setDefaults(setNotificationDefaults());

        Notification notification = builder.build();
        // The type is the notification id, so a new notification of the same type replaces the old
        // one.
        notificationManager.notify(type, notification);
    }

    /**
     * 消息通知欄
     *
     * @param number  未读消息数
     * @param type    通知条目id
     */
    private void messageNotify(String title, String digest, int number, int type) {

        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext);
        builder.setTicker(digest);
        builder.setContentTitle(title);
        builder.setContentText(digest);
        builder.setNumber(number);
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.drawable.app_icon);
        builder.setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.app_icon));
        Intent notificationIntent = new Intent(mContext, ContainerActivity.class);

        // Same shared PendingIntent as in messageKFNotify; a tap opens ContainerActivity with no
        // extras.
        PendingIntent pIntent = PendingIntent.getActivity(mContext, 1, notificationIntent, 0);
        builder.setContentIntent(pIntent);
        builder.setDefaults(setNotificationDefaults());

        Notification notification = builder.build();
        // The ids used are 0 to 3 for conversation types and 100 for agent messages, giving one
        // visible entry for each.
        notificationManager.notify(type, notification);
    }

    /**
     * Builds the defaults mask from the two switches: sound only gives DEFAULT_SOUND, vibrate only
     * gives DEFAULT_VIBRATE, neither gives DEFAULT_LIGHTS.
     */
    public int setNotificationDefaults(){
        // -1 equals Notification.DEFAULT_ALL, which is kept when sound and vibrate are both on.
        int defaults = -1;
        if(isSoundOnOff() && !isVibrateOnOff()){
            defaults = Notification.DEFAULT_SOUND;
        }else if(!isSoundOnOff() && isVibrateOnOff()){
            defaults = Notification.DEFAULT_VIBRATE;
        }else if (!isSoundOnOff() && !isVibrateOnOff()){
            defaults = Notification.DEFAULT_LIGHTS;
        }

        return defaults;
    }

    /**
     * User switches held only in memory and starting out on; they gate alerts, chat notifications
     * and system notices.
     */
    private boolean soundOnOff = true;
    private boolean vibrateOnOff = true;
    private boolean messageOnOff = true;
    private boolean sysNotifyOnOff = true;

    public boolean isSoundOnOff() {
        return soundOnOff;
    }

    public void setSoundOnOff(boolean soundOnOff) {
        this.soundOnOff = soundOnOff;
    }

    public boolean isVibrateOnOff() {
        return vibrateOnOff;
    }

    public void setVibrateOnOff(boolean vibrateOnOff) {
        this.vibrateOnOff = vibrateOnOff;
    }

    public boolean isMessageOnOff() {
        return messageOnOff;
    }

    public void setMessageOnOff(boolean messageOnOff) {
        this.messageOnOff = messageOnOff;
    }

    public boolean isSysNotifyOnOff() {
        return sysNotifyOnOff;
    }

    public void setSysNotifyOnOff(boolean sysNotifyOnOff) {
        this.sysNotifyOnOff = sysNotifyOnOff;
    }


    /**
     * Adds the group listener to the SDK group manager; calling this twice adds the listener
     * twice, unless the SDK itself rejects duplicates.
     */
    public void addGroupChangeListener(){
        if(eMGroupChangeListener != null)
            EMClient.getInstance().groupManager().addGroupChangeListener(eMGroupChangeListener);
    }

    /**
     * Removes the same listener instance that addGroupChangeListener registered.
     */
    public void removeGroupChangeListener(){
        if(eMGroupChangeListener != null)
            EMClient.getInstance().groupManager().removeGroupChangeListener(eMGroupChangeListener);
    }

    /**
     * Only onGroupDestroyed does any work; every other group event is ignored.
     */
    private EMGroupChangeListener eMGroupChangeListener = new EMGroupChangeListener() {
        @Override
        public void onInvitationReceived(String groupId, String groupName, String inviter, String reason) {

        }

        @Override
        public void onInvitationAccepted(String groupId, String invitee, String reason) {

        }

        @Override
        public void onInvitationDeclined(String groupId, String invitee, String reason) {

        }

        @Override
        public void onUserRemoved(String groupId, String groupName) {

        }

        @Override
        public void onGroupDestroyed(String groupId, String groupName) {
            LogUtil.debug(TAG + "group.getDescription()", groupName);
            LogUtil.debug(TAG + "group.getDescription()", groupId);
            // Only a group id that differs from the last handled one is processed, so the same id
            // arriving twice in a row is handled once.
            if(!mGroupId.equals(groupId)){
                // 群名称是经 Base64 编码的圈子信息
                String circleMessage = groupName.replace("-", "/");
                LogUtil.debug(TAG + "circleMessage", circleMessage);
                byte[] t = MyInterBase64.decode(circleMessage);
                circleMessage = new String(t);
                LogUtil.debug(TAG + "circleMessage", circleMessage);
                // The decoded bytes are read with the platform default charset and parsed as JSON
                // for the circle name and cover.
                GroupMessage gm = JSON.parseObject(circleMessage, GroupMessage.class);

                // Inserts the local dissolved message first, then broadcasts
                // "addGroupChangeListener" with the group id so screens can refresh.
                addMessage(gm.getCircleName(), groupId, gm.getCover());
                Intent intent = new Intent("addGroupChangeListener");
                intent.putExtra("groupId", groupId);
                mContext.sendBroadcast(intent);
                mGroupId = groupId;
            }
        }

        @Override
        public void onApplicationReceived(String groupId, String groupName, String applyer, String reason) {

        }

        @Override
        public void onApplicationAccept(String groupId, String groupName, String accepter) {

        }

        @Override
        public void onApplicationDeclined(String groupId, String groupName, String decliner, String reason) {

        }

        @Override
        public void onAutoAcceptInvitationFromGroup(String groupId, String inviter, String inviteMessage) {

        }
    };

    private void addMessage(String circleName, String to, String cover){
        // Builds a local message that is never sent, only inserted into the group's conversation
        // so the dissolution appears in its history.
        EMMessage message = EMMessage.createTxtSendMessage("圈子被解散", to);
        MyMessageImp myMessage = new MyMessageImp();
        myMessage.setContent("圈子被解散");
        myMessage.setMessage("圈子被解散");
        myMessage.setCircleImg(cover);
        myMessage.setCircleName(circleName);
        myMessage.setCircleId(0L);
        myMessage.setAddress("");
        myMessage.setTime(0L);
        // These fields match what onMessageReceived reads from "kdContent", so the local message
        // parses the same way as a received group message.
        myMessage.setContentType(64);
        myMessage.setConversationType(1);
        myMessage.setId(1L);
        message.setAttribute("kdContent", JSON.toJSONString(myMessage));
        message.setChatType(EMMessage.ChatType.GroupChat);
        // Type 1 maps to GroupChat; true creates the conversation if the group has no local
        // history yet.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(to, getInstance().getConversationType(1), true);
        if(conversation != null)
            conversation.insertMessage(message);
    }


    /**
     * Ids of muted circles, filled by callers from outside; isCircleMessageOff scans it in order.
     */
    public ArrayList<Integer> circleMessageOffList = new ArrayList<Integer>();//圈子消息 id 集合

    /**
     * Returns true on the first id equal to mId; a null or empty list, or an id not in it, returns
     * false.
     */
    public boolean isCircleMessageOff(int mId){
        boolean isCircleMessageOff = false;
        // An id listed twice makes no difference, because the scan stops at the first match.
        if(circleMessageOffList != null && circleMessageOffList.size() != 0){
            for(int  i = 0; i < circleMessageOffList.size(); i++){
                if(mId == circleMessageOffList.get(i)){
                    isCircleMessageOff = true;
                    break;
                }
            }
        }

        return isCircleMessageOff;
    }

    /**
     * Agent avatar and name shown on agent notifications until setKFAgent replaces them from an
     * incoming message.
     */
    private String avatar = "http://avatar.example/kefu10001.jpg";
    private String userNickname = "小蜜";

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    /**
     * Reads the "weichat" attribute's "agent" object of a received message and stores its avatar
     * and nickname; sent messages are ignored.
     */
    public void setKFAgent(EMMessage message){
        try {
            if (message.direct() == EMMessage.Direct.RECEIVE) {//表示是收到的消息
                JSONObject commandAsJSON = message.getJSONObjectAttribute("weichat");//获取微信客服属性

                // A missing "weichat" attribute raises HyphenateException and a missing key raises
                // JSONException; both are only printed, and the stored values stay as they were.
                JSONObject agentAsJSON    = commandAsJSON.getJSONObject("agent"); //座席属性

                String avatar = agentAsJSON.getString("avatar"); //座席头像
                String userNickname = agentAsJSON.getString("userNickname");  //座席名称

                if(!TextUtils.isEmpty(avatar) && !"null".equals(avatar))
                    setAvatar("http:" + avatar);//座席头像
                if(!TextUtils.isEmpty(userNickname) && !"null".equals(userNickname))
                    setUserNickname(userNickname); //座席名称
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
    }

}
