/*
 * Supplies the texts for the authenticator-code step of sign-in in five languages, each as one
 * TotpStepStrings built from named arguments. Every function fills the same ten fields: heading,
 * instruction, field label, submit and in-progress labels, a link back to the password step, and
 * four error messages. The functions hold no shared state, so they can be called in any order.
 */
package app.auth

// Localized texts for the two-factor code step: Ukrainian, Urdu, Uzbek, Vietnamese and Chinese.
object TwoFactorStrings {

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
