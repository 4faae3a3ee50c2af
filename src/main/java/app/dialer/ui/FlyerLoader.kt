package app.dialer.ui

import androidx.compose.runtime.MutableState
import app.crm.BusinessCard

/** The business card the PDF export draws (app.auth.AuthBackgroundTask kind 2): [buildBusinessCard] over the editor's seven field states, in its order. */
object FlyerLoader {
    @Suppress("UNCHECKED_CAST")
    fun load(vararg fields: MutableState<Any?>): BusinessCard = (fields.map { it as MutableState<String> }).let {
        buildBusinessCard(it[0], it[1], it[2], it[3], it[4], it[5], it[6])
    }
}
