package com.sylatix.gateway.android.sdk

/**
 * The Gateway's JSON as a map, read and written by dotted paths: "a.b" is the value "b" of the map
 * held under "a". Maps read from JSON (nested maps of any Map class) are read the same way.
 */
open class GatewayMap : LinkedHashMap<String, Any?> {

    constructor() : super()

    constructor(map: Map<String, Any?>) : super(map)

    /**
     * Puts the value at the path, creating (or replacing non-map values with) the maps along it.
     *
     * @return this map, so calls can be chained
     */
    fun set(path: String, value: Any?): GatewayMap {
        val keys = path.split(".")
        var map: MutableMap<String, Any?> = this
        for (key in keys.dropLast(1)) {
            @Suppress("UNCHECKED_CAST")
            map = map[key] as? MutableMap<String, Any?> ?: GatewayMap().also { map[key] = it }
        }
        map[keys.last()] = value
        return this
    }

    /**
     * The value at the path, or null when any step of it is missing or not a map.
     */
    override fun get(key: String): Any? {
        val keys = key.split(".")
        var value: Any? = super.get(keys[0])
        for (next in keys.drop(1)) {
            value = (value as? Map<*, *>)?.get(next) ?: return null
        }
        return value
    }

    /**
     * True when the path leads to a key, even one holding null.
     */
    override fun containsKey(key: String): Boolean {
        val keys = key.split(".")
        if (keys.size == 1) {
            return super.containsKey(key)
        }
        return (get(keys.dropLast(1).joinToString(".")) as? Map<*, *>)?.containsKey(keys.last()) ?: false
    }
}
