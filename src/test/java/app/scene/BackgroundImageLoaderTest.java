/*
 * Checks the sizes the background loader writes and how cancel rolls its files back, reading the
 * results with a bounds-only decode. JUnit makes a new instance for each test, so each test builds
 * its own activity and points the loader at that activity's files folder.
 */
package app.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class BackgroundImageLoaderTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final String base = activity.getFilesDir() + "/";

    /**
     * A PNG of the given size in the app's cache folder.
     */
    public static Uri image(Activity activity, int width, int height) throws Exception {
        // The file name never changes, so each call overwrites the previous picture.
        File file = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private BitmapFactory.Options size(String name) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decode: outWidth and outHeight are filled without decoding any pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(base + "com_samplestudio_Aquarium3D/" + name, options);
        return options;
    }

    @Test
    public void scalesTheLongSideAndCropsASquareIcon() throws Exception {
        // By what the asserts check, 2048 limits the long side and 196 is the icon's edge.
        BackgroundImageLoader loader = new BackgroundImageLoader(activity, base, 2048, 196);

        assertTrue(loader.loadImage(image(activity, 4000, 3000)));
        // 4000x3000 scaled by 2048/4000 = 0.512 gives 2048x1536, keeping the aspect ratio.
        assertEquals(2048, size("background_bgus.dat").outWidth);
        assertEquals(1536, size("background_bgus.dat").outHeight);
        assertEquals(196, size("background_icus.dat").outWidth);
        assertEquals(196, size("background_icus.dat").outHeight);

        // A small picture keeps its size
        assertTrue(loader.loadImage(image(activity, 300, 400)));
        assertEquals(300, size("background_bgus.dat").outWidth);
        // The icon is still 196 tall, although the picture's short side is only 300.
        assertEquals(196, size("background_icus.dat").outHeight);
    }

    @Test
    public void cancelRestoresTheEarlierFiles() throws Exception {
        File dir = new File(base + "com_samplestudio_Aquarium3D");
        dir.mkdirs();
        // Writes an earlier background so the rollback has something to restore. No icon file
        // exists beforehand.
        Files.write(new File(dir, "background_bgus.dat").toPath(), "old".getBytes());
        BackgroundImageLoader loader = new BackgroundImageLoader(activity, base, 2048, 196);

        assertTrue(loader.loadImage(image(activity, 640, 480)));
        loader.onCancelled();

        // After cancel the status is 3. The background holds its old bytes again, and the icon,
        // which had no earlier file, is removed.
        assertEquals(3, loader.currentStatus());
        assertEquals("old", new String(Files.readAllBytes(new File(dir, "background_bgus.dat").toPath())));
        assertFalse(new File(dir, "background_icus.dat").exists());
    }
}
