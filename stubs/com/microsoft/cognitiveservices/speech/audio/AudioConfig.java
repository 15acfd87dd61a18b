// Stand-in for the Azure Speech SDK's AudioConfig type (com.microsoft.cognitiveservices.speech.audio):
// the app passes null (audio kept in the result), so the type alone is needed.
package com.microsoft.cognitiveservices.speech.audio;

public final class AudioConfig {

    private AudioConfig() {
    }
}
