// Stand-in for the Azure Speech SDK's bookmark event data (com.microsoft.cognitiveservices.speech):
// audio offset in 100 ns ticks and the bookmark's text.
package com.microsoft.cognitiveservices.speech;

public class SpeechSynthesisBookmarkEventArgs {

    private final long mAudioOffset;
    private final String mText;

    SpeechSynthesisBookmarkEventArgs(long audioOffset, String text) {
        mAudioOffset = audioOffset;
        mText = text;
    }

    public long getAudioOffset() {
        return mAudioOffset;
    }

    public String getText() {
        return mText;
    }
}
