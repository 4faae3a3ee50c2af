package app.sip

/** SIP signalling transport of an account. */
enum class SigV4Signer { UDP, TCP, TLS }

/** How an account gets through NAT. */
enum class NatPolicy { NONE, STUN, ICE, TURN }

/** Media encryption of an account's calls. */
enum class EmitListContinuation { NONE, SRTP, ZRTP, DTLS }

/** How an account sends DTMF digits. */
enum class TargetResolver { RFC2833, SIP_INFO, INBAND }
