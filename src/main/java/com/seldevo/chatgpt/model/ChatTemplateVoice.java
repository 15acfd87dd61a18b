/*
 * Describes one selectable voice by name, tone, language, voice id and a numeric sex code.
 */
package com.seldevo.chatgpt.model;

import java.io.Serializable;

public class ChatTemplateVoice implements Serializable {
    public String name;
    public int sex;// 0代表男，1代表女
    public String tone;
    public String language;
    public String voiceId;

    /**
     * Any sex value other than 1, including unexpected values, yields "Man".
     */
    public String getSexStr() {
        return sex == 1 ? "Female" : "Man";
    }

    @Override
    public String toString() {
        return "ChatTemplateVoice{" +
                "name='" + name + '\'' +
                ", sex=" + sex +
                ", tone='" + tone + '\'' +
                ", language='" + language + '\'' +
                ", voiceId='" + voiceId + '\'' +
                '}';
    }
}
