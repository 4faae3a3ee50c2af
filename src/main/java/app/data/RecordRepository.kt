package app.data

/** The CRM repository under the name app.auth.PasskeysContentLambda (kind 1) gives it: its records are the printed flyers (loadTags). */
typealias RecordRepository = app.lookup.BrandLookupRepository
