/*
 * Caches the voice template list fetched over HTTP and answers selection queries from it: the
 * distinct languages, the distinct sexes, the names for a language and sex pair, and the voice id
 * for a full triple. The query methods read only the cache. Until obtainData has succeeded, they
 * return empty results, or a single empty name.
 */
package com.seldevo.chatgpt.utils;

import com.seldevo.chatgpt.callback.GetVoiceListCallback;
import com.seldevo.chatgpt.http.HttpUtils;
import com.seldevo.chatgpt.model.ChatTemplateVoice;

import java.util.ArrayList;
import java.util.List;

public class ChatVoiceUtil {

    private static final String TAG = "ChatVoiceUtil";

    private static List<ChatTemplateVoice> mCTVs;

    /**
     * Obtain data and cache it in memory
     */
    public static void obtainData(GetVoiceListCallback callback) {
        // A non-empty cache answers synchronously on the caller's thread. An empty cache counts as
        // not loaded, so the fetch is repeated.
        if (mCTVs != null && mCTVs.size() > 0) {
            if (callback != null) {
                callback.onSuccess(mCTVs);
            }
            return;
        }
        HttpUtils.getChatTemplateVoiceList(new GetVoiceListCallback() {
            @Override
            public void onSuccess(List<ChatTemplateVoice> list) {
                // The result is stored even when it is null or empty, which makes the next
                // obtainData call fetch again.
                mCTVs = list;
                if (callback != null) {
                    callback.onSuccess(mCTVs);
                }
                if (mCTVs != null) {
                    for (int i = 0; i < mCTVs.size(); i++) {
                        L.i(TAG, mCTVs.get(i).toString());
                    }
                }
            }

            @Override
            public void onFail() {
                if (callback != null) {
                    callback.onFail();
                }
            }
        });
    }

    /**
     * Returns each language once, in the order it first appears in the cache.
     */
    public static List<String> getLanguages() {
        List<String> languages = new ArrayList<>();
        if (mCTVs != null && mCTVs.size() > 0) {
            for (int i = 0; i < mCTVs.size(); i++) {
                String language = mCTVs.get(i).language;
                if (!languages.contains(language)) {
                    languages.add(language);
                }
            }
        }
        return languages;
    }

    /**
     * Collects getSexStr values, so the strings returned are the same ones that getNames and
     * getVoiceId later compare against.
     */
    public static List<String> getSexes() {
        List<String> sexes = new ArrayList<>();
        if (mCTVs != null && mCTVs.size() > 0) {
            for (int i = 0; i < mCTVs.size(); i++) {
                String sex = mCTVs.get(i).getSexStr();
                if (!sexes.contains(sex)) {
                    sexes.add(sex);
                }
            }
        }
        return sexes;
    }

    public static List<String> getNames(String language, String sex) {
        List<String> names = new ArrayList<>();
        if (mCTVs != null && mCTVs.size() > 0) {
            for (int i = 0; i < mCTVs.size(); i++) {
                ChatTemplateVoice ctv = mCTVs.get(i);
                if (ctv.language.equals(language) && ctv.getSexStr().equals(sex)) {
                    String name = ctv.name;
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                }
            }
            // Always returns at least one element. When nothing matches or the cache is empty, the
            // list holds one empty string; for example, a language with no voices of the chosen
            // sex yields [""].
            if (names.size() <= 0) {
                names.add("");
            }
        } else {
            names.add("");
        }
        return names;
    }

    /**
     * Returns the voice id of the first cached voice matching all three values, or "" when any
     * argument is empty or nothing matches.
     */
    public static String getVoiceId(String language, String sex, String name) {
        if (!StringUtil.isEmpty(language)
                && !StringUtil.isEmpty(sex)
                && !StringUtil.isEmpty(name)) {
            if (mCTVs != null && mCTVs.size() > 0) {
                for (int i = 0; i < mCTVs.size(); i++) {
                    ChatTemplateVoice ctv = mCTVs.get(i);
                    if (ctv.language.equals(language) && ctv.getSexStr().equals(sex)) {
                        if (ctv.name.equals(name)) {
                            return ctv.voiceId;
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Returns null for an empty id or when no cached voice has that id.
     */
    public static ChatTemplateVoice getVoiceById(String voiceId) {
        if (StringUtil.isEmpty(voiceId)) {
            return null;
        }
        if (mCTVs != null && mCTVs.size() > 0) {
            for (int i = 0; i < mCTVs.size(); i++) {
                ChatTemplateVoice ctv = mCTVs.get(i);
                if (ctv.voiceId.equals(voiceId)) {
                    return ctv;
                }
            }
        }
        return null;
    }

}
