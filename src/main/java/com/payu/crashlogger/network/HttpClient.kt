/*
 * Sends a JSON body as an HTTPS POST with a Sentry auth header and returns the JSON reply. The
 * first phase opens the connection and writes the body. Any exception there sets the connection to
 * null, so the second phase returns the starting empty JSONObject without reading anything. The
 * second phase parses a 200 reply, returns the caller's body for any other status, and returns
 * null if reading or parsing throws.
 */
package com.payu.crashlogger.network

import android.util.Log
import com.payu.crashlogger.Logger
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.Closeable
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import org.json.JSONObject

object HttpClient {
	fun post(url: String, body: JSONObject?, key: String): JSONObject? {
		var myConn: HttpsURLConnection? = null
		var os: OutputStream? = null
		// Starts as an empty object, which is what the caller gets when the first phase fails.
		var response: JSONObject? = JSONObject()
		val data = body?.toString()
		try {
			val u = URL(url)
			myConn = u.openConnection() as HttpsURLConnection
			myConn.doOutput = true
			myConn.requestMethod = "POST"
			myConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
			myConn.setRequestProperty(
					"X-Sentry-Auth",
					"Sentry sentry_version=7,sentry_client=com.payu.crashlogger/1.1.13,sentry_key=$key"
			)
			if (data != null) {
				myConn.setRequestProperty("Content-Length", data.length.toString())
			}
			if (data != null) {
				val out = data.toByteArray()
				os = myConn.getOutputStream()
				os.write(out)
			}
		} catch (e: Exception) {
			msg("Ex " + e.message)
			// Clearing the connection is the signal that the second phase checks to skip reading
			// the response.
			myConn = null
		} finally {
			if (os != null) {
				closeQuietly(os)
			}
		}

		var `is`: BufferedInputStream? = null

		try {
			if (myConn == null) {
				msg("Http null")
				return response
			}
			Logger.log("Http Call to Server")
			// Only exactly 200 is parsed; any other status, including other 2xx codes, takes the
			// else branch.
			if (myConn.responseCode == HttpsURLConnection.HTTP_OK) {
				`is` = BufferedInputStream(myConn.inputStream)
				val data1 = readText(`is`)
				response = JSONObject(data1)
				Logger.log("Data $data1")
				Logger.log("response $response")
				Logger.log("Http Response " + myConn.responseCode)
			} else {
				Logger.log("Error ")
				// Hands back the request body itself, which is null if the caller passed null.
				response = body
			}
		} catch (e: Exception) {
			msg("Ex " + e.message)
			response = null
		} finally {
			if (`is` != null) {
				closeQuietly(`is`)
			}
		}

		return response
	}

	fun readText(`is`: BufferedInputStream): String {
		val reader = BufferedReader(InputStreamReader(`is`))
		val data = StringBuilder()
		// forEachLine drops the line separators and closes the reader, so a multi-line reply
		// becomes one string before JSON parsing.
		reader.forEachLine { line -> data.append(line) }
		return data.toString()
	}

	fun closeQuietly(closeable: Closeable) {
		try {
			closeable.close()
		} catch (ignored: IOException) {
			msg("Ex " + ignored.message)
		}
	}

	// Logs line by line, splitting long lines into chunks of at most 4000 characters.
	private fun msg(message: String?) {
		if (message.isNullOrEmpty()) {
			return
		}
		val length = message.length
		var start = 0
		while (start < length) {
			var lineEnd = message.indexOf('\n', start)
			if (lineEnd == -1) {
				lineEnd = length
			}
			while (true) {
				// Splits long lines into pieces. For a 9000-character line the pieces are 0–4000,
				// 4000–8000 and 8000–9000.
				val end = Math.min(lineEnd, start + 4000)
				if (Log.isLoggable("PAYU", Log.VERBOSE)) {
					Log.v("PAYU", message.substring(start, end))
				}
				if (end >= lineEnd) {
					// The +1 skips the newline at lineEnd. At the end of the message, start then
					// goes past length and the outer loop stops.
					start = end + 1
					break
				}
				start = end
			}
		}
	}
}
