/*
 * Starts the main activity on a tall extra-high-density screen with native graphics and waits
 * until a known home-tab title is drawn. It then prints the visible text and saves a PNG of the
 * decor view. The final assertion checks that the home tab label and a product name fetched from
 * the backend are both on screen.
 */
package cn.melnonix.team.demo;

import android.graphics.Bitmap;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import cn.melnonix.team.demo.ui.MainActivity;

import static org.junit.Assert.assertTrue;

/**
 * The start: opens the launcher on the backend stand-in, prints the texts on screen and writes
 * the screen as drawn to target/launcher.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp-xhdpi")
public class LauncherTest extends BackendTest {

    @Test
    public void launcherShowsHomeTabFromBackend() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> shownText(root).contains("雨季行车安全指南"));
        String text = shownText(root);
        System.out.println("== screen text ==\n" + text);
        // The bitmap takes the decor view's laid-out size. The 360x1400 dp qualifier at xhdpi,
        // where one dp is two pixels, gives 720x2800 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File png = new File("target/launcher.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to " + png.getPath());
        assertTrue(text, text.contains("首页") && text.contains("倍思车载充电器 双口快充"));
    }
}
