package com.velnora.lewaimai.shop.util;

import java.io.File;

/**
 * Deletes a folder of cached pictures with all that it holds.
 */
public class DirUtil {
    private DirUtil() {
    }

    public static void deleteDir(String path) {
        deleteFile(new File(path));
    }

    /**
     * listFiles is null for a plain file or a missing path. Children go first because File.delete
     * only removes an empty folder.
     */
    private static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
