package app.model

import app.builder.EventHandler

/** Where a verification code was sent: the attribute, the channel and the masked destination. */
class ParsedEvent(builder: EventHandler) {
    val attributeName: String? = builder.attributeName
    val deliveryMedium: app.dialer.ui.Channel? = builder.deliveryMedium
    val destination: String? = builder.destination
}
