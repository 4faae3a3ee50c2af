package app.calls

/** How DTMF tones are sent; AUTO behaves as RFC2833. */
enum class DtmfMode { AUTO, RFC2833, SIP_INFO, INBAND }
