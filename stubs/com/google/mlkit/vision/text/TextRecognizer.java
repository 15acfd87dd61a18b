// Stand-in for ML Kit's TextRecognizer (com.google.mlkit.vision.text): ML Kit's engine is native
// Android code, so recognition is handed to Debian's `tesseract` command: the picture is written to a
// temp file, `tesseract in stdout` runs on a worker thread, and its output completes the Task
// (play-services-tasks delivers the listeners on the main looper).
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.common.InputImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class TextRecognizer {

    TextRecognizer() {
    }

    public Task<Text> process(InputImage image) {
        TaskCompletionSource<Text> source = new TaskCompletionSource<>();
        new Thread(() -> {
            try {
                source.setResult(new Text(recognize(image.getEncodedBytes())));
            } catch (Exception e) {
                source.setException(e);
            }
        }, "TextRecognizer").start();
        return source.getTask();
    }

    private static String recognize(byte[] picture) throws Exception {
        File in = File.createTempFile("ocr", ".img");
        try {
            try (FileOutputStream out = new FileOutputStream(in)) {
                out.write(picture);
            }
            ProcessBuilder pb = new ProcessBuilder("tesseract", in.getAbsolutePath(), "stdout")
                    .redirectError(ProcessBuilder.Redirect.DISCARD);
            pb.environment().put("OMP_THREAD_LIMIT", "1");
            Process p = pb.start();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            try (InputStream out = p.getInputStream()) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = out.read(buf)) > 0) text.write(buf, 0, n);
            }
            if (p.waitFor() != 0) throw new Exception("tesseract failed: " + p.exitValue());
            return text.toString(StandardCharsets.UTF_8.name()).trim();
        } finally {
            in.delete();
        }
    }
}
