/*
 * Supplies the text for the sign-in step that asks for a six-digit code from an authenticator app.
 * Each language has one builder, and each builder returns a TotpStepStrings with the same ten
 * named fields. Every call constructs a new instance, so callers never share one object. The
 * fields fall into static labels (title, hint, code label, submit, back), a progress label shown
 * while checking, and four outcome messages: wrong code, timed-out step, no network and general
 * failure. The builders share no state and can be called in any order.
 */
package app.auth

/**
 * Localized strings for the two-factor sign-in step, one builder per language.
 */
object TwoFactorStrings {

    @JvmField
    val localizedStrings: Map<String, TotpStepStrings>

    @JvmStatic
    fun malay(): TotpStepStrings = TotpStepStrings(
        title = "Kod daripada aplikasi pengesah",
        hint = "Pengesahan dua faktor dihidupkan untuk akaun ini. Buka aplikasi pengesah pada telefon " +
            "anda dan masukkan kod 6 digit semasa.",
        codeLabel = "Kod",
        submit = "Sahkan",
        verifying = "Menyemak…",
        back = "Kembali ke kata laluan",
        wrongCode = "Kod salah. Pastikan masa pada telefon anda ditetapkan secara automatik dan " +
            "masukkan kod semasa.",
        expired = "Masa untuk memasukkan kod telah tamat. Masukkan kata laluan sekali lagi.",
        noNetwork = "Tiada sambungan. Semak rangkaian dan hantar kod sekali lagi.",
        failed = "Kod tidak dapat disemak. Tunggu seminit dan log masuk semula.",
    )

    /**
     * Every argument is named, so the order does not matter to the constructor. Keeping the same
     * order as the other builders still makes a missing or mismatched field easy to spot when
     * comparing languages.
     */
    @JvmStatic
    fun maltese(): TotpStepStrings = TotpStepStrings(
        title = "Kodiċi mill-app tal-awtentikazzjoni",
        hint = "L-awtentikazzjoni b'żewġ fatturi hija attivata għal dan il-kont. Iftaħ l-app " +
            "tal-awtentikazzjoni fit-telefon tiegħek u daħħal il-kodiċi attwali ta' 6 ċifri.",
        codeLabel = "Kodiċi",
        submit = "Ikkonferma",
        verifying = "Qed jiċċekkja…",
        back = "Lura għall-password",
        wrongCode = "Kodiċi ħażin. Iċċekkja li l-ħin fit-telefon jiġi ssettjat awtomatikament u " +
            "daħħal il-kodiċi attwali.",
        expired = "Il-ħin biex iddaħħal il-kodiċi skada. Daħħal il-password mill-ġdid.",
        noNetwork = "M'hemmx konnessjoni. Iċċekkja n-netwerk u erġa' ibgħat il-kodiċi.",
        failed = "Il-kodiċi ma setax jiġi ċċekkjat. Stenna minuta u erġa' idħol.",
    )

    /**
     * The expired message here is split into two pieces. The trailing space after "wachtwoord" is
     * what separates it from "opnieuw in." As in every language, the wrong-code text tells the
     * user to check that the phone clock is set automatically before entering the current code.
     */
    @JvmStatic
    fun dutch(): TotpStepStrings = TotpStepStrings(
        title = "Code uit de authenticator-app",
        hint = "Tweestapsverificatie is ingeschakeld voor dit account. Open de authenticator-app " +
            "op je telefoon en voer de huidige code van 6 cijfers in.",
        codeLabel = "Code",
        submit = "Bevestigen",
        verifying = "Controleren…",
        back = "Terug naar wachtwoord",
        wrongCode = "Onjuiste code. Controleer of de tijd op je telefoon automatisch wordt " +
            "ingesteld en voer de huidige code in.",
        expired = "De tijd om de code in te voeren is verlopen. Voer je wachtwoord " +
            "opnieuw in.",
        noNetwork = "Geen verbinding. Controleer het netwerk en verstuur de code opnieuw.",
        failed = "De code kon niet worden gecontroleerd. Wacht een minuut en log opnieuw in.",
    )

    /**
     * The expired text sends the user back to the password, which matches the back label. The
     * no-network text asks only to send the code again, so these two outcomes lead the user to
     * different next steps.
     */
    @JvmStatic
    fun norwegianBokmal(): TotpStepStrings = TotpStepStrings(
        title = "Kode fra autentiseringsappen",
        hint = "Tofaktorautentisering er slått på for denne kontoen. Åpne autentiseringsappen " +
            "på telefonen og skriv inn den gjeldende 6-sifrede koden.",
        codeLabel = "Kode",
        submit = "Bekreft",
        verifying = "Kontrollerer…",
        back = "Tilbake til passord",
        wrongCode = "Feil kode. Kontroller at klokken på telefonen stilles automatisk, " +
            "og skriv inn den gjeldende koden.",
        expired = "Tiden for å skrive inn koden har gått ut. Skriv inn passordet på nytt.",
        noNetwork = "Ingen tilkobling. Sjekk nettverket og send koden på nytt.",
        failed = "Koden kunne ikke kontrolleres. Vent et minutt og logg inn på nytt.",
    )

    /**
     * The failed text asks the user to wait a minute and sign in again rather than retry the code.
     * The wrong-code text instead asks for the current code.
     */
    @JvmStatic
    fun polish(): TotpStepStrings = TotpStepStrings(
        title = "Kod z aplikacji uwierzytelniającej",
        hint = "Na tym koncie włączone jest uwierzytelnianie dwuskładnikowe. Otwórz aplikację " +
            "uwierzytelniającą w telefonie i wpisz aktualny 6-cyfrowy kod.",
        codeLabel = "Kod",
        submit = "Potwierdź",
        verifying = "Sprawdzanie…",
        back = "Wróć do hasła",
        wrongCode = "Nieprawidłowy kod. Sprawdź, czy czas w telefonie ustawia się " +
            "automatycznie, i wpisz aktualny kod.",
        expired = "Czas na wpisanie kodu minął. Wpisz hasło ponownie.",
        noNetwork = "Brak połączenia. Sprawdź sieć i wyślij kod ponownie.",
        failed = "Nie udało się sprawdzić kodu. Odczekaj minutę i zaloguj się ponownie.",
    )

    /**
     * The hint writes the code length, 6, directly into the string, as every builder does. If the
     * code length changes, each language's hint must be edited by hand.
     */
    @JvmStatic
    fun portuguese(): TotpStepStrings = TotpStepStrings(
        title = "Código do app autenticador",
        hint = "A autenticação de dois fatores está ativada nesta conta. Abra o app autenticador " +
            "no celular e digite o código atual de 6 dígitos.",
        codeLabel = "Código",
        submit = "Confirmar",
        verifying = "A verificar…",
        back = "Voltar para a senha",
        wrongCode = "Código incorreto. Verifique se a hora do celular está definida " +
            "automaticamente e digite o código atual.",
        expired = "O tempo para digitar o código expirou. Digite a senha novamente.",
        noNetwork = "Sem conexão. Verifique a rede e envie o código novamente.",
        failed = "Não foi possível verificar o código. Aguarde um minuto e inicie sessão novamente.",
    )

    /**
     * The verifying label ends with the single ellipsis character … rather than three dots, like
     * the other languages. Keep that form when changing labels so they stay consistent across
     * languages.
     */
    @JvmStatic
    fun romanian(): TotpStepStrings = TotpStepStrings(
        title = "Cod din aplicația de autentificare",
        hint = "Autentificarea în doi pași este activată pentru acest cont. Deschide aplicația de " +
            "autentificare pe telefon și introdu codul actual de 6 cifre.",
        codeLabel = "Cod",
        submit = "Confirmă",
        verifying = "Se verifică…",
        back = "Înapoi la parolă",
        wrongCode = "Cod greșit. Verifică dacă ora telefonului se setează automat și " +
            "introdu codul actual.",
        expired = "Timpul pentru introducerea codului a expirat. Introdu din nou parola.",
        noNetwork = "Nicio conexiune. Verifică rețeaua și trimite din nou codul.",
        failed = "Codul nu a putut fi verificat. Așteaptă un minut și autentifică-te din nou.",
    )

    /**
     * Each builder here passes all ten named arguments explicitly. A new language is added as
     * another function of the same shape with every field translated.
     */
    @JvmStatic
    fun albanian(): TotpStepStrings = TotpStepStrings(
        title = "Kodi nga aplikacioni i vërtetimit",
        hint = "Për këtë llogari është aktivizuar mbrojtja me dy faktorë. Hapni aplikacionin e " +
            "vërtetimit në telefon dhe futni kodin aktual me 6 shifra.",
        codeLabel = "Kodi",
        submit = "Konfirmo",
        verifying = "Po kontrollohet…",
        back = "Kthehu te fjalëkalimi",
        wrongCode = "Kod i gabuar. Kontrolloni që ora e telefonit të caktohet automatikisht " +
            "dhe futni kodin aktual.",
        expired = "Koha për futjen e kodit ka skaduar. Futni përsëri fjalëkalimin.",
        noNetwork = "Nuk ka lidhje. Kontrolloni rrjetin dhe dërgoni përsëri kodin.",
        failed = "Kodi nuk u kontrollua dot. Prisni një minutë dhe hyni përsëri.",
    )
}
