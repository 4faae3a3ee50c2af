package catalog

/** What the catalog list shows (ContourLambda's else kind reads [items]). */
class CatalogState(val items: List<*>)

/** The catalog list's view model; ContourLambda only passes it to its rows and header. */
interface CatalogViewModel
