package com.example.administrator.jufuyuan;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.example.administrator.jufuyuan.activity.main.ActMain;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import mallserver.MallServer;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): the mall server stand-in on 127.0.0.1, then ActMain under Robolectric pointed at it. Waits for the
 * home page's requests, prints the texts on screen and writes target/start-screenshot.png.
 * Not part of the test run: `mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1100dp")
public class AppStart extends AppTestCase {

    @Test
    public void start() throws Exception {
        System.out.println("mall server on " + System.getProperty("jufuyuan.server"));
        ActMain main = start(ActMain.class, null);
        final View root = main.getWindow().getDecorView();
        waitFor(() -> server.requests().contains("queryHotGoodsList.do") && server.requests().contains("queryAdvertismentList.do"));
        showImages(root);
        settle(1500);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The images fade in from their first draw, on the main looper's clock.
        root.draw(canvas);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        List<String> texts = texts(root);
        System.out.println("---- on screen ----");
        for (String t : texts) {
            System.out.println(t);
        }
        root.draw(canvas);
        File out = new File("target/start-screenshot.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    /** Robolectric never tells a window's views they became visible; tell the images, as the window would. */
    private static void showImages(View view) {
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                showImages(((android.view.ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof com.facebook.drawee.view.DraweeView) {
            view.onVisibilityAggregated(true);
        }
    }
}
