package app.locale;

// Factory methods that build the Armenian, Indonesian and Italian string bundles.
public abstract class CallStrings {

    /** Returns the Armenian string bundle. */
    public static final StringBundle armenianStrings() {
        return new StringBundle(
                // --- dialer ---
                "\u0536\u0561\u0576\u0563\u0565\u056c",
                "\u054e\u0565\u0580\u057b\u056b\u0576\u0576\u0565\u0580\u0568",
                "\u0540\u0561\u0577\u056b\u057e\u0576\u0565\u0580",
                "\u0533\u056e\u056b \u0578\u0580\u0561\u056f",
                "\u0540\u0561\u0574\u0561\u0580 \u056f\u0561\u0574 SIP \u0570\u0561\u057d\u0581\u0565",
                "\u0536\u0561\u0576\u0563\u0565\u056c",
                "\u054b\u0576\u057b\u0565\u056c",
                // --- call screen ---
                "\u053f\u0578\u0576\u0586\u0565\u0580\u0561\u0576\u057d \u00b7 {ext}",
                "\u0544\u056b\u0561\u0581\u0576\u0565\u056c \u056f\u0578\u0572\u0574\u0565\u0580\u056b\u0576",
                "\u053d\u0578\u057d\u0561\u0583\u0578\u0572",
                "\u0541\u0561\u0575\u0576",
                "\u054d\u057a\u0561\u057d\u0578\u0582\u0574",
                "\u0553\u0578\u056d\u0561\u0576\u0581\u0565\u056c",
                "\u054d\u057f\u0565\u0572\u0576\u0561\u0577\u0561\u0580",
                "\u054e\u0565\u0580\u056e\u0561\u0576\u0578\u0582\u0574",
                "\u054f\u0565\u057d\u0561\u0576\u0575\u0578\u0582\u0569",
                "\u054f\u0565\u057d\u0561\u056d\u0581\u056b\u056f",
                "\u0544\u0578\u0582\u057f\u0584\u0561\u0575\u056b\u0576 \u0566\u0561\u0576\u0563\u2026",
                "\u0536\u0561\u0576\u0563\u0578\u0582\u0574 \u0567\u2026",
                "\u0536\u0561\u0576\u0563\u0568 \u0570\u0576\u0579\u0578\u0582\u0574 \u0567\u2026",
                "\u0536\u0580\u0578\u0582\u0575\u0581",
                "\u054d\u057a\u0561\u057d\u0574\u0561\u0576 \u0574\u0565\u057b",
                "\u0536\u0561\u0576\u0563\u0576 \u0561\u057e\u0561\u0580\u057f\u057e\u0565\u0581",
                "\u054d\u056d\u0561\u056c",
                // --- transfer ---
                "\u0536\u0561\u0576\u0563\u056b \u0583\u0578\u056d\u0561\u0576\u0581\u0578\u0582\u0574",
                "\u00ab\u0540\u056b\u0574\u0561\u00bb-\u0576 \u0566\u0561\u0576\u0563\u0578\u0572\u056b\u0576 \u0578\u0582\u0572\u0561\u0580\u056f\u0578\u0582\u0574 \u0567 \u0561\u0576\u0574\u056b\u057b\u0561\u057a\u0565\u057d \u0570\u0561\u0574\u0561\u0580\u056b\u0576\u0589 \u00ab\u0546\u0561\u056d \u0570\u0561\u0580\u0581\u0576\u0565\u056c\u00bb \u2014 \u0576\u0561\u056d \u056b\u0576\u0584\u0576\u0565\u0580\u0564 \u0565\u0584 \u0566\u0561\u0576\u0563\u0578\u0582\u0574 \u0561\u0575\u0576\u057f\u0565\u0572 (\u0566\u0561\u0576\u0563\u0578\u0572\u0568 \u057d\u057a\u0561\u057d\u0578\u0582\u0574 \u0567), \u0561\u057a\u0561 \u057d\u0565\u0572\u0574\u0565\u0584 \u00ab\u0544\u056b\u0561\u0581\u0576\u0565\u056c \u056f\u0578\u0572\u0574\u0565\u0580\u056b\u0576\u00bb\u0589",
                "\u0546\u0561\u056d \u0570\u0561\u0580\u0581\u0576\u0565\u056c",
                "\u0540\u056b\u0574\u0561",
                "\u0549\u0565\u0572\u0561\u0580\u056f\u0565\u056c",
                // --- audio route ---
                "\u0541\u0561\u0575\u0576\u0568 \u0576\u057e\u0561\u0563\u0561\u0580\u056f\u0565\u056c",
                "\u0538\u0576\u057f\u0580\u057e\u0561\u056e \u0567",
                "\u053c\u057d\u0561\u0583\u0578\u0572",
                "\u0532\u0561\u0580\u0571\u0580\u0561\u056d\u0578\u057d",
                "Bluetooth \u0561\u056f\u0561\u0576\u057b\u0561\u056f\u0561\u056c",
                "\u053c\u0561\u0580\u0561\u0575\u056b\u0576 \u0561\u056f\u0561\u0576\u057b\u0561\u056f\u0561\u056c",
                // --- room PIN ---
                "PIN-\u0576 \u0578\u0582\u0572\u0561\u0580\u056f\u057e\u0565\u0581\u055d {pin}",
                "\u0544\u056b\u0561\u0576\u0561\u056c\u0578\u0582\u0581 \u0570\u0565\u057f\u0578 \u056f\u057a\u0561\u0570\u0561\u0576\u057b\u057e\u056b PIN\u055d {pin}",
                "\u054d\u0565\u0576\u0575\u0561\u056f\u056b \u056b\u0576\u0584\u0576\u0561\u057a\u0561\u057f\u0561\u057d\u056d\u0561\u0576\u056b\u0579\u0568 \u056f\u0578\u0564\u0568 \u056f\u0570\u0561\u0580\u0581\u0576\u056b \u0571\u0561\u0575\u0576\u0578\u057e",
                "\u0548\u0582\u0572\u0561\u0580\u056f\u057e\u0565\u0581",
                "\u0548\u0582\u0572\u0561\u0580\u056f\u0565\u056c PIN",
                // --- listen ---
                "\u053c\u057d\u0578\u0582\u0574 \u0565\u0574\u2026",
                // --- call quality ---
                "\u0536\u0561\u0576\u0563\u056b \u0578\u0580\u0561\u056f",
                "\u0548\u0580\u0561\u056f {score}/5",
                "\u0548\u0580\u0561\u056f {score}/5 \u2022 \u056f\u0578\u0580\u0578\u0582\u057d\u057f {loss}%",
                // --- call history ---
                "\u0536\u0561\u0576\u0563\u0565\u0580\u056b \u057a\u0561\u057f\u0574\u0578\u0582\u0569\u0575\u0578\u0582\u0576",
                "\u0532\u0578\u056c\u0578\u0580\u0568",
                "\u0540\u0561\u0577\u056b\u057e #{id}",
                // --- transcript ---
                "\u0536\u0561\u0576\u0563\u056b \u057e\u0565\u0580\u056e\u0561\u0576\u0578\u0582\u0574",
                "\u054e\u0565\u0580\u056e\u0561\u0576\u0578\u0582\u0574",
                "\u0536\u0561\u0576\u0563\u056b \u057f\u0565\u0584\u057d\u057f\u0568 \u0579\u056b \u0563\u057f\u0576\u057e\u0565\u056c\u0589",
                "\u054a\u0561\u057f\u0573\u0565\u0576\u0565\u056c",
                "\u0553\u0561\u056f\u0565\u056c",
                // --- presence ---
                "\u0540\u0561\u057d\u0561\u0576\u0565\u056c\u056b",
                "\u0536\u0561\u0576\u0563",
                "\u0536\u0562\u0561\u0572\u057e\u0561\u056e / \u0566\u0580\u0578\u0582\u0581\u0578\u0582\u0574 \u0567",
                "\u0549\u0561\u0576\u0570\u0561\u0576\u0563\u057d\u057f\u0561\u0581\u0576\u0565\u056c",
                "\u0531\u0576\u0570\u0561\u057d\u0561\u0576\u0565\u056c\u056b",
                "\u054f\u057e\u0575\u0561\u056c\u0576\u0565\u0580 \u0579\u056f\u0561\u0576",
                // --- ringtone picker ---
                "\u053c\u057c\u0565\u056c\u0575\u0561\u0575\u0576",
                "\u0538\u0576\u057f\u0580\u057e\u0561\u056e \u0566\u0561\u0576\u0563\u0565\u0580\u0561\u0576\u0563",
                "\u0538\u0576\u057f\u0580\u0565\u056c \u0566\u0561\u0576\u0563\u0565\u0580\u0561\u0576\u0563",
                // --- DTMF mode ---
                "\u0531\u057e\u057f\u0578\u0574\u0561\u057f (RFC 2833)",
                "Inband (\u0571\u0561\u0575\u0576\u056b \u0574\u0565\u057b)",
                "\u054d\u0578\u057e\u0578\u0580\u0561\u056f\u0561\u0576",
                "\u053f\u0580\u056f\u0576\u0561\u056f\u056b",
                "\u054d\u0580\u057f\u056b \u0566\u0561\u0580\u056f",
                "\u0548\u0582\u056a\u0565\u0572",
                // --- notifications ---
                "SIP \u056e\u0561\u057c\u0561\u0575\u0578\u0582\u0569\u0575\u0578\u0582\u0576",
                "\u054a\u0561\u0570\u057a\u0561\u0576\u0578\u0582\u0574 \u0567 \u0563\u0580\u0561\u0576\u0581\u0578\u0582\u0574\u0568 \u0587 \u0568\u0576\u0564\u0578\u0582\u0576\u0578\u0582\u0574 \u0566\u0561\u0576\u0563\u0565\u0580\u0568 \u0586\u0578\u0576\u0578\u0582\u0574",
                "\u0544\u0578\u0582\u057f\u0584\u0561\u0575\u056b\u0576 \u0566\u0561\u0576\u0563\u0565\u0580",
                "\u053e\u0561\u0576\u0578\u0582\u0581\u0578\u0582\u0574\u0576\u0565\u0580 \u0574\u0578\u0582\u057f\u0584\u0561\u0575\u056b\u0576 SIP \u0566\u0561\u0576\u0563\u0565\u0580\u056b \u0574\u0561\u057d\u056b\u0576",
                "\u0544\u0578\u0582\u057f\u0584\u0561\u0575\u056b\u0576 \u0566\u0561\u0576\u0563",
                // --- register ---
                "SIP \u0577\u0561\u0580\u056a\u056b\u0579\u0568 \u0563\u0578\u0580\u056e\u0561\u0580\u056f\u057e\u0578\u0582\u0574 \u0567\u2026",
                "\u053f\u0561\u0580\u0563\u0561\u057e\u0578\u0580\u057e\u0561\u056e \u0570\u0561\u0577\u056b\u057e\u0576\u0565\u0580 \u0579\u056f\u0561\u0576",
                "\u0533\u0580\u0561\u0576\u0581\u057e\u0561\u056e\u055d {ok}/{total}",
                "\u0544\u0578\u0582\u057f\u0584 \u0563\u0578\u0580\u056e\u057e\u0561\u056e \u0579\u0567",
                "\u0533\u0580\u0561\u0576\u0581\u0578\u0582\u0574\u0568 \u0570\u0561\u057d\u057f\u0561\u057f\u057e\u0565\u0581",
                "\u054d\u056d\u0561\u056c \u0585\u0563\u057f\u0561\u0576\u0578\u0582\u0576 \u056f\u0561\u0574 \u0563\u0561\u0572\u057f\u0576\u0561\u0562\u0561\u057c",
                "SIP \u057d\u056d\u0561\u056c \u057d\u0565\u0580\u057e\u0565\u0580\u056b\u0581",
                "\u054d\u0565\u0580\u057e\u0565\u0580\u0568 \u0576\u0578\u0582\u0575\u0576\u0561\u056f\u0561\u0576\u0561\u0581\u0578\u0582\u0574 \u0579\u057a\u0561\u0570\u0561\u0576\u057b\u0565\u0581 (\u0563\u0580\u0561\u0576\u0581\u056b\u0579 \u0579\u0567, \u056f\u0561\u0574 \u057a\u0578\u0580\u057f\u0568 \u057d\u056d\u0561\u056c \u0567)",
                "\u054d\u0565\u0580\u057e\u0565\u0580\u0568 \u057a\u0561\u0570\u0561\u0576\u057b\u0578\u0582\u0574 \u0567 \u0579\u0561\u057b\u0561\u056f\u0581\u057e\u0578\u0572 \u0576\u0578\u0582\u0575\u0576\u0561\u056f\u0561\u0576\u0561\u0581\u0574\u0561\u0576 \u0561\u056c\u0563\u0578\u0580\u056b\u0569\u0574",
                "\u054d\u0565\u0580\u057e\u0565\u0580\u0568 \u0579\u057a\u0561\u057f\u0561\u057d\u056d\u0561\u0576\u0565\u0581 (\u056a\u0561\u0574\u0561\u0576\u0561\u056f\u0568 \u057d\u057a\u0561\u057c\u057e\u0565\u0581)",
                "\u054d\u0565\u0580\u057e\u0565\u0580\u056b \u0561\u0576\u0578\u0582\u0576\u0568 \u0570\u0576\u0561\u0580\u0561\u057e\u0578\u0580 \u0579\u0567 \u056c\u0578\u0582\u056e\u0565\u056c (DNS)",
                "\u054d\u0565\u0580\u057e\u0565\u0580\u056b \u0561\u0575\u057d \u0570\u0561\u057d\u0581\u0565\u0576 \u0569\u0578\u0582\u0575\u056c\u0561\u057f\u0580\u057e\u0561\u056e \u0579\u0567",
                "\u054a\u0561\u057f\u0561\u057d\u056d\u0561\u0576\u0568 SIP-\u056b \u0576\u0574\u0561\u0576 \u0579\u0567",
                "\u0549\u0570\u0561\u057b\u0578\u0572\u057e\u0565\u0581 \u0574\u056b\u0561\u0576\u0561\u056c \u057d\u0565\u0580\u057e\u0565\u0580\u056b\u0576",
                "\u0551\u0561\u0576\u0581\u056b \u057d\u056d\u0561\u056c"
        );
    }

    /** Returns the Indonesian string bundle. */
    public static final StringBundle indonesianStrings() {
        return new StringBundle(
                // --- dialer ---
                "Telepon",
                "Terbaru",
                "Akun",
                "Kualitas saluran",
                "Nomor atau alamat SIP",
                "Telepon",
                "Hapus",
                // --- call screen ---
                "Konferensi · {ext}",
                "Sambungkan penelepon",
                "Mikrofon",
                "Audio",
                "Tahan",
                "Alihkan",
                "Papan tombol",
                "Transkrip",
                "Video",
                "Kamera",
                "Panggilan masuk…",
                "Memanggil…",
                "Berdering…",
                "Dalam panggilan",
                "Ditahan",
                "Panggilan berakhir",
                "Kesalahan",
                // --- transfer ---
                "Alihkan panggilan",
                "“Sekarang” langsung mengirim penelepon ke nomor tujuan. “Tanya dulu” — Anda menelepon ke sana terlebih dahulu (penelepon menunggu dalam status ditahan), lalu ketuk “Sambungkan penelepon”.",
                "Tanya dulu",
                "Sekarang",
                "Batal",
                // --- audio route ---
                "Putar suara melalui",
                "Dipilih",
                "Speaker telinga",
                "Pengeras suara",
                "Headset Bluetooth",
                "Headset berkabel",
                // --- room PIN ---
                "PIN terkirim: {pin}",
                "PIN akan diminta setelah tersambung: {pin}",
                "Operator otomatis ruang akan meminta kode lewat suara",
                "Terkirim",
                "Kirim PIN",
                // --- listen ---
                "Mendengarkan…",
                // --- call quality ---
                "Kualitas panggilan",
                "Kualitas {score}/5",
                "Kualitas {score}/5 • kehilangan {loss}%",
                // --- call history ---
                "Riwayat panggilan",
                "Semua",
                "Akun #{id}",
                // --- transcript ---
                "Transkrip panggilan",
                "Transkrip",
                "Teks panggilan tidak ditemukan.",
                "Salin",
                "Tutup",
                // --- presence ---
                "Tersedia",
                "Dering",
                "Sibuk / dalam panggilan",
                "Jangan ganggu",
                "Offline",
                "Tidak ada data",
                // --- ringtone picker ---
                "Default",
                "Nada dering terpilih",
                "Pilih nada dering",
                // --- DTMF mode ---
                "Otomatis (RFC 2833)",
                "Inband (dalam audio)",
                "Normal",
                "Ganda",
                "Detak jantung",
                "Kuat",
                // --- notifications ---
                "Layanan SIP",
                "Menjaga registrasi tetap aktif dan menerima panggilan di latar belakang",
                "Panggilan masuk",
                "Notifikasi panggilan SIP masuk",
                "Panggilan masuk",
                // --- register ---
                "Memulai mesin SIP…",
                "Belum ada akun yang disiapkan",
                "Terdaftar: {ok} dari {total}",
                "Belum masuk",
                "Registrasi terkonfirmasi",
                "Nama pengguna atau kata sandi salah",
                "Kesalahan SIP dari server",
                "Server tidak meminta autentikasi (bukan registrar, atau port salah)",
                "Server memerlukan algoritme autentikasi yang tidak didukung",
                "Server tidak merespons (batas waktu)",
                "Nama server tidak dapat di-resolve (DNS)",
                "Alamat server ini tidak diizinkan",
                "Balasan tidak tampak seperti SIP",
                "Gagal terhubung ke server",
                "Kesalahan jaringan"
        );
    }

    /** Returns the Italian string bundle. */
    public static final StringBundle italianStrings() {
        return new StringBundle(
                // --- dialer ---
                "Chiama",
                "Recenti",
                "Account",
                "Qualità della linea",
                "Numero o indirizzo SIP",
                "Chiama",
                "Elimina",
                // --- call screen ---
                "Conferenza · {ext}",
                "Collega gli interlocutori",
                "Microfono",
                "Audio",
                "Attesa",
                "Trasferisci",
                "Tastierino",
                "Trascrizione",
                "Video",
                "Fotocamera",
                "Chiamata in arrivo…",
                "Chiamata in corso…",
                "Squilla…",
                "In chiamata",
                "In attesa",
                "Chiamata terminata",
                "Errore",
                // --- transfer ---
                "Trasferisci chiamata",
                "«Subito» passa il chiamante direttamente al numero. «Chiedi prima»: prima chiami tu (il chiamante resta in attesa), poi tocca «Collega gli interlocutori».",
                "Chiedi prima",
                "Subito",
                "Annulla",
                // --- audio route ---
                "Riproduci audio tramite",
                "Selezionato",
                "Capsula auricolare",
                "Vivavoce",
                "Auricolare Bluetooth",
                "Cuffie con filo",
                // --- room PIN ---
                "PIN inviato: {pin}",
                "Il PIN ti verrà chiesto dopo la connessione: {pin}",
                "Il risponditore automatico della sala chiederà il codice a voce",
                "Inviato",
                "Invia PIN",
                // --- listen ---
                "In ascolto…",
                // --- call quality ---
                "Qualità della chiamata",
                "Qualità {score}/5",
                "Qualità {score}/5 • perdita {loss}%",
                // --- call history ---
                "Cronologia chiamate",
                "Tutti",
                "Account n. {id}",
                // --- transcript ---
                "Trascrizione della chiamata",
                "Trascrizione",
                "Il testo della chiamata non è stato trovato.",
                "Copia",
                "Chiudi",
                // --- presence ---
                "Disponibile",
                "Squillo",
                "Occupato / in chiamata",
                "Non disturbare",
                "Offline",
                "Nessun dato",
                // --- ringtone picker ---
                "Predefinita",
                "Suoneria selezionata",
                "Scegli suoneria",
                // --- DTMF mode ---
                "Auto (RFC 2833)",
                "Inband (nell'audio)",
                "Normale",
                "Doppia",
                "Battito cardiaco",
                "Intensa",
                // --- notifications ---
                "Servizio SIP",
                "Mantiene attiva la registrazione e riceve le chiamate in background",
                "Chiamate in arrivo",
                "Notifiche delle chiamate SIP in arrivo",
                "Chiamata in entrata",
                // --- register ---
                "Avvio del motore SIP…",
                "Nessun account configurato",
                "Registrati: {ok} su {total}",
                "Accesso non effettuato",
                "Registrazione confermata",
                "Nome utente o password errati",
                "Errore SIP dal server",
                "Il server non ha chiesto l'autenticazione (non è un registrar o la porta è sbagliata)",
                "Il server richiede un algoritmo di autenticazione non supportato",
                "Il server non ha risposto (timeout)",
                "Impossibile risolvere il nome del server (DNS)",
                "Questo indirizzo del server non è consentito",
                "La risposta non sembra SIP",
                "Impossibile connettersi al server",
                "Errore di rete"
        );
    }

}
