package lib.base.app.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Images in the app's pictures folder.
 */
public class ImageSaver {
    public File dir;

    public ImageSaver(Context context) {
        dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    /**
     * The path of fileName in the folder, or null when it is not there.
     */
    public String findSavedImage(String fileName) {
        File file = new File(dir, fileName);
        return file.exists() ? file.getAbsolutePath() : null;
    }

    /**
     * Saves the bitmap as "name.jpg" and returns its path. A failed write leaves no file there.
     */
    public String saveBitmap(Bitmap bitmap, String name) {
        File file = new File(dir, name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        }
        return file.getAbsolutePath();
    }
}
