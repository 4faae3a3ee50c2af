package app.sorting

import app.call.ui.TransferCandidate

/** Orders transfer candidates by name, ignoring case. */
class HeaderNameComparator(private val kind: Int) : Comparator<TransferCandidate> {
    override fun compare(a: TransferCandidate, b: TransferCandidate) = a.name.compareTo(b.name, ignoreCase = true)
}
