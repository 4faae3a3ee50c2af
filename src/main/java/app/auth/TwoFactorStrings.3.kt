/*
 * Holds the ten user-facing texts for the step where the user types the current 6-digit code from
 * an authenticator app, with one factory per language that returns a complete set. A caller picks
 * a factory and reads fields from the returned value; nothing in the object holds state, chooses a
 * language or keeps a cache. In every language the texts split the same way: the wrong-code and
 * no-connection messages ask the user to retry the code on this step, while the expired and failed
 * messages send the user back to the password or to signing in again.
 */
package app.auth

/**
 * All ten parameters are non-null Strings with no defaults, so each factory must pass every field
 * and adding a field breaks compilation until every language supplies it. Being a data class, two
 * sets with the same texts compare equal with == and copy can replace a single text while keeping
 * the rest.
 */
data class TotpStepStrings(
    val title: String,
    val hint: String,
    val codeLabel: String,
    val submit: String,
    val verifying: String,
    val back: String,
    val wrongCode: String,
    val expired: String,
    val noNetwork: String,
    val failed: String,
)

/** 2FA step strings for each supported language. */
object TwoFactorStrings {

    /**
     * Each factory has an expression body, so every call builds a new instance rather than
     * returning a shared one. The hint states the 6-digit code length, and wrongCode points the
     * user at the phone clock because the expected code depends on the current time.
     */
    fun italian() = TotpStepStrings(
        title = "Codice dell'app di autenticazione",
        hint = "Nelle impostazioni di protezione di questo account è attiva l'autenticazione a due fattori. Apri l'app di autenticazione sul telefono e inserisci il codice di 6 cifre indicato.",
        codeLabel = "Codice",
        submit = "Conferma",
        verifying = "Verifica…",
        back = "Torna alla password",
        wrongCode = "Codice non valido. Verifica che l'orario del telefono sia impostato automaticamente e inserisci il codice attuale.",
        expired = "Il tempo per inserire il codice è scaduto. Inserisci nuovamente la password.",
        noNetwork = "Connessione assente. Controlla la rete e invia di nuovo il codice.",
        failed = "Impossibile verificare il codice. Attendi un minuto e riprova ad accedere.",
    )

    /**
     * Unlike most languages, expired here speaks of the whole sign-in attempt expiring rather than
     * the time to enter the code. It still ends by asking for the password, which matches the
     * other languages: after expiry the user restarts from the password step.
     */
    fun english() = TotpStepStrings(
        title = "Code from your authenticator app",
        hint = "Two-factor authentication is on for this account. Open the authenticator app on your phone and enter the current 6-digit code.",
        codeLabel = "Code",
        submit = "Confirm",
        verifying = "Checking…",
        back = "Back to password",
        wrongCode = "Wrong code. Check that the time on your phone is set automatically and enter the current code.",
        expired = "The sign-in attempt has expired. Enter your password again.",
        noNetwork = "No connection. Check the network and try the code again.",
        failed = "Could not check the code. Wait a minute and sign in again.",
    )

    /**
     * Uses the formal vous imperatives throughout (Ouvrez, saisissez, Vérifiez). The hint and
     * wrongCode both say "en cours" for the current code, the same phrase used for the
     * time-dependent code in the other languages' wording.
     */
    fun french() = TotpStepStrings(
        title = "Code de votre application d'authentification",
        hint = "L'authentification à deux facteurs est activée pour ce compte. Ouvrez l'application d'authentification sur votre téléphone et saisissez le code à 6 chiffres en cours.",
        codeLabel = "Code",
        submit = "Confirmer",
        verifying = "Vérification…",
        back = "Retour au mot de passe",
        wrongCode = "Code incorrect. Vérifiez que l'heure de votre téléphone est réglée automatiquement et saisissez le code en cours.",
        expired = "Le temps de saisie du code est écoulé. Saisissez votre mot de passe à nouveau.",
        noNetwork = "Pas de connexion. Contrôlez le réseau et renvoyez le code.",
        failed = "Le code n'a pas pu être vérifié. Attendez une minute et reconnectez-vous.",
    )

    /**
     * Uses informal tú imperatives (Abre, introduce, Comprueba). The noNetwork text asks for a
     * general retry ("inténtalo de nuevo") instead of naming the code, while still telling the
     * user to check the network first.
     */
    fun spanish() = TotpStepStrings(
        title = "Código de la app autenticadora",
        hint = "En esta cuenta está activada la autenticación de dos factores. Abre la app autenticadora en tu teléfono e introduce el código actual de 6 dígitos.",
        codeLabel = "Código",
        submit = "Confirmar",
        verifying = "Comprobando…",
        back = "Volver a la contraseña",
        wrongCode = "Código incorrecto. Comprueba que la hora del teléfono se actualiza automáticamente e introduce el código actual.",
        expired = "Se acabó el tiempo para introducir el código. Introduce la contraseña de nuevo.",
        noNetwork = "Sin conexión. Comprueba la red e inténtalo de nuevo.",
        failed = "No se pudo comprobar el código. Espera un minuto e inicia sesión de nuevo.",
    )

    /**
     * Uses the formal Sie address in every sentence. The texts are longer than the English ones,
     * for example the wrongCode sentence, so any fixed-width place that shows them has to allow
     * for wrapping.
     */
    fun german() = TotpStepStrings(
        title = "Code aus der Authenticator-App",
        hint = "Für dieses Konto ist die Zwei-Faktor-Authentifizierung aktiviert. Öffnen Sie die Authenticator-App auf Ihrem Telefon und geben Sie den aktuellen 6-stelligen Code ein.",
        codeLabel = "Code",
        submit = "Bestätigen",
        verifying = "Wird geprüft…",
        back = "Zurück zum Passwort",
        wrongCode = "Falscher Code. Prüfen Sie, ob die Uhrzeit auf Ihrem Telefon automatisch eingestellt ist, und geben Sie den aktuellen Code ein.",
        expired = "Die Eingabezeit für den Code ist abgelaufen. Geben Sie Ihr Passwort erneut ein.",
        noNetwork = "Keine Verbindung. Prüfen Sie das Netzwerk und senden Sie den Code erneut ab.",
        failed = "Der Code konnte nicht geprüft werden. Warten Sie eine Minute und melden Sie sich erneut an.",
    )

    /**
     * Written with Romanian comma-below letters such as ț and ș in aplicația and setează.
     * Imperatives use the formal plural (Deschideți, introduceți), while the submit label Confirmă
     * is a shorter singular form.
     */
    fun romanian() = TotpStepStrings(
        title = "Codul din aplicația de autentificare",
        hint = "La acest cont este activată autentificarea cu doi factori. Deschideți aplicația de autentificare de pe telefon și introduceți codul actual din 6 cifre.",
        codeLabel = "Cod",
        submit = "Confirmă",
        verifying = "Se verifică…",
        back = "Înapoi la parolă",
        wrongCode = "Cod incorect. Verificați dacă ceasul telefonului se setează automat și introduceți codul actual.",
        expired = "Timpul de introducere a codului a expirat. Introduceți parola din nou.",
        noNetwork = "Nu există conexiune. Verificați rețeaua și trimiteți codul din nou.",
        failed = "Codul nu a putut fi verificat. Așteptați un minut și autentificați-vă din nou.",
    )

    /**
     * Cyrillic text that uses ё in учётной and ещё, so a search or comparison that folds ё into е
     * would not match these exact strings. The code length appears as the numeral in "6-значный".
     */
    fun russian() = TotpStepStrings(
        title = "Код из приложения аутентификации",
        hint = "Для этой учётной записи включена двухфакторная защита. Откройте приложение аутентификации на телефоне и введите текущий 6-значный код.",
        codeLabel = "Код",
        submit = "Подтвердить",
        verifying = "Проверяем…",
        back = "Назад к паролю",
        wrongCode = "Неверный код. Проверьте, что время на телефоне установлено автоматически, и введите текущий код.",
        expired = "Время ввода кода истекло. Повторите ввод пароля.",
        noNetwork = "Нет соединения. Проверьте сеть и отправьте код ещё раз.",
        failed = "Не удалось проверить код. Подождите минуту и выполните вход заново.",
    )

    /**
     * Uses the formal uw address. The 2FA feature is called tweestapsverificatie here, not a
     * literal two-factor term, so a search for the English phrase will not find this language.
     */
    fun dutch() = TotpStepStrings(
        title = "Code uit de authenticator-app",
        hint = "Voor deze account is tweestapsverificatie ingeschakeld. Open de authenticator-app op uw telefoon en voer de huidige 6-cijferige code in.",
        codeLabel = "Code",
        submit = "Bevestigen",
        verifying = "Controleren…",
        back = "Terug naar wachtwoord",
        wrongCode = "Verkeerde code. Controleer of de tijd op uw telefoon automatisch is ingesteld en voer de huidige code in.",
        expired = "De invoertijd voor de code is verstreken. Voer uw wachtwoord opnieuw in.",
        noNetwork = "Geen verbinding. Controleer het netwerk en verstuur de code opnieuw.",
        failed = "De code kon niet worden gecontroleerd. Wacht een minuut en log opnieuw in.",
    )

    /**
     * The hint gives the length as the numeral "6-cyfrowy", unlike the Czech, Slovak, Croatian and
     * Serbian sets, which spell it out as a word. Imperatives use the informal singular (Otwórz,
     * Sprawdź, Poczekaj).
     */
    fun polish() = TotpStepStrings(
        title = "Kod z aplikacji uwierzytelniającej",
        hint = "Dla tego konta włączone jest uwierzytelnianie dwuskładnikowe. Otwórz aplikację uwierzytelniającą na telefonie i wprowadź bieżący 6-cyfrowy kod.",
        codeLabel = "Kod",
        submit = "Potwierdź",
        verifying = "Sprawdzanie…",
        back = "Powrót do hasła",
        wrongCode = "Nieprawidłowy kod. Sprawdź, czy czas w telefonie jest ustawiony automatycznie i wprowadź bieżący kod.",
        expired = "Czas wpisywania kodu minął. Wprowadź hasło ponownie.",
        noNetwork = "Brak połączenia. Sprawdź sieć i wyślij kod ponownie.",
        failed = "Nie można było sprawdzić kodu. Poczekaj minutę i zaloguj się ponownie.",
    )

    /**
     * Arabic script is laid out right to left, while the digit 6 and the ellipsis in verifying are
     * direction-neutral characters. Their visual place in a line therefore depends on
     * bidirectional text layout, not on their position in the string.
     */
    fun arabic() = TotpStepStrings(
        title = "الرمز من تطبيق المصادقة",
        hint = "المصادقة الثنائية مفعّلة لهذا الحساب. افتح تطبيق المصادقة على هاتفك وأدخل رمز من 6 أرقام الحالي.",
        codeLabel = "الرمز",
        submit = "تأكيد",
        verifying = "جارٍ التحقق…",
        back = "العودة إلى كلمة المرور",
        wrongCode = "رمز غير صحيح. تأكد أن وقت الهاتف يُضبط تلقائيًا ثم أدخل الرمز الحالي.",
        expired = "انتهت مدة إدخال الرمز. أدخل كلمة المرور مجددًا.",
        noNetwork = "لا يوجد اتصال. تحقق من الشبكة ثم أعد إرسال الرمز.",
        failed = "تعذر التحقق من الرمز. انتظر دقيقة ثم سجّل الدخول مجددًا.",
    )

    /**
     * The hint spells the code length as the word šestimístný instead of the numeral, so searching
     * the file for "6" will not find this language. Texts use the formal plural imperative
     * (Otevřete, zadejte).
     */
    fun czech() = TotpStepStrings(
        title = "Kód z autentizační aplikace",
        hint = "Pro tento účet je zapnuté dvoufaktorové ověřování. Otevřete autentizační aplikaci v telefonu a zadejte aktuální šestimístný kód.",
        codeLabel = "Kód",
        submit = "Potvrdit",
        verifying = "Ověřování…",
        back = "Zpět k heslu",
        wrongCode = "Nesprávný kód. Zkontrolujte, zda je čas v telefonu nastaven automaticky, a zadejte aktuální kód.",
        expired = "Doba pro zadání kódu vypršela. Zadejte heslo znovu.",
        noNetwork = "Žádné připojení. Zkontrolujte síť a kód odešlete znovu.",
        failed = "Kód nešlo ověřit. Počkejte minutu a přihlaste se znovu.",
    )

    /**
     * Imperatives such as Åbn and indtast use the plain form with the informal din. wrongCode
     * refers to the phone's clock (uret) being set automatically, the same reason given in every
     * other language.
     */
    fun danish() = TotpStepStrings(
        title = "Kode fra godkendelsesappen",
        hint = "To-faktor-godkendelse er tændt for denne konto. Åbn godkendelsesappen på din telefon og indtast den aktuelle 6-cifrede kode.",
        codeLabel = "Kode",
        submit = "Bekræft",
        verifying = "Kontrollerer…",
        back = "Tilbage til adgangskode",
        wrongCode = "Forkert kode. Kontrollér, at uret på din telefon indstilles automatisk, og indtast den aktuelle kode.",
        expired = "Indtastningstiden for koden er udløbet. Indtast din adgangskode igen.",
        noNetwork = "Ingen forbindelse. Kontrollér netværket og send koden igen.",
        failed = "Koden kunne ikke kontrolleres. Vent et minut og log ind igen.",
    )

    /**
     * Finnish sets the two-factor feature as kaksivaiheinen tunnistautuminen and the code length
     * as the numeral in "6-numeroinen". Every sentence uses the informal singular imperative
     * (Avaa, anna, Odota).
     */
    fun finnish() = TotpStepStrings(
        title = "Koodi todentamissovelluksesta",
        hint = "Tälle tilille on kytketty kaksivaiheinen tunnistautuminen. Avaa puhelimesi todentamissovellus ja anna sen nykyinen 6-numeroinen koodi.",
        codeLabel = "Koodi",
        submit = "Vahvista",
        verifying = "Tarkistetaan…",
        back = "Takaisin salasanaan",
        wrongCode = "Väärä koodi. Tarkista, että puhelimen aika asetetaan automaattisesti, ja anna nykyinen koodi.",
        expired = "Koodin syöttöaika päättyi. Anna salasana uudelleen.",
        noNetwork = "Ei yhteyttä. Tarkista verkko ja lähetä koodi uudelleen.",
        failed = "Koodia ei voitu tarkistaa. Odota minuutti ja kirjaudu uudelleen.",
    )

    /**
     * Uses the formal Ön verb forms (Nyissa, adja meg, Várjon). The hint puts the code length as
     * the numeral in "6 számjegyű", and the texts run longer than the English ones.
     */
    fun hungarian() = TotpStepStrings(
        title = "Kód a hitelesítő alkalmazásból",
        hint = "Ehhez a fiókhoz kétfaktoros azonosítás van bekapcsolva. Nyissa meg a hitelesítő alkalmazást a telefonján, és adja meg az aktuális 6 számjegyű kódot.",
        codeLabel = "Kód",
        submit = "Megerősítés",
        verifying = "Ellenőrzés…",
        back = "Vissza a jelszóhoz",
        wrongCode = "Helytelen kód. Ellenőrizze, hogy a telefon ideje automatikusan be van-e állítva, és adja meg az aktuális kódot.",
        expired = "A kód bevitelének az ideje lejárt. Adja meg a jelszót újra.",
        noNetwork = "Nincs kapcsolat. Ellenőrizze a hálózatot, és küldje el újra a kódot.",
        failed = "A kódot nem sikerült ellenőrizni. Várjon egy percet, és jelentkezzen be újra.",
    )

    /**
     * Uses the spelling kôd with a circumflex in every field, including codeLabel, so exact-match
     * searches for "kod" miss it. The hint spells the code length as the word šesteroznamenkasti
     * rather than the numeral.
     */
    fun croatian() = TotpStepStrings(
        title = "Kôd iz aplikacije za provjeru autentičnosti",
        hint = "Za ovaj račun uključena je dvofaktorska zaštita. Otvorite aplikaciju za provjeru autentičnosti na telefonu i unesite trenutačni šesteroznamenkasti kôd.",
        codeLabel = "Kôd",
        submit = "Potvrdi",
        verifying = "Provjera…",
        back = "Natrag na lozinku",
        wrongCode = "Pogrešan kôd. Provjerite je li vrijeme na telefonu postavljeno automatski i unesite trenutačni kôd.",
        expired = "Vrijeme za unos kôda je isteklo. Ponovo unesite lozinku.",
        noNetwork = "Nema veze. Provjerite mrežu i ponovo pošaljite kôd.",
        failed = "Ne mogu provjeriti kôd. Pričekajte minutu i ponovo se prijavite.",
    )

    /**
     * Uses the polite Anda form and joins steps with "lalu". The hint says the code must be the
     * one currently valid ("yang berlaku"), matching the time-dependent wording in the other
     * languages.
     */
    fun indonesian() = TotpStepStrings(
        title = "Kode dari aplikasi autentikator",
        hint = "Autentikasi dua faktor diaktifkan untuk akun ini. Buka aplikasi autentikator di ponsel Anda dan masukkan kode 6 digit yang berlaku.",
        codeLabel = "Kode",
        submit = "Konfirmasi",
        verifying = "Memeriksa…",
        back = "Kembali ke kata sandi",
        wrongCode = "Kode salah. Pastikan waktu di ponsel diatur otomatis, lalu masukkan kode saat ini.",
        expired = "Waktu memasukkan kode telah habis. Masukkan kata sandi lagi.",
        noNetwork = "Tidak ada koneksi. Periksa jaringan, lalu kirim kode lagi.",
        failed = "Kode tidak dapat diperiksa. Tunggu satu menit, lalu masuk kembali.",
    )

    /**
     * Mixes Filipino grammar with English terms such as two-factor authentication, authenticator
     * app, password and the code label "Code". Verbs such as i-enter and mag-sign in are built
     * from English stems with Filipino affixes.
     */
    fun filipino() = TotpStepStrings(
        title = "Code mula sa authenticator app",
        hint = "Naka-on ang two-factor authentication para sa account na ito. Buksan ang authenticator app sa telepono mo at i-enter ang kasalukuyang 6-digit code.",
        codeLabel = "Code",
        submit = "Kumpirmahin",
        verifying = "Sinusuri…",
        back = "Bumalik sa password",
        wrongCode = "Mali ang code. Siguraduhing naka-auto ang oras sa telepono mo at ilagay ang kasalukuyang code.",
        expired = "Tapos na ang oras para ilagay ang code. I-enter muli ang password.",
        noNetwork = "Walang koneksyon. Suriin ang network at ipadala muli ang code.",
        failed = "Hindi single ang code. Maghintay ng isang minuto at mag-sign in muli.",
    )

    /**
     * The verifying text has a space before the ellipsis character, unlike the other languages'
     * verifying texts. The remaining texts use the informal din with the bokmål spellings skriv
     * inn and på nytt.
     */
    fun norwegian() = TotpStepStrings(
        title = "Kode fra godkjenningsappen",
        hint = "To-faktor-autentisering er på for denne kontoen. Åpne godkjenningsappen på telefonen din og skriv inn den gjeldende 6-sifrede koden.",
        codeLabel = "Kode",
        submit = "Bekreft",
        verifying = "Kontrollerer …",
        back = "Tilbake til passordet",
        wrongCode = "Feil kode. Kontroller at klokken på telefonen settes automatisk, og skriv inn den gjeldende koden.",
        expired = "Tiden for å angi koden er utløpt. Skriv inn passordet på nytt.",
        noNetwork = "Ingen tilkobling. Kontroller nettverket og send koden på nytt.",
        failed = "Koden kunne ikke kontrolleres. Vent et minutt og logg inn på nytt.",
    )

    /**
     * The hint spells the code length as the word šesťmiestny rather than the numeral. Slovak
     * imperatives here are formal plural (Otvorte, zadajte, Počkajte), and the 2FA feature is
     * named dvojfaktorové overovanie.
     */
    fun slovak() = TotpStepStrings(
        title = "Kód z autentifikačnej aplikácie",
        hint = "Pre tento účet je zapnuté dvojfaktorové overovanie. Otvorte autentifikačnú aplikáciu v telefóne a zadajte aktuálny šesťmiestny kód.",
        codeLabel = "Kód",
        submit = "Potvrdiť",
        verifying = "Overovanie…",
        back = "Späť na heslo",
        wrongCode = "Nesprávny kód. Skontrolujte, či sa čas v telefóne nastavuje automaticky, a zadajte aktuálny kód.",
        expired = "Čas na zadanie kódu vypršal. Zadajte heslo znova.",
        noNetwork = "Žiadne pripojenie. Skontrolujte sieť a kód odošlite znova.",
        failed = "Kód sa nepodarilo overiť. Počkajte minútu a prihláste sa znova.",
    )

    /**
     * The hint gives the code length as the numeral in "6-mestno". Imperatives use the formal
     * plural (Odprite, vnesite, Počakajte), and the feature is called dvofaktorska avtentikacija.
     */
    fun slovenian() = TotpStepStrings(
        title = "Koda iz avtentikacijske aplikacije",
        hint = "Za ta račun je vklopljena dvofaktorska avtentikacija. Odprite avtentikacijsko aplikacijo v telefonu in vnesite trenutno 6-mestno kodo.",
        codeLabel = "Koda",
        submit = "Potrdi",
        verifying = "Preverjanje…",
        back = "Nazaj na geslo",
        wrongCode = "Napačna koda. Preverite, ali se čas na telefonu nastavlja samodejno, in vnesite trenutno kodo.",
        expired = "Čas za vnos kode je potekel. Znova vnesite geslo.",
        noNetwork = "Ni povezave. Preverite omrežje in znova pošljite kodo.",
        failed = "Kode ni bilo mogoče preveriti. Počakajte minuto in se znova prijavite.",
    )

    /**
     * Unlike the earlier factories, this one ends its name with Strings, and callers must use it
     * exactly as named. The text is Serbian Cyrillic, and the hint spells the code length as the
     * word шестоцифрени.
     */
    fun serbianStrings() = TotpStepStrings(
        title = "Код из апликације за потврду идентитета",
        hint = "За овај налог је укључена двофакторска заштита. Отворите апликацију за потврду идентитета на телефону и унесите тренутни шестоцифрени код.",
        codeLabel = "Код",
        submit = "Потврди",
        verifying = "Провера…",
        back = "Назад на лозинку",
        wrongCode = "Погрешан код. Проверите да ли се време на телефону подешава аутоматски и унесите тренутни код.",
        expired = "Време за унос кода је истекло. Поново унесите лозинку.",
        noNetwork = "Нема везе. Проверите мрежу и поново пошаљите код.",
        failed = "Код није могуће проверити. Сачекајте минут и поново се пријавите.",
    )

    /**
     * Also carries the Strings suffix in its name. The texts use plain imperatives (Öppna, ange,
     * Kontrollera), and the hint gives the code length as the numeral in "6-siffriga".
     */
    fun swedishStrings() = TotpStepStrings(
        title = "Kod från autentiseringsappen",
        hint = "Tvåfaktorsautentisering är aktiverad för det här kontot. Öppna autentiseringsappen i telefonen och ange den aktuella 6-siffriga koden.",
        codeLabel = "Kod",
        submit = "Bekräfta",
        verifying = "Kontrollerar…",
        back = "Tillbaka till lösenord",
        wrongCode = "Fel kod. Kontrollera att tiden i telefonen ställs in automatiskt och ange den aktuella koden.",
        expired = "Tiden för att ange koden har gått ut. Ange lösenordet igen.",
        noNetwork = "Ingen anslutning. Kontrollera nätverket och skicka koden igen.",
        failed = "Koden kunde inte kontrolleras. Vänta en minut och logga in igen.",
    )

    /**
     * Thai writes sentences without full stops and separates them with spaces, so no field here
     * ends with a period. The code length appears as the Arabic numeral 6, and the name again
     * carries the Strings suffix.
     */
    fun thaiStrings() = TotpStepStrings(
        title = "รหัสจากแอปยืนยันตัวตน",
        hint = "บัญชีนี้เปิดการยืนยันตัวตนสองขั้นตอนไว้ เปิดแอปยืนยันตัวตนในโทรศัพท์แล้วป้อนรหัส 6 หลักปัจจุบัน",
        codeLabel = "รหัส",
        submit = "ยืนยัน",
        verifying = "กำลังตรวจสอบ…",
        back = "กลับไปที่รหัสผ่าน",
        wrongCode = "รหัสไม่ถูกต้อง ตรวจสอบว่าเวลาในโทรศัพท์ตั้งค่าอัตโนมัติ แล้วป้อนรหัสปัจจุบัน",
        expired = "หมดเวลาป้อนรหัสแล้ว โปรดป้อนรหัสผ่านอีกครั้ง",
        noNetwork = "ไม่มีการเชื่อมต่อ ตรวจสอบเครือข่ายแล้วส่งรหัสอีกครั้ง",
        failed = "ตรวจสอบรหัสไม่ได้ รอสักครู่แล้วเข้าสู่ระบบใหม่",
    )

    /**
     * Contains the Turkish letters ğ, ş, ı and ü. If a caller changes the case of these texts, the
     * dotted and dotless i map correctly only when a Turkish locale is given to the case
     * conversion. The name again carries the Strings suffix.
     */
    fun turkishStrings() = TotpStepStrings(
        title = "Doğrulama uygulamasındaki kod",
        hint = "Bu hesap için iki faktörlü koruma açık. Telefonunuzdaki doğrulama uygulamasını açın ve güncel 6 haneli kodu girin.",
        codeLabel = "Kod",
        submit = "Onayla",
        verifying = "Kontrol ediliyor…",
        back = "Şifreye dön",
        wrongCode = "Kod yanlış. Telefonunuzdaki saatin otomatik ayarlandığından emin olun ve güncel kodu girin.",
        expired = "Kod girme süresi doldu. Şifrenizi yeniden girin.",
        noNetwork = "Bağlantı yok. Ağı kontrol edin ve kodu yeniden gönderin.",
        failed = "Kod kontrol edilemedi. Bir dakika bekleyip yeniden giriş yapın.",
    )

}
