package app.auth;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Pair;

/**
 * The passkey texts of one language: sign-in, the key list, rename and delete, errors and the
 * prompt to create a key. Every language passes its 52 texts to the constructor in the same order
 * (see {@link PasskeyStrings}); {date}, {host} and {name} stay in the text for {@link #format}.
 */
public final class AuthMessages {

    // Passkey sign-in
    public final String signInButton;
    public final String keyRejected;
    public final String totpRequired;
    public final String noKeyOnDevice;
    public final String unsupported;
    public final String signInFailed;

    // Key list
    public final String title;
    public final String description;
    public final String addPasskey;
    public final String emptyText;
    public final String loadError;
    public final String retry;
    public final String created;
    public final String lastUsed;
    public final String neverUsed;
    public final String backedUp;
    public final String disabledTitle;
    public final String disabledHint;
    public final String otherHost;

    // Rename and delete
    public final String rename;
    public final String renameTitle;
    public final String nameLabel;
    public final String nameRequired;
    public final String nameTooLong;
    public final String save;
    public final String delete;
    public final String deleteTitle;
    public final String deleteText;
    public final String lastPasskeyTitle;
    public final String lastPasskeyText;
    public final String deleteAnyway;
    public final String cancel;

    /** The add button's text while a key is being made; named, outside the positional list, set by {@link PasskeyStrings}. */
    public String adding = "";

    // Results and errors
    public final String addedNotice;
    public final String renamedNotice;
    public final String deletedNotice;
    public final String reauthRequired;
    public final String reauthenticate;
    public final String emailUnverified;
    public final String codeSignIn;
    public final String tooManyKeys;
    public final String alreadyOnDevice;
    public final String mailFailed;
    public final String rateLimited;
    public final String unsupportedOnDevice;
    public final String sessionExpired;
    public final String noNetwork;
    public final String genericError;

    // Prompt to create a key
    public final String promptTitle;
    public final String promptText;
    public final String promptCreate;
    public final String promptLater;
    public final String close;

    public AuthMessages(
            String signInButton,
            String keyRejected,
            String totpRequired,
            String noKeyOnDevice,
            String unsupported,
            String signInFailed,
            String title,
            String description,
            String addPasskey,
            String emptyText,
            String loadError,
            String retry,
            String created,
            String lastUsed,
            String neverUsed,
            String backedUp,
            String disabledTitle,
            String disabledHint,
            String otherHost,
            String rename,
            String renameTitle,
            String nameLabel,
            String nameRequired,
            String nameTooLong,
            String save,
            String delete,
            String deleteTitle,
            String deleteText,
            String lastPasskeyTitle,
            String lastPasskeyText,
            String deleteAnyway,
            String cancel,
            String addedNotice,
            String renamedNotice,
            String deletedNotice,
            String reauthRequired,
            String reauthenticate,
            String emailUnverified,
            String codeSignIn,
            String tooManyKeys,
            String alreadyOnDevice,
            String mailFailed,
            String rateLimited,
            String unsupportedOnDevice,
            String sessionExpired,
            String noNetwork,
            String genericError,
            String promptTitle,
            String promptText,
            String promptCreate,
            String promptLater,
            String close) {
        this.signInButton = signInButton;
        this.keyRejected = keyRejected;
        this.totpRequired = totpRequired;
        this.noKeyOnDevice = noKeyOnDevice;
        this.unsupported = unsupported;
        this.signInFailed = signInFailed;
        this.title = title;
        this.description = description;
        this.addPasskey = addPasskey;
        this.emptyText = emptyText;
        this.loadError = loadError;
        this.retry = retry;
        this.created = created;
        this.lastUsed = lastUsed;
        this.neverUsed = neverUsed;
        this.backedUp = backedUp;
        this.disabledTitle = disabledTitle;
        this.disabledHint = disabledHint;
        this.otherHost = otherHost;
        this.rename = rename;
        this.renameTitle = renameTitle;
        this.nameLabel = nameLabel;
        this.nameRequired = nameRequired;
        this.nameTooLong = nameTooLong;
        this.save = save;
        this.delete = delete;
        this.deleteTitle = deleteTitle;
        this.deleteText = deleteText;
        this.lastPasskeyTitle = lastPasskeyTitle;
        this.lastPasskeyText = lastPasskeyText;
        this.deleteAnyway = deleteAnyway;
        this.cancel = cancel;
        this.addedNotice = addedNotice;
        this.renamedNotice = renamedNotice;
        this.deletedNotice = deletedNotice;
        this.reauthRequired = reauthRequired;
        this.reauthenticate = reauthenticate;
        this.emailUnverified = emailUnverified;
        this.codeSignIn = codeSignIn;
        this.tooManyKeys = tooManyKeys;
        this.alreadyOnDevice = alreadyOnDevice;
        this.mailFailed = mailFailed;
        this.rateLimited = rateLimited;
        this.unsupportedOnDevice = unsupportedOnDevice;
        this.sessionExpired = sessionExpired;
        this.noNetwork = noNetwork;
        this.genericError = genericError;
        this.promptTitle = promptTitle;
        this.promptText = promptText;
        this.promptCreate = promptCreate;
        this.promptLater = promptLater;
        this.close = close;
    }

    /**
     * The texts for a language code: Russian or Georgian from {@link PasskeyStrings}; any other
     * language has no table of its own and gets the first one, Russian.
     */
    public static AuthMessages forLocale(String locale) {
        if (locale.equals("ka")) return PasskeyStrings.georgian;
        return PasskeyStrings.russian;
    }

    /** Replaces each {name} token of the template with the value paired with that name. */
    @SafeVarargs
    public static String format(String template, Pair<String, ?>... args) {
        String result = template;
        for (Pair<String, ?> arg : args) {
            result = result.replace("{" + arg.getFirst() + "}", String.valueOf(arg.getSecond()));
        }
        return result;
    }

    /** The day of {@code millis} (epoch milliseconds) written the usual way for {@code locale}. */
    public static String formatDate(long millis, String locale) {
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.forLanguageTag(locale));
        return format.format(new Date(millis));
    }
}
