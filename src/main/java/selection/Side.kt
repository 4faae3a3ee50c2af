package selection

/** How a selection's handles lie (foundation's CrossStatus). */
enum class Side { CROSSED, NOT_CROSSED, COLLAPSED }
