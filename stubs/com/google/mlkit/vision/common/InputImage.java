// Stand-in for ML Kit's InputImage (com.google.mlkit.vision.common): ML Kit's engine is native Android
// code. This one only holds the encoded picture bytes read from the given Uri, for the recognizer
// stand-in to hand to the tesseract command.
package com.google.mlkit.vision.common;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class InputImage {

    private final byte[] mEncoded;

    private InputImage(byte[] encoded) {
        mEncoded = encoded;
    }

    public static InputImage fromFilePath(Context context, Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) throw new IOException("cannot open " + uri);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return new InputImage(out.toByteArray());
        }
    }

    /** The picture as stored in the file (PNG, JPEG, ...). */
    public byte[] getEncodedBytes() {
        return mEncoded;
    }
}
