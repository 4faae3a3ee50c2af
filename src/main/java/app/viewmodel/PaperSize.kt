package app.viewmodel

/** The paper a code sheet is printed on, [width] by [height] in PDF points. */
enum class PaperSize(val label: String, val width: Int, val height: Int) {
    A4("A4", 595, 842),
    LETTER("Letter", 612, 792),
}
