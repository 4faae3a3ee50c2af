package app.util

/** A cache of at most [maxSize] entries: androidx.collection.LruCache. */
class BoundedCache(maxSize: Int) : androidx.collection.LruCache<Any, Any>(maxSize)
