// Stand-in for the Azure Speech SDK's event source (com.microsoft.cognitiveservices.speech.util):
// keeps the listeners of one synthesizer event and calls them when the stand-in synthesizer fires it.
package com.microsoft.cognitiveservices.speech.util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventHandlerImpl<T> {

    private final List<EventHandler<T>> mListeners = new CopyOnWriteArrayList<>();

    public void addEventListener(EventHandler<T> listener) {
        mListeners.add(listener);
    }

    public void fireEvent(Object sender, T e) {
        for (EventHandler<T> listener : mListeners) {
            listener.onEvent(sender, e);
        }
    }
}
