/*
 * Plain stand-in for the JMessage SDK's Message (a stand-in, not a rebuild): a sent text message.
 */
package cn.jpush.im.android.api.model;

public class Message {
    private final String text;

    public Message(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
