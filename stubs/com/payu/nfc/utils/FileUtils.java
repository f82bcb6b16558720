// Stand-in for PayU's NFC card reader library (com.payu.nfc, not served here): its file helpers.
package com.payu.nfc.utils;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    /** Deletes the file if there is one; a null file is left alone. */
    public static boolean delete(File file) {
        return file != null && file.exists() && file.delete();
    }
}
