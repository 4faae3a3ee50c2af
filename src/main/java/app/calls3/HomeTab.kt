package app.calls3

/** The home screen's tabs, in the order CallTypeSwitchMap names them. */
enum class HomeTab { DIALER, CALLLOG, ACCOUNTS }
