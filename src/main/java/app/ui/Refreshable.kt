package app.ui

/** A screen's model that loads its data again on [refresh]. */
interface Refreshable {
    fun refresh()
}
