/*
 * Cleans arbitrary text so it can be used as a file name.
 */
package com.draroza.thumbnaildownloader.util;

public final class FileNameUtils {

    /**
     * Replaces each character that a file name cannot hold (path separators, the characters that
     * file systems reserve and control characters) with an underscore, and trims the result.
     */
    public static String toSafeFileName(String title) {
        // Example: "AC/DC: Live?" becomes "AC_DC_ Live_". Spaces are kept, and a null title throws
        // NullPointerException.
        return title.replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}]", "_").trim();
    }
}
