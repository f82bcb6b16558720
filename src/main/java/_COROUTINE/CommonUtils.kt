/*
 * Provides static helpers for a payment UI: blend-mode mapping, line-based decimal parsing from
 * okio sources, host canonicalization with its own IPv6 and IPv4 decoding and formatting, Vary
 * header parsing, Parcel null markers, clamps, level-gated logging and XML error parsing. Host
 * handling runs from canonicalizeHost through decodeIpv6, which hands dotted tails to
 * decodeIpv4Suffix, and then to inet6AddressToAscii for 16-byte results. The only mutable shared
 * state is logConfig, which every log helper reads before writing. The class itself adds abstract
 * and no-op hooks for item binding, text events and byte/string conversion that subclasses supply.
 */
package _COROUTINE

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.util.Log
import androidx.core.graphics.BlendModeCompat
import androidx.core.util.Pair
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import com.cashfree.pg.core.api.CFTheme
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails
import com.cashfree.pg.ui.R
import com.google.android.material.button.MaterialButton
import com.google.firebase.messaging.FirebaseMessaging
import com.pelrelor.merchant.MultiResponseHandler
import `in`.torvenor.sdk.gateway.event.model.GatewayEvent2
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.Serializable
import java.net.IDN
import java.net.InetAddress
import java.security.MessageDigest
import java.util.Locale
import java.util.TreeSet
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted as interceptContinuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.internal.parseHexDigit
import okio.Buffer
import okio.BufferedSource
import okio.ByteString.Companion.toByteString
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.w3c.dom.Document
import org.w3c.dom.Element
import org.w3c.dom.Node
import org.w3c.dom.NodeList

abstract class CommonUtils {
    companion object {

        @JvmField
        var logConfig: MultiResponseHandler? = null

        /**
         * Converts a [BlendModeCompat] to the matching [android.graphics.PorterDuff.Mode].
         */
        @JvmStatic
        fun toPorterDuffMode(src: BlendModeCompat?): PorterDuff.Mode? {
            // A null mode returns null before the mapping is consulted.
            src ?: return null
            return when (src) {
                BlendModeCompat.CLEAR -> PorterDuff.Mode.CLEAR
                BlendModeCompat.SRC -> PorterDuff.Mode.SRC
                BlendModeCompat.DST -> PorterDuff.Mode.DST
                BlendModeCompat.SRC_OVER -> PorterDuff.Mode.SRC_OVER
                BlendModeCompat.DST_OVER -> PorterDuff.Mode.DST_OVER
                BlendModeCompat.SRC_IN -> PorterDuff.Mode.SRC_IN
                BlendModeCompat.DST_IN -> PorterDuff.Mode.DST_IN
                BlendModeCompat.SRC_OUT -> PorterDuff.Mode.SRC_OUT
                BlendModeCompat.DST_OUT -> PorterDuff.Mode.DST_OUT
                BlendModeCompat.SRC_ATOP -> PorterDuff.Mode.SRC_ATOP
                BlendModeCompat.DST_ATOP -> PorterDuff.Mode.DST_ATOP
                BlendModeCompat.XOR -> PorterDuff.Mode.XOR
                // PLUS and MODULATE map to ADD and MULTIPLY because the two enums name these modes
                // differently; modes with no PorterDuff counterpart reach the else branch and give
                // null.
                BlendModeCompat.PLUS -> PorterDuff.Mode.ADD
                BlendModeCompat.MODULATE -> PorterDuff.Mode.MULTIPLY
                BlendModeCompat.SCREEN -> PorterDuff.Mode.SCREEN
                BlendModeCompat.OVERLAY -> PorterDuff.Mode.OVERLAY
                BlendModeCompat.DARKEN -> PorterDuff.Mode.DARKEN
                BlendModeCompat.LIGHTEN -> PorterDuff.Mode.LIGHTEN
                else -> null
            }
        }

        /**
         * Returns the number read from `source`.
         */
        @JvmStatic
        fun readDecimalInt(source: BufferedSource): Int {
            // Reads a non-negative decimal int that must fill the rest of the line.
            try {
                // require throws EOFException when the source is empty, so an empty stream never
                // reaches the scan.
                var value = 0L
                source.require(1L)
                var pos = 0L

                // Scans without consuming: request(nextPos) only ensures the buffer holds pos + 1
                // bytes, and the loop stops at end of stream or at the first non-digit past
                // position 0. For "42\n", pos goes 0, 1, 2 and the newline at 2 ends the scan.
                while (true) {
                    val nextPos = pos + 1L
                    if (!source.request(nextPos)) {
                        break
                    }
                    val c = source.buffer[pos]
                    when {
                        c in '0'.code.toByte()..'9'.code.toByte() -> {
                            pos = nextPos
                        }

                        // A '-' counts only at position 0; anywhere else it ends the number like
                        // any other non-digit.
                        pos == 0L && c == '-'.code.toByte() -> {
                            // A leading minus sign is accepted.
                            pos = nextPos
                        }

                        // A non-digit first byte is reported as hex, e.g. "x" gives 0x78; the
                        // NumberFormatException is turned into an IOException below.
                        pos == 0L -> {
                            throw NumberFormatException("Expected a digit or '-' but was 0x${c.toString(16)}")
                        }

                        else -> {
                            break
                        }
                    }
                }

                // Consumes the scanned digits from the buffer; only now are bytes actually removed
                // from the source.
                value = source.buffer.readDecimalLong()
                // Consumes the rest of the line through the newline and throws EOFException if no
                // newline arrives.
                val remainder = source.readUtf8LineStrict(Long.MAX_VALUE)
                // Rejects negatives, values above Int.MAX_VALUE and any trailing text. For "42
                // x\n" the remainder is " x", so the message reads "42 x".
                if (value < 0L || value > Int.MAX_VALUE || remainder.isNotEmpty()) {
                    throw IOException("expected an int but was \"$value$remainder\"")
                }
                return value.toInt()
            } catch (nfe: NumberFormatException) {
                // Overflow inside readDecimalLong and the leading-byte check both surface as
                // IOException, so callers handle one exception type.
                throw IOException(nfe.message)
            }
        }

        @JvmStatic
        fun removeFromList(
            removeObj: Any?,
            array: java.util.ArrayList<Any?>?
        ): java.util.ArrayList<Any?>? {
            // Removes only the first element equal to removeObj and mutates the list that was
            // passed in.
            var list = array
            list?.let {
                it.remove(removeObj)

                // An emptied list is replaced by null, so callers treat null as "no entries"; a
                // null input also returns null.
                if (it.isEmpty()) {
                    list = null
                }
            }
            return list
        }

        @JvmStatic
        fun applyOrderAmount(
            payBtn: MaterialButton,
            orderDetails: OrderDetails,
            theme: CFTheme
        ) {
            // Pulls currency and amount from the order and hands them to styleAmountButton.
            styleAmountButton(payBtn, orderDetails.getOrderCurrency(), orderDetails.getOrderAmount(), theme)
        }

        @JvmStatic
        fun styleAmountButton(
            payBtn: MaterialButton,
            orderCurrency: String?,
            orderAmount: Double,
            theme: CFTheme
        ) {
            val spannableString = SpannableStringBuilder()
            // "USD" selects the dollar format resource and every other currency, including null,
            // the rupee one; either resource must take one floating-point argument.
            val text = String.format(
                if ("USD" == orderCurrency) payBtn.getContext().getString(R.string.cf_pay_usd_amount) else payBtn.getContext()
                    .getString(R.string.cf_pay_rupee_amount), orderAmount
            )
            spannableString.append(text)
            // Shrinks the last two characters of the formatted text to 80% size; the text needs at
            // least two characters, or the start index turns negative and setSpan throws.
            spannableString.setSpan(
                RelativeSizeSpan(0.8f),
                spannableString.length - 2,
                spannableString.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            payBtn.setText(spannableString)
            // Colors line up with the states below: index 0 for enabled and index 1 for disabled.
            // Color.parseColor throws IllegalArgumentException if a theme color string is
            // malformed.
            val stateList = intArrayOf(
                Color.parseColor(theme.getButtonBackgroundColor()),
                Color.GRAY
            )

            val buttonTextColor = Color.parseColor(theme.getButtonTextColor())
            // ColorStateList uses the first state set that matches, so an enabled button takes the
            // theme colors and a disabled one gets a gray background with white text.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled)
            )
            val buttonTextColorState = intArrayOf(buttonTextColor, Color.WHITE)
            val colorStateList = ColorStateList(states, stateList)
            val textColorList = ColorStateList(states, buttonTextColorState)
            payBtn.setBackgroundTintList(colorStateList)
            payBtn.setTextColor(textColorList)
        }

        /**
         * If `host` is an IP address, this returns the IP address in canonical form.
         *
         *
         * Otherwise this performs IDN ToASCII encoding and canonicalize the result to
         * lowercase. For example this converts `☃.net` to `xn--n3h.net`, and
         * `WwW.GoOgLe.cOm` to `www.google.com`. `null` will be returned if the host
         * cannot be ToASCII encoded or if the result contains unsupported ASCII characters.
         */
        @JvmStatic
        fun canonicalizeHost(host: String): String? {
            // If the input contains a :, it’s an IPv6 address.
            if (":" in host) {
                // If the input is encased in square braces "[...]", drop 'em.
                val inetAddress = if (host.startsWith("[") && host.endsWith("]")) {
                    // Square brackets are dropped by decoding only the range between them.
                    decodeIpv6(host, 1, host.length - 1)
                } else {
                    decodeIpv6(host, 0, host.length)
                }
                // Any malformed IPv6 text makes the whole host invalid.
                inetAddress ?: return null
                val address = inetAddress.address
                // A full 16-byte address is written in compressed form, e.g. "[0:0:0:0:0:0:0:1]"
                // becomes "::1".
                if (address.size == 16) return inet6AddressToAscii(address)
                if (address.size == 4) return inetAddress.hostAddress // An IPv4-mapped IPv6 address.
                throw AssertionError("Invalid IPv6 address: '$host'")
            }
            try {
                // IDN.toASCII throws IllegalArgumentException for labels it cannot encode, which
                // the catch below turns into null; Locale.US keeps lowercasing free of
                // locale-specific mappings such as the Turkish dotless i.
                val result = IDN.toASCII(host).lowercase(Locale.US)
                if (result.isEmpty()) return null

                // Confirm that the IDN ToASCII result doesn't contain any illegal characters.
                for (i in 0 until result.length) {
                    val c = result[i]
                    // Rejects control characters, DEL and above, space and the URL delimiters
                    // listed, so "a b.com" or "host:80" returns null.
                    if (c.code <= 0x1f || c.code >= 0x7f || c in " #%/:?@[\\]") {
                        return null
                    }
                }
                return result
            } catch (_: IllegalArgumentException) {
                return null
            }
        }

        /**
         * Formats a 16-byte address as hex groups, writing the longest run of two or more
         * zero groups as "::".
         */
        private fun inet6AddressToAscii(address: ByteArray): String {
            // The first pass finds the longest zero run in bytes; a run must cover at least 4
            // bytes (two groups), and the strict > keeps the earliest of equal runs.
            var longestRunOffset = -1
            var longestRunLength = 0
            var i = 0
            while (i < address.size) {
                val runStart = i
                // Steps over whole zero groups two bytes at a time; the i < 16 bound stops the run
                // at the address end.
                while (i < 16 && address[i].toInt() == 0 && address[i + 1].toInt() == 0) {
                    i += 2
                }
                val runLength = i - runStart
                if (runLength > longestRunLength && runLength >= 4) {
                    longestRunOffset = runStart
                    longestRunLength = runLength
                }
                // Skips the non-zero group that ended the run; after a run that reaches the end, i
                // becomes 18 and the loop ends.
                i += 2
            }

            val result = Buffer()
            i = 0
            while (i < address.size) {
                // The run collapses to one ':' here, and the next group adds its own leading ':'.
                // For 2001:db8:0:0:0:0:0:1 this writes "2001:db8", then ":", jumps to byte 14 and
                // writes ":1", giving "2001:db8::1".
                if (i == longestRunOffset) {
                    result.writeByte(':'.code)
                    i += longestRunLength
                    // A run that reaches the end needs a second ':' to close the "::", e.g. "1::".
                    if (i == 16) result.writeByte(':'.code)
                } else {
                    if (i > 0) result.writeByte(':'.code)
                    val group = (address[i].toInt() and 0xff) shl 8 or (address[i + 1].toInt() and 0xff)
                    // Writes the group in lowercase hex without leading zeros, so 0x0db8 appears
                    // as "db8".
                    result.writeHexadecimalUnsignedLong(group.toLong())
                    i += 2
                }
            }
            return result.readUtf8()
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun packagesToJson(packageSet: LinkedHashSet<GatewayEvent2>): JSONArray {
            // Each event becomes one JSON object, in the set's insertion order; the event's fields
            // are stored under package-style keys.
            val mutableList = arrayListOf<Any>()

            packageSet.forEach {
                mutableList.add(
                    JSONObject().apply {
                        put("package_name", it.eventName)
                        put("name", it.eventType)
                        put("version_name", it.eventData)
                    }.put("version_code", it.timestamp)
                )
            }

            // JSONArray wraps the collected objects as they stand.
            return JSONArray(mutableList)
        }

        @JvmStatic
        fun xorBuffer(buffer: Buffer.UnsafeCursor, encoder: ByteArray) {
            // encoderIndex is kept across segments, so the key continues where the last segment
            // stopped: with a 3-byte key and a 5-byte first segment, bytes use key indices
            // 0,1,2,0,1 and the next segment starts at index 2. The key must be non-empty because
            // the index is taken modulo its size.
            var encoderIndex = 0
            var read: Long
            do {
                var segment = buffer.data
                var pos = buffer.start
                var limit = buffer.end
                // A null data array means the cursor is not on a segment, so no bytes are changed
                // in this pass.
                if (segment != null) {
                    while (pos < limit) {
                        val read_location = pos
                        segment[read_location] =
                            (segment[read_location].toInt() xor encoder[encoderIndex % encoder.size].toInt()).toByte()
                        encoderIndex++
                        pos++
                    }
                }

                val lastReadPosition = buffer.offset
                // The cursor must be attached to a buffer; otherwise the !! throws.
                val bufferBuffer = buffer.buffer!!
                val total = bufferBuffer.size

                // If the cursor already sits at the buffer's end when this check runs, the method
                // throws instead of seeking.
                if (lastReadPosition == total) {
                    throw IllegalStateException("no more bytes")
                }

                // An unpositioned cursor (offset -1) starts at 0; otherwise it moves just past the
                // segment it has finished. seek returns -1 at the end, which ends the loop.
                val position =
                    if (lastReadPosition == -1L) 0L else lastReadPosition + (buffer.end - buffer.start)
                read = buffer.seek(position).toLong()
            } while (read != -1L)
        }

        @JvmStatic
        fun varyFields(varyHeaders: Headers): Set<String> {
            // The set is created only when a Vary header turns up, and the header name is matched
            // ignoring case.
            var result: MutableSet<String>? = null
            var i = 0
            val size = varyHeaders.size
            while (i < size) {
                if ("Vary".equals(varyHeaders.name(i), ignoreCase = true)) {
                    val value = varyHeaders.value(i)
                    if (result == null) {
                        // Case-insensitive ordering also makes the set drop duplicates that differ
                        // only in case, so "Accept-Encoding, accept-encoding" yields one entry.
                        result = TreeSet<String>(String.CASE_INSENSITIVE_ORDER)
                    }
                    // Several Vary headers are merged, and each comma-separated field is trimmed
                    // of surrounding whitespace.
                    for (varyField in value.split(',')) {
                        result.add(varyField.trim())
                    }
                }
                i++
            }
            // Without any Vary header the caller gets an empty read-only set.
            return if (result != null) result else setOf()
        }

        // Wrappers around kotlin.coroutines.intrinsics
        @JvmStatic
        fun Continuation<Any?>.intercepted(): Continuation<Any?> =
            this.interceptContinuation()

        /**
         * The returned continuation has not started yet; resuming it with Unit runs block with
         * value as receiver, and its result goes to completion.
         */
        @JvmStatic
        fun createCoroutineUnintercepted(
            block: suspend Any?.() -> Any?,
            value: Any?,
            completion: Continuation<Any?>
        ): Continuation<Unit> =
            block.createCoroutineUnintercepted(value, completion)

        @JvmStatic
        fun startCoroutineUndispatched(
            block: suspend Any?.() -> Any?,
            value: Any?,
            completion: Continuation<Any?>
        ): Any? {
            // Runs block on the calling thread up to its first suspension. It returns
            // COROUTINE_SUSPENDED if the block suspended; otherwise it returns the result directly
            // and completion is not resumed.
            return block.startCoroutineUninterceptedOrReturn(value, completion)
        }

        @JvmStatic
        fun buildResourceString(res: Resources, id: Int, stringAwareBuilder: StringBuilder): String {
            return androidx.browser.trusted.a.f(res, id, stringAwareBuilder)
        }

        @JvmStatic
        fun appendAndExecSql(
            stringBuilder: StringBuilder,
            tableName: String?,
            db: SQLiteDatabase
        ): StringBuilder? {
            // The builder must already hold the statement text that ends right before the table
            // name, since the name is appended with no quoting and then executed.
            stringBuilder.append(tableName)
            db.execSQL(stringBuilder.toString())
            // Returns a fresh builder preloaded with the DROP prefix for the caller's next
            // statement; the builder passed in keeps the executed text.
            return StringBuilder("DROP TABLE IF EXISTS ")
        }

        @JvmStatic
        fun appendPair(stringBuilder: StringBuilder, name: String?, value: String?) {
            androidx.browser.trusted.a.A(stringBuilder, name, value)
        }

        @JvmStatic
        fun readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? {
            // An int marker precedes the object: 0 means null and any other value means the
            // creator reads the payload. This must mirror writeNullableParcelable exactly, or
            // later reads shift.
            val parcelable =
                if (parcel.readInt() != 0) creator.createFromParcel(parcel) else null
            return parcelable
        }

        @JvmStatic
        fun writeNullableParcelable(parcel: Parcel, parcelable: Parcelable?, flags: Int) {
            if (parcelable != null) {
                // Writes marker 1 before the payload and marker 0 with no payload for null.
                parcel.writeInt(1)
                parcelable.writeToParcel(parcel, flags)
            } else {
                parcel.writeInt(0)
            }
        }

        @JvmStatic
        fun addUnique(obj: Any?, array: java.util.ArrayList<Any?>?): java.util.ArrayList<Any?> {
            var list = array
            // A null list is replaced by a new one, so the result is never null.
            if (list == null) {
                list = java.util.ArrayList<Any?>()
            }
            // Uniqueness is checked with equals by a linear scan, so an equal element already
            // present is not added again.
            if (!list.contains(obj)) {
                list.add(obj)
            }
            return list
        }

        @JvmStatic
        fun logInfo(tag: String?, message: String?) {
            // A null message is logged as the text "null" because of toString.
            if (logConfig?.isAndroidLogEnabled(1) == true) Log.i(
                tag,
                message.toString()
            )
        }

        @JvmStatic
        fun clampFloat(value: Float, minValue: Float, maxValue: Float): Float {
            // Checks the lower bound first, so with minValue > maxValue a low value returns
            // minValue; e.g. clampFloat(5f, 10f, 0f) gives 10f.
            if (value < minValue) {
                return minValue
            } else if (value > maxValue) {
                return maxValue
            }
            return value
        }

        @JvmStatic
        fun clampInt(value: Int, minValue: Int, maxValue: Int): Int {
            // Same order as clampFloat: clampInt(5, 10, 0) returns 10.
            if (value < minValue) {
                return minValue
            } else if (value > maxValue) {
                return maxValue
            }
            return value
        }

        @JvmStatic
        fun toLongArray(serializable: Serializable?): LongArray? {
            // An IntArray is widened element by element into a new LongArray.
            if (serializable is IntArray) {
                val size = serializable.size
                val result = LongArray(size)
                for (i in serializable.indices) {
                    result[i] = serializable[i].toLong()
                }
                return result
            } else return if (serializable is LongArray) {
                // A LongArray is returned as the same instance, not copied; anything else,
                // including null, gives null.
                serializable
            } else {
                null
            }
        }

        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            // Only the upper bound is checked, and toIndex equal to size passes, as an exclusive
            // end index.
            if (toIndex > size) {
                throw IndexOutOfBoundsException(
                    "toIndex ($toIndex) is greater than size ($size)."
                )
            }
        }

        @JvmStatic
        fun logError(tag: String?, message: String?) {
            // Uses the same logConfig level check as logException.
            if (logConfig?.isAndroidLogEnabled(3) == true) Log.e(
                tag,
                message.toString()
            )
        }

        /**
         * Decodes an IPv6 address like 1111:2222:3333:4444:5555:6666:7777:8888 or ::1.
         */
        @JvmStatic
        fun decodeIpv6(input: String, pos: Int, limit: Int): InetAddress? {
            // b is the next byte to fill, compress is the byte offset just after a "::", and
            // groupOffset marks the start of the last hex group so a dotted IPv4 tail can be
            // reparsed from there.
            var i = pos
            val address = ByteArray(16)
            var b = 0
            var compress = -1
            var groupOffset = -1

            while (i < limit) {
                // Reaching 16 bytes with input left means more than eight groups.
                if (b == address.size) return null // Too many groups.

                // Read a delimiter.
                if (i + 2 <= limit && input.startsWith("::", i)) {
                    // Compression "::" delimiter, which is anywhere in the input, including its prefix.
                    if (compress != -1) return null // Multiple "::" delimiters.
                    // b grows by 2 because "::" stands for at least one zero group; those bytes
                    // are already zero. For "::1", compress is 2, and the group "1" fills bytes 2
                    // and 3.
                    i += 2
                    b += 2
                    compress = b
                    // A trailing "::", as in "1::", ends parsing with the rest left to the
                    // compression step.
                    if (i == limit) break
                } else if (b != 0) {
                    // Group separator ":" delimiter.
                    if (input.startsWith(":", i)) {
                        i++
                    } else if (input.startsWith(".", i)) {
                        // If we see a '.', rewind to the beginning of the previous group and parse as IPv4.
                        if (!decodeIpv4Suffix(input, groupOffset, limit, address, b - 2)) return null
                        b += 2 // We rewound two bytes and then added four.
                        break
                    } else {
                        return null // Wrong delimiter.
                    }
                }

                // Read a group, one to four hex digits.
                var value = 0
                groupOffset = i
                while (i < limit) {
                    // parseHexDigit gives -1 for a non-hex character, which ends the group.
                    val hexDigit = input[i].parseHexDigit()
                    if (hexDigit == -1) break
                    value = (value shl 4) + hexDigit
                    i++
                }
                val groupLength = i - groupOffset
                // More than four digits would overflow 16 bits, e.g. "12345".
                if (groupLength == 0 || groupLength > 4) return null // Group is the wrong size.

                // Add the group to the address.
                address[b++] = (value ushr 8 and 0xff).toByte()
                address[b++] = (value and 0xff).toByte()
            }

            // All done.
            if (b != address.size) {
                // Fewer than eight groups are allowed only when "::" filled the gap.
                if (compress == -1) return null // Address didn't have compression or enough groups.

                // Shift the suffix forward.
                System.arraycopy(
                    address,
                    compress,
                    address,
                    address.size - (b - compress),
                    b - compress
                )
                // Zero the entire compressed section.
                java.util.Arrays.fill(address, compress, compress + (address.size - b), 0.toByte())
            }
            // getByAddress does no DNS lookup; for IPv4-mapped bytes it gives an Inet4Address,
            // which canonicalizeHost formats as dotted IPv4.
            return InetAddress.getByAddress(address)

        }

        /**
         * Decodes a dotted IPv4 suffix into four bytes of `address` starting at `addressOffset`.
         */
        private fun decodeIpv4Suffix(
            input: String,
            pos: Int,
            limit: Int,
            address: ByteArray,
            addressOffset: Int
        ): Boolean {
            var b = addressOffset
            var i = pos

            while (i < limit) {
                // Running out of room before the input ends means the suffix does not fit after
                // the hex groups.
                if (b == address.size) return false // Too many groups.

                // Every group after the first is preceded by a '.'.
                if (b != addressOffset) {
                    if (input[i] != '.') return false
                    i++
                }

                // Read a decimal value in 0..255 without leading zeros.
                var value = 0
                val groupOffset = i
                while (i < limit) {
                    val c = input[i]
                    if (c < '0' || c > '9') break
                    // A zero value after the first digit means the group began with 0, so "01" is
                    // rejected while a lone "0" passes.
                    if (value == 0 && groupOffset != i) return false
                    value = value * 10 + c.code - '0'.code
                    // Stops as soon as the octet passes 255, e.g. "256".
                    if (value > 255) return false
                    i++
                }
                // An empty octet, such as in "1..2" or a trailing '.', is rejected.
                if (i - groupOffset == 0) return false // No digits.

                address[b++] = value.toByte()
            }

            // Exactly four groups are required.
            return b == addressOffset + 4
        }

        @JvmStatic
        fun getUpiPackageNames(): List<String> {
            return listOf(
                "com.google.android.apps.nbu.paisa.user", "com.phonepe.app", "net.one97.paytm",
                "com.paytmmall", "in.org.npci.upiapp", "in.amazon.mShop.android.shopping",
                "com.csam.icici.bank.imobile", "indwin.c3.shareapp", "com.sbi.upi",
                "com.myairtelapp", "com.icicibank.pockets", "com.snapwork.hdfc",
                "com.mobikwik_new", "com.upi.axispay", "com.axis.mobile",
                "com.freecharge.android", "com.samsung.android.spay",
                "com.dreamplug.androidapp", "com.bankofbaroda.upi",
                "com.whatsapp.w4b", "com.mycompany.kvb", "com.fss.jnkpsp",
                "com.fss.idfcpsp", "com.YesBank", "com.microsoft.mobile.polymer",
                "com.mgs.induspsp", "ai.wizely.android", "com.dbs.in.digitalbank",
                "com.rblbank.mobank", "com.citrus.citruspay", "com.SIBMobile",
                "com.whatsapp", "com.truecaller", "com.olacabs.customer",
                "com.msf.angelmobile", "com.fundsindia", "com.muthootfinance.imuthoot",
                "com.angelbroking.angelwealth", "org.altruist.BajajExperia",
                "in.bajajfinservmarkets.app", "com.fss.iob6",
            )
        }

        @JvmStatic
        fun parseErrorResponse(xmlResponse: String): Pair<String, String>? {
            try {
                val factory = DocumentBuilderFactory.newInstance()
                // Refuse DOCTYPE declarations so that external entities are never resolved.
                try {
                    // If the parser does not support this feature, the exception is ignored and
                    // parsing goes on with the factory defaults.
                    factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
                } catch (_: ParserConfigurationException) {
                }
                val builder = factory.newDocumentBuilder()
                // toByteArray encodes the text as UTF-8 before parsing.
                val stream = ByteArrayInputStream(xmlResponse.toByteArray())
                val document: Document = builder.parse(stream)

                // Normalize the document
                document.documentElement.normalize()

                // Get the Resp element
                val respNodeList: NodeList = document.getElementsByTagName("Resp")

                // Only the first Resp element is examined, and getAttribute returns an empty
                // string for a missing attribute.
                if (respNodeList != null && respNodeList.length > 0) {
                    val respNode: Node = respNodeList.item(0)

                    if (respNode.nodeType == Node.ELEMENT_NODE) {
                        val respElement: Element = respNode as Element

                        // Extract the errCode and errInfo attributes
                        val errCode: String = respElement.getAttribute("errCode")
                        val errInfo: String = respElement.getAttribute("errInfo")

                        // Print the values
                        println("errCode: $errCode")
                        println("errInfo: $errInfo")
                        // Returns the pair as (errCode, errInfo).
                        return Pair<String, String>(errCode, errInfo)
                    }
                }
            } catch (e: Exception) {
                // Any parse or cast failure is printed and turned into null, the same result as a
                // document without a Resp element.
                e.printStackTrace()
            }
            return null
        }

        @JvmStatic
        fun flagToIndex(type: Int): Int {
            // Maps a single-bit flag to its bit position, 1 to 0 through 256 to 8; combined flags
            // such as 3, zero or larger bits throw.
            return when (type) {
                1 -> 0
                2 -> 1
                4 -> 2
                8 -> 3
                16 -> 4
                32 -> 5
                64 -> 6
                128 -> 7
                256 -> 8
                else -> throw IllegalArgumentException(
                    androidx.browser.trusted.a.d(type, "type needs to be >= FIRST and <= LAST, type=")
                )
            }
        }

        @JvmStatic
        fun configureNotificationDelegation(context: Context) {
            val preferences = android.support.v4.media.session.a.p(context)
            // A stored true flag skips the whole setup; this method only reads the flag and never
            // writes it.
            if (preferences.getBoolean("proxy_notification_initialized", false)) {
                return
            }

            // Reads the delegation setting from the app's manifest metadata; it falls back to true
            // when the key or metadata is missing, a lookup gives null, or the package is not
            // found.
            val notificationEnabled = try {
                context.applicationContext.packageManager
                    ?.getApplicationInfo(
                        context.applicationContext.packageName , PackageManager.GET_META_DATA
                    )
                    ?.run {
                        if (metaData != null
                            && metaData.containsKey(
                                "firebase_messaging_notification_delegation_enabled"
                            )
                        )
                            metaData.getBoolean(
                                "firebase_messaging_notification_delegation_enabled"
                            )
                        else true
                    }
                    ?: true

            } catch (_: PackageManager.NameNotFoundException) {
                true
            }

            // The resolved value is always applied once the early return is passed.
            FirebaseMessaging.getInstance().setNotificationDelegationEnabled(notificationEnabled)
        }

        @JvmStatic
        fun logDebug(tag: String?, message: String?) {
            // Debug and verbose logging share the same level check.
            if (logConfig?.isAndroidLogEnabled(0) == true) Log.d(
                tag,
                message.toString()
            )
        }

        @JvmStatic
        fun logException(tag: String?, message: String?, exception: Exception?) {
            // The message is passed as is, not through toString, and Log.e adds the exception's
            // stack trace.
            if (logConfig?.isAndroidLogEnabled(3) == true) Log.e(
                tag,
                message,
                exception
            )
        }

        @JvmStatic
        fun logVerbose(tag: String?, message: String?) {
            if (logConfig?.isAndroidLogEnabled(0) == true) Log.v(
                tag,
                message.toString()
            )
        }

        /** Returns the MD5 digest of the string held by `xSample`, formatted by okio.  */
        @JvmStatic
        fun md5Hash(xSample: HttpUrl): String {
            // Hashes the URL's string form as UTF-8 bytes and returns 32 lowercase hex characters.
            val messageDigest: MessageDigest = MessageDigest.getInstance("MD5")
            messageDigest.update(xSample.toString().toByteArray(), 0, xSample.toString().toByteArray().size)
            return messageDigest.digest().toByteString().hex()
        }

        @JvmStatic
        fun interleave(string1: String, string2: String): String? {
            // string1 must be the same length as string2 or one character longer; otherwise it
            // throws.
            if (string1.length - string2.length !in 0..1) {
                throw IllegalArgumentException("Invalid input received")
            }

            val capacity = string1.length + string2.length
            val builder = StringBuilder(capacity)

            // Alternates characters: "ace" and "bd" give "abcde", and a longer string1 supplies
            // the final unpaired character.
            for (i in string1.indices) {
                builder.append(string1[i])
                if (string2.length > i) {
                    builder.append(string2[i])
                }
            }
            return builder.toString()
        }
    }

    /**
     * Subclasses bind an item to its holder and binding at the given position.
     */
    abstract fun bindItem(holder: Any?, item: Any?, position: Int, viewBinding: androidx.databinding.ViewDataBinding)

    /**
     * No-op hooks that subclasses override only when they need these events.
     */
    open fun onTextChanged(charSequence: CharSequence?) {}

    open fun onReset() {}
    open fun onCleared() {}

    @Throws(InvalidProtocolBufferException::class)
    abstract fun decodeBytes(
        utfBytes: ByteArray,
        offset: Int,
        byteCount: Int
    ): String

    /**
     * Implementations write input into directBytes from offset and return an Int.
     */
    abstract fun writeString(
        input: String,
        directBytes: ByteArray,
        offset: Int,
        utf16Length: Int
    ): Int
}
