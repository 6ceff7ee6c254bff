// Stand-in for the Hyphenate chat SDK's exception (com.hyphenate.exceptions.HyphenateException),
// thrown by the in-memory chat service EMClient stands in for when it refuses a group operation.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {

    public HyphenateException(String description) {
        super(description);
    }
}
