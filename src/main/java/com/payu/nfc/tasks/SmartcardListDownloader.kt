/*
 * Background task that returns the smartcard list file in the app's files directory. It downloads
 * the file from the first URL argument only when no local copy exists. The cancelled flag is
 * checked between 4096-byte chunks. Cancellation or an exception deletes the partly written file
 * and returns null. A non-200 response also returns null.
 */
package com.payu.nfc.tasks

import android.content.Context
import com.payu.nfc.tasks.base.BackgroundTask
import com.payu.nfc.utils.FileUtils
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import org.slf4j.LoggerFactory

class SmartcardListDownloader (private val context: Context, val callback: Callback) :
    BackgroundTask<String?, Void?, File?>() {

    override val logger = LoggerFactory.getLogger(SmartcardListDownloader::class.java.name)

    private var downloadedFile: File? = null

    interface Callback {
        fun onStart()
        fun onSuccess(file: File)
        fun onFailure(message: String?)
    }

    override fun doInBackground2(vararg url: String?): File? {
        var file: File? = File(context.filesDir, "smartcard_list.txt")
        // An existing file is returned as it is, so this method never replaces an old list.
        if (file?.exists() != true) {
            file = null
        }

        // Only the first argument is used; if it is null and there is no local file, the result is
        // null.
        if (file == null && url[0] != null) {
            try {
                // Kept in a field so the catch block can delete whatever was written before the
                // failure.
                downloadedFile = File(context.filesDir, "smartcard_list.txt")
                val myUrl = URL(url[0])
                val conn = myUrl.openConnection() as HttpURLConnection
                conn.connect()

                if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                    val stream = BufferedInputStream(conn.inputStream)
                    val fileOutputStream = FileOutputStream(downloadedFile)
                    val data = ByteArray(4096)
                    while (true) {
                        val count = stream.read(data)
                        if (count == -1) {
                            break
                        }
                        // Checked after each read and before that chunk is written; cancelling
                        // drops the chunk and deletes the partial file.
                        if (cancelled.get()) {
                            stream.close()
                            fileOutputStream.close()
                            file = downloadedFile
                            FileUtils.delete(file)
                            return null
                        }
                        fileOutputStream.write(data, 0, count)
                    }
                    fileOutputStream.close()
                    stream.close()
                    return downloadedFile
                } else {
                    // Nothing is written on this path, and the method falls through to return the
                    // null file.
                    logger.trace("Download Failed: " + conn.responseCode + ": " + conn.responseMessage)
                }
            } catch (e: Exception) {
                logger.trace("Error: " + e.message)
                // downloadedFile may hold partial data here, so it is deleted before returning
                // null.
                file = downloadedFile
                FileUtils.delete(file)
                return null
            }

        }
        return file
    }
}
