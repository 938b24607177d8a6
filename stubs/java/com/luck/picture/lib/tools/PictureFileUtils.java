// Stand-in for PictureSelector's PictureFileUtils (com.luck.picture.lib), which no registry serves here:
// the folder where picked images are copied (the app's cache dir + "/picture_cache"), and its clearing.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public class PictureFileUtils {

    public static File getCacheDir(Context context) {
        return new File(context.getCacheDir(), "picture_cache");
    }

    public static void deleteCacheDirFile(Context context) {
        File[] files = getCacheDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
