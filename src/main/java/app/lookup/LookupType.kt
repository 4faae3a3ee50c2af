package app.lookup

/** The code sheet's paper sizes as the codes panel (FilterPanel) names them. */
typealias LookupType = app.viewmodel.PaperSize
