/*
 * Combines Glide's request-manager factory, disk cache, resource encoder, downsampler callbacks
 * and lifecycle with the ad SDK's interstitial and per-layer load listeners in one handler, and
 * its integer mode picks what each callback does. Load callbacks send insert events for modes 0
 * and 1 and banner events otherwise, while show callbacks send a distinct event for each of modes
 * 1 to 4. Callbacks share state through AdState (source name, space id, banner fields, shown flag)
 * and AdTiming.lastTime. The update methods rewrite mode, and compareDeep stores its result there,
 * so calling them changes which branches later callbacks and encode take.
 */
package app.ads2

import ads.AdState
import ads.AdTiming
import analytics.Analytics
import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import com.bumptech.glide.manager.RequestManagerRetriever
import com.bumptech.glide.manager.RequestManagerTreeNode
import com.bumptech.glide.util.ByteBufferUtil
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.open.LoadAdEveryLayerListener
import com.tradplus.ads.open.interstitial.InterstitialAdListener
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Objects

// Behaviour of every callback depends on [mode].
open class AdListenerHandler(var mode: Int) : RequestManagerRetriever.RequestManagerFactory, DiskCache, ResourceEncoder<Any>, Downsampler.DecodeCallbacks,
    Lifecycle, InterstitialAdListener, LoadAdEveryLayerListener {

    /**
     * Delegation already sets mode to 0, and the kind check can only set 0 again, so mode ends at
     * 0 for every kind. Load callbacks then send insert events and show callbacks send none.
     */
    constructor(kind: Int, flags: Int) : this(0) {
        if (kind != 3) {
            mode = 0
        }
    }

    /**
     * 15 matches none of the explicit cases in the when blocks below, so this handler takes every
     * else branch. It sends banner load events and no show events.
     */
    constructor() : this(15)

        /**
         * The writer is never invoked, so nothing reaches disk, and get always returns null, so
         * every cache lookup misses.
         */
        override fun put(p0: Key?, p1: DiskCache.Writer?) {
        }

        override fun delete(p0: Key?) {
        }

    override fun onAdAllLoaded(p0: Boolean) {
    }

    /**
     * Runs for every mode. A null info makes the stored space id the text "null", because toString
     * on a null receiver gives that string. The event has no result key, unlike the one sent from
     * oneLayerLoaded.
     */
    override fun onAdLoaded(p0: TPAdInfo?) {
        AdState.spaceId = p0?.adSourceId.toString()
        Analytics.track( "tg_insert_load", mapOf(
            "source" to p0?.adSourceName,
            "space_id" to p0?.adSourceId
        ))
    }

    override fun clear() {
    }

    override fun removeListener(p0: LifecycleListener) {
    }

    override fun onDecodeComplete(p1: BitmapPool?, p0: Bitmap?) {
    }

    /**
     * Starts the listener at once and keeps no reference to it, so it never gets stop or destroy
     * calls from here, and removeListener has nothing to remove.
     */
    override fun addListener(p0: LifecycleListener) {
        p0
            .onStart()
    }

    override fun onObtainBounds() {
    }

    override fun getEncodeStrategy(p0: Options): EncodeStrategy {
        // SOURCE tells Glide to write the original source data, not the transformed resource,
        // through encode.
        return EncodeStrategy.SOURCE
    }

    override fun get(p0: Key?): File? {
        return null
    }

    override fun oneLayerLoadFailed(p0: TPAdError?, p1: TPAdInfo?) {
        val ad = p1
        // Modes 0 and 1 apply !! to both the error and the info, so a null in either throws
        // NullPointerException before tracking. The banner branch is null-safe: a null error gives
        // result "fail_null" and a null err_code. An error message "timeout" gives "fail_timeout".
        when (mode) {
            0, 1 -> {
                Analytics.track("tg_insert_load", mapOf(
                    "source" to ad!!.adSourceName,
                    "space_id" to ad.adSourceId,
                    "result" to "fail_${p0!!.errorMsg}",
                    "err_code" to p0.errorCode
                ))
                p0.errorCode
                p0.errorMsg
            }

            else -> {
                Analytics.track("tg_banner_load", mapOf(
                    "source" to AdState.bannerSource,
                    "space_id" to AdState.bannerSpaceId,
                    "result" to "fail_${p0?.errorMsg}",
                    "err_code" to p0?.errorCode
                ))
            }
        }

    }

    override fun oneLayerLoadStart(p0: TPAdInfo?) {
    }

    override fun oneLayerLoaded(p0: TPAdInfo?) {
        val ad = p0
        when (mode) {
            0, 1 -> {
                // Saved here so that later click and show events, which read AdState.sourceName,
                // carry the source of the most recently loaded layer.
                AdState.sourceName = ad!!.adSourceName
                Analytics.track("tg_insert_load", mapOf(
                    "source" to ad.adSourceName,
                    "space_id" to ad.adSourceId,
                    "result" to "ok"
                ))
            }

            else -> {
                Analytics.track("tg_banner_load", mapOf(
                    "source" to AdState.bannerSource,
                    "space_id" to AdState.bannerSpaceId,
                    "result" to "ok"
                ))
            }
        }
    }

    /**
     * Worked values: 2 becomes 0, 5 becomes 2, 9 becomes 6, 10 becomes 4 and 15 becomes 9. Any
     * value of 3 or less, negatives included, becomes 0.
     */
    fun updateLiteral() {
        mode = when {
            mode <= 3 -> 0
            mode <= 9 -> mode - 3
            else      -> mode - 6
        }
    }

    /**
     * Only two results are possible. The value 11 makes encode take its ByteBuffer branch, and 8
     * sends encode to the GifDrawable branch.
     */
    fun updateLongRep() {
        if (mode < 7) {
            mode = 8
        } else {
            mode = 11
        }
    }

    fun updateMatch() {
        // The boundary 7 maps to 10, so a mode already at 7 or above always lands on 10.
        mode = if (mode >= 7) 10 else 7
    }

    // Maps known mode values to their flag; 0 for any other mode.
    fun modeFlag(): Int {
        // Mode 22 yields 1 shl 30, which is 1073741824, the only flag above 16.
        return when (mode) {
            2  -> 10
            22 -> 1 shl 30
            5  -> 11
            23 -> 15
            42 -> 16
            29 -> 12
            else -> 0
        }
    }

    override fun onAdClicked(p0: TPAdInfo?) {
        // The source comes from the last loaded layer in AdState, but the space id comes from the
        // clicked ad's own info.
        Analytics.track("tg_insert_click", mapOf(
            "source" to AdState.sourceName,
            "space_id" to p0?.adSourceId
        ))
        AdTiming.lastTime = System.currentTimeMillis()
    }

    override fun onAdClosed(p0: TPAdInfo?) {
        // Along with click and impression, this refreshes AdTiming.lastTime, so the stored time
        // reflects the latest of these three events.
        AdTiming.lastTime = System.currentTimeMillis()

        AdState.adShown = false // adShown set false when ad closed
    }

    override fun onAdFailed(p0: TPAdError?) {
        // Modes other than 1 to 4 send nothing. Unlike onAdImpression, a failure touches neither
        // AdTiming.lastTime nor AdState.adShown.
        when (mode) {
            1 -> {
                Analytics.track( "tg_insert_back_show", mapOf(
                    "source" to AdState.sourceName,
                    "space_id" to AdState.spaceId,
                    "result" to "fail_${p0?.errorMsg}",
                    "err_code" to p0?.errorCode
                ))
            }

            2 -> {
                Analytics.track( "tg_insert_listen_show", mapOf(
                    "source" to AdState.sourceName,
                    "space_id" to AdState.spaceId,
                    "result" to "fail_${p0?.errorMsg}",
                    "err_code" to p0?.errorCode
                ))
            }

            3 -> {
                Analytics.track( "tg_insert_down_show", mapOf(
                    "source" to AdState.sourceName,
                    "space_id" to AdState.spaceId,
                    "result" to "fail_${p0?.errorMsg}",
                    "err_code" to p0?.errorCode
                ))
            }

            4 -> {
                Analytics.track( "tg_insert_endcp_show", mapOf(
                    "source" to AdState.sourceName,
                    "space_id" to AdState.spaceId,
                    "result" to "fail_${p0?.errorMsg}",
                    "err_code" to p0?.errorCode
                ))
            }
        }
    }

    override fun onAdImpression(p0: TPAdInfo?) {
        // The space id here is the one onAdLoaded stored in AdState, not one taken from the
        // callback's argument.
        when (mode) {
            1 -> {
                Analytics.track( "tg_insert_back_show", mapOf(
                    "source" to AdState.sourceName,
                    "space_id" to AdState.spaceId,
                    "result" to "ok"
                ))
            }

            2 -> {
                Analytics.track( "tg_insert_listen_show", mapOf(
                    "source" to AdState.sourceName,
                    "space_id" to AdState.spaceId,
                    "result" to "ok"
                ))
            }

            3 -> {
                Analytics.track( "tg_insert_down_show", mapOf(
                    "source" to AdState.sourceName,
                    "space_id" to AdState.spaceId,
                    "result" to "ok"
                ))
            }

            4 -> {
                Analytics.track( "tg_insert_endcp_show", mapOf(
                    "source" to AdState.sourceName,
                    "space_id" to AdState.spaceId,
                    "result" to "ok"
                ))
            }
        }
        // This and the adShown update run for every mode, including modes that sent no event
        // above.
        AdTiming.lastTime = System.currentTimeMillis()

        AdState.adShown = true
    }

    override fun onAdIsLoading(p0: String?) {
    }

    override fun onAdStartLoad(p0: String?) {
    }

    override fun onAdVideoEnd(p0: TPAdInfo?) {
        val sourceName = AdState.sourceName
        Objects.toString(p0)
    }

    override fun onAdVideoError(p0: TPAdInfo?, p1: TPAdError?) {
        val sourceName = AdState.sourceName
        p1?.errorMsg
    }

    override fun onAdVideoStart(p0: TPAdInfo?) {
        val sourceName = AdState.sourceName
        Objects.toString(p0)
    }

    override fun onBiddingEnd(p0: TPAdInfo?, p1: TPAdError?) {
    }

    override fun onBiddingStart(p0: TPAdInfo?) {
    }
    // Compares two values (arrays element by element); stops once mode is no longer 0.
    open fun compareDeep(p0: Any?, p1: Any?) {
        // mode works as the running result: 0 means equal so far, negative means p0 is smaller and
        // positive means it is larger. A mode that is not already 0 makes the call do nothing, so
        // callers must reset it first, for example from the no-argument constructor's 15.
        if (mode != 0) {
            return
        }
        // Identical references, including two nulls, leave mode at 0.
        if (p0 === p1) {
            return
        }
        // Null sorts before any non-null value: (null, x) gives -1 and (x, null) gives 1.
        if (p0 == null) {
            mode = -1
            return
        }
        if (p1 == null) {
            mode = 1
            return
        }
        // p1 is cast to p0's array type, so arrays of different types, or an array against a
        // non-array, throw ClassCastException.
        if (p0::class.java.isArray) {
            if (p0 is LongArray) {
                val l0 = p0
                val l1 = p1 as LongArray
                if (mode != 0 || l0 === l1) {
                    return
                }
                // Length decides before any element is read: [1, 2, 3] against [1, 2] sets 1
                // without comparing elements.
                if (l0.size != l1.size) {
                    mode = if (l0.size >= l1.size) 1 else -1
                    return
                }
                // forEach is inline, so this return leaves compareDeep itself, and the first
                // differing element decides. For [1, 5] against [1, 7], index 0 gives 0 and index
                // 1 gives -1.
                l0.indices.forEach { i ->
                    if (mode != 0) {
                        return
                    } else {
                        mode = l0[i].compareTo(l1[i])
                    }
                }
            } else if (p0 is IntArray) {
                val i0 = p0
                val i1 = p1 as IntArray
                if (mode != 0 || i0 === i1) {
                    return
                }
                if (i0.size != i1.size) {
                    mode = if (i0.size >= i1.size) 1 else -1
                    return
                }
                i0.indices.forEach { i ->
                    if (mode != 0) {
                        return
                    } else {
                        mode = i0[i].compareTo(i1[i])
                    }
                }
            } else if (p0 is ShortArray) {
                val s0 = p0
                val s1 = p1 as ShortArray
                if (mode != 0 || s0 === s1) {
                    return
                }
                if (s0.size != s1.size) {
                    mode = if (s0.size >= s1.size) 1 else -1
                    return
                }
                s0.indices.forEach { i ->
                    if (mode != 0) {
                        return
                    } else {
                        mode = java.lang.Short.compare(s0[i], s1[i])
                    }
                }
            } else if (p0 is CharArray) {
                val c0 = p0
                val c1 = p1 as CharArray
                if (mode != 0 || c0 === c1) {
                    return
                }
                if (c0.size != c1.size) {
                    mode = if (c0.size >= c1.size) 1 else -1
                    return
                }
                c0.indices.forEach { i ->
                    if (mode != 0) {
                        return
                    } else {
                        mode = java.lang.Character.compare(c0[i], c1[i])
                    }
                }
            } else if (p0 is ByteArray) {
                val b0 = p0
                val b1 = p1 as ByteArray
                if (mode != 0 || b0 === b1) {
                    return
                }
                if (b0.size != b1.size) {
                    mode = if (b0.size >= b1.size) 1 else -1
                    return
                }
                b0.indices.forEach { i ->
                    if (mode != 0) {
                        return
                    } else {
                        mode = java.lang.Byte.compare(b0[i], b1[i])
                    }
                }
            } else if (p0 is DoubleArray) {
                val known0 = p0
                val known1 = p1 as DoubleArray
                if (mode != 0 || known0 === known1) {
                    return
                }
                if (known0.size != known1.size) {
                    mode = if (known0.size >= known1.size) 1 else -1
                    return
                }
                known0.indices.forEach { i ->
                    if (mode != 0) {
                        return
                    } else {
                        mode = known0[i].compareTo(known1[i])
                    }
                }
            } else if (p0 is FloatArray) {
                val fs0 = p0
                val fs1 = p1 as FloatArray
                if (mode != 0 || fs0 === fs1) {
                    return
                }
                if (fs0.size != fs1.size) {
                    mode = if (fs0.size >= fs1.size) 1 else -1
                    return
                }
                fs0.indices.forEach { i ->
                    if (mode != 0) {
                        return
                    } else {
                        mode = fs0[i].compareTo(fs1[i])
                    }
                }
            } else if (p0 is BooleanArray) {
                val bs0 = p0
                val bs1 = p1 as BooleanArray
                if (mode != 0 || bs0 === bs1) {
                    return
                }
                if (bs0.size != bs1.size) {
                    mode = if (bs0.size >= bs1.size) 1 else -1
                    return
                }
                // Boolean elements order false below true, so true against false sets 1 and false
                // against true sets -1.
                bs0.indices.forEach { i ->
                    if (mode != 0) {
                        return
                    } else  {
                        val known0 = bs0[i]
                        val known1 = bs1[i]
                        if (mode == 0 && known0 != known1) {
                            mode = if (known0) 1 else -1
                        }
                    }
                }
            } else {
                // Any other array must be an object array. Each element pair is compared
                // recursively through this same method, so nested arrays and nulls follow the
                // rules above.
                val a0 = p0 as Array<Any?>
                val a1 = p1 as Array<Any?>
                if (mode != 0 || a0 === a1) {
                    return
                }
                if (a0.size != a1.size) {
                    mode = if (a0.size >= a1.size) 1 else -1
                    return
                }
                for (i in a0.indices) {
                    if (mode != 0) {
                        break
                    } else {
                        compareDeep(a0[i], a1[i])
                    }
                }
            }
        } else {
            // A non-array p0 must be Comparable and accept p1, or the cast or compareTo throws.
            // For 3 against 5 on Int values, mode becomes a negative number.
            mode = (p0 as Comparable<Any>).compareTo(p1)
        }
    }

    /**
     * Glide calls this to create each RequestManager for a lifecycle and tree node.
     */
    override fun build(p0: Glide, p1: Lifecycle, p2: RequestManagerTreeNode, p3: Context): RequestManager {
        // Mode 2 got the generated GlideRequests; without a GlideModule that is a RequestManager.
        if (mode != 2) return RequestManager(p0, p1, p2, p3)
        return RequestManager(p0, p1, p2, p3)
    }

    override fun encode(any: Resource<Any>, p1: File, p2: Options): Boolean {

        when (mode) {
            11   -> {
                // Mode 11 expects the resource to hold a ByteBuffer, and any other content throws
                // ClassCastException. Writes the buffer to the file and returns false when an
                // IOException occurs, which is how Glide learns the cache write failed.
                val byteBuffer = any.get() as ByteBuffer
                var bool = true
                try {
                    ByteBufferUtil.toFile(byteBuffer, p1)
                } catch (iOException: IOException) {
                    Log.isLoggable("ByteBufferEncoder", Log.DEBUG)
                    bool = false
                }
                return bool
            }

            else -> {
            // Every mode except 11 expects a GifDrawable resource.
            val p0 = any.get() as GifDrawable
            var bool = true
            try {
        // The read-only view shares the drawable's bytes but has its own position and limit, so
        // writing it out does not move the drawable's own buffer.
        val byteBuffer = p0
            .buffer
        .asReadOnlyBuffer()
        ByteBufferUtil.toFile(
            byteBuffer,
            p1
        )
    } catch (unused: IOException) {
                val isLoggable = Log.isLoggable(
        "GifEncoder",
        Log.WARN
                )
                bool = false
            }

            // True only when the whole write completed without an IOException.
            return bool
            }
        }
    }

}
