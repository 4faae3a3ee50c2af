package brand

/** The CRM view model, under the name ContourLambda kind 6 imports. */
typealias BrandLookupRepository = app.lookup.BrandLookupRepository
