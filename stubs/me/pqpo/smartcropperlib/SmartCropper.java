// Stand-in for the SmartCropper library's border finder (me.pqpo.smartcropperlib.SmartCropper), which
// is native code and not served. scan() takes the background colour from the image's four corners,
// marks the pixels that differ from it beyond a threshold, and returns the extreme points of that mask
// along the x+y and x-y diagonals as the document's corners, in bitmap coordinates:
// top-left, top-right, bottom-right, bottom-left. With no such pixel it returns the image's corners.
package me.pqpo.smartcropperlib;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;

public class SmartCropper {

    private static final int THRESHOLD = 60;

    public static Point[] scan(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] corners = {bitmap.getPixel(0, 0), bitmap.getPixel(w - 1, 0),
                bitmap.getPixel(w - 1, h - 1), bitmap.getPixel(0, h - 1)};
        int r = 0, g = 0, b = 0;
        for (int c : corners) {
            r += Color.red(c);
            g += Color.green(c);
            b += Color.blue(c);
        }
        r /= 4;
        g /= 4;
        b /= 4;

        Point tl = null, tr = null, br = null, bl = null;
        int[] row = new int[w];
        for (int y = 0; y < h; y++) {
            bitmap.getPixels(row, 0, w, 0, y, w, 1);
            for (int x = 0; x < w; x++) {
                int c = row[x];
                int diff = Math.abs(Color.red(c) - r) + Math.abs(Color.green(c) - g) + Math.abs(Color.blue(c) - b);
                if (diff <= THRESHOLD) continue;
                if (tl == null) {
                    tl = new Point(x, y);
                    tr = new Point(x, y);
                    br = new Point(x, y);
                    bl = new Point(x, y);
                    continue;
                }
                if (x + y < tl.x + tl.y) tl.set(x, y);
                if (x + y > br.x + br.y) br.set(x, y);
                if (x - y > tr.x - tr.y) tr.set(x, y);
                if (x - y < bl.x - bl.y) bl.set(x, y);
            }
        }
        if (tl == null) {
            return new Point[]{new Point(0, 0), new Point(w - 1, 0), new Point(w - 1, h - 1), new Point(0, h - 1)};
        }
        return new Point[]{tl, tr, br, bl};
    }
}
