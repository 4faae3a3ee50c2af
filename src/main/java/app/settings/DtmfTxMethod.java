/*
 * Lists the DTMF sending modes and gives each a display label.
 */
package app.settings;

import app.enums.EnumEntries;
import app.errors.IllegalCaseException;
import app.feature.EnumEntriesFactory;
import app.feature.LocaleStrings;
import app.locale.StringBundle;

/** How DTMF digits are sent. */
public enum DtmfTxMethod {
    AUTO,
    RFC2833,
    SIP_INFO,
    INBAND;

    public final String getLabel() {
        StringBundle s = LocaleStrings.current();
        // The two protocol names are fixed strings; AUTO and INBAND come from the current locale
        // bundle, so their text follows the active language.
        switch (this) {
            case AUTO:
                return s.dtmfAutoLabel;
            case RFC2833:
                return "RFC 2833";
            case SIP_INFO:
                return "SIP INFO";
            case INBAND:
                return s.dtmfInbandLabel;
            default:
                // Every constant has a case, so this is reached only if a constant is added
                // without one.
                throw new IllegalCaseException(0);
        }
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once from values() at class initialisation and shared by getEntries.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesFactory.of(DtmfTxMethod.values());
}
