/*
 * Plain stand-in for the JMessage SDK's JMessageClient (a stand-in, not a rebuild): no service and
 * no account behind it; conversations live in memory for this process, one per target user.
 */
package cn.jpush.im.android.api;

import cn.jpush.im.android.api.model.Conversation;

import java.util.HashMap;
import java.util.Map;

public class JMessageClient {
    private static final Map<String, Conversation> CONVERSATIONS = new HashMap<>();

    /**
     * The single conversation with the user of that app key, made on first use (the SDK answers
     * null until Conversation.createSingleConversation has been called).
     */
    public static synchronized Conversation getSingleConversation(String username, String appKey) {
        String key = appKey + "/" + username;
        Conversation conversation = CONVERSATIONS.get(key);
        if (conversation == null) {
            conversation = new Conversation();
            CONVERSATIONS.put(key, conversation);
        }
        return conversation;
    }
}
