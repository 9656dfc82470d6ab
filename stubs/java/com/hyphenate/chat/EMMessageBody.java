/* Stand-in for the chat SDK: a message body. */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
