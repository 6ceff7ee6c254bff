// Stand-in for the Hyphenate chat SDK's text message body (com.hyphenate.chat.EMTextMessageBody),
// part of the in-memory chat service EMClient stands in for: the only kind of body it carries.
package com.hyphenate.chat;

public class EMTextMessageBody {

    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
