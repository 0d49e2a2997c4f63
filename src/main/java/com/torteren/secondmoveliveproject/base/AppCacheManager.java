/*
 * Empties the cache directory depth-first but keeps the directory itself.
 */
package com.torteren.secondmoveliveproject.base;

import java.io.File;

public class AppCacheManager {
    /** Deletes everything in the app's cache directory. */
    public static void clear() {
        delete(BaseAppLication.getAppContext().getCacheDir());
    }

    private static void delete(File dir) {
        // listFiles returns null for a plain file, which ends the recursion there.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Children are deleted first because File.delete fails on a directory that is not
            // empty.
            delete(file);
            file.delete();
        }
    }
}
