/*
 * Response envelope for getGuidPics: a status code, a message and a list of Data entries. Each
 * entry holds two image URLs, a template id, a selection flag, a sex code and an index.
 */
package com.seldevo.chatgpt.model;

import java.io.Serializable;
import java.util.List;

public class GuidPicsModel implements Serializable {
    public int statusCode;
    public String message;
    public List<Data> data;//guid的数据源

    public static class Data implements Serializable {
        public String url;
        public String urlSLT;
        public String templateId;
        public boolean selected;
        public int sex;
        public int index;
    }
}
