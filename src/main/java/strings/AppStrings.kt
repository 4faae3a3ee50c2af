package strings

/** Texts ContourLambda reads: the description of the selected tab (kind 26). */
class AppStrings(val selectedLabel: String)
