// Stand-in for the Azure Speech SDK's synthesis event data (com.microsoft.cognitiveservices.speech).
package com.microsoft.cognitiveservices.speech;

public class SpeechSynthesisEventArgs {

    private final SpeechSynthesisResult mResult;

    SpeechSynthesisEventArgs(SpeechSynthesisResult result) {
        mResult = result;
    }

    public SpeechSynthesisResult getResult() {
        return mResult;
    }
}
