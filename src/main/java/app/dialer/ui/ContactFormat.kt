package app.dialer.ui

/** The number normalizer under the name app.map.LazyItemContent2 calls it by. */
typealias ContactFormat = app.calls.PhoneNumberNormalizer
