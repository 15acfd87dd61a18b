// Stand-in for ML Kit's recognition result (com.google.mlkit.vision.text.Text): holds the text that
// the tesseract command read from the picture.
package com.google.mlkit.vision.text;

public class Text {

    private final String mText;

    public Text(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }
}
