package app.auth

/** The account a share screen's call starts for; its callers read none of its members. */
class AccountInfo
