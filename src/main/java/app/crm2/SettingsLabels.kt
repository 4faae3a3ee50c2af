package app.crm2

/** Labels for the Settings screen (language and keys). */
data class SettingsLabels(
    val title: String,
    val language: String,
    val keysTitle: String,
    val keysHint: String,
    val rotate: String,
    val rotated: String,
    val notAuthorized: String,
) {
    /**
     * Tagged "SettingsT"; any new constructor field must also be listed here to appear in output.
     */
    override fun toString(): String =
        "SettingsT(title=$title, language=$language, keysTitle=$keysTitle, keysHint=$keysHint, " +
            "rotate=$rotate, rotated=$rotated, notAuthorized=$notAuthorized)"

    /** The API key card's (EditableFieldCardContent) button. */
    val save: String get() = rotate
}

/** The settings labels as the API key card (EditableFieldCardContent) names them. */
typealias FieldStrings = SettingsLabels
