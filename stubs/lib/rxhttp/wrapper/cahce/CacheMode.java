/*
 * Stand-in for RxHttp (com.github.liujingxing.rxhttp, not served by any registry here; the library spells its
 * package "cahce"): only the modes the app uses.
 */
package rxhttp.wrapper.cahce;

public enum CacheMode {
    /** Network only; nothing is read from or written to the cache. */
    ONLY_NETWORK,
    /** A valid cached response first; otherwise the network, whose answer is cached. */
    READ_CACHE_FAILED_REQUEST_NETWORK,
    /** The network first, its answer cached; a valid cached response if the network fails. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
