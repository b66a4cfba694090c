/*
 * Builds the app's storage directory path once, at class load, from FileUtils.getRootPath() plus
 * an app-name folder and separators.
 */
package com.velnora.lewaimai.shop.util.mycamera.global;

import com.velnora.lewaimai.shop.util.mycamera.utils.FileUtils;

import java.io.File;

public class Constant {

    public static final String APP_NAME = "WildmaIDCardCamera";

    public static final String BASE_DIR = APP_NAME + File.separator;

    public static final String DIR_ROOT = FileUtils.getRootPath() + File.separator + BASE_DIR;

}
