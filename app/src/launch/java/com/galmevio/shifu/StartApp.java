package com.galmevio.shifu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.fragment.impl.MainDrawerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the program (README: "Start"): the stand-in server, then the app under Robolectric as Android
 * would; waits for the splash screen to load the menu, prints the screen's texts and writes
 * target/screen.png. Run through surefire because Robolectric needs its runner.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppHost.startServer();
        ActivityController<MainActivity> controller = AppHost.launch(true);
        MainActivity activity = controller.get();
        AppHost.idleUntil(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MainDrawerFragment), 30000);
        AppHost.idleUntil(() -> false, 1000);
        System.out.println("=== screen ===\n" + AppHost.screenText(activity) + "==============");
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
