package app.locale;

/**
 * Holds one static factory per language, each building a StringBundle from fixed literals. Nothing
 * here keeps state, and the class has no instance members. It is declared abstract, so it cannot
 * be created with new, but it can still be subclassed.
 */
public abstract class CallStrings {

    /**
     * Returns the Urdu texts. Each call builds a new StringBundle from the same literals, so
     * callers that need the texts repeatedly can keep the result rather than call this again.
     * Protocol and standard names such as SIP, PIN, Bluetooth, DNS and RFC 2833 stay in Latin
     * script inside the right-to-left Urdu text. That leaves them readable as the same terms shown
     * in other languages. The xferHelp entry quotes the labels of the askFirst, now and
     * bridgeParties entries. If any of those three texts is changed, the quoted wording inside
     * xferHelp has to change with it to keep matching what the buttons show.
     */
    public static final StringBundle urduStrings() {
        // Every argument is positional, so its place in this list decides which text it becomes.
        // The trailing comment on each line names the slot it fills. Adding, removing or swapping
        // a line shifts every later string into the wrong slot. This still compiles as long as the
        // count and types match, so a wrong order only shows up as wrong text on screen. Keep this
        // list in the same order as the constructor's parameters and as the Uzbek list below.
        return new StringBundle(
                "کال کریں",                                  // call
                "حالیہ",                                    // recent
                "اکاؤنٹس",                                   // accounts
                "لائن کا معیار",                                   // lineQuality
                "نمبر یا SIP ایڈریس",                             // numberOrSip
                "کال کریں",                                   // startCall
                "حذف کریں",                                  // delete
                "کانفرنس · {ext}",                            // confCallTitle
                "فریقین کو جوڑیں",                          // bridgeParties
                "مائیکروفون",                                  // mic
                "آڈیو",                                     // audio
                "ہولڈ",                                     // hold
                "ٹرانسفر",                                  // transfer
                "کی پیڈ",                                     // keypad
                "ٹرانسکرپٹ",                                // transcript
                "ویڈیو",                                    // video
                "کیمرا",                                   // camera
                "آنے والی کال…",                               // incoming
                "کال ہو رہی ہے…",                             // dialing
                "بج رہا ہے…",                                // ringing
                "کال پر",                                  // onCall
                "ہولڈ پر",                                  // onHold
                "کال ختم",                                  // ended
                "خرابی",                                      // callFailed
                "کال ٹرانسفر کریں",                             // xferTitle
                "“ابھی” کال کرنے والے کو سیدھا نمبر پر بھیجتا ہے۔ “پہلے پوچھیں” — آپ پہلے خود وہاں کال کرتے ہیں (کال کرنے والا ہولڈ پر انتظار کرتا ہے)، پھر “فریقین کو جوڑیں” دبائیں۔", // xferHelp
                "پہلے پوچھیں",                            // askFirst
                "ابھی",                                   // now
                "منسوخ",                                  // cancel
                "آواز چلائیں بذریعہ",                             // voiceVia
                "منتخب",                                  // selected
                "ایئرپیس",                                  // earpiece
                "اسپیکر فون",                                // speaker
                "Bluetooth ہیڈسیٹ",                          // bluetooth
                "تار والا ہیڈسیٹ",                             // wired
                "PIN بھیج دیا: {pin}",                       // dtmfSentPin
                "جڑنے کے بعد آپ سے PIN مانگا جائے گا: {pin}",                 // dtmfQueuedPin
                "روم کا آٹو اٹینڈنٹ آواز سے کوڈ مانگے گا",                            // dtmfQueuedVoice
                "بھیج دیا",                                  // sent
                "PIN بھیجیں",                             // sendPin
                "سن رہا ہے…",                                 // detecting
                "کال کا معیار",                               // quality
                "معیار {score}/5",                               // qualityScore
                "معیار {score}/5 • نقصان {loss}%",                  // qualityDetail
                "کال کی تاریخ",                                  // history
                "سب",                                      // all
                "اکاؤنٹ #{id}",                                // accountId
                "کال ٹرانسکرپٹ",                              // callTranscript
                "ٹرانسکرپٹ",                                 // transcriptTitle
                "کال کا متن نہیں ملا۔",                           // transcriptEmpty
                "کاپی کریں",                                   // copy
                "بند کریں",                                   // close
                "دستیاب",                                  // available
                "گھنٹی",                                   // ringing
                "مصروف / کال پر",                             // busy
                "تنگ نہ کریں",                      // donotdisturb
                "آف لائن",                                  // offline
                "ڈیٹا نہیں",                                // noData
                "ڈیفالٹ",                                  // ringDefault
                "منتخب رنگ ٹون",                                 // ringPick
                "رنگ ٹون منتخب کریں",                        // ringTone
                "خودکار (RFC 2833)",                        // dtmfRfc
                "Inband (آڈیو کے اندر)",                       // dtmfInband
                "عام",                                    // normal
                "دوہری",                                   // double
                "دل کی دھڑکن",                                  // heartbeat
                "شدید",                                    // intense
                "SIP سروس",                                // sipService
                "رجسٹریشن برقرار رکھتی ہے اور پس منظر میں کالز وصول کرتی ہے", // sipServiceDesc
                "آنے والی کالز",                                  // incomingCalls
                "آنے والی SIP کالز کی اطلاعات",                        // incomingCallsDesc
                "آنے والی کال",                                   // incomingNotifTitle
                "SIP انجن شروع ہو رہا ہے…",                         // sipNotifTitle
                "کوئی اکاؤنٹ سیٹ اپ نہیں",                   // noAccounts
                "رجسٹرڈ: {ok} از {total}",                          // registered
                "سائن ان نہیں",                               // notSignedIn
                "رجسٹریشن کی تصدیق ہو گئی",           // regOk
                "غلط یوزر نیم یا پاس ورڈ",                           // regAuthFail
                "سرور سے SIP خرابی",                            // regServerError
                "سرور نے تصدیق نہیں مانگی (رجسٹرار نہیں، یا غلط پورٹ)",     // regNoChallenge
                "سرور کو غیر معاون تصدیقی الگورتھم درکار ہے",                    // regUnsupportedAuth
                "سرور نے جواب نہیں دیا (ٹائم آؤٹ)",                         // regTimeout
                "سرور کا نام حل نہیں ہو سکا (DNS)",                     // regDnsFail
                "اس سرور ایڈریس کی اجازت نہیں",                         // regIpBlocked
                "جواب SIP جیسا نہیں لگتا",                      // regBadResponse
                "سرور سے جڑ نہیں سکا",                              // regNetworkFail
                "نیٹ ورک خرابی"                                  // regNetworkError
        );
    }

    /**
     * Returns the Uzbek texts. Like the Urdu factory, each call builds a new StringBundle. In
     * xferHelp, the quoted words «Hozir», «Avval so‘rash» and «Suhbatdoshlarni ulash» repeat the
     * texts of the now, askFirst and bridgeParties entries. Those four entries must be edited
     * together so the help text names the buttons exactly as they appear.
     */
    public static final StringBundle uzbekStrings() {
        // This list must follow the same order and length as the Urdu list, because both feed the
        // same constructor. Tokens in braces such as {ext}, {pin}, {score}, {loss}, {id}, {ok} and
        // {total} are written the same way in both languages, so they stay untranslated and must
        // not be touched. For example, with score 4 and loss 2, qualityDetail reads "Sifat 4/5 •
        // yo‘qotish 2%", with the number, slash and percent sign kept around the tokens. The same
        // holds for dtmfSentPin with a pin of 1234: "PIN yuborildi: 1234".
        return new StringBundle(
                "Qo‘ng‘iroq",                                 // call
                "So‘nggi qo‘ng‘iroqlar",                           // recent
                "Hisoblar",                                       // accounts
                "Liniya sifati",                                  // lineQuality
                "Raqam yoki SIP manzil",                          // numberOrSip
                "Qo‘ng‘iroq",                                    // startCall
                "O'chirish",                                       // delete
                "Konferensiya · {ext}",                          // confCallTitle
                "Suhbatdoshlarni ulash",                                  // bridgeParties
                "Mikrofon",                                       // mic
                "Ovoz",                                           // audio
                "Kutish",                                         // hold
                "O‘tkazish",                                     // transfer
                "Klaviatura",                                     // keypad
                "Transkript",                                     // transcript
                "Video",                                          // video
                "Kamera",                                         // camera
                "Kiruvchi qo‘ng‘iroq…",                           // incoming
                "Qo‘ng‘iroq qilinmoqda…",                        // dialing
                "Jiringlamoqda…",                                // ringing
                "Suhbat",                                     // onCall
                "Kutishda",                                     // onHold
                "Qo‘ng‘iroq tugadi",                                 // ended
                "Xato",                                     // callFailed
                "Qo‘ng‘iroqni o‘tkazish",                           // xferTitle
                "«Hozir» qo‘ng‘iroq qiluvchini to‘g‘ridan-to‘g‘ri raqamga yuboradi. «Avval so‘rash» — avval o‘zingiz qo‘ng‘iroq qilasiz (qo‘ng‘iroq qiluvchi kutishda qoladi), so‘ng «Suhbatdoshlarni ulash» tugmasini bosing.", // xferHelp
                "Avval so‘rash",                                   // askFirst
                "Hozir",                                          // now
                "Bekor qilish",                                           // cancel
                "Ovozni chiqarish",                               // voiceVia
                "Tanlangan",                                     // selected
                "Quloq dinamigi",                                   // earpiece
                "Karnay",                                       // speaker
                "Bluetooth garnitura",                           // bluetooth
                "Simli garnitura",                                    // wired
                "PIN yuborildi: {pin}",                        // dtmfSentPin
                "Ulangandan so‘ng PIN so‘raladi: {pin}",                    // dtmfQueuedPin
                "Xonaning avtojavobgichi kodni ovoz orqali so‘raydi",                            // dtmfQueuedVoice
                "Yuborildi",                                        // sent
                "PIN yuborish",                                  // sendPin
                "Tinglanmoqda…",                                   // detecting
                "Qo‘ng‘iroq sifati",                                   // quality
                "Sifat {score}/5",                               // qualityScore
                "Sifat {score}/5 • yo‘qotish {loss}%",                  // qualityDetail
                "Qo‘ng‘iroqlar tarixi",                                // history
                "Barchasi",                                           // all
                "Hisob #{id}",                                 // accountId
                "Qo‘ng‘iroq transkripti",                             // callTranscript
                "Transkript",                                    // transcriptTitle
                "Qo‘ng‘iroq matni topilmadi.",                           // transcriptEmpty
                "Nusxalash",                                          // copy
                "Yopish",                                          // close
                "Mavjud",                                             // available
                "Jiringlash",                                         // ringing
                "Band / suhbatda",                                      // busy
                "Bezovta qilinmasin",                                // donotdisturb
                "Oflayn",                                          // offline
                "Ma’lumot yo‘q",                                       // noData
                "Standart",                                       // ringDefault
                "Tanlangan ohang",                                    // ringPick
                "Ohang tanlash",                                      // ringTone
                "Avtomatik (RFC 2833)",                           // dtmfRfc
                "Inband (ovoz ichida)",                               // dtmfInband
                "Oddiy",                                           // normal
                "Ikki marta",                                          // double
                "Yurak urishi",                                         // heartbeat
                "Kuchli",                                           // intense
                "SIP xizmati",                                     // sipService
                "Ro‘yxatdan o‘tishni faol ushlab turadi va fonda qo‘ng‘iroqlarni qabul qiladi",                  // sipServiceDesc
                "Kiruvchi qo‘ng‘iroqlar",                                 // incomingCalls
                "Kiruvchi SIP qo‘ng‘iroqlari haqida bildirishnomalar",   // incomingCallsDesc
                "Kiruvchi qo‘ng‘iroq",                                 // incomingNotifTitle
                "SIP dvigateli ishga tushmoqda…",                          // sipNotifTitle
                "Sozlangan hisoblar yo‘q",                           // noAccounts
                "Ro‘yxatdan o‘tgan: {ok} / {total}",                          // registered
                "Tizimga kirilmagan",                                   // notSignedIn
                "Ro‘yxatdan o‘tish tasdiqlandi",               // regOk
                "Foydalanuvchi nomi yoki parol noto‘g‘ri",                      // regAuthFail
                "Serverdan SIP xatosi",                                       // regServerError
                "Server autentifikatsiya so‘ramadi (registrar emas yoki port noto‘g‘ri)", // regNoChallenge
                "Server qo‘llab-quvvatlanmaydigan autentifikatsiya algoritmini talab qiladi",   // regUnsupportedAuth
                "Server javob bermadi (vaqt tugadi)",                                // regTimeout
                "Server nomini aniqlab bo‘lmaydi (DNS)",                            // regDnsFail
                "Bu server manziliga ruxsat berilmagan",                              // regIpBlocked
                "Javob SIPga o‘xshamaydi",                                        // regBadResponse
                "Serverga ulanib bo‘lmadi",                               // regNetworkFail
                "Tarmoq xatosi"                                          // regNetworkError
        );
    }
}
