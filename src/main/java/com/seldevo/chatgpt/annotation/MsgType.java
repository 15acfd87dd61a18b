/*
 * Integer constants that mark a chat message as sent (0) or received (1); they are kept only in
 * source.
 */
package com.seldevo.chatgpt.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MsgType {

    int SEND = 0;
    int RECEIVE = 1;

}
