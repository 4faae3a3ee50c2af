/*
 * Aliases two app.calls2 types under dao's statement names.
 */
package dao

typealias InsertAdapter = app.calls2.TargetResolver
typealias SqlStatement = app.calls2.CredentialsSnapshot
