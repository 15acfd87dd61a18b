// Stand-in for the Azure Speech SDK's SpeechSynthesizer (com.microsoft.cognitiveservices.speech): the
// Azure service can't be had, so SpeakSsml hands the SSML's text (tags stripped, entities decoded) to
// Debian's espeak-ng in the language of the SSML voice (e.g. "en-US-..." -> en-us) and returns the WAV
// it wrote, so the clip's length follows the text. Fires SynthesisStarted, then SynthesisCompleted or
// SynthesisCanceled.
package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.util.EventHandlerImpl;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpeechSynthesizer {

    private static final Pattern VOICE = Pattern.compile("<voice\\s+name=['\"]([A-Za-z]+)-([A-Za-z]+)");
    private static final Pattern LANG = Pattern.compile("xml:lang=['\"]([A-Za-z-]+)");

    public final EventHandlerImpl<SpeechSynthesisEventArgs> SynthesisStarted = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechSynthesisEventArgs> SynthesisCompleted = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechSynthesisEventArgs> SynthesisCanceled = new EventHandlerImpl<>();
    /**
     * Never fired in this stub, whereas the SDK fires it for each bookmark element the SSML
     * contains.
     */
    public final EventHandlerImpl<SpeechSynthesisBookmarkEventArgs> BookmarkReached = new EventHandlerImpl<>();

    /**
     * Both arguments are ignored, while the SDK takes key, region and voice from speechConfig and
     * plays the audio through a non-null audioConfig.
     */
    public SpeechSynthesizer(SpeechConfig speechConfig, AudioConfig audioConfig) {
    }

    /** Blocks until the whole clip is made. */
    public SpeechSynthesisResult SpeakSsml(String ssml) {
        SynthesisStarted.fireEvent(this, new SpeechSynthesisEventArgs(new SpeechSynthesisResult(new byte[0], 0)));
        try {
            // Dropping every tag means prosody, break and other SSML elements have no effect here,
            // whereas the service applies them.
            String text = ssml.replaceAll("<[^>]*>", " ").replace("&lt;", "<").replace("&gt;", ">")
                    .replace("&apos;", "'").replace("&quot;", "\"").replace("&amp;", "&").trim();
            byte[] wav = speak(language(ssml), text);
            long duration = wavDuration(wav);
            SynthesisCompleted.fireEvent(this, new SpeechSynthesisEventArgs(new SpeechSynthesisResult(wav, duration)));
            return new SpeechSynthesisResult(wav, duration);
        } catch (Exception e) {
            e.printStackTrace();
            SpeechSynthesisResult canceled = new SpeechSynthesisResult(new byte[0], 0);
            SynthesisCanceled.fireEvent(this, new SpeechSynthesisEventArgs(canceled));
            return canceled;
        }
    }

    private static String language(String ssml) {
        Matcher m = VOICE.matcher(ssml);
        if (m.find()) return (m.group(1) + "-" + m.group(2)).toLowerCase();
        m = LANG.matcher(ssml);
        return m.find() ? m.group(1).toLowerCase() : "en-us";
    }

    private static byte[] speak(String language, String text) throws Exception {
        File out = File.createTempFile("tts", ".wav");
        try {
            Process p = new ProcessBuilder("espeak-ng", "-v", language, "-w", out.getAbsolutePath(), "--stdin")
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD)
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            try (OutputStream in = p.getOutputStream()) {
                in.write(text.getBytes(StandardCharsets.UTF_8));
            }
            if (p.waitFor() != 0) throw new Exception("espeak-ng failed: " + p.exitValue());
            return Files.readAllBytes(out.toPath());
        } finally {
            out.delete();
        }
    }

    /** Length of the WAV's data chunk in 100 ns ticks, from the byte rate in its fmt chunk. */
    private static long wavDuration(byte[] wav) {
        long byteRate = 0;
        int pos = 12;
        while (pos + 8 <= wav.length) {
            String id = new String(wav, pos, 4, StandardCharsets.US_ASCII);
            int size = le32(wav, pos + 4);
            if (id.equals("fmt ")) {
                byteRate = le32(wav, pos + 16) & 0xffffffffL;
            } else if (id.equals("data")) {
                long dataLen = Math.min(size & 0xffffffffL, wav.length - pos - 8);
                return byteRate == 0 ? 0 : dataLen * 10_000_000L / byteRate;
            }
            pos += 8 + size + (size & 1);
        }
        return 0;
    }

    private static int le32(byte[] b, int i) {
        return (b[i] & 0xff) | (b[i + 1] & 0xff) << 8 | (b[i + 2] & 0xff) << 16 | (b[i + 3] & 0xff) << 24;
    }
}
