package app.accounts

/** NAT traversal of an account: none, STUN only, ICE with STUN, or ICE with TURN. */
enum class NatMode { NONE, STUN, ICE, TURN }
