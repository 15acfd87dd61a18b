// Stand-in for the Azure Speech SDK's SpeechConfig (com.microsoft.cognitiveservices.speech): the Azure
// service can't be had, so key and region are only kept; synthesis runs locally through espeak-ng.
package com.microsoft.cognitiveservices.speech;

public class SpeechConfig {

    private final String mSubscriptionKey;
    private final String mRegion;

    private SpeechConfig(String subscriptionKey, String region) {
        mSubscriptionKey = subscriptionKey;
        mRegion = region;
    }

    public static SpeechConfig fromSubscription(String subscriptionKey, String region) {
        return new SpeechConfig(subscriptionKey, region);
    }
}
