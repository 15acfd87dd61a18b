// Stand-in for the Azure Speech SDK's SpeechSynthesisResult (com.microsoft.cognitiveservices.speech):
// the WAV bytes espeak-ng made (RIFF header included, as in the SDK's default RIFF output format) and
// their duration in 100 ns ticks.
package com.microsoft.cognitiveservices.speech;

public class SpeechSynthesisResult {

    private byte[] mAudioData;
    private final long mAudioDuration;

    SpeechSynthesisResult(byte[] audioData, long audioDuration) {
        mAudioData = audioData;
        mAudioDuration = audioDuration;
    }

    public byte[] getAudioData() {
        return mAudioData;
    }

    public long getAudioDuration() {
        return mAudioDuration;
    }

    public void close() {
        mAudioData = new byte[0];
    }
}
