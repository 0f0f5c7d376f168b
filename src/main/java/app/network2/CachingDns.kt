/*
 * Resolves host names through the system resolver and remembers each successful answer per host.
 * If a later lookup fails with UnknownHostException, the remembered addresses for that host are
 * returned instead. With nothing remembered, it throws a new UnknownHostException whose cause is
 * the original failure.
 */
package app.network2

import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap
import timber.log.Timber
import okhttp3.Dns

class CachingDns : Dns {
    /**
     * ConcurrentHashMap so lookups running on several threads can share the cache.
     */
    private val hostCache: MutableMap<String, List<InetAddress>> = ConcurrentHashMap()

    override fun lookup(hostname: String): List<InetAddress> {
        var address: List<InetAddress>?
        var unreachableException: UnknownHostException? = null
        try {
            address = Dns.SYSTEM.lookup(hostname)
        } catch (e: UnknownHostException) {
            unreachableException = e
            Timber.e(e)
            val cachedAddresses = this.hostCache[hostname]
            address = cachedAddresses
        }
        if (address != null) {
            hostCache[hostname] = address
            return address
        }
        val exceptionInstance = UnknownHostException("Broken system behaviour for dns lookup of $hostname")
        unreachableException?.let {
            exceptionInstance.initCause(unreachableException)
        }
        throw exceptionInstance
    }
}
