package galois

import app.data.Holder

/** Arithmetic modulo the prime [modulus]; [zero] is the zero polynomial over it (Holder kind 28). */
class ModulusField(val modulus: Int) {
    val zero: Holder by lazy { Holder(this, intArrayOf(0)) }

    fun add(a: Int, b: Int): Int = (a + b) % modulus

    fun multiply(a: Int, b: Int): Int = ((a.toLong() * b) % modulus).toInt()
}
