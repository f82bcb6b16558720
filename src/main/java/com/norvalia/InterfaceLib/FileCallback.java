package com.norvalia.InterfaceLib;

import java.io.File;

/**
 * Callback for a single file.
 */
public interface FileCallback {
    /**
     * Receives a single File, which may be null.
     */
    void run(File file);
}
