/*
 * Turns chat text into WAV audio through the speech SDK, using one shared synthesizer built when
 * the class loads. synthesis picks a speaking style from a digit placed between 「 and 」 in the
 * text. It wraps the filtered, XML-escaped text in SSML with short pauses, writes the audio to a
 * new timestamped file and records that path for getAudioPath. audition renders a voice sample
 * with longer pauses and the voice's stored tone, keeping one file per voice id so later calls
 * return that file without speaking again. Both methods block on SpeakSsml and return only after
 * the file is written.
 */
package com.seldevo.chatgpt.utils;

import com.seldevo.chatgpt.GlobalApp;
import com.seldevo.chatgpt.model.ChatTemplateVoice;
import com.microsoft.cognitiveservices.speech.AudioDataStream;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisResult;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;

import java.io.File;
import java.io.IOException;

public class SpeechSynthesis {

    /**
     * Shared by every call; stays null if construction in the static block throws, because that
     * exception is only printed.
     */
    private static SpeechSynthesizer mSpeechSynthesizer;
    /**
     * Path of the file written by the most recent synthesis call; null until the first call, and
     * overwritten by each later one.
     */
    private static String mAudioPath;

    static {
        /*
         * SpeechConfig
         * SubscriptionKey is Azure TTS Key
         * ServiceRegion is Azure TTS Region
         * */
        try {
            SpeechConfig mSpeechConfig = SpeechConfig.fromSubscription("YOUR_AZURE_SPEECH_KEY", "eastus");
            // A null audio config means nothing is played to a speaker, so the audio is only taken
            // from the returned result.
            mSpeechSynthesizer = new SpeechSynthesizer(mSpeechConfig, null);
            mSpeechSynthesizer.BookmarkReached.addEventListener((o, e) -> {
                System.out.println("BookmarkReached event:");
                // Offsets arrive in 100-nanosecond ticks; adding 5000 before dividing by 10000
                // rounds to the nearest millisecond, e.g. 15000 ticks gives 2 ms and 14999 gives 1
                // ms.
                System.out.println("\tAudioOffset: " + ((e.getAudioOffset() + 5000) / 10000) + "ms");
                System.out.println("\tText: " + e.getText());
            });

            mSpeechSynthesizer.SynthesisCanceled.addEventListener((o, e) -> System.out.println("SynthesisCanceled event"));
            mSpeechSynthesizer.SynthesisStarted.addEventListener((o, e) -> System.out.println("SynthesisStarted event"));
            mSpeechSynthesizer.SynthesisCompleted.addEventListener((o, e) -> {
                SpeechSynthesisResult result = e.getResult();
                byte[] audioData = result.getAudioData();
                System.out.println("SynthesisCompleted event:");
                System.out.println("\tAudioData: " + audioData.length + " bytes");
                System.out.println("\tAudioDuration: " + result.getAudioDuration());
                result.close();
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Speaks content with the given voice and returns the audio length in whole seconds. The style
     * argument only reaches the log; the style used comes from obtainIntonation. Read getAudioPath
     * before the next call, since each call replaces mAudioPath.
     */
    public static long synthesis(String VoiceId, String content, String style) {
        L.i("XXX", "synthesis voiceId: " + VoiceId + ", content: " + content + ", role: " + style);

        // Set Voice
        String intonation = obtainIntonation(content); // Intonation
        L.i("XXX", "synthesis style: " + intonation);

        // Set SSML
        String mSpeechContentSsml = String
                .format("<speak version='1.0' xml:lang='en-US' xmlns='http://www.w3.org/2001/10/synthesis' " +
                        "xmlns:mstts='http://www.w3.org/2001/mstts'>")
                .concat(String.format("<voice name='%s'>", VoiceId))
                .concat("<mstts:silence type='comma-exact' value='150ms'/>" +
                        "<mstts:silence type='semicolon-exact' value='250ms'/>" +
                        "<mstts:silence type='enumerationcomma-exact' value='500ms'/>")
                .concat(String.format("<mstts:express-as style='%s' styledegree='2'>", intonation))
                .concat(escapeXml(filter(content)))
                .concat("</mstts:express-as>")
                .concat("</voice>")
                .concat("</speak>");

        // The SSML built above sets comma, semicolon and enumeration-comma pauses of 150, 250 and
        // 500 ms and applies the chosen style at degree 2. It escapes the filtered text so that &,
        // <, >, quotes and apostrophes cannot break the markup.
        SpeechSynthesisResult mSynthesisResult = mSpeechSynthesizer.SpeakSsml(mSpeechContentSsml);
        AudioDataStream audioDataStream = AudioDataStream.fromResult(mSynthesisResult);
        // A fresh name from the current millisecond time is used on each call, so earlier audio
        // files are kept; the path is empty if the file cannot be created.
        mAudioPath = obtainAudioPath();
        audioDataStream.saveToWavFile(mAudioPath);
        L.i("XXX", "synthesis audio length: " + mSynthesisResult.getAudioData().length + ", duration: " + mSynthesisResult.getAudioDuration());
        // Duration is counted in 100-nanosecond ticks; dividing by 10,000,000 gives whole seconds,
        // truncated, so 25,000,000 ticks returns 2.
        long duration = mSynthesisResult.getAudioDuration() / 10000000;
        // The stream and result are closed only after the length and duration have been read from
        // them.
        audioDataStream.close();
        mSynthesisResult.close();
        return duration;
    }

    /**
     * When "(" comes before ")", removes the first "(" through the first ")" inclusive, e.g. "Hi
     * (smiles) there" becomes "Hi  there". Only that one span is removed, and text lacking either
     * character is returned unchanged.
     */
    private static String filter(String content) {
        if (content.contains("(") && content.contains(")")) {
            int start = content.indexOf("(");
            int end = content.indexOf(")");
            content = content.substring(0, start) + content.substring(end + 1);
            L.i("XXX", "SpeechSynthesis filter content: " + content);
        }
        return content;
    }

    /**
     * Replaces & first, so the ampersands introduced by the later entities are not escaped a
     * second time.
     */
    private static String escapeXml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("'", "&apos;").replace("\"", "&quot;");
    }

    public static String getAudioPath() {
        return mAudioPath;
    }

    /**
     * Creates ChatAudio under the app's external files directory when needed, plus an empty file
     * named by the current millisecond time; an IOException yields an empty string.
     */
    private static String obtainAudioPath() {
        /*Save the voice to local*/
        try {
            String auditionName = "Chat_Audio_" + System.currentTimeMillis() + ".wav";
            String directoryPath = GlobalApp.mContext.getExternalFilesDir(null).getAbsolutePath() + File.separator + "ChatAudio" + File.separator;
            final File directory = new File(directoryPath);
            if (!directory.exists()) {
                directory.mkdirs();
            }

            File auditionFile = new File(directory, auditionName);
            if (!auditionFile.exists()) {
                auditionFile.createNewFile();
            }
            return auditionFile.getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Returns the path of the stored sample for voiceId, synthesizing only when no file exists
     * yet. Returns an empty string when the path cannot be built or anything in the synthesis step
     * throws.
     */
    public static String audition(String voiceId, String content) {
        L.i("XXX", "synthesis voiceId: " + voiceId + ", content: " + content);

        /*Save the voice to local*/
        String auditionPath = obtainAuditionPath(voiceId);
        if (StringUtil.isEmpty(auditionPath)) return "";

        try {
            // if file has exists
            File auditionFile = new File(auditionPath);
            if (auditionFile.exists()) return auditionFile.getAbsolutePath(); //return audition audio path
            // The empty file is created before speaking; if anything below throws, the catch
            // deletes it so the next call does not take it for a finished sample.
            auditionFile.createNewFile();

            // Set Voice
            ChatTemplateVoice chatTemplateVoice = ChatVoiceUtil.getVoiceById(voiceId);
            // An unknown voice id falls back to an empty style.
            String tone = chatTemplateVoice != null ? chatTemplateVoice.tone : "";

            // Set SSML
            String mSpeechContentSsml = String.format("<speak version='1.0' xml:lang='en-US' xmlns='http://www.w3.org/2001/10/synthesis' " +
                            "xmlns:mstts='http://www.w3.org/2001/mstts'>")
                    .concat(String.format("<voice name='%s'>", voiceId))
                    .concat("<mstts:silence type='comma-exact' value='500ms'/>" +
                            "<mstts:silence type='semicolon-exact' value='750ms'/>" +
                            "<mstts:silence type='enumerationcomma-exact' value='1000ms'/>")
                    .concat(String.format("<mstts:express-as style='%s' styledegree='2'>", tone))
                    .concat(filter(content))
                    .concat("</mstts:express-as>")
                    .concat("</voice>")
                    .concat("</speak>");

            /*Synthesis Audition*/
            SpeechSynthesisResult mSynthesisResult = mSpeechSynthesizer.SpeakSsml(mSpeechContentSsml);
            // Pauses here are longer than in synthesis: 500, 750 and 1000 ms for comma, semicolon
            // and enumeration comma.
            AudioDataStream audioDataStream = AudioDataStream.fromResult(mSynthesisResult);
            audioDataStream.saveToWavFile(auditionPath);
            L.i("XXX", "synthesis audio length: " + mSynthesisResult.getAudioData().length +
                    ", duration: " + mSynthesisResult.getAudioDuration());
            audioDataStream.close();
            mSynthesisResult.close();
            return auditionPath;
        } catch (Exception e) {
            e.printStackTrace();
            new File(auditionPath).delete();
            return "";
        }
    }

    private static String obtainIntonation(String content) {
        try {
            if (StringUtil.isEmpty(content)) return "cheerful";
            // 1: "normal", 2: "cheerful", 3: "sad", 4: "hopeful", 5: "whispering"
            String poiKey = content.substring(content.indexOf("「"), content.indexOf("」"));
            if (poiKey.contains("1")) {
                return "normal";
            } else if (poiKey.contains("2")) {
                return "cheerful";
            } else if (poiKey.contains("3")) {
                return "sad";
            } else if (poiKey.contains("4")) {
                return "hopeful";
            } else if (poiKey.contains("5")) {
                return "whispering";
            }
        } catch (Exception e) {
            return "cheerful";
        }
        return "cheerful";
    }

    /**
     * Maps type 2, 3 and 4 to French, German and Egyptian Arabic locale tags; any other value
     * gives en-US.
     */
    private static String getLanguage(int type) {
        if (type == 2) return "fr-FR";
        if (type == 3) return "de-DE";
        if (type == 4) return "ar-EG";
        return "en-US";
    }

    /**
     * Builds the fixed path Audition/Chat_Audition_<voiceId>.wav, creating the directory but not
     * the file, so audition can test for the file to decide whether to synthesize. Any exception
     * yields an empty string.
     */
    private static String obtainAuditionPath(String voiceId) {
        try {
            String auditionName = "Chat_Audition_" + voiceId + ".wav";
            String directoryPath = GlobalApp.mContext.getExternalFilesDir(null).getAbsolutePath() + File.separator + "Audition" + File.separator;
            final File directory = new File(directoryPath);
            if (!directory.exists()) {
                directory.mkdirs();
            }
            return directoryPath + auditionName;
        } catch (Exception e) {
            return "";
        }
    }
}
