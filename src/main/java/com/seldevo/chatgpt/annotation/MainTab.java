/*
 * Integer constants 0 to 3 that name the main tabs; they are kept only in source.
 */
package com.seldevo.chatgpt.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MainTab {

    int AI_TOOLS = 0;
    int CANVAS = 1;
    int AI_CHAT = 2;
    int SETTINGS = 3;

}
