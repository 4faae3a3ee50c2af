package app.json

/** The request-body builder the Cognito parameter sets fill. */
typealias JsonObjectBuilder = kotlinx.serialization.json.JsonObjectBuilder
