package app.dialer.ui

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable

/**
 * Creates a new [Bundle] from the given pairs of [Pair.first] and [Pair.second].
 * Passing data of unsupported type causes an [IllegalArgumentException].
 *
 * The following types are supported:
 * - Null
 * - [Boolean]
 * - [Byte]
 * - [Char]
 * - [Double]
 * - [Float]
 * - [Int]
 * - [Long]
 * - [Short]
 * - [Bundle] (and this type's subtypes)
 * - [CharSequence] (and this type's subtypes)
 * - [Parcelable] (and this type's subtypes)
 * - [Size]
 * - [SizeF]
 * - primitive arrays ([BooleanArray], [ByteArray], [CharArray], [DoubleArray], [FloatArray],
 *   [IntArray], [LongArray], [ShortArray])
 * - `Array<T>` where T is either subclass of `<`[Parcelable]`>` or subclass of `<`[CharSequence]`>`
 * - [Serializable] (and this type's subtypes)
 * - [IBinder]
 *
 * @see [android.os.Bundle.putAll]
 */
fun bundleFromPairs(vararg pairs: Pair<String, Any?>): Bundle = Bundle(pairs.size).apply {
    for ((key, value) in pairs) {
        // Branch order matters: Bundle is Parcelable and object arrays are Serializable, so the
        // narrower checks must come first.
        when (value) {
            // ---- Scalars ----
            null -> this.putString(key, null)
            is Boolean -> this.putBoolean(key, value)
            is Byte -> this.putByte(key, value)
            is Char -> this.putChar(key, value)
            is Double -> this.putDouble(key, value)
            is Float -> this.putFloat(key, value)
            is Int -> this.putInt(key, value)
            is Long -> this.putLong(key, value)
            is Short -> this.putShort(key, value)

            // ---- Reference types recognized by Bundle ----
            is Bundle -> this.putBundle(key, value)

            // ---- Strings / CharSequence ----
            // Note: String is a CharSequence but not an Array<CharSequence>.
            is String, is CharSequence -> this.putCharSequence(key, value as CharSequence)

            is Parcelable -> this.putParcelable(key, value)

            // ---- Primitive arrays ----
            is BooleanArray -> this.putBooleanArray(key, value)
            is ByteArray -> this.putByteArray(key, value)
            is CharArray -> this.putCharArray(key, value)
            is DoubleArray -> this.putDoubleArray(key, value)
            is FloatArray -> this.putFloatArray(key, value)
            is IntArray -> this.putIntArray(key, value)
            is LongArray -> this.putLongArray(key, value)
            is ShortArray -> this.putShortArray(key, value)

            // ---- Object arrays (Parcelable / String / CharSequence / Serializable) ----
            is Array<*> -> {
                // Dispatch uses the array's declared component type, not its elements, so
                // arrayOf<Any>("a") has component type Object and is rejected.
                val componentType = value::class.java.componentType!!
                when {
                    // Parcelable is tested first, so an array typed as a Parcelable subclass is
                    // always stored as a Parcelable array.
                    Parcelable::class.java.isAssignableFrom(componentType) -> {
                        @Suppress("UNCHECKED_CAST")
                        this.putParcelableArray(key, value as Array<Parcelable>)
                    }
                    // String must be tested before CharSequence so that String arrays are stored
                    // with putStringArray.
                    String::class.java.isAssignableFrom(componentType) -> {
                        @Suppress("UNCHECKED_CAST")
                        this.putStringArray(key, value as Array<String?>)
                    }
                    CharSequence::class.java.isAssignableFrom(componentType) -> {
                        @Suppress("UNCHECKED_CAST")
                        this.putCharSequenceArray(key, value as Array<CharSequence?>)
                    }
                    // Other arrays of Serializable elements are stored as a whole
                    Serializable::class.java.isAssignableFrom(componentType) -> {
                        // For example, an Array<Int> (component type Integer) is stored here as a
                        // single Serializable value.
                        this.putSerializable(key, value as Serializable)
                    }
                    else -> {
                        // Reached for component types such as Object or any interface that is
                        // neither Parcelable, CharSequence nor Serializable.
                        throw IllegalArgumentException(
                            "Illegal value array type ${componentType.canonicalName} for key \"$key\""
                        )
                    }
                }
            }

            // ---- Generic Serializable fallback ----
            is Serializable -> this.putSerializable(key, value)

            // ---- IBinder ----
            is IBinder -> this.putBinder(key, value)

            is Size -> this.putSize(key, value)
            is SizeF -> this.putSizeF(key, value)

            // ---- Otherwise, unsupported ----
            else -> throw IllegalArgumentException(
                "Illegal value type ${value::class.java.canonicalName} for key \"$key\""
            )
        }
    }
}

/** Packs [value] with the unit type `0x1_0000_0000`. */
fun packedUnitFromDouble(value: Double): Long = packUnit(0x1_0000_0000L, value.toFloat())

/** Packs [value] with the unit type `0x1_0000_0000`. */
fun packedUnitFromInt(value: Int): Long = packUnit(0x1_0000_0000L, value.toFloat())

/** True when the unit type bits (32..39) of [packed] are all zero. */
fun hasNoUnitType(packed: Long): Boolean = (packed and 0xff00000000L) == 0L

/** Puts [unitType] in the upper bits and the raw bits of [value] in the lower 32 bits. */
fun packUnit(unitType: Long, value: Float): Long = unitType or (value.toBits().toLong() and 0xffffffffL)
