package com.seldevo.chatgpt;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): not a test. Starts the app as a device would and shows the screen in front:
 * its name and visible texts, and a PNG of it under target/. Run it with: mvn -B -q test -Pstart
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        AppHost host = new AppHost().launch();
        host.runUntil(() -> host.front() != null && !host.front().getClass().getSimpleName().equals("SplashActivity"), 20000);
        host.run(Long.getLong("app.run.ms", 3000));
        Activity front = host.front();
        View root = front.getWindow().getDecorView();
        System.out.println("Screen in front: " + front.getClass().getName());
        for (String text : AppHost.visibleTexts(root)) {
            System.out.println("  | " + text);
        }
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            System.out.println("No screenshot: Robolectric draws pixels only with its native graphics (Linux x86-64)");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("app.screenshot", "target/screen.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
