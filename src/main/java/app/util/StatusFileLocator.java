/*
 * Builds the save folder path once, when the class loads, from AppData's base path and folder
 * path.
 */
package app.util;

import com.jaltenor.indonesia.AppData;

/**
 * The folder that saved statuses are copied to, ending with a slash.
 */
public final class StatusFileLocator {
    public static final String saveDir = AppData.basePath + AppData.folderPath + "/";
}
