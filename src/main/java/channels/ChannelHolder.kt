/*
 * Gives app.sipdao.ChannelHolder a second name in package channels.
 */
package channels

typealias ChannelHolder = app.sipdao.ChannelHolder
