/*
 * Lets contacts code use app.contacts.ClientProvider as ClientProvider.
 */
package contacts

typealias ClientProvider = app.contacts.ClientProvider
