// Stand-in for ML Kit's TextRecognition entry point (com.google.mlkit.vision.text): hands out the
// tesseract-backed TextRecognizer stand-in.
package com.google.mlkit.vision.text;

import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

public class TextRecognition {

    public static TextRecognizer getClient(TextRecognizerOptions options) {
        return new TextRecognizer();
    }
}
