/*
 * Lets package events name app.calldao's EventHandler directly, as one type.
 */
package events

typealias EventHandler = app.calldao.EventHandler
