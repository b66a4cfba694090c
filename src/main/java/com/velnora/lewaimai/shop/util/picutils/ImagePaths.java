package com.velnora.lewaimai.shop.util.picutils;

/**
 * Where the downloaded advert pictures are kept: the {@link FileUtils} picture folder.
 */
public class ImagePaths {
    /**
     * This is the same string as FileUtils.SDPATH, so FileUtils.deleteDir clears these pictures
     * too.
     */
    public static final String imageDir = FileUtils.SDPATH;
}
