package app.feature

import app.locale.StringBundle

/*
 * The text groups app.locale.ModuleProvider hands out. The call, dialer, presence, history and
 * settings (ringtone, DTMF, vibration) texts all stand in the one StringBundle of the device
 * language; the default group is the inlined English set. No code holds or reads a common,
 * contact, chat or voicemail text: those groups hold none.
 */

object CallStrings { fun getStrings(): StringBundle = LocaleStrings.current() }

object DialerStrings { fun getStrings(): StringBundle = LocaleStrings.current() }

object PresenceStrings { fun getStrings(): StringBundle = LocaleStrings.current() }

object HistoryStrings { fun getStrings(): StringBundle = LocaleStrings.current() }

object SettingsStrings { fun getStrings(): StringBundle = LocaleStrings.current() }

object DefaultStrings { fun getStrings(): app.locale.LocaleStringSet = LocaleStrings.english() }

object CommonStrings { fun getStrings() = this }

object ContactStrings { fun getStrings() = this }

object ChatStrings { fun getStrings() = this }

object VoicemailStrings { fun getStrings() = this }
