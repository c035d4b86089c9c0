/*
 * Imports an image from a content Uri in the background and saves it under basePath as two PNG
 * files: a background copy whose longer side is capped at maxSize, and a 196x196 icon cropped from
 * the center. Before decoding, the current two files are renamed to .datl backups. onCancelled
 * deletes any new files and renames the backups back. status goes from 0 to 1 when the work
 * starts, then to 2 on success or 3 on failure or cancel, and currentStatus lets other code poll
 * it.
 */
package app.scene;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import util.BitmapMath;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicInteger;

public class BackgroundImageLoader extends AsyncTask<Uri, Integer, Boolean> {

    public Activity activity;
    public long startTime;
    public String basePath;
    /**
     * Largest side in pixels for the saved background. An image already within it is saved at its
     * own size.
     */
    public final int maxSize;
    public final int iconSize;
    /**
     * Atomic because loadImage writes it on the worker thread while the callbacks and
     * currentStatus run on other threads. Values used: 0 new, 1 running, 2 saved, 3 failed or
     * cancelled.
     */
    public final AtomicInteger status;

    public BackgroundImageLoader(Activity ma, String path, int msize, int icon) {
        activity = ma;
        basePath = path;
        maxSize = msize;
        iconSize = icon;
        startTime = System.currentTimeMillis();
        status = new AtomicInteger(0);
    }

    public int currentStatus() { return status.get(); }

    @Override
    public void onPreExecute() {
        status.set(1);
    }

    @Override
    public Boolean doInBackground(Uri... uris) {

        return loadImage(uris);
    }

    /**
     * Sets status to 1 again, so a direct call without execute still reports running. Only uris[0]
     * is read. An empty array throws inside the second try and ends as FALSE.
     */
    public Boolean loadImage(Uri... uris) {
        status.set(1);

        try {
            // Old backups are deleted first so that the current files can be renamed onto those
            // names.
            File backup = new File(basePath + "com_samplestudio_Aquarium3D/background_bgus.datl");
            File backup2 = new File(basePath + "com_samplestudio_Aquarium3D/background_icus.datl");

            if (backup.exists()) {
                backup.delete();
            }
            if (backup2.exists()) {
                backup2.delete();
            }

            File f = new File(basePath + "com_samplestudio_Aquarium3D/background_bgus.dat");
            File f2 = new File(basePath + "com_samplestudio_Aquarium3D/background_icus.dat");
            if (f.exists()) {
                f.renameTo(backup);
            }
            if (f2.exists()) {
                f2.renameTo(backup2);
            }
        } catch (Exception ex) {
            // A failure here is only logged. Decoding still goes ahead, even if no backup was
            // made.
            Log.d("logo", "try doInBackground rename images.. " + ex);
        }

        try {

            final InputStream imageStream = activity.getContentResolver().openInputStream(uris[0]);

            // Returning here writes no new files, and the renamed originals stay as .datl backups.
            if (imageStream == null)
                return Boolean.FALSE;

            BitmapFactory.Options options = new BitmapFactory.Options();
            // inScaled false keeps the decoded size equal to the source pixels, with no density
            // scaling.
            options.inScaled = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;

            Bitmap selectedImage = BitmapFactory.decodeStream(imageStream, null, options);
            imageStream.close();

            if (selectedImage == null)
                return Boolean.FALSE;

            File dir = new File(basePath + "com_samplestudio_Aquarium3D");
            if (!dir.exists()) {
                dir.mkdirs();
            }

            float bw = selectedImage.getWidth();
            float bh = selectedImage.getHeight();

            float bmax = BitmapMath.max(bw, bh);

            boolean needRecycle = false;
            Bitmap bsmall = selectedImage;

            if (bmax > maxSize) {
                // Both sides use the same ratio, so the aspect is kept, and the casts below
                // truncate. For example, 3000x2000 with maxSize 1024 gives ratio 0.3413 and a
                // 1024x682 bitmap.
                float ratio = maxSize / bmax;

                bw *= ratio;
                bh *= ratio;

                bsmall = Bitmap.createScaledBitmap(selectedImage, (int)bw, (int)bh, true);
                needRecycle = true;
            }

            String bpath = basePath + "com_samplestudio_Aquarium3D/background_bgus.dat";

            File background = new File(bpath);
            if (background.exists()) {
                background.delete();
            }

            FileOutputStream fos;
            fos = new FileOutputStream(bpath);
            bsmall.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();

            // Only the scaled copy is recycled. selectedImage is still needed at full size to
            // build the icon.
            if (needRecycle)
                bsmall.recycle();

            // The icon is built from the original decode, not from the size-capped background.
            float iw = selectedImage.getWidth();
            float ih = selectedImage.getHeight();

            float xf = 0;
            float yf = 0;

            // иконка 196x196: короткая сторона масштабируется до 196, длинная обрезается по центру
            float scaledW = 196;
            float scaledH = 196;

            // Landscape example: 400x300 scales to 261.33x196, truncated to 261x196. xf is 32.67,
            // so the crop starts at x=32, and 32+196 stays within 261.
            if (iw > ih) {
                scaledW = iw / ih * 196;

                xf = (scaledW - 196) / 2;
            } else {
                // Portrait and square images take this branch. A square gives scaledH 196 and yf
                // 0, so the crop covers the whole scaled bitmap.
                scaledH = ih / iw * 196;

                yf = (scaledH - 196) / 2;
            }

            bsmall = Bitmap.createScaledBitmap(selectedImage, (int)scaledW, (int)scaledH, true);
            Bitmap bcrop = Bitmap.createBitmap(bsmall, (int)xf, (int)yf, 196, 196);

            // A 196x196 image comes back as the same bitmap, which the icon step still needs
            if (bcrop != bsmall)
                bsmall.recycle();

            String ipath = basePath + "com_samplestudio_Aquarium3D/background_icus.dat";
            File icon = new File(ipath);
            if (icon.exists()) {
                icon.delete();
            }

            FileOutputStream ifos;

            ifos = new FileOutputStream(ipath);
            try {
                bcrop.compress(Bitmap.CompressFormat.PNG, 100, ifos);
                ifos.flush();
            } finally {
                ifos.close();
            }
            bcrop.recycle();

            // The original is recycled last, after both PNGs are written.
            selectedImage.recycle();
        } catch (Exception ex) {
            // On any failure the partial .dat files are deleted. The .datl backups stay under
            // their backup names here; only onCancelled renames them back.
            Log.d("logo", "try doInBackground .. " + ex);

            try {
                File f = new File(basePath + "com_samplestudio_Aquarium3D/background_bgus.dat");
                if (f.exists()) {
                    f.delete();
                }

                File f2 = new File(basePath + "com_samplestudio_Aquarium3D/background_icus.dat");
                if (f2.exists()) {
                    f2.delete();
                }
            } catch (Exception doubleex) {

            }

            return Boolean.FALSE;
        }

        try {
            // Waits 200 ms before reporting success. An interrupt only ends the wait early.
            Thread.sleep(200);
        } catch (Exception e) {

        }

        return Boolean.TRUE;
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        showProgress(values);
    }

    @Override
    public void onPostExecute(Boolean result) {
        showResult(result);
    }

    @Override
    public void onCancelled() {
        // Cancel also counts as a failure for anyone polling status.
        status.set(3);

        try {
            File f = new File(basePath + "com_samplestudio_Aquarium3D/background_bgus.dat");
            File f2 = new File(basePath + "com_samplestudio_Aquarium3D/background_icus.dat");

            if (f.exists()) {
                f.delete();
            }
            if (f2.exists()) {
                f2.delete();
            }

            File backup = new File(basePath + "com_samplestudio_Aquarium3D/background_bgus.datl");
            File backup2 = new File(basePath + "com_samplestudio_Aquarium3D/background_icus.datl");

            if (backup.exists()) {
                // Puts the backups from the start of loadImage back under the live names once the
                // new files are gone.
                backup.renameTo(f);
            }
            if (backup2.exists()) {
                backup2.renameTo(f2);
            }

        } catch (Exception ex) {
            Log.d("logo", "try onCancelled rename images.. " + ex);
        }
    }

    /**
     * loadImage publishes no progress, so this stays empty.
     */
    public void showProgress(Integer... values) {

    }

    public void showResult(Boolean result) {
        // Runs from onPostExecute on the UI thread, so the Toast is shown from the main thread.
        if (result) {
            status.set(2);
        } else {
            status.set(3);
            Toast toast = Toast.makeText(activity.getApplicationContext(), "Error loading image .. ", Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
