package app.locale;

/** Localized call-screen, history, notification and registration strings. */
public abstract class CallStrings {

    public static final StringBundle forLithuanian() { return new StringBundle(
        "Skambinti", "Naujausi", "Paskyros", "Linijos kokybė",
        "Numeris arba SIP adresas", "Skambinti", "Ištrinti",

        /* --- In-call screen --- */
        "Konferencija · {ext}", "Sujungti pašnekovus", "Mikrofonas", "Garsas", "Sulaikyti",
        "Perjungti", "Klaviatūra", "Nuorašas", "Vaizdas", "Kamera",
        "Gaunamasis skambutis…", "Skambinama…", "Skamba…", "Pokalbis", "Sulaikyta",
        "Skambutis baigtas", "Klaida",
        "Perjungti skambutį",
        "„Dabar“ iškart nukreipia skambinantįjį į numerį. „Pirma paklausti“ — pirmiausia patys ten paskambinate (skambinantysis laukia sulaikytas), tada palieskite „Sujungti pašnekovus“.",
        "Pirma paklausti", "Dabar", "Atšaukti",
        "Leisti garsą per", "Pasirinkta", "Ausinė", "Garsiakalbis",
        "Bluetooth ausinės", "Laidinės ausinės",
        "PIN išsiųstas: {pin}", "Prisijungus bus paprašyta PIN kodo: {pin}",
        "Kambario autoatsakiklis kodo paprašys balsu",
        "Išsiųsta", "Siųsti PIN",
        "Klausoma…", "Skambučio kokybė", "Kokybė {score}/5", "Kokybė {score}/5 • nuostoliai {loss} %",

        /* --- Call history --- */
        "Skambučių istorija", "Visi", "Paskyra Nr. {id}",

        /* --- Transcript --- */
        "Skambučio nuorašas", "Nuorašas", "Skambučio teksto nerasta.", "Kopijuoti", "Uždaryti",

        /* --- Presence, ringtone and DTMF mode labels --- */
        "Pasiekiamas", "Skamb\u0117jimas", "Užimtas / kalba", "Netrukdyti", "Neprisijungęs", "Nėra duomenų",
        "Numatytoji", "Pasirinkta melodija", "Pasirinkti melodiją",
        "Automatinis (RFC 2833)", "Inband (garse)",

        /* --- Pattern names --- */
        "Įprasta", "Dvigubas", "Širdies plakimas", "Intensyvus",

        /* --- Background notifications --- */
        "SIP paslauga", "Palaiko registraciją ir priima skambučius fone",
        "Gaunamieji skambučiai", "Pranešimai apie gaunamuosius SIP skambučius",
        "Gaunamasis skambutis",

        /* --- Registration phase --- */
        "Paleidžiamas SIP variklis…", "Nenustatyta jokių paskyrų",
        "Užregistruota: {ok} iš {total}", "Neprisijungta",
        "Registracija patvirtinta", "Neteisingas naudotojo vardas arba slaptažodis",
        "SIP klaida iš serverio",
        "Serveris nepaprašė autentifikacijos (tai ne registratorius arba neteisingas prievadas)",
        "Serveris reikalauja nepalaikomo autentifikacijos algoritmo",
        "Serveris neatsakė (baigėsi laikas)", "Nepavyksta nustatyti serverio vardo (DNS)",
        "Šis serverio adresas neleidžiamas", "Atsakymas neatrodo kaip SIP",
        "Nepavyko prisijungti prie serverio", "Tinklo klaida");
    }

    /**
     * This factory uses the same argument order as the Lithuanian one, with the call screen first
     * and registration messages last. Lines are wrapped differently here, so check a change by
     * counting positions, not by line layout. The placeholder tokens keep their Latin names inside
     * the Cyrillic text, and the "„…“" quoted button names inside the transfer hint must match the
     * button labels given earlier. "Повикај" appears twice because two separate slots get the same
     * wording.
     */
    public static final StringBundle forMacedonian() { return new StringBundle(
        "Повикај", "Неодамнешни", "Сметки", "Квалитет на линијата",
        "Број или SIP-адреса", "Повикај", "Избриши",

        /* --- In-call screen --- */
        "Конференција · {ext}", "Поврзи ги соговорниците", "Микрофон", "Звук",
        "Чекање", "Префрли", "Тастатура", "Транскрипт", "Видео", "Камера",
        "Дојдовен повик…", "Се повикува…", "Ѕвони…", "Во разговор", "На чекање",
        "Повикот заврши", "Грешка",
        "Префрлање повик",
        "„Сега“ го префрла повикувачот директно на бројот. „Прво прашај“ — прво вие се јавувате таму (повикувачот чека на чекање), потоа допирате „Поврзи ги соговорниците“.",
        "Прво прашај", "Сега", "Откажи",
        "Пушти звук преку", "Избрано", "Слушалка", "Звучник",
        "Bluetooth слушалки", "Жичени слушалки",
        "PIN испратен: {pin}", "По поврзувањето ќе ви биде побаран PIN: {pin}",
        "Автоматскиот секретар на собата ќе го побара кодот со глас",
        "Испратено", "Испрати PIN",
        "Слушам…", "Квалитет на повикот", "Квалитет {score}/5",
        "Квалитет {score}/5 • загуба {loss}%",

        /* --- Call history --- */
        "Историја на повици", "Сите", "Сметка бр. {id}",

        /* --- Transcript --- */
        "Транскрипт на повикот", "Транскрипт", "Текстот на повикот не е пронајден.",
        "Копирај", "Затвори",

        /* --- Presence, ringtone and DTMF mode labels --- */
        "Достапен", "Ѕвонење", "Зафатен / во разговор", "Не вознемирувај", "Офлајн",
        "Нема податоци", "Стандардна", "Избрана мелодија",
        "Избери мелодија", "Автоматски (RFC 2833)", "Inband (во звукот)",

        /* --- Pattern names --- */
        "Обична", "Двојна", "Чукање на срце", "Интензивна",

        /* --- Background notifications --- */
        "SIP-услуга", "Ја одржува регистрацијата и прима повици во позадина",
        "Дојдовни повици", "Известувања за дојдовни SIP-повици",
        "Дојдовен повик",

        /* --- Registration phase --- */
        "Се стартува SIP-моторот…", "Нема поставени сметки",
        "Регистрирани: {ok} од {total}", "Не сте најавени",
        "Регистрацијата е потврдена", "Погрешно корисничко име или лозинка",
        "SIP-грешка од серверот",
        "Серверот не побара автентикација (не е регистратор или е погрешна порта)",
        "Серверот бара неподдржан алгоритам за автентикација",
        "Серверот не одговори (истек на време)",
        "Името на серверот не може да се разреши (DNS)",
        "Оваа адреса на сервер не е дозволена",
        "Одговорот не личи на SIP",
        "Не може да се поврзе со серверот",
        "Мрежна грешка");
    }

    /**
     * "Panggilan masuk" appears twice on purpose. The first fills the incoming-calls notification
     * channel name and the second the single incoming-call notification title, so removing either
     * one misaligns every later string. The quoted names in the transfer hint must match the
     * "Tanya dahulu", "Sekarang" and "Sambungkan pemanggil" labels. "Akaun #{id}" keeps the {id}
     * token right after the "#" with no space between them. "Panggil" appears twice because two
     * separate slots get the same wording.
     */
    public static final StringBundle forMalay() { return new StringBundle(
        "Panggil", "Terkini", "Akaun", "Kualiti talian",
        "Nombor atau alamat SIP", "Panggil", "Padam",

        /* --- In-call screen --- */
        "Persidangan · {ext}", "Sambungkan pemanggil", "Mikrofon", "Audio",
        "Tahan", "Pindah", "Pad kekunci", "Transkrip", "Video", "Kamera",
        "Panggilan masuk…", "Memanggil…", "Berdering…", "Dalam panggilan", "Ditahan",
        "Panggilan tamat", "Ralat",
        "Pindahkan panggilan",
        "“Sekarang” terus menghantar pemanggil ke nombor itu. “Tanya dahulu” — anda sendiri memanggil ke sana dahulu (pemanggil menunggu dalam keadaan ditahan), kemudian ketik “Sambungkan pemanggil”.",
        "Tanya dahulu", "Sekarang", "Batal",
        "Mainkan bunyi melalui", "Dipilih", "Pembesar suara telinga", "Pembesar suara",
        "Set kepala Bluetooth", "Set kepala berwayar",
        "PIN dihantar: {pin}", "PIN akan diminta selepas bersambung: {pin}",
        "Operator automatik bilik akan meminta kod melalui suara",
        "Dihantar", "Hantar PIN",
        "Mendengar…", "Kualiti panggilan", "Kualiti {score}/5",
        "Kualiti {score}/5 • kehilangan {loss}%",

        /* --- Call history --- */
        "Sejarah panggilan", "Semua", "Akaun #{id}",

        /* --- Transcript --- */
        "Transkrip panggilan", "Transkrip", "Teks panggilan tidak ditemui.",
        "Salin", "Tutup",

        /* --- Presence, ringtone and DTMF mode labels --- */
        "Tersedia", "Deringan", "Sibuk / dalam panggilan", "Jangan ganggu",
        "Luar talian", "Tiada data", "Lalai",
        "Nada dering dipilih", "Pilih nada dering",
        "Auto (RFC 2833)", "Inband (dalam audio)",

        /* --- Pattern names --- */
        "Biasa", "Berganda", "Degupan jantung", "Kuat",

        /* --- Background notifications --- */
        "Perkhidmatan SIP", "Mengekalkan pendaftaran dan menerima panggilan di latar belakang",
        "Panggilan masuk", "Pemberitahuan tentang panggilan SIP masuk",
        "Panggilan masuk",

        /* --- Registration phase --- */
        "Memulakan enjin SIP…", "Tiada akaun disediakan",
        "Berdaftar: {ok} daripada {total}", "Belum log masuk",
        "Pendaftaran disahkan", "Nama pengguna atau kata laluan salah",
        "Ralat SIP daripada pelayan",
        "Pelayan tidak meminta pengesahan (bukan registrar, atau port salah)",
        "Pelayan memerlukan algoritma pengesahan yang tidak disokong",
        "Pelayan tidak menjawab (tamat masa)", "Nama pelayan tidak dapat diselesaikan (DNS)",
        "Alamat pelayan ini tidak dibenarkan", "Balasan tidak kelihatan seperti SIP",
        "Tidak dapat menyambung ke pelayan", "Ralat rangkaian");
    }

}
