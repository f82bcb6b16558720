package `in`.torvenor.sdk.gateway.ui

import androidx.lifecycle.ViewModelStoreOwner
import com.pelrelor.merchant.ChoiceListener
import java.io.File
import java.io.IOException
import java.net.URI
import java.net.URL
import java.security.cert.X509Certificate
import java.util.Collections
import kotlin.jvm.internal.Lambda
import okio.D
import okio.G
import okio.P
import okio.internal.b
import okio.internal.d
import okio.internal.f
import provider.ValueHolder
import shared.SharedValues

/**
 * Zero-argument function whose result depends on kind. Kinds 0, 1 and 2 pick fixed branches, and
 * every other value treats target as a ClassLoader and lists its classpath roots.
 */
class ClasspathLoader(val target: Any, val kind: Int) :
    Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {

        // The cast of target in each branch must match kind. A mismatch fails with
        // ClassCastException when invoked, not at construction.
        when (this.kind) {
            0 -> {

                return (this.target as OwnerProducer).invoke()
                            as ViewModelStoreOwner

            }
            1 -> {

                // Only whether the held value is null matters; any non-null value maps to
                // SharedValues.DEFAULT.
                return if ((this.target as ValueHolder).value == null) null else SharedValues.DEFAULT

            }
            2 -> {

                val certificates =
                    ((this.target as okhttp3.internal.connection.k).e.a() as Iterable<*>).map { it as X509Certificate }
                return certificates
            }
            else -> {

                // Resources named "" resolve to each classpath root. Only file: URLs, which are
                // plain directories, are kept.
                val listCl = (this.target as ClassLoader)
                val elements = Collections.list(listCl.getResources(""))
                        .mapNotNull { url: URL ->

                            if (url.protocol != "file") {

                                return@mapNotNull null

                            } else {

                                Pair(okio.r.a_4, ChoiceListener.toPath(File(url.toURI())))
                            }

                        }
                // Each jar on the classpath exposes its manifest as
                // jar:file:...!/META-INF/MANIFEST.MF, so this query finds the jar roots.
                val elements2 = Collections.list(listCl.getResources("META-INF/MANIFEST.MF"))
                        .mapNotNull { url: URL ->

                            val path = url.toString()

                            if (!path.startsWith("jar:file:")) {

                                return@mapNotNull null

                            } else {

                                val separatorIndex =
                                    kotlin.text.f.h0(6, path, "!")     // pattern in URL that separates file from resource

                                if (separatorIndex == -1) {

                                    return@mapNotNull null
                                }

                                // Dropping the "jar:" prefix leaves the file URI. For example,
                                // "jar:file:/x/a.jar!/META-INF/MANIFEST.MF" gives "file:/x/a.jar".
                                val jarPath: D = ChoiceListener.toPath(File(URI.create(path.substring(4, separatorIndex)))) // path of jar file

                                val fileSystem = okio.r.a_4                   // filesystem for accessing jar file

                                val fileHandle = fileSystem.e(jarPath)    // read-only handle on the jar file

                                // The handle is closed even when any of the IOExceptions below is
                                // thrown.
                                fileHandle.use {
                                    // An end of central directory record is at least 22 bytes
                                    // long, so a smaller file cannot be a zip.
                                    var scanOffset = fileHandle.size() - 22
                                    if (scanOffset < 0L) {
                                        throw IOException("not a zip: size=" + fileHandle.size())
                                    }
                                    // A comment of up to 65535 bytes may follow the record, which
                                    // bounds the backward scan. For a 1000-byte file, scanning
                                    // starts at 978 and stops at 0.
                                    val stopOffset = Math.max(scanOffset - 65536L, 0L)

                                    // scan backwards for the end of central directory record
                                    lateinit var eocdSource: G
                                    var diskNumber = 0
                                    var centralDirectoryDisk = 0
                                    var entryCount = 0L
                                    var totalEntryCount = 0
                                    while (true) {
                                        val candidate = G(fileHandle.c(scanOffset))
                                        try {
                                            if (candidate.z() == 101010256) {
                                                // These four fields are unsigned 16-bit values,
                                                // hence the masks.
                                                diskNumber = candidate.B().toInt() and 0xffff
                                                centralDirectoryDisk = candidate.B().toInt() and 0xffff
                                                entryCount = (candidate.B().toInt() and 0xffff).toLong()
                                                totalEntryCount = candidate.B().toInt() and 0xffff
                                                eocdSource = candidate
                                                break
                                            }
                                        } catch (e: Throwable) {
                                            // A failed read closes the candidate before
                                            // rethrowing. A match leaves it open, because the
                                            // fields after it are read next.
                                            candidate.close()
                                            throw e
                                        }
                                        candidate.close()
                                        scanOffset -= 1L
                                        if (scanOffset < stopOffset) {
                                            throw IOException("not a zip: end of central directory signature not found")
                                        }
                                    }

                                    var commentByteCount = 0
                                    var record: d = eocdSource.use { eocd ->
                                        if (entryCount != totalEntryCount.toLong() || diskNumber != 0 || centralDirectoryDisk != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        eocd.skip(4L)
                                        /**
                                         * The 32-bit offset is masked so that values above 2 GiB
                                         * stay positive as a Long.
                                         */
                                        val centralDirectoryOffset = eocd.z().toLong() and 0xffffffffL
                                        commentByteCount = eocd.B().toInt() and 0xffff
                                        val eocdRecord = d(entryCount, centralDirectoryOffset, commentByteCount)
                                        // reads past the archive comment
                                        eocd.C(commentByteCount.toLong())
                                        eocdRecord
                                    }

                                    // a zip64 locator, if present, sits just before the end of central directory record
                                    val zip64LocatorOffset = scanOffset - 20
                                    // The zip64 record replaces the entry count and offset read
                                    // above, but the comment length from the plain record is kept.
                                    if (zip64LocatorOffset > 0L) {
                                        G(fileHandle.c(zip64LocatorOffset)).use { locator ->
                                            if (locator.z() == 117853008) {
                                                val locatorDisk = locator.z()
                                                val zip64EocdOffset = locator.A()
                                                if (locator.z() != 1 || locatorDisk != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                G(fileHandle.c(zip64EocdOffset)).use { zip64Eocd ->
                                                    val signature = zip64Eocd.z()
                                                    if (signature != 101075792) {
                                                        throw IOException("bad zip: expected "
                                                                + b.c(101075792) + " but was " + b.c(signature))
                                                    }
                                                    zip64Eocd.skip(12L)
                                                    val zip64DiskNumber = zip64Eocd.z()
                                                    val zip64CentralDirectoryDisk = zip64Eocd.z()
                                                    val zip64EntryCount = zip64Eocd.A()
                                                    if (zip64EntryCount != zip64Eocd.A() || zip64DiskNumber != 0 || zip64CentralDirectoryDisk != 0) {
                                                        throw IOException("unsupported zip: spanned")
                                                    }
                                                    zip64Eocd.skip(8L)
                                                    val zip64CentralDirectoryOffset = zip64Eocd.A()
                                                    record = d(zip64EntryCount, zip64CentralDirectoryOffset, commentByteCount)
                                                }
                                            }
                                        }
                                    }

                                    val centralDirectoryOffset = record.b
                                    val entries = ArrayList<f>()
                                    G(fileHandle.c(centralDirectoryOffset)).use { reader ->
                                        var index = 0L
                                        val count = record.a
                                        while (index < count) {
                                            val entry = b.d(reader)
                                            // Every local header must come before the central
                                            // directory. An entry pointing at or past it means the
                                            // archive is corrupt.
                                            if (entry.e >= centralDirectoryOffset) {
                                                throw IOException("bad zip: local file header offset >= central directory offset")
                                            }
                                            // Entries rejected by isKeptEntry are still read past,
                                            // but they are not indexed.
                                            if (ChoiceListener.isKeptEntry(entry.a)) {
                                                entries.add(entry)
                                            }
                                            index += 1L
                                        }
                                    }

                                    Pair(P(jarPath, fileSystem, b.b(entries)), okio.internal.e.c_3)
                                }
                            }
                        }
                // Jar roots come before directory roots in the result.
                return elements2 + elements
            }
        }
    }


}
