// Stand-in for the Azure Speech SDK's AudioDataStream (com.microsoft.cognitiveservices.speech): takes
// a result's WAV bytes and writes them to a file.
package com.microsoft.cognitiveservices.speech;

import java.io.FileOutputStream;
import java.io.IOException;

public class AudioDataStream {

    private byte[] mWav;

    private AudioDataStream(byte[] wav) {
        mWav = wav;
    }

    public static AudioDataStream fromResult(SpeechSynthesisResult result) {
        return new AudioDataStream(result.getAudioData());
    }

    public void saveToWavFile(String fileName) {
        try (FileOutputStream out = new FileOutputStream(fileName)) {
            out.write(mWav);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void close() {
        mWav = new byte[0];
    }
}
