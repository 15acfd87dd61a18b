// Stand-in for ML Kit's Latin-script recognizer options (com.google.mlkit.vision.text.latin):
// the tesseract stand-in reads Latin script ("eng") and needs no settings.
package com.google.mlkit.vision.text.latin;

public class TextRecognizerOptions {

    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

    private TextRecognizerOptions() {
    }
}
