package app.data

/** A network monitor's listener: the engine ([owner]) that network changes are reported to. */
class VoipOwnerHolder(val owner: Any)
