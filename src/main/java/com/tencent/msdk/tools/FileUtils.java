package com.tencent.msdk.tools;

import android.content.Context;

import java.io.File;

public class FileUtils {

    /**
     * The app's own folder on external storage (Android/data/<package>/files); null when external
     * storage is not available.
     */
    public static File getAppExternalRootDir(Context context) {
        return context.getExternalFilesDir(null);
    }

    /**
     * Deletes everything inside dir, sub-folders included, and keeps dir itself. True when all of
     * it is gone; a dir that does not exist or is a plain file has nothing inside, so true.
     */
    public static boolean delFiles(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return true;
        }
        boolean allDeleted = true;
        for (File file : files) {
            if (file.isDirectory() && !delFiles(file)) {
                allDeleted = false;
            }
            if (!file.delete()) {
                allDeleted = false;
            }
        }
        return allDeleted;
    }
}
