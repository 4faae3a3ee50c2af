/*
 * Supplies the localized text for the two-factor sign-in screen, keyed by language tag. A single
 * read-only map holds everything. Kotlin builds it once, on first access to the object, and every
 * caller after that reads the same instance. Each value covers the screen's heading, a hint about
 * the six-digit authenticator code, the field label, the submit and back actions, and a progress
 * label. Each value also carries four outcome messages: wrong code (which suggests checking that
 * the phone's clock is set automatically), timed-out attempt, no network, and a general failure
 * that asks the user to wait a minute and sign in again.
 */
package app.auth

// Two-factor sign-in texts for each supported language, keyed by language tag.
object TwoFactorStrings {
    @JvmField
    val localizedStrings: Map<String, TotpStepStrings> =
        mapOf(
            "ru" to
                TotpStepStrings(
                    title = "Код из приложения-аутентификатора",
                    hint = "Для этого аккаунта включена двухфакторная защита. Откройте приложение-аутентификатор на телефоне и введите текущий шестизначный код.",
                    codeLabel = "Код",
                    submit = "Подтвердить",
                    verifying = "Проверяем…",
                    back = "Назад к паролю",
                    wrongCode = "Неверный код. Проверьте, что время на телефоне выставляется автоматически, и введите текущий код.",
                    expired = "Время на ввод кода истекло. Введите пароль ещё раз.",
                    noNetwork = "Нет связи. Проверьте сеть и отправьте код ещё раз.",
                    failed = "Не удалось проверить код. Подождите минуту и войдите заново.",
                ),
            "ar" to
                TotpStepStrings(
                    title = "الرمز من تطبيق المصادقة",
                    hint =
                        "المصادقة الثنائية مفعّلة لهذا الحساب. افتح تطبيق المصادقة على " +
                            "هاتفك وأدخل الرمز الحالي المكوّن من 6 أرقام.",
                    codeLabel = "الرمز",
                    submit = "تأكيد",
                    verifying = "جارٍ التحقق…",
                    back = "العودة إلى كلمة المرور",
                    wrongCode =
                        "رمز غير صحيح. تأكد من ضبط الوقت على هاتفك تلقائيًا " +
                            "وأدخل الرمز الحالي.",
                    expired = "انتهت مهلة محاولة تسجيل الدخول. أدخل كلمة المرور مرة أخرى.",
                    noNetwork = "لا يوجد اتصال. تحقق من الشبكة وأرسل الرمز مرة أخرى.",
                    failed = "تعذّر التحقق من الرمز. انتظر دقيقة وسجّل الدخول من جديد.",
                ),
            "az" to
                TotpStepStrings(
                    title = "Autentifikator tətbiqindən kod",
                    hint =
                        "Bu hesab üçün iki faktorlu qoruma aktivdir. Telefonunuzda autentifikator " +
                            "tətbiqini açın və cari 6 rəqəmli kodu daxil edin.",
                    codeLabel = "Kod",
                    submit = "Təsdiqlə",
                    verifying = "Yoxlanılır…",
                    back = "Parola qayıt",
                    wrongCode =
                        "Kod yanlışdır. Telefonunuzda vaxtın avtomatik təyin olunduğunu yoxlayın " +
                            "və cari kodu daxil edin.",
                    expired = "Giriş cəhdinin vaxtı bitdi. Parolu yenidən daxil edin.",
                    noNetwork = "Bağlantı yoxdur. Şəbəkəni yoxlayın və kodu yenidən göndərin.",
                    failed = "Kodu yoxlamaq mümkün olmadı. Bir dəqiqə gözləyin və yenidən daxil olun.",
                ),
            "bg" to
                TotpStepStrings(
                    title = "Код от приложението за удостоверяване",
                    hint =
                        "За този акаунт е включена двуфакторна защита. Отворете приложението " +
                            "за удостоверяване на телефона си и въведете текущия 6-цифрен код.",
                    codeLabel = "Код",
                    submit = "Потвърди",
                    verifying = "Проверка…",
                    back = "Назад към паролата",
                    wrongCode =
                        "Грешен код. Уверете се, че часът на телефона се задава автоматично, " +
                            "и въведете текущия код.",
                    expired = "Времето за въвеждане на кода изтече. Въведете паролата отново.",
                    noNetwork = "Няма връзка. Проверете мрежата и изпратете кода отново.",
                    failed = "Кодът не можа да бъде проверен. Изчакайте минута и влезте отново.",
                ),
            "bn" to
                TotpStepStrings(
                    title = "অথেনটিকেটর অ্যাপের কোড",
                    hint =
                        "এই অ্যাকাউন্টে টু-ফ্যাক্টর সুরক্ষা চালু আছে। ফোনে অথেনটিকেটর অ্যাপ খুলুন " +
                            "এবং বর্তমান ৬-অঙ্কের কোড লিখুন।",
                    codeLabel = "কোড",
                    submit = "নিশ্চিত করুন",
                    verifying = "যাচাই করা হচ্ছে…",
                    back = "পাসওয়ার্ডে ফিরে যান",
                    wrongCode =
                        "ভুল কোড। ফোনের সময় স্বয়ংক্রিয়ভাবে সেট হচ্ছে কিনা দেখুন " +
                            "এবং বর্তমান কোড লিখুন।",
                    expired = "সাইন-ইনের সময় শেষ হয়ে গেছে। আবার পাসওয়ার্ড লিখুন।",
                    noNetwork = "সংযোগ নেই। নেটওয়ার্ক পরীক্ষা করে আবার কোড পাঠান।",
                    failed = "কোড যাচাই করা যায়নি। এক মিনিট অপেক্ষা করে আবার সাইন ইন করুন।",
                ),
            "cs" to
                TotpStepStrings(
                    title = "Kód z ověřovací aplikace",
                    hint =
                        "U tohoto účtu je zapnuté dvoufázové ověření. Otevřete v telefonu " +
                            "ověřovací aplikaci a zadejte aktuální šestimístný kód.",
                    codeLabel = "Kód",
                    submit = "Potvrdit",
                    verifying = "Ověřuji…",
                    back = "Zpět k heslu",
                    wrongCode =
                        "Nesprávný kód. Zkontrolujte, že se čas v telefonu nastavuje " +
                            "automaticky, a zadejte aktuální kód.",
                    expired = "Čas na zadání kódu vypršel. Zadejte heslo znovu.",
                    noNetwork = "Žádné připojení. Zkontrolujte síť a odešlete kód znovu.",
                    failed = "Kód se nepodařilo ověřit. Počkejte minutu a přihlaste se znovu.",
                ),
            "da" to
                TotpStepStrings(
                    title = "Kode fra godkendelsesappen",
                    hint =
                        "Totrinsbekræftelse er slået til for denne konto. Åbn godkendelsesappen " +
                            "på din telefon, og indtast den aktuelle 6-cifrede kode.",
                    codeLabel = "Kode",
                    submit = "Bekræft",
                    verifying = "Kontrollerer…",
                    back = "Tilbage til adgangskode",
                    wrongCode =
                        "Forkert kode. Kontrollér, at tiden på din telefon indstilles " +
                            "automatisk, og indtast den aktuelle kode.",
                    expired = "Tiden til at indtaste koden er udløbet. Indtast adgangskoden igen.",
                    noNetwork = "Ingen forbindelse. Tjek netværket, og send koden igen.",
                    failed = "Koden kunne ikke kontrolleres. Vent et minut, og log ind igen.",
                ),
            "de" to
                TotpStepStrings(
                    title = "Code aus der Authenticator-App",
                    hint =
                        "Für dieses Konto ist die Zwei-Faktor-Authentifizierung aktiviert. Öffnen " +
                            "Sie die Authenticator-App auf Ihrem Telefon und geben Sie den aktuellen 6-stelligen Code ein.",
                    codeLabel = "Code",
                    submit = "Bestätigen",
                    verifying = "Wird geprüft…",
                    back = "Zurück zum Passwort",
                    wrongCode =
                        "Falscher Code. Prüfen Sie, ob die Uhrzeit auf Ihrem Telefon automatisch " +
                            "eingestellt wird, und geben Sie den aktuellen Code ein.",
                    expired = "Die Zeit für die Code-Eingabe ist abgelaufen. Geben Sie Ihr Passwort erneut ein.",
                    noNetwork = "Keine Verbindung. Prüfen Sie das Netzwerk und senden Sie den Code erneut.",
                    failed = "Der Code konnte nicht geprüft werden. Warten Sie eine Minute und melden Sie sich erneut an.",
                ),
            "el" to
                TotpStepStrings(
                    title = "Κωδικός από την εφαρμογή ελέγχου ταυτότητας",
                    hint =
                        "Για αυτόν τον λογαριασμό είναι ενεργή η προστασία δύο παραγόντων. Ανοίξτε " +
                            "την εφαρμογή ελέγχου ταυτότητας στο τηλέφωνό σας και εισαγάγετε τον τρέχοντα 6ψήφιο κωδικό.",
                    codeLabel = "Κωδικός",
                    submit = "Επιβεβαίωση",
                    verifying = "Έλεγχος…",
                    back = "Πίσω στον κωδικό πρόσβασης",
                    wrongCode =
                        "Λάθος κωδικός. Βεβαιωθείτε ότι η ώρα στο τηλέφωνο ρυθμίζεται αυτόματα " +
                            "και εισαγάγετε τον τρέχοντα κωδικό.",
                    expired = "Ο χρόνος για την εισαγωγή του κωδικού έληξε. Εισαγάγετε ξανά τον κωδικό πρόσβασης.",
                    noNetwork = "Δεν υπάρχει σύνδεση. Ελέγξτε το δίκτυο και στείλτε ξανά τον κωδικό.",
                    failed = "Δεν ήταν δυνατός ο έλεγχος του κωδικού. Περιμένετε ένα λεπτό και συνδεθείτε ξανά.",
                ),
            "es" to
                TotpStepStrings(
                    title = "Código de la app de autenticación",
                    hint =
                        "La autenticación en dos pasos está activada para esta cuenta. Abra la app " +
                            "de autenticación en su teléfono e introduzca el código actual de 6 dígitos.",
                    codeLabel = "Código",
                    submit = "Confirmar",
                    verifying = "Comprobando…",
                    back = "Volver a la contraseña",
                    wrongCode =
                        "Código incorrecto. Compruebe que la hora del teléfono se ajusta " +
                            "automáticamente e introduzca el código actual.",
                    expired = "El tiempo para introducir el código ha caducado. Vuelva a introducir la contraseña.",
                    noNetwork = "Sin conexión. Compruebe la red y vuelva a enviar el código.",
                    failed = "No se pudo comprobar el código. Espere un minuto y vuelva a iniciar sesión.",
                ),
            "fa" to
                TotpStepStrings(
                    title = "کد از برنامهٔ احراز هویت",
                    hint =
                        "احراز هویت دومرحله\u200cای برای این حساب فعال است. برنامهٔ احراز هویت را " +
                            "در تلفن خود باز کنید و کد ۶ رقمی فعلی را وارد کنید.",
                    codeLabel = "کد",
                    submit = "تأیید",
                    verifying = "در حال بررسی…",
                    back = "بازگشت به رمز عبور",
                    wrongCode =
                        "کد نادرست است. مطمئن شوید ساعت تلفن به\u200cصورت خودکار تنظیم می\u200cشود " +
                            "و کد فعلی را وارد کنید.",
                    expired = "مهلت ورود کد به پایان رسید. رمز عبور را دوباره وارد کنید.",
                    noNetwork = "اتصال برقرار نیست. شبکه را بررسی کنید و کد را دوباره بفرستید.",
                    failed = "بررسی کد ممکن نشد. یک دقیقه صبر کنید و دوباره وارد شوید.",
                ),
            "fi" to
                TotpStepStrings(
                    title = "Koodi todennussovelluksesta",
                    hint =
                        "Tälle tilille on otettu käyttöön kaksivaiheinen tunnistautuminen. Avaa " +
                            "puhelimesi todennussovellus ja anna nykyinen 6-numeroinen koodi.",
                    codeLabel = "Koodi",
                    submit = "Vahvista",
                    verifying = "Tarkistetaan…",
                    back = "Takaisin salasanaan",
                    wrongCode =
                        "Väärä koodi. Varmista, että puhelimen aika asetetaan automaattisesti, " +
                            "ja anna nykyinen koodi.",
                    expired = "Koodin syöttöaika on umpeutunut. Anna salasana uudelleen.",
                    noNetwork = "Ei yhteyttä. Tarkista verkko ja lähetä koodi uudelleen.",
                    failed = "Koodia ei voitu tarkistaa. Odota minuutti ja kirjaudu uudelleen.",
                ),
            "fr" to
                TotpStepStrings(
                    title = "Code de l'application d'authentification",
                    hint =
                        "La double authentification est activée pour ce compte. Ouvrez l'application " +
                            "d'authentification sur votre téléphone et saisissez le code actuel à 6 chiffres.",
                    codeLabel = "Code",
                    submit = "Confirmer",
                    verifying = "Vérification…",
                    back = "Retour au mot de passe",
                    wrongCode =
                        "Code incorrect. Vérifiez que l'heure de votre téléphone est réglée " +
                            "automatiquement et saisissez le code actuel.",
                    expired = "Le délai de saisie du code a expiré. Saisissez à nouveau votre mot de passe.",
                    noNetwork = "Pas de connexion. Vérifiez le réseau et renvoyez le code.",
                    failed = "Impossible de vérifier le code. Patientez une minute et reconnectez-vous.",
                ),
            "he" to
                TotpStepStrings(
                    title = "קוד מאפליקציית האימות",
                    hint =
                        "אימות דו-שלבי מופעל בחשבון זה. פתחו את אפליקציית האימות בטלפון " +
                            "והזינו את הקוד הנוכחי בן 6 הספרות.",
                    codeLabel = "קוד",
                    submit = "אישור",
                    verifying = "בודק…",
                    back = "חזרה לסיסמה",
                    wrongCode = "קוד שגוי. ודאו שהשעה בטלפון מוגדרת אוטומטית והזינו את הקוד הנוכחי.",
                    expired = "הזמן להזנת הקוד פג. הזינו את הסיסמה שוב.",
                    noNetwork = "אין חיבור. בדקו את הרשת ושלחו את הקוד שוב.",
                    failed = "לא ניתן לבדוק את הקוד. המתינו דקה והתחברו מחדש.",
                ),
            "hi" to
                TotpStepStrings(
                    title = "ऑथेंटिकेटर ऐप से कोड",
                    hint =
                        "इस खाते के लिए दो-चरणीय सुरक्षा चालू है। अपने फ़ोन पर ऑथेंटिकेटर ऐप खोलें " +
                            "और मौजूदा 6-अंकों का कोड दर्ज करें।",
                    codeLabel = "कोड",
                    submit = "पुष्टि करें",
                    verifying = "जाँच हो रही है…",
                    back = "पासवर्ड पर वापस जाएँ",
                    wrongCode =
                        "गलत कोड। जाँचें कि फ़ोन का समय अपने-आप सेट होता है, और मौजूदा कोड दर्ज करें।",
                    expired = "कोड दर्ज करने का समय समाप्त हो गया। पासवर्ड फिर से दर्ज करें।",
                    noNetwork = "कनेक्शन नहीं है। नेटवर्क जाँचें और कोड फिर से भेजें।",
                    failed = "कोड की जाँच नहीं हो सकी। एक मिनट रुकें और फिर से साइन इन करें।",
                ),
            "hr" to
                TotpStepStrings(
                    title = "Kôd iz aplikacije za autentifikaciju",
                    hint =
                        "Za ovaj račun uključena je dvofaktorska zaštita. Otvorite aplikaciju za " +
                            "autentifikaciju na telefonu i unesite trenutačni šesteroznamenkasti kôd.",
                    codeLabel = "Kôd",
                    submit = "Potvrdi",
                    verifying = "Provjera…",
                    back = "Natrag na lozinku",
                    wrongCode =
                        "Pogrešan kôd. Provjerite postavlja li se vrijeme na telefonu automatski " +
                            "i unesite trenutačni kôd.",
                    expired = "Vrijeme za unos kôda je isteklo. Ponovno unesite lozinku.",
                    noNetwork = "Nema veze. Provjerite mrežu i ponovno pošaljite kôd.",
                    failed = "Kôd nije moguće provjeriti. Pričekajte minutu i ponovno se prijavite.",
                ),
            "hu" to
                TotpStepStrings(
                    title = "Kód a hitelesítő alkalmazásból",
                    hint =
                        "Ennél a fióknál be van kapcsolva a kétlépcsős védelem. Nyissa meg a hitelesítő " +
                            "alkalmazást a telefonján, és írja be az aktuális 6 jegyű kódot.",
                    codeLabel = "Kód",
                    submit = "Megerősítés",
                    verifying = "Ellenőrzés…",
                    back = "Vissza a jelszóhoz",
                    wrongCode =
                        "Hibás kód. Ellenőrizze, hogy a telefon ideje automatikusan állítódik-e, " +
                            "és írja be az aktuális kódot.",
                    expired = "A kód megadására szánt idő lejárt. Adja meg újra a jelszavát.",
                    noNetwork = "Nincs kapcsolat. Ellenőrizze a hálózatot, és küldje el újra a kódot.",
                    failed = "A kódot nem sikerült ellenőrizni. Várjon egy percet, és jelentkezzen be újra.",
                ),
            "hy" to
                TotpStepStrings(
                    title = "Կոդը նույնականացման հավելվածից",
                    hint =
                        "Այս հաշվի համար միացված է երկգործոն պաշտպանություն։ Բացեք նույնականացման " +
                            "հավելվածը հեռախոսում և մուտքագրեք ընթացիկ 6-նիշանոց կոդը։",
                    codeLabel = "Կոդ",
                    submit = "Հաստատել",
                    verifying = "Ստուգվում է…",
                    back = "Վերադառնալ գաղտնաբառին",
                    wrongCode =
                        "Կոդը սխալ է։ Համոզվեք, որ հեռախոսի ժամը կարգավորվում է ավտոմատ, " +
                            "և մուտքագրեք ընթացիկ կոդը։",
                    expired = "Կոդը մուտքագրելու ժամանակը սպառվել է։ Կրկին մուտքագրեք գաղտնաբառը։",
                    noNetwork = "Կապ չկա։ Ստուգեք ցանցը և կրկին ուղարկեք կոդը։",
                    failed = "Չհաջողվեց ստուգել կոդը։ Սպասեք մեկ րոպե և կրկին մուտք գործեք։",
                ),
            "id" to
                TotpStepStrings(
                    title = "Kode dari aplikasi autentikator",
                    hint =
                        "Autentikasi dua faktor aktif untuk akun ini. Buka aplikasi autentikator " +
                            "di ponsel Anda dan masukkan kode 6 digit yang berlaku saat ini.",
                    codeLabel = "Kode",
                    submit = "Konfirmasi",
                    verifying = "Memeriksa…",
                    back = "Kembali ke kata sandi",
                    wrongCode =
                        "Kode salah. Pastikan waktu di ponsel Anda diatur otomatis, lalu masukkan " +
                            "kode yang berlaku saat ini.",
                    expired = "Waktu untuk memasukkan kode telah habis. Masukkan kata sandi lagi.",
                    noNetwork = "Tidak ada koneksi. Periksa jaringan dan kirim kode lagi.",
                    failed = "Kode tidak dapat diperiksa. Tunggu sebentar dan masuk lagi.",
                ),
            "it" to
                TotpStepStrings(
                    title = "Codice dall'app di autenticazione",
                    hint =
                        "Per questo account è attiva l'autenticazione a due fattori. Apri l'app di " +
                            "autenticazione sul telefono e inserisci il codice attuale di 6 cifre.",
                    codeLabel = "Codice",
                    submit = "Conferma",
                    verifying = "Verifica in corso…",
                    back = "Torna alla password",
                    wrongCode =
                        "Codice errato. Verifica che l'ora del telefono sia impostata automaticamente " +
                            "e inserisci il codice attuale.",
                    expired = "Il tempo per inserire il codice è scaduto. Inserisci di nuovo la password.",
                    noNetwork = "Nessuna connessione. Controlla la rete e invia di nuovo il codice.",
                    failed = "Impossibile verificare il codice. Attendi un minuto e accedi di nuovo.",
                ),
            "ja" to
                TotpStepStrings(
                    title = "認証アプリのコード",
                    hint = "このアカウントでは2段階認証が有効です。スマートフォンで認証アプリを開き、現在の6桁のコードを入力してください。",
                    codeLabel = "コード",
                    submit = "確認",
                    verifying = "確認中…",
                    back = "パスワードに戻る",
                    wrongCode = "コードが正しくありません。スマートフォンの時刻が自動設定になっているか確認し、現在のコードを入力してください。",
                    expired = "コード入力の有効期限が切れました。もう一度パスワードを入力してください。",
                    noNetwork = "接続がありません。ネットワークを確認して、もう一度コードを送信してください。",
                    failed = "コードを確認できませんでした。1分待ってから、もう一度サインインしてください。",
                ),
            "kk" to
                TotpStepStrings(
                    title = "Аутентификатор қолданбасындағы код",
                    hint =
                        "Бұл аккаунт үшін екі факторлы қорғау қосулы. Телефондағы аутентификатор " +
                            "қолданбасын ашып, ағымдағы 6 таңбалы кодты енгізіңіз.",
                    codeLabel = "Код",
                    submit = "Растау",
                    verifying = "Тексерілуде…",
                    back = "Құпиясөзге оралу",
                    wrongCode =
                        "Код қате. Телефондағы уақыт автоматты түрде орнатылатынын тексеріп, " +
                            "ағымдағы кодты енгізіңіз.",
                    expired = "Кодты енгізу уақыты өтіп кетті. Құпиясөзді қайта енгізіңіз.",
                    noNetwork = "Байланыс жоқ. Желіні тексеріп, кодты қайта жіберіңіз.",
                    failed = "Кодты тексеру мүмкін болмады. Бір минут күтіп, қайта кіріңіз.",
                ),
            "ko" to
                TotpStepStrings(
                    title = "인증 앱의 코드",
                    hint = "이 계정에는 2단계 인증이 켜져 있습니다. 휴대전화에서 인증 앱을 열고 현재 6자리 코드를 입력하세요.",
                    codeLabel = "코드",
                    submit = "확인",
                    verifying = "확인 중…",
                    back = "비밀번호로 돌아가기",
                    wrongCode = "코드가 올바르지 않습니다. 휴대전화 시간이 자동으로 설정되어 있는지 확인하고 현재 코드를 입력하세요.",
                    expired = "코드 입력 시간이 만료되었습니다. 비밀번호를 다시 입력하세요.",
                    noNetwork = "연결되지 않았습니다. 네트워크를 확인하고 코드를 다시 보내세요.",
                    failed = "코드를 확인할 수 없습니다. 1분 후 다시 로그인하세요.",
                ),
            "lt" to
                TotpStepStrings(
                    title = "Kodas iš autentifikavimo programėlės",
                    hint =
                        "Šioje paskyroje įjungta dviejų veiksnių apsauga. Atidarykite telefone " +
                            "autentifikavimo programėlę ir įveskite dabartinį 6 skaitmenų kodą.",
                    codeLabel = "Kodas",
                    submit = "Patvirtinti",
                    verifying = "Tikrinama…",
                    back = "Grįžti prie slaptažodžio",
                    wrongCode =
                        "Neteisingas kodas. Patikrinkite, ar telefono laikas nustatomas " +
                            "automatiškai, ir įveskite dabartinį kodą.",
                    expired = "Kodo įvedimo laikas baigėsi. Įveskite slaptažodį dar kartą.",
                    noNetwork = "Nėra ryšio. Patikrinkite tinklą ir siųskite kodą dar kartą.",
                    failed = "Nepavyko patikrinti kodo. Palaukite minutę ir prisijunkite iš naujo.",
                ),
            "mk" to
                TotpStepStrings(
                    title = "Код од апликацијата за автентикација",
                    hint =
                        "За оваа сметка е вклучена двофакторска заштита. Отворете ја апликацијата " +
                            "за автентикација на телефонот и внесете го тековниот 6-цифрен код.",
                    codeLabel = "Код",
                    submit = "Потврди",
                    verifying = "Се проверува…",
                    back = "Назад на лозинката",
                    wrongCode =
                        "Погрешен код. Проверете дали времето на телефонот се поставува " +
                            "автоматски и внесете го тековниот код.",
                    expired = "Времето за внесување на кодот истече. Внесете ја лозинката повторно.",
                    noNetwork = "Нема врска. Проверете ја мрежата и испратете го кодот повторно.",
                    failed =
                        "Кодот не може да се провери. Почекајте една минута и најавете се повторно.",
                ),
            "ms" to malayStrings(),
            "mt" to malteseStrings(),
            "nl" to dutchStrings(),
            "no" to norwegianStrings(),
            "pl" to polishStrings(),
            "pt" to portugueseStrings(),
            "ro" to romanianStrings(),
            "sq" to albanianStrings(),
            "sr" to serbianStrings(),
            "sv" to swedishStrings(),
            "th" to thaiStrings(),
            "tr" to turkishStrings(),
            "uk" to getUkrainianStrings(),
            "ur" to getUrduStrings(),
            "uz" to getUzbekStrings(),
            "vi" to getVietnameseStrings(),
            "zh" to getChineseStrings(),
        )

    /*
     * Supplies the text for the sign-in step that asks for a six-digit code from an authenticator app.
     * Each language has one builder, and each builder returns a TotpStepStrings with the same ten
     * named fields. Every call constructs a new instance, so callers never share one object. The
     * fields fall into static labels (title, hint, code label, submit, back), a progress label shown
     * while checking, and four outcome messages: wrong code, timed-out step, no network and general
     * failure. The builders share no state and can be called in any order.
     */
    /**
     * Localized strings for the two-factor sign-in step, one builder per language.
     */
    @JvmStatic
    fun malayStrings(): TotpStepStrings = TotpStepStrings(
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
    fun malteseStrings(): TotpStepStrings = TotpStepStrings(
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
    fun dutchStrings(): TotpStepStrings = TotpStepStrings(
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
    fun norwegianStrings(): TotpStepStrings = TotpStepStrings(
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
    fun polishStrings(): TotpStepStrings = TotpStepStrings(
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
    fun portugueseStrings(): TotpStepStrings = TotpStepStrings(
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
    fun romanianStrings(): TotpStepStrings = TotpStepStrings(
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
    fun albanianStrings(): TotpStepStrings = TotpStepStrings(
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

    /*
     * Holds the ten user-facing texts for the step where the user types the current 6-digit code from
     * an authenticator app, with one factory per language that returns a complete set. A caller picks
     * a factory and reads fields from the returned value; nothing in the object holds state, chooses a
     * language or keeps a cache. In every language the texts split the same way: the wrong-code and
     * no-connection messages ask the user to retry the code on this step, while the expired and failed
     * messages send the user back to the password or to signing in again.
     */
    /** 2FA step strings for each supported language. */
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


    /*
     * Supplies the texts for the authenticator-code step of sign-in in five languages, each as one
     * TotpStepStrings built from named arguments. Every function fills the same ten fields: heading,
     * instruction, field label, submit and in-progress labels, a link back to the password step, and
     * four error messages. The functions hold no shared state, so they can be called in any order.
     */
    // Localized texts for the two-factor code step: Ukrainian, Urdu, Uzbek, Vietnamese and Chinese.
    /**
     * The Ukrainian hint spells out the code length as a word ("six-digit"), while the other
     * languages write the digit 6, so a change to the code length has to be made in both forms.
     */
    fun getUkrainianStrings() = TotpStepStrings(
        title = "Код із застосунку-автентифікатора",
        hint = "Для цього акаунта ввімкнено двофакторний захист. Відкрийте застосунок-автентифікатор на телефоні та введіть поточний шестизначний код.",
        codeLabel = "Код",
        submit = "Підтвердити",
        verifying = "Перевіряємо…",
        back = "Назад до пароля",
        wrongCode = "Невірний код. Перевірте, що час на телефоні встановлюється автоматично, і введіть поточний код.",
        expired = "Час на введення коду минув. Введіть пароль ще раз.",
        noNetwork = "Немає зв'язку. Перевірте мережу й надішліть код ще раз.",
        failed = "Не вдалося перевірити код. Зачекайте хвилину й увійдіть знову.",
    )

    /**
     * The Urdu texts are right-to-left but contain the digit 6 and a trailing ellipsis, so their
     * on-screen order follows the Unicode bidirectional layout rather than the order typed here.
     */
    fun getUrduStrings() = TotpStepStrings(
        title = "تصدیقی ایپ سے کوڈ",
        hint = "اس اکاؤنٹ کے لیے دو مرحلہ تحفظ آن ہے۔ اپنے فون پر تصدیقی ایپ کھولیں اور موجودہ 6 ہندسوں کا کوڈ درج کریں۔",
        codeLabel = "کوڈ",
        submit = "تصدیق کریں",
        verifying = "جانچ ہو رہی ہے…",
        back = "پاس ورڈ پر واپس جائیں",
        wrongCode = "غلط کوڈ۔ یقینی بنائیں کہ فون کا وقت خودکار طور پر سیٹ ہوتا ہے اور موجودہ کوڈ درج کریں۔",
        expired = "کوڈ درج کرنے کا وقت ختم ہو گیا۔ پاس ورڈ دوبارہ درج کریں۔",
        noNetwork = "کنکشن نہیں ہے۔ نیٹ ورک چیک کریں اور کوڈ دوبارہ بھیجیں۔",
        failed = "کوڈ کی جانچ نہیں ہو سکی۔ ایک منٹ انتظار کریں اور دوبارہ سائن ان کریں۔",
    )

    /**
     * The Uzbek letters o‘ and g‘ use a curly quotation mark, not an ASCII apostrophe, so retyping
     * them changes the stored string.
     */
    fun getUzbekStrings() = TotpStepStrings(
        title = "Autentifikator ilovasidagi kod",
        hint = "Bu hisob uchun ikki bosqichli himoya yoqilgan. Telefoningizda autentifikator ilovasini oching va joriy 6 xonali kodni kiriting.",
        codeLabel = "Kod",
        submit = "Tasdiqlash",
        verifying = "Tekshirilmoqda…",
        back = "Parolga qaytish",
        wrongCode = "Kod noto‘g‘ri. Telefondagi vaqt avtomatik o‘rnatilishini tekshiring va joriy kodni kiriting.",
        expired = "Kodni kiritish vaqti tugadi. Parolni qayta kiriting.",
        noNetwork = "Aloqa yo‘q. Tarmoqni tekshiring va kodni qayta yuboring.",
        failed = "Kodni tekshirib bo‘lmadi. Bir daqiqa kuting va qayta kiring.",
    )

    /**
     * In every language, wrongCode asks the user to check that the phone clock is set
     * automatically. The expired text sends them back to the password, noNetwork asks them to
     * resend, and failed asks them to wait a minute.
     */
    fun getVietnameseStrings() = TotpStepStrings(
        title = "Mã từ ứng dụng xác thực",
        hint = "Tài khoản này đã bật bảo vệ hai lớp. Mở ứng dụng xác thực trên điện thoại và nhập mã 6 chữ số hiện tại.",
        codeLabel = "Mã",
        submit = "Xác nhận",
        verifying = "Đang kiểm tra…",
        back = "Quay lại mật khẩu",
        wrongCode = "Mã không đúng. Hãy kiểm tra giờ trên điện thoại được đặt tự động và nhập mã hiện tại.",
        expired = "Đã hết thời gian nhập mã. Hãy nhập lại mật khẩu.",
        noNetwork = "Không có kết nối. Kiểm tra mạng và gửi lại mã.",
        failed = "Không thể kiểm tra mã. Hãy đợi một phút rồi đăng nhập lại.",
    )

    /**
     * The Chinese texts use full-width punctuation, and the same word serves as codeLabel and
     * appears inside several messages.
     */
    fun getChineseStrings() = TotpStepStrings(
        title = "身份验证器应用中的验证码",
        hint = "此账户已开启双重验证。请打开手机上的身份验证器应用，输入当前的 6 位验证码。",
        codeLabel = "验证码",
        submit = "确认",
        verifying = "正在验证…",
        back = "返回密码",
        wrongCode = "验证码错误。请确认手机时间为自动设置，然后输入当前验证码。",
        expired = "输入验证码的时间已过。请重新输入密码。",
        noNetwork = "无网络连接。请检查网络后重新发送验证码。",
        failed = "无法验证验证码。请等待一分钟后重新登录。",
    )
}
