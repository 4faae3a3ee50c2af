@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "ClassName", "unused")

package d9

/* R8 names of package d9: kotlin.coroutines.jvm.internal, the standard library's continuation classes. */

/** BaseContinuationImpl */
typealias a_2 = kotlin.coroutines.jvm.internal.BaseContinuationImpl

/** ContinuationImpl */
typealias c_2 = kotlin.coroutines.jvm.internal.ContinuationImpl
