package app.dialer.traits

import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName

/* Names of package app.dialer.traits: smithy-kotlin's form-url serde traits (serde-form-url). */

/** The form-url serial name trait. */
typealias CallTrait = FormUrlSerialName

/** Its `name`. */
val FormUrlSerialName.value: String get() = name
