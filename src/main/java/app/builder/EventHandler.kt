package app.builder

import app.dialer.ui.Channel

/**
 * The builder of a [app.model.ParsedEvent]. Its constructor's two values are those of classes R8
 * merged with it (a guess; nothing reads them).
 */
class EventHandler(@JvmField val mark: Char, @JvmField val kind: Int) {
    @JvmField var attributeName: String? = null
    @JvmField var deliveryMedium: Channel? = null
    @JvmField var destination: String? = null
}
