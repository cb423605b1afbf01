/*
 * Property delegates that keep each value in MMKV under a fixed key. Each factory pairs a typed
 * decode, which falls back to the given default, with the matching encode, so no value is cached
 * in memory.
 */
package app.prefs

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property stored in an MMKV instance: every read decodes the key, every write encodes it.
 */
class KvDelegate<T>(private val read: () -> T, private val write: (T) -> Unit) : ReadWriteProperty<Any, T> {
    /**
     * thisRef is typed Any, so these delegates fit only properties of a class or object.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): T = read()

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) = write(value)
}

fun kvBoolean(kv: MMKV, key: String, default: Boolean) =
    KvDelegate<Boolean>({ kv.decodeBool(key, default) }, { kv.encode(key, it) })

fun kvInt(kv: MMKV, key: String, default: Int) =
    KvDelegate<Int>({ kv.decodeInt(key, default) }, { kv.encode(key, it) })

fun kvLong(kv: MMKV, key: String, default: Long) =
    KvDelegate<Long>({ kv.decodeLong(key, default) }, { kv.encode(key, it) })

fun kvString(kv: MMKV, key: String, default: String?) =
    KvDelegate<String?>({ kv.decodeString(key, default) }, { kv.encode(key, it) })
