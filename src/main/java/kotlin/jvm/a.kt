/*
 * Static helpers on the companion of abstract class a, whose subclasses supply only M. Most
 * helpers build MRREQ request strings: each starts a StringBuilder with the opening tags, escapes
 * every caller-supplied string through xmlText, appends through shared helpers or directly, and
 * returns the finished XML text. The file helpers form a chain: l opens a raw resource and passes
 * the stream to m, which copies it into a target file, and h closes whatever is left open. The
 * scroll helpers i, j and k share one guard and derive sizes from the first and last laid-out
 * children, while the public mutable fields are static state shared by every caller.
 */
package kotlin.jvm

import android.app.DatePickerDialog
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.StrictMode
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EdgeEffect

import androidx.core.widget.EdgeEffectCompat
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

import com.norvalia.LogHelper
import com.androidnetworking.error.ANError

import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.security.cert.Certificate
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections

import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession

import okhttp3.Handshake
import okhttp3.Handshake.Companion.handshake
import okhttp3.internal.platform.d
import okhttp3.internal.platform.l

import kotlin.time.toTimeUnit

import rmqfk.o

/**
 * Subclasses implement only M; every other member is in the companion and needs no instance of a.
 */
abstract class a {

    @Throws(IOException::class)
    abstract fun M(buffer: ByteArray, offset: Int, length: Int)

    companion object {

        // These fields are public, mutable and static, so every caller reads and writes the same
        // values; the strings start empty, not null.
        @JvmField var a_4: String = ""
        @JvmField var b_3: String = ""
        @JvmField var c_3: String = ""
        @JvmField var d_3: String = ""
        // e starts at 0 while f and i_3 start at 1, and h starts true.
        @JvmField var e: Int = 0
        @JvmField var f: Int = 1
        // g and the ArrayList fields below start null, so readers must check for null before use.
        @JvmField var g: Array<String>? = null
        @JvmField var h: Boolean = true
        @JvmField var i_3: Int = 1
        @JvmField var j_2: String = ""
        @JvmField var k: String = ""
        @JvmField var l_2: String = ""
        @JvmField var m: String = ""
        @JvmField var n_2: String = ""
        @JvmField var o_2: String = ""
        @JvmField var p: String = ""
        @JvmField var q_2: String = ""
        @JvmField var r: String = ""
        // The lists are star-projected, so elements read from them are typed Any? and need a cast.
        @JvmField var s: ArrayList<*>? = null
        @JvmField var t_2: ArrayList<*>? = null
        @JvmField var u: ArrayList<*>? = null
        @JvmField var v: ArrayList<*>? = null
        @JvmField var w: ArrayList<*>? = null

        /** Escapes the XML markup characters of a value placed into a request element. */
        private fun xmlText(value: String?): String? {
            // A null value stays null instead of becoming an empty string.
            if (value == null) return null
            // The builder is sized to the input length; escapes only lengthen the text, so it may
            // grow past that.
            val out = StringBuilder(value.length)
            // Each character is replaced in a single pass, so an inserted "&amp;" is never escaped
            // again: "a<b&c" becomes "a&lt;b&amp;c".
            for (ch in value) {
                // These are the five entities predefined by XML, so the result can sit inside
                // element text or a quoted attribute.
                when (ch) {
                    '&' -> out.append("&amp;")
                    '<' -> out.append("&lt;")
                    '>' -> out.append("&gt;")
                    '"' -> out.append("&quot;")
                    '\'' -> out.append("&apos;")
                    else -> out.append(ch)
                }
            }
            return out.toString()
        }

        @JvmStatic
        fun A(reqType: String, orderId: String?): String {
            // Only the exact, case-sensitive reqType "OFFTRNREC" picks the TRNID element;
            // "offtrnrec" or " OFFTRNREC" takes the ORDID branch below, even though that branch
            // writes the value trimmed.
            if (reqType == "OFFTRNREC") {
                val trnRequest = StringBuilder("<MRREQ><REQTYPE>")
                // The trim removes leading and trailing characters up to and including the space,
                // so control characters go too, before the value is escaped.
                trnRequest.append(xmlText(reqType.trim { it <= ' ' }))
                trnRequest.append("</REQTYPE><MOBILENO>")
                // None of A's arguments supply the text between the MOBILENO tags or between the
                // SMSPWD tags.
                l.c(trnRequest, "</MOBILENO><SMSPWD>")
                android.support.v4.media.session.a.b(trnRequest, "</SMSPWD><TRNID>")
                // orderId is escaped before it is passed with the closing tags, so "A&1" is sent
                // as "A&amp;1".
                return com.google.firebase.b.a(trnRequest, xmlText(orderId), "</TRNID></MRREQ>")
            }
            // Every reqType other than "OFFTRNREC" builds the same request but uses the ORDID
            // element.
            val trnRequest = StringBuilder("<MRREQ><REQTYPE>")
            trnRequest.append(xmlText(reqType.trim { it <= ' ' }))
            trnRequest.append("</REQTYPE><MOBILENO>")
            l.c(trnRequest, "</MOBILENO><SMSPWD>")
            android.support.v4.media.session.a.b(trnRequest, "</SMSPWD><ORDID>")
            return com.google.firebase.b.a(trnRequest, xmlText(orderId), "</ORDID></MRREQ>")
        }

        @JvmStatic
        fun B(context: Context): File? {
            // Without a cache directory the search ends at once with null.
            val cacheDir: File = context.cacheDir ?: return null
            // Putting the process and thread ids in the name keeps threads that run at the same
            // time from competing for the same names. With pid 1234 and tid 5678, the first name
            // tried is .font1234-5678-0.
            val prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-"
            var i = 0
            // At most 100 names are tried, with suffixes 0 through 99.
            while (i < 100) {
                val file = File(cacheDir, prefix + i)
                try {
                    // createNewFile returns false when the file already exists, so an existing
                    // file is never reused or overwritten.
                    if (file.createNewFile()) {
                        return file
                    }
                } catch (ignore: IOException) {
                    // Can't create file in cacheDir. Skip.
                }
                i++
            }
            // Nothing here deletes the created file, so the caller owns it and must remove it.
            return null
        }

        @JvmStatic
        fun C(
            reqType: String?,
            str_from_date: String?,
            str_to_date: String?,
            servicecode: String?,
            txnStatus: String?
        ): String {
            // A null servicecode or the exact string "0" leaves SERSMSCODE empty; any other value,
            // "00" included, is escaped into it.
            if (servicecode != null && servicecode != "0") {
                val statusRequest = StringBuilder("<MRREQ><REQTYPE>")
                _COROUTINE.CommonUtils.appendPair(statusRequest, xmlText(reqType), "</REQTYPE><MOBILENO>")
                l.c(statusRequest, "</MOBILENO><SMSPWD>")
                android.support.v4.media.session.a.b(statusRequest, "</SMSPWD><SERSMSCODE>")
                androidx.browser.trusted.a.A(statusRequest, xmlText(servicecode), "</SERSMSCODE><FDT>")
                _COROUTINE.CommonUtils.appendPair(statusRequest, xmlText(str_from_date), "</FDT><TDT>")
                _COROUTINE.CommonUtils.appendPair(statusRequest, xmlText(str_to_date), "</TDT><STATUS>")
                return com.google.firebase.b.a(statusRequest, xmlText(txnStatus), "</STATUS></MRREQ>")
            }
            val statusRequest = StringBuilder("<MRREQ><REQTYPE>")
            _COROUTINE.CommonUtils.appendPair(statusRequest, xmlText(reqType), "</REQTYPE><MOBILENO>")
            l.c(statusRequest, "</MOBILENO><SMSPWD>")
            // The empty SERSMSCODE element is written inline, so both branches emit the same
            // elements in the same order.
            android.support.v4.media.session.a.b(statusRequest, "</SMSPWD><SERSMSCODE></SERSMSCODE><FDT>")
            _COROUTINE.CommonUtils.appendPair(statusRequest, xmlText(str_from_date), "</FDT><TDT>")
            _COROUTINE.CommonUtils.appendPair(statusRequest, xmlText(str_to_date), "</TDT><STATUS>")
            return com.google.firebase.b.a(statusRequest, xmlText(txnStatus), "</STATUS></MRREQ>")
        }

        @JvmStatic
        fun D(
            year: Int,
            str_from_date: String?,
            str_to_date: String,
            memid: String?
        ): String {
            // REQTYPE is fixed to LEDGER here and is not taken from a parameter.
            val ledgerRequest = StringBuilder("<MRREQ><REQTYPE>LEDGER</REQTYPE><MOBILENO>")
            l.c(ledgerRequest, "</MOBILENO><SMSPWD>")
            // The SMSPWD content is d.h with spaces and control characters trimmed from both ends.
            ledgerRequest.append(d.h.trim { it <= ' ' })
            ledgerRequest.append("</SMSPWD><MEMBERCODE>")
            ledgerRequest.append(xmlText(memid))
            ledgerRequest.append("</MEMBERCODE><FDT>")
            _COROUTINE.CommonUtils.appendPair(ledgerRequest, xmlText(str_from_date), "</FDT><TDT>")
            // str_to_date is non-null, unlike str_from_date, so it is trimmed before escaping; the
            // Int year is passed between the open WT tag and its closing text.
            return androidx.browser.trusted.a.o(
                ledgerRequest.append(xmlText(str_to_date.trim { it <= ' ' })).append("</TDT><WT>"),
                year,
                "</WT></MRREQ>"
            )
        }

        @JvmStatic
        fun E(
            mcode: String?,
            pan_no: String?,
            pan_img: String?,
            pan_env: String?,
            bank_no: String?,
            bank_img: String?,
            bank_env: String?,
            benf_img: String?,
            benf_env: String?,
            driv_no: String?,
            driv_img: String?,
            driv_env: String?,
            elect_no: String?,
            elect_img: String?,
            elect_env: String?,
            gst_no: String?,
            gst_img: String?,
            gst_env: String?
        ): String {
            // REQTYPE is fixed to MKU; the seventeen document values follow MCODE in a fixed
            // element order.
            val mkuRequest = StringBuilder("<MRREQ><REQTYPE>")
            mkuRequest.append("MKU</REQTYPE><MOBILENO>")
            l.c(mkuRequest, "</MOBILENO><SMSPWD>")
            mkuRequest.append(d.h.trim { it <= ' ' })
            mkuRequest.append("</SMSPWD><MCODE>")
            mkuRequest.append(xmlText(mcode))
            mkuRequest.append("</MCODE><PAN>")
            mkuRequest.append(xmlText(pan_no))
            // Each call pairs two tag strings with two escaped values in reading order. The first
            // tag string closes the element opened just before, so reordering these lines would
            // misnest the XML.
            com.google.firebase.b.c("</PAN><PANI>", xmlText(pan_img), "</PANI><PANE>", xmlText(pan_env), mkuRequest)
            com.google.firebase.b.c("</PANE><ACN>", xmlText(bank_no), "</ACN><ACI>", xmlText(bank_img), mkuRequest)
            com.google.firebase.b.c("</ACI><ACE>", xmlText(bank_env), "</ACE><ACBI>", xmlText(benf_img), mkuRequest)
            com.google.firebase.b.c("</ACBI><ACBE>", xmlText(benf_env), "</ACBE><DLN>", xmlText(driv_no), mkuRequest)
            com.google.firebase.b.c("</DLN><DLI>", xmlText(driv_img), "</DLI><DLE>", xmlText(driv_env), mkuRequest)
            com.google.firebase.b.c("</DLE><ECN>", xmlText(elect_no), "</ECN><ECI>", xmlText(elect_img), mkuRequest)
            com.google.firebase.b.c("</ECI><ECE>", xmlText(elect_env), "</ECE><GST>", xmlText(gst_no), mkuRequest)
            com.google.firebase.b.c("</GST><GSTI>", xmlText(gst_img), "</GSTI><GSTE>", xmlText(gst_env), mkuRequest)
            // The last call leaves the GSTE element open, and this line closes it together with
            // the root.
            return mkuRequest.append("</GSTE></MRREQ>").toString()
        }

        @JvmStatic
        fun F(callbackId: String?, response: String?) {
            // A null response is sent as an empty string, but a null callbackId stays null.
            val map = mapOf(
                "result" to callbackId,
                "response" to (response ?: "")
            )
            try {
                // The looked-up object is cast to krrvc.b; a wrong type throws ClassCastException,
                // which the catch below handles.
                val eventBus = jmjou.i.c().e(krrvc.b::class.java) as krrvc.b
                val eventDispatch: o = eventBus.b("BRIDGE_INVOKE_APP_INTENT_RESPONSE_RETURNED")
                // mapOf keeps insertion order, so result is added before response, with each value
                // passed first and its key second.
                for (entry in map) {
                    eventDispatch.c(entry.value, entry.key)
                }
                // The event is handed on only after both entries are set.
                eventBus.a(eventDispatch)
            } catch (ex: Exception) {
                _COROUTINE.CommonUtils.logException("EventDebug", "error in send event", ex)
            }
        }

        @JvmStatic
        fun G(str: String?): Boolean {
            // A string made only of characters up to the space, such as "  \t", counts as blank,
            // while " a " does not.
            return str == null || str.trim { it <= ' ' }.isEmpty()
        }

        @JvmStatic
        fun H(
            context: Context,
            uri: Uri
        ): MappedByteBuffer? {
            // Only IOException becomes null, and FileNotFoundException for a missing uri is one;
            // SecurityException and other unchecked exceptions propagate.
            return try {
                val contentResolver = context.contentResolver
                // use closes the descriptor when the block ends, whether it returns or throws.
                contentResolver.openFileDescriptor(uri, "r", null).use { pfd ->

                    if (pfd != null) {
                        // The mapping stays valid after the stream and descriptor are closed,
                        // because a mapped buffer does not depend on the channel that made it.
                        FileInputStream(pfd.fileDescriptor).use { inputStream ->
                            val fc = inputStream.channel
                            // The whole file is mapped from offset 0. Writes to the read-only
                            // buffer throw ReadOnlyBufferException, and a file larger than
                            // Integer.MAX_VALUE bytes makes map throw IllegalArgumentException,
                            // which is not caught here.
                            fc.map(
                                FileChannel.MapMode.READ_ONLY,
                                0L,
                                fc.size()
                            )
                        }
                    } else null
                }
            } catch (e: IOException) {
                null
            }
        }

        @JvmStatic
        fun I(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            // From API 31 the platform computes the distance. Below it, onPull is applied and
            // deltaDistance is returned unchanged.
            return EdgeEffectCompat.onPullDistance(edgeEffect, deltaDistance, displacement)
        }

        // Returns false only for exactly "GET" or "HEAD"; the comparison is case-sensitive, so
        // "get" returns true.
        @JvmStatic
        fun J(method: String): Boolean = method != "GET" && method != "HEAD"

        @JvmStatic
        fun K(context: Context, listener: com.example.commonutils.DateSetCallback) {
            val c: Calendar = Calendar.getInstance()
            val year: Int = c.get(Calendar.YEAR)
            // Calendar.MONTH counts from 0 and DatePickerDialog expects the same, so the month is
            // passed without adjustment.
            val month: Int = c.get(Calendar.MONTH)
            val day: Int = c.get(Calendar.DAY_OF_MONTH)

            val datePickerDialog = DatePickerDialog(
                context,
                com.example.commonutils.DateSetForwarder(listener, 0),
                year,
                month,
                day
            )
            // The upper limit is the current time, so no date after today can be picked.
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()

            // The context must be able to host a dialog, such as an Activity.
            datePickerDialog.show()
        }

        /**
         * Encodes the value like a duration's raw value: nanoseconds shifted left by one,
         * or, when that would overflow, clamped milliseconds shifted left by one with the low bit set.
         */
        @JvmStatic
        fun L(value: Int, sourceUnit: kotlin.time.DurationUnit): Long {
            // DurationUnit is ordered from NANOSECONDS up, so this covers nanoseconds through
            // seconds. Any Int count of these fits in nanoseconds and still fits after the shift:
            // 3 seconds gives 3,000,000,000 ns, encoded as 6,000,000,000.
            if (sourceUnit <= kotlin.time.DurationUnit.SECONDS) {
                return kotlin.time.DurationUnit.NANOSECONDS.toTimeUnit()
                    .convert(value.toLong(), sourceUnit.toTimeUnit()) shl 1
            }
            val longValue = value.toLong()
            val nanosUnit = kotlin.time.DurationUnit.NANOSECONDS
            // The largest count in the source unit whose nanoseconds stay within the allowed
            // bound. For MINUTES this is 76,861,433.
            val maxInSourceUnit = sourceUnit.toTimeUnit()
                .convert(4611686018426999999L, nanosUnit.toTimeUnit())
            // In range, 60 minutes gives 3,600,000,000,000 ns, encoded as 7,200,000,000,000 with
            // the low bit clear.
            if (-maxInSourceUnit <= longValue && longValue <= maxInSourceUnit) {
                return nanosUnit.toTimeUnit()
                    .convert(longValue, sourceUnit.toTimeUnit()) shl 1
            }
            // Out of range, 100,000,000 minutes becomes 6,000,000,000,000 ms; the clamp keeps the
            // shifted value inside Long.
            val millis = kotlin.time.DurationUnit.MILLISECONDS.toTimeUnit()
                .convert(longValue, sourceUnit.toTimeUnit())
                .coerceIn(-4611686018427387903L, 4611686018427387903L)
            // The set low bit marks the value as milliseconds, so 6,000,000,000,000 ms is encoded
            // as 12,000,000,000,001.
            return (millis shl 1) + 1L
        }

        @JvmStatic
        fun a(error: ANError, sb: StringBuilder, nestedPrefix: String) {
            // Passes all three arguments to LogHelper.logErrorDetail unchanged.
            LogHelper.logErrorDetail(error, sb, nestedPrefix)
        }

        @JvmStatic
        fun b(exception: Throwable, suppressed: Throwable) {
            // Throwable.addSuppressed throws IllegalArgumentException when a throwable suppresses
            // itself, so that case is skipped.
            if (exception !== suppressed) {
                exception.addSuppressed(suppressed)
            }
        }

        @JvmStatic
        fun c(expression: Boolean, errorMessage: String?) {
            // The message may be null, which gives an IllegalArgumentException with no detail
            // message.
            if (!expression) {
                throw IllegalArgumentException(errorMessage)
            }
        }

        @JvmStatic
        fun d(index: Int) {
            // Zero is accepted and only negative values throw, with no message.
            if (index < 0) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun e(value: Any?, paramName: String?) {
            // paramName becomes the exception message and may be null.
            if (value == null) throw NullPointerException(paramName)
        }

        @JvmStatic
        fun f(value: Any?, paramName: String?) {
            // Throws NullPointerException with paramName as its message when value is null and
            // does nothing otherwise.
            if (value == null) throw NullPointerException(paramName)
        }

        @JvmStatic
        fun g(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                // With no pending cause, an exception from close propagates to the caller.
                if (cause == null) {
                    closeable.close()
                    return
                }
                // With a pending cause, a failing close is added to that cause as suppressed and
                // swallowed, so the original exception stays the primary one.
                try {
                    closeable.close()
                } catch (closeException: Throwable) {
                    b(cause, closeException)
                }
            }
        }

        @JvmStatic
        fun h(closeable: Closeable?) {
            // A null closeable is skipped and only IOException is swallowed; runtime exceptions
            // from close still propagate.
            try {
                if (closeable != null) {
                    closeable.close()
                }
            } catch (ioe: IOException) {
                // ignore
            }
        }

        /**
         * Computes the scroll extent from the first and last laid out children.
         */
        @JvmStatic
        fun i(
            state: RecyclerView.State, orientation: OrientationHelper, startChild: View?, endChild: View?,
            layoutManager: RecyclerView.LayoutManager, smoothScrollbarEnabled: Boolean
        ): Int {
            // With no children, a zero state.itemCount or a missing end child there is nothing to
            // measure, so the result is 0.
            if (layoutManager.childCount == 0 || state.itemCount == 0 || startChild == null || endChild == null) {
                return 0
            }
            if (!smoothScrollbarEnabled) {
                // The item count spanned, inclusive: positions 10 and 14 give 5, in either order.
                return Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1
            }
            val extend = orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild)
            // The span runs from orientation.getDecoratedStart(startChild) to orientation.getDecoratedEnd(endChild) and is
            // capped at orientation.totalSpace.
            return Math.min(orientation.totalSpace, extend)
        }

        /**
         * Computes the scroll offset from the first and last laid out children.
         */
        @JvmStatic
        fun j(
            state: RecyclerView.State, orientation: OrientationHelper, startChild: View?, endChild: View?,
            layoutManager: RecyclerView.LayoutManager, smoothScrollbarEnabled: Boolean, reverseLayout: Boolean
        ): Int {
            if (layoutManager.childCount == 0 || state.itemCount == 0 || startChild == null || endChild == null) {
                return 0
            }
            // Taking min and max keeps the result the same whichever child has the lower adapter
            // position.
            val minPosition = Math.min(
                layoutManager.getPosition(startChild),
                layoutManager.getPosition(endChild)
            )
            val maxPosition = Math.max(
                layoutManager.getPosition(startChild),
                layoutManager.getPosition(endChild)
            )
            val itemsBefore: Int
            itemsBefore = if (reverseLayout) {
                // In reverse layout the count is taken from the far end. With state.itemCount at 50 and
                // maxPosition at 40 this gives 9, and the max with 0 keeps it from going negative.
                Math.max(0, state.itemCount - maxPosition - 1)
            } else {
                // Items before the first visible one; the max with 0 stops a negative position
                // from making the offset negative.
                Math.max(0, minPosition)
            }
            // Without smooth scrolling, the offset is counted in items, not pixels.
            if (!smoothScrollbarEnabled) {
                return itemsBefore
            }
            // abs keeps the area non-negative whichever child lies first on screen.
            val laidOutArea = Math.abs(orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild))
            // The +1 makes the count inclusive, so it is at least 1 and the division below never
            // divides by zero.
            val itemRange = (
                    Math.abs(
                        layoutManager.getPosition(startChild)
                                - layoutManager.getPosition(endChild)
                    ) + 1
                    ).toFloat()
            val avgSizePerRow = laidOutArea.toFloat() / itemRange
            // Example: a span of 500 over 5 items gives 100 per row, so with itemsBefore at 10 the
            // offset is 1,000 plus orientation.startAfterPadding - orientation.getDecoratedStart(startChild), rounded to the
            // nearest whole number.
            return Math.round(itemsBefore * avgSizePerRow + (orientation.startAfterPadding - orientation.getDecoratedStart(startChild)))
        }

        /**
         * Computes the scroll range from the first and last laid out children.
         */
        @JvmStatic
        fun k(
            state: RecyclerView.State, orientation: OrientationHelper, startChild: View?, endChild: View?,
            layoutManager: RecyclerView.LayoutManager, smoothScrollbarEnabled: Boolean
        ): Int {
            if (layoutManager.childCount == 0 || state.itemCount == 0 || startChild == null || endChild == null) {
                return 0
            }
            if (!smoothScrollbarEnabled) {
                // Without smooth scrolling, the range is measured in items, matching the
                // item-based offset in j.
                return state.itemCount
            }
            val laidOutArea = orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild)
            val itemRange = (
                    Math.abs(
                        layoutManager.getPosition(startChild)
                                - layoutManager.getPosition(endChild)
                    ) + 1
                    ).toFloat()
            // itemRange is at least 1, so the division is always defined.
            val avgSizePerRow = laidOutArea.toFloat() / itemRange
            // Example: a span of 500 over 5 items gives 100 per row, so with state.itemCount at 50 the
            // range is 5,000. The result is truncated, not rounded.
            return (avgSizePerRow * state.itemCount).toInt()
        }

        @JvmStatic
        fun l(file: File, res: Resources, id: Int): Boolean {
            var tmp: InputStream? = null
            try {
                // An unknown id makes openRawResource throw Resources.NotFoundException, which
                // propagates after the finally block runs.
                tmp = res.openRawResource(id)
                return m(tmp, file)
            } finally {
                // h skips null, so this also works when openRawResource threw before tmp was set.
                h(tmp)
            }
        }

        @JvmStatic
        fun m(
            inputStream: InputStream,
            outFile: File
        ): Boolean {
            // Disk writes are allowed on this thread for the copy, and the previous policy is kept
            // so it can be restored.
            val strictMode: android.os.StrictMode.ThreadPolicy = StrictMode.allowThreadDiskWrites()
            var outputStream: FileOutputStream? = null

            return try {
                // Append is false, so any existing content of outFile is replaced.
                outputStream = FileOutputStream(outFile, false /* append */)
                val buffer = ByteArray(1024)
                var bytesRead: Int = -1
                // Reads in 1 KB chunks until read returns -1 at end of stream.
                while ((inputStream.read(buffer).also { bytesRead = it }) != -1) {
                    // Only the bytesRead bytes filled by the last read are written, so a short
                    // final chunk adds no stale bytes.
                    outputStream.write(buffer, 0, bytesRead)
                }
                true

            } catch (e: IOException) {
                Log.e(
                    "TypefaceCompatUtil",
                    "Error copying resource contents to temp file: " + e.message
                )
                // A copy that fails partway returns false and may leave a partly written file
                // behind.
                false

            } finally {
                // Only the output stream is closed here; the input stream belongs to the caller,
                // and l closes it.
                h(outputStream)
                // Runs after success or failure, so the thread's earlier StrictMode policy always
                // comes back.
                StrictMode.setThreadPolicy(strictMode)
            }
        }

        /**
         * Returns the first view with the given id found under one of the direct children of the view.
         */
        @JvmStatic
        fun n(selectedId: Int, view: View?): View? {
            // A view that is not a ViewGroup gives null, and the view passed in is never matched
            // itself.
            if (view is ViewGroup) {
                // Check children as well.
                val viewGroup: ViewGroup = view
                val spinnerChildCount: Int = viewGroup.getChildCount()
                // Children are searched in index order, each through its own subtree, and the
                // first match wins.
                for (j in 0 until spinnerChildCount) {
                    val listContainerView: View? =
                        viewGroup.getChildAt(j).findViewById<View>(selectedId)
                    if (listContainerView != null) {
                        return listContainerView
                    }
                }
            }
            return null
        }

        /** Builds the handshake description of an established TLS session. */
        @JvmStatic
        @Throws(IOException::class)
        fun o(
            sslSession: SSLSession
        ): Handshake {
            // A session negotiated with a null cipher suite or protocol NONE is rejected with an
            // IOException; an unverified peer yields an empty certificate list.
            return sslSession.handshake()
        }

        @JvmStatic
        fun p(reqType: String?): String {
            // The request holds only REQTYPE, MOBILENO and SMSPWD; reqType is the only caller
            // input.
            val authRequest = StringBuilder("<MRREQ><REQTYPE>")
            _COROUTINE.CommonUtils.appendPair(authRequest, xmlText(reqType), "</REQTYPE><MOBILENO>")
            l.c(authRequest, "</MOBILENO><SMSPWD>")
            // The SMSPWD content is d.h with surrounding spaces and control characters trimmed.
            return authRequest.append(d.h.trim { it <= ' ' }).append("</SMSPWD></MRREQ>").toString()
        }

        @JvmStatic
        fun q(reqType: String?, bookingId: String?, customerId: String?): String {
            // Carries an escaped booking id in BKID and an escaped customer id in CID after the
            // common header.
            val bookingRequest = StringBuilder("<MRREQ><REQTYPE>")
            _COROUTINE.CommonUtils.appendPair(bookingRequest, xmlText(reqType), "</REQTYPE><MOBILENO>")
            l.c(bookingRequest, "</MOBILENO><SMSPWD>")
            android.support.v4.media.session.a.b(bookingRequest, "</SMSPWD><BKID>")
            _COROUTINE.CommonUtils.appendPair(bookingRequest, xmlText(bookingId), "</BKID><CID>")
            return com.google.firebase.b.a(bookingRequest, xmlText(customerId), "</CID></MRREQ>")
        }

        @JvmStatic
        fun r(): String {
            val c = Calendar.getInstance()
            val year = c[Calendar.YEAR]
            val month = c[Calendar.MONTH]
            val day = c[Calendar.DAY_OF_MONTH]
            // MONTH counts from 0, hence the +1; no zero padding is added, so day 5 of MONTH 2
            // gives "5/3/" followed by the year.
            return day.toString() + "/" + (month + 1) + "/" + year
        }

        @JvmStatic
        fun s(patientId: Int, type: String?): String {
            val gdmRequest = StringBuilder("<MRREQ><REQTYPE>")
            // REQTYPE is the literal GDM here; reqType is not a parameter of s.
            _COROUTINE.CommonUtils.appendPair(gdmRequest, "GDM", "</REQTYPE><MOBILENO>")
            l.c(gdmRequest, "</MOBILENO><SMSPWD>")
            // patientId is an Int and is written in plain decimal.
            return androidx.browser.trusted.a.p(
                gdmRequest.append(d.h.trim { it <= ' ' }).append("</SMSPWD><PATID>").append(patientId)
                    .append("</PATID><TYPE>"),
                xmlText(type),
                "</TYPE></MRREQ>"
            )
        }

        @JvmStatic
        fun t(edgeEffect: EdgeEffect): Float {
            // Below API 31, EdgeEffectCompat reports a distance of 0.
            return EdgeEffectCompat.getDistance(edgeEffect)
        }

        @JvmStatic
        fun u(
            firstName: String?,
            firmName: String?,
            lastName: String?,
            mobileNo: String?,
            emailId: String?,
            refMobile: String?,
            city: String?,
            type: String?
        ): String {
            // REQTYPE is fixed to MENQ, and the elements go out in a fixed order that differs from
            // the parameter order.
            val enquiryRequest = StringBuilder("<MRREQ><REQTYPE>MENQ</REQTYPE><MTYPE>")
            _COROUTINE.CommonUtils.appendPair(enquiryRequest, xmlText(type), "</MTYPE><FIRM>")
            _COROUTINE.CommonUtils.appendPair(enquiryRequest, xmlText(firmName), "</FIRM><FNAME>")
            // MNAME is always written empty, since no parameter supplies it.
            _COROUTINE.CommonUtils.appendPair(enquiryRequest, xmlText(firstName), "</FNAME><MNAME></MNAME><LNAME>")
            _COROUTINE.CommonUtils.appendPair(enquiryRequest, xmlText(lastName), "</LNAME><CITY>")
            _COROUTINE.CommonUtils.appendPair(enquiryRequest, xmlText(city), "</CITY><MOBILE>")
            _COROUTINE.CommonUtils.appendPair(enquiryRequest, xmlText(mobileNo), "</MOBILE><EMAIL>")
            _COROUTINE.CommonUtils.appendPair(enquiryRequest, xmlText(emailId), "</EMAIL><REFMOBILE>")
            return com.google.firebase.b.a(enquiryRequest, xmlText(refMobile), "</REFMOBILE></MRREQ>")
        }

        @JvmStatic
        fun v(): Set<*> {
            try {
                // The platform class is looked up by name, so any failure to find or call it lands
                // in the catch below.
                val result: Any = Class.forName("android.text.EmojiConsistency")
                    .getMethod("getEmojiConsistencySet")
                    .invoke(null)
                    ?: return Collections.EMPTY_SET
                // A result that is not a Set throws ClassCastException here, which also ends in
                // the empty set.
                val set = result as Set<*>
                // Only a set made of code point arrays is usable
                for (item in set) {
                    // One non-IntArray element rejects the whole set; an empty set passes and is
                    // returned as is.
                    if (item !is IntArray) {
                        return Collections.EMPTY_SET
                    }
                }
                return set
            } catch (e: Throwable) {
                // Catching Throwable also covers a missing class or method and errors from the
                // invoked method.
                return Collections.EMPTY_SET
            }
        }

        @JvmStatic
        fun w(context: Context?, errMsgId: Int): String {
            // A null context gives an empty string without logging.
            if (context == null) return ""
            val errString: String
            // Each listed code picks a fixed string resource, and codes 7 and 9 share the lockout
            // message.
            errString = when (errMsgId) {
                11 -> context.getString(androidx.biometric.R.string.fingerprint_error_no_fingerprints)
                12 -> context.getString(androidx.biometric.R.string.fingerprint_error_hw_not_present)
                10 -> context.getString(androidx.biometric.R.string.fingerprint_error_user_canceled)
                1 -> context.getString(androidx.biometric.R.string.fingerprint_error_hw_not_available)
                7 -> context.getString(androidx.biometric.R.string.fingerprint_error_lockout)
                9 -> context.getString(androidx.biometric.R.string.fingerprint_error_lockout)
                else -> {
                    // Any other code is logged as unknown and falls back to the default message.
                    Log.e("BiometricUtils", "Unknown error code: $errMsgId")
                    context.getString(androidx.biometric.R.string.default_error_msg)
                }
            }
            return errString
        }

        @JvmStatic
        fun x(clazz: kotlin.reflect.KClass<*>): Class<*> {
            // clazz must be a kotlin.jvm.internal.ClassBasedDeclarationContainer; any other
            // implementation throws ClassCastException.
            val subClass = (clazz as kotlin.jvm.internal.ClassBasedDeclarationContainer).jClass
            // Primitive classes map to their boxed wrappers: Int::class, whose jClass is int,
            // gives java.lang.Integer.
            return if (subClass.isPrimitive) {
                when (subClass.name) {
                    "boolean" -> java.lang.Boolean::class.java
                    "byte" -> java.lang.Byte::class.java
                    "char" -> java.lang.Character::class.java
                    "double" -> java.lang.Double::class.java
                    "float" -> java.lang.Float::class.java
                    "int" -> java.lang.Integer::class.java
                    "long" -> java.lang.Long::class.java
                    "short" -> java.lang.Short::class.java
                    "void" -> java.lang.Void::class.java
                    else -> subClass
                }
            } else {
                // Non-primitive classes, arrays included, are returned unchanged.
                subClass
            }
        }

        @JvmStatic
        fun y(
            userId: String?,
            password: String?,
            model: String?,
            os: String,
            version: Int,
            otp: Int,
            lattitude: String?,
            longitude: String?
        ): String {
            // REQTYPE is fixed to LOGIN.
            val loginRequest = StringBuilder("<MRREQ><REQTYPE>LOGIN</REQTYPE><USERID>")
            _COROUTINE.CommonUtils.appendPair(loginRequest, xmlText(userId), "</USERID><PWD>")
            _COROUTINE.CommonUtils.appendPair(loginRequest, xmlText(password), "</PWD><MODEL>")
            _COROUTINE.CommonUtils.appendPair(loginRequest, xmlText(model), "</MODEL><OS>")
            // os is non-null and trimmed before escaping, and version and otp are Ints written in
            // decimal; the builder is passed last, after the LAT and LONG pieces.
            return androidx.browser.trusted.a.n(
                xmlText(lattitude), "</LAT><LONG>", xmlText(longitude), "</LONG></MRREQ>",
                loginRequest.append(xmlText(os.trim { it <= ' ' })).append("</OS><VER>").append(version)
                    .append("</VER><OTP>").append(otp).append("</OTP><LAT>")
            )
        }

        @JvmStatic
        fun z(reqType: String?): String {
            // Builds the same three-element request as p: REQTYPE from the escaped reqType, then
            // the MOBILENO and SMSPWD sections.
            val authRequest = StringBuilder("<MRREQ><REQTYPE>")
            _COROUTINE.CommonUtils.appendPair(authRequest, xmlText(reqType), "</REQTYPE><MOBILENO>")
            l.c(authRequest, "</MOBILENO><SMSPWD>")
            return authRequest.append(d.h.trim { it <= ' ' }).append("</SMSPWD></MRREQ>").toString()
        }
    }
}
