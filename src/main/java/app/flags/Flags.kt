package app.flags

/*
 * The flags BitFlags lists, as smithy-kotlin's UrlEncoding (which it copies) has them: Path,
 * QueryParameters and Fragment, and a composite of several.
 */

object FlagA : BitFlags(1) {
    override fun toString() = "Path"
}

object FlagB : BitFlags(2) {
    override fun toString() = "QueryParameters"
}

object FlagC : BitFlags(4) {
    override fun toString() = "Fragment"
}

class Combined(value: Int) : BitFlags(value)
