/*
 * Reads Latin-script text from an image file with ML Kit and delivers the result asynchronously as
 * a RecognitionEvent rather than a return value. The file path is first turned into a content Uri
 * through FileProvider, then handed to the single shared recognizer.
 */
package com.seldevo.chatgpt.utils;

import android.net.Uri;

import androidx.core.content.FileProvider;

import com.seldevo.chatgpt.GlobalApp;
import com.seldevo.chatgpt.event.RecognitionEvent;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.io.File;

public class TextRecognizerUtil {

    private final static TextRecognizer mRecognizer =
            TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);

    /**
     * Callback shape with the recognized text or an error message; recognizerProcess reports
     * through RecognitionEvent instead.
     */
    public interface TextRecognizerListener {
        void success(String text);

        void error(String errorMsg);
    }

    /**
     * A missing file returns with no event, and a recognition failure posts an empty string. An
     * exception before processing, such as an unreadable file, is only printed and posts no event.
     */
    public static void recognizerProcess(String imagePath) {
        try {
            Uri imageUri;
            if ((imageUri = getUriByPath(imagePath)) == null) return;
            InputImage image = InputImage.fromFilePath(GlobalApp.mContext, imageUri);

            mRecognizer.process(image)
                    .addOnSuccessListener(visionText -> {
                        String text = visionText.getText();
                        L.i("XXX", "recognition text: " + text);
                        RecognitionEvent.post(text);
                    })
                    .addOnFailureListener(e -> {
                        RecognitionEvent.post("");
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Uri getUriByPath(String imagePath) {
        File tempFile = new File(imagePath);
        if (!tempFile.exists()) return null;
        // The authority string must match the FileProvider declared for the app for getUriForFile
        // to build the Uri.
        return FileProvider.getUriForFile(GlobalApp.mContext, "ai.chatgpt.chatbot.open.fileprovider", tempFile);
    }
}
