/*
 * Plain stand-in for the JMessage SDK's Conversation (a stand-in, not a rebuild): an in-memory list
 * of the text messages sent in it; nothing is delivered and nothing answers.
 */
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    private final List<Message> messages = new ArrayList<>();

    public synchronized List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    /**
     * Sends a text message, which here means keeping it in this conversation.
     */
    public synchronized Message sendText(String text) {
        Message message = new Message(text);
        messages.add(message);
        return message;
    }
}
