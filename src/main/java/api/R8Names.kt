package api

import com.google.android.gms.common.api.OptionalModuleApi

/** Play services' `OptionalModuleApi` (an ML Kit detector names its optional features) under its recovered name. */
interface ComponentApi : OptionalModuleApi

/** Play services' `ApiException` (a failed call's `Status`) under its recovered name. */
typealias StatusException = com.google.android.gms.common.api.ApiException
