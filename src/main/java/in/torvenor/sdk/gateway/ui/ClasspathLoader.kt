package `in`.torvenor.sdk.gateway.ui

import androidx.lifecycle.ViewModelStoreOwner
import com.pelrelor.merchant.ChoiceListener
import java.io.File
import java.net.URI
import java.net.URL
import java.security.cert.X509Certificate
import java.util.Collections
import kotlin.jvm.internal.Lambda
import okhttp3.internal.connection.RealConnection
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath
import okio.openZip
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

                return (this.target as Function0<*>).invoke()
                            as ViewModelStoreOwner

            }
            1 -> {

                // Only whether the held value is null matters; any non-null value maps to
                // SharedValues.DEFAULT.
                return if ((this.target as ValueHolder).value == null) null else SharedValues.DEFAULT

            }
            2 -> {

                val certificates =
                    (this.target as RealConnection).handshake()!!.peerCertificates.map { it as X509Certificate }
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

                                Pair(FileSystem.SYSTEM, ChoiceListener.toPath(File(url.toURI())))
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
                                    path.lastIndexOf("!")     // pattern in URL that separates file from resource

                                if (separatorIndex == -1) {

                                    return@mapNotNull null
                                }

                                // Dropping the "jar:" prefix leaves the file URI. For example,
                                // "jar:file:/x/a.jar!/META-INF/MANIFEST.MF" gives "file:/x/a.jar".
                                val jarPath: Path = ChoiceListener.toPath(File(URI.create(path.substring(4, separatorIndex)))) // path of jar file

                                val fileSystem = FileSystem.SYSTEM                   // filesystem for accessing jar file

                                Pair(fileSystem.openZip(jarPath), "/".toPath())
                            }
                        }
                // Jar roots come before directory roots in the result.
                return elements2 + elements
            }
        }
    }


}
