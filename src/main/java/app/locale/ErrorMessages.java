/*
 * Holds two parallel sets of 63 user-facing error texts, one in Russian and one in Georgian, as
 * package-private string constants, and packs each set in order into a public MessageBundle. A
 * shared Translator is built from DefaultMessagesFactory.INSTANCE alongside them. The three public
 * fields are static finals set once, in the order written: translator, then the Russian bundle,
 * then the Georgian one. Code outside app.locale cannot read the individual strings, which carry
 * no access modifier, so it sees only the bundles and the translator.
 */
package app.locale;

import translation.Translator;

/**
 * Declared abstract and holding only static members, so it cannot be instantiated directly and
 * callers reach everything by class name.
 */
public abstract class ErrorMessages {
    /**
     * Each of these fields is a compile-time constant, so other classes in this package that read
     * one directly get the text copied in when they are compiled, and must be recompiled after the
     * text changes. Being constants, they also already hold their values when the MessageBundle
     * fields below are initialized, whatever the declaration order. The numbering runs from 37 to
     * 99 without gaps.
     */
    static final String message37 = "Что-то пошло не так. Попробуйте ещё раз.";
    /**
     * message38 to message45 cover being signed out, an expired session, a payment notice that
     * fails its check, a balance to top up, a debt to pay first, an employer login that cannot
     * create a company, and refusals for a location or for anyone but the company owner.
     */
    static final String message38 = "Войдите, чтобы продолжить.";
    static final String message39 = "Сеанс истёк. Войдите снова.";
    static final String message40 = "Не удалось проверить уведомление об оплате.";
    static final String message41 = "Пополните баланс, чтобы продолжить.";
    static final String message42 = "Погасите долг, прежде чем заказывать новое.";
    static final String message43 = "Этот вход принадлежит работодателю и не может создать компанию.";
    static final String message44 = "У вас нет доступа к этой точке.";
    static final String message45 = "Это может сделать только владелец компании.";
    static final String message46 = "Эта страница здесь недоступна.";
    /**
     * message47 to message57 cover refusals tied to context: app version, the location's country
     * or service region, the limit of one PBX per account, unconfirmed email, a link opened
     * elsewhere, an unexpected or stale page, company rules or law, using only one's own phone,
     * and a PBX that cannot be resumed.
     */
    static final String message47 = "Заказ недоступен в этой версии приложения.";
    static final String message48 = "АТС недоступна в стране вашей точки.";
    static final String message49 = "Эта точка относится к другому региону сервиса.";
    static final String message50 = "Достигнут лимит: пока одна АТС на аккаунт.";
    static final String message51 = "Сначала подтвердите почту.";
    static final String message52 = "Ссылка открыта на другом устройстве или в другом аккаунте.";
    static final String message53 = "Запрос пришёл с неожиданной страницы.";
    static final String message54 = "Страница устарела. Откройте её заново.";
    static final String message55 = "Не разрешено правилами компании или законом страны.";
    static final String message56 = "Для этого можно использовать только свой телефон.";
    static final String message57 = "Сейчас АТС нельзя возобновить.";
    /**
     * message58 is the shortest, generic not-found text; message59 to message61 cover requests
     * that clash with data already sent or changed by someone else.
     */
    static final String message58 = "Не найдено.";
    static final String message59 = "Этот запрос уже отправлялся с другими данными. Начните заново.";
    static final String message60 = "Кто-то только что изменил эти настройки. Проверьте текущие значения и сохраните снова.";
    static final String message61 = "Компания уже создана с другими данными. Измените их в настройках.";
    static final String message62 = "Введите пароль ещё раз для подтверждения.";
    /**
     * message63 to message69 follow the ordering flow: a stale or unchecked price, orders closed
     * or a price not yet approved, changed order rules, and whether an order can still be
     * cancelled.
     */
    static final String message63 = "Предложение цены устарело. Проверьте новую цену.";
    static final String message64 = "Сначала проверьте цену.";
    static final String message65 = "Новые заказы АТС временно закрыты.";
    static final String message66 = "Цена ещё не утверждена. Попробуйте позже.";
    static final String message67 = "Правила заказа изменились. Проверьте заказ ещё раз.";
    static final String message68 = "Заказ отменён.";
    static final String message69 = "Заказ уже нельзя отменить. АТС можно отключить.";
    /**
     * message70 to message81 cover used or expired links and invites, payment unavailable by
     * region or by invoice, refunds with nothing to return or already in progress, a login bound
     * to another account, and the caller's phone being unlinked, busy or unsupported.
     */
    static final String message70 = "Ссылка уже использована. Откройте страницу из приложения заново.";
    static final String message71 = "Оплата для этого региона пока недоступна.";
    static final String message72 = "Оплата по счёту пока недоступна.";
    static final String message73 = "Возвращать нечего.";
    static final String message74 = "Возврат уже оформляется. Попробуйте позже.";
    static final String message75 = "Этот вход уже привязан к другому аккаунту.";
    static final String message76 = "Приглашение уже использовано.";
    static final String message77 = "Ваш телефон не подключён к АТС.";
    static final String message78 = "Ваш телефон сейчас в другом разговоре.";
    static final String message79 = "Ваша АТС пока это не поддерживает.";
    static final String message80 = "Срок ссылки истёк. Откройте страницу из приложения заново.";
    static final String message81 = "Срок приглашения истёк. Попросите новое.";
    /**
     * message82 to message85 report input problems: flagged fields, an unsupported currency or
     * payment method, and the amount.
     */
    static final String message82 = "Проверьте отмеченные поля.";
    static final String message83 = "Эта валюта здесь не поддерживается.";
    static final String message84 = "Этот способ оплаты здесь недоступен.";
    static final String message85 = "Проверьте сумму.";
    /**
     * message86 to message89 ask the user to wait and retry: too many attempts, the service or an
     * outside service not answering, and invoice processing not yet set up.
     */
    static final String message86 = "Слишком много попыток. Подождите немного и повторите.";
    static final String message87 = "Сервис временно недоступен. Ничего не потеряно — повторите.";
    static final String message88 = "Внешний сервис не отвечает. Повторите через минуту.";
    static final String message89 = "Обработка счетов ещё не настроена. Попробуйте позже.";
    /**
     * message90 to message99 concern matching bank payments, app-store purchases and invoices;
     * each names a different reason a payment or purchase cannot be credited.
     */
    static final String message90 = "Этот банковский платёж уже сопоставлен с другим счётом.";
    static final String message91 = "Эта покупка принадлежит другому аккаунту.";
    static final String message92 = "Эта покупка уже зачислена.";
    static final String message93 = "Магазин не подтвердил эту покупку.";
    static final String message94 = "Тестовые покупки для этого аккаунта не принимаются.";
    static final String message95 = "Оплата через магазин приложений пока недоступна.";
    static final String message96 = "Этот счёт уже оплачен.";
    static final String message97 = "Срок счёта истёк. Запросите новый.";
    static final String message98 = "Этот счёт уже нельзя сопоставить с платежом.";
    static final String message99 = "Платёж не совпадает с суммой или реквизитами счёта.";

    /**
     * These names count from 1 to 63 without gaps, so messageForGeoregian1 is the Georgian twin of
     * message37 (1 + 36 = 37), the generic try-again text. Like the Russian ones, they are
     * compile-time constants with package access.
     */
    static final String messageForGeoregian1 = "რაღაც ვერ გამოვიდა. სცადეთ ხელახლა.";
    static final String messageForGeoregian2 = "გასაგრძელებლად შედით.";
    static final String messageForGeoregian3 = "სესიის ვადა ამოიწურა. შედით ხელახლა.";
    static final String messageForGeoregian4 = "გადახდის შეტყობინება ვერ შემოწმდა.";
    static final String messageForGeoregian5 = "გასაგრძელებლად შეავსეთ ბალანსი.";
    static final String messageForGeoregian6 = "ახლის შეკვეთამდე დაფარეთ დავალიანება.";
    static final String messageForGeoregian7 = "ეს შესვლა დამსაქმებელს ეკუთვნის და კომპანიას ვერ შექმნის.";
    static final String messageForGeoregian8 = "ამ ლოკაციაზე წვდომა არ გაქვთ.";
    static final String messageForGeoregian9 = "ამის გაკეთება მხოლოდ კომპანიის მფლობელს შეუძლია.";
    static final String messageForGeoregian10 = "ეს გვერდი აქ მიუწვდომელია.";
    static final String messageForGeoregian11 = "შეკვეთა აპლიკაციის ამ ვერსიაში მიუწვდომელია.";
    static final String messageForGeoregian12 = "ატს მიუწვდომელია თქვენი ლოკაციის ქვეყანაში.";
    static final String messageForGeoregian13 = "ეს ლოკაცია სერვისის სხვა რეგიონს ეკუთვნის.";
    static final String messageForGeoregian14 = "ლიმიტი ამოიწურა: ჯერჯერობით ერთი ატს ანგარიშზე.";
    static final String messageForGeoregian15 = "ჯერ დაადასტურეთ ელფოსტა.";
    static final String messageForGeoregian16 = "ბმული სხვა მოწყობილობაზე ან სხვა ანგარიშში გაიხსნა.";
    static final String messageForGeoregian17 = "მოთხოვნა მოულოდნელი გვერდიდან მოვიდა.";
    static final String messageForGeoregian18 = "გვერდი მოძველებულია. ხელახლა გახსენით.";
    static final String messageForGeoregian19 = "არ არის ნებადართული კომპანიის წესებით ან ქვეყნის კანონით.";
    static final String messageForGeoregian20 = "ამისთვის მხოლოდ საკუთარი ტელეფონის გამოყენება შეიძლება.";
    static final String messageForGeoregian21 = "ახლა ატს-ის განახლება შეუძლებელია.";
    /**
     * messageForGeoregian22 matches message58 (22 + 36 = 58), the short not-found text.
     */
    static final String messageForGeoregian22 = "ვერ მოიძებნა.";
    static final String messageForGeoregian23 = "ეს მოთხოვნა უკვე გაიგზავნა სხვა მონაცემებით. დაიწყეთ თავიდან.";
    static final String messageForGeoregian24 = "ვიღაცამ ახლახან შეცვალა ეს პარამეტრები. შეამოწმეთ მიმდინარე მნიშვნელობები და ხელახლა შეინახეთ.";
    static final String messageForGeoregian25 = "კომპანია უკვე შექმნილია სხვა მონაცემებით. შეცვალეთ ისინი პარამეტრებში.";
    static final String messageForGeoregian26 = "დასადასტურებლად კიდევ ერთხელ შეიყვანეთ პაროლი.";
    static final String messageForGeoregian27 = "ფასის შეთავაზება მოძველებულია. შეამოწმეთ ახალი ფასი.";
    static final String messageForGeoregian28 = "ჯერ შეამოწმეთ ფასი.";
    static final String messageForGeoregian29 = "ახალი ატს-ის შეკვეთები დროებით დახურულია.";
    static final String messageForGeoregian30 = "ფასი ჯერ არ არის დამტკიცებული. სცადეთ მოგვიანებით.";
    static final String messageForGeoregian31 = "შეკვეთის წესები შეიცვალა. კიდევ ერთხელ შეამოწმეთ შეკვეთა.";
    static final String messageForGeoregian32 = "შეკვეთა გაუქმებულია.";
    static final String messageForGeoregian33 = "შეკვეთის გაუქმება აღარ შეიძლება. ატს-ის გათიშვა შეიძლება.";
    static final String messageForGeoregian34 = "ბმული უკვე გამოყენებულია. ხელახლა გახსენით გვერდი აპლიკაციიდან.";
    static final String messageForGeoregian35 = "ამ რეგიონისთვის გადახდა ჯერ მიუწვდომელია.";
    static final String messageForGeoregian36 = "ანგარიშით გადახდა ჯერ მიუწვდომელია.";
    /**
     * messageForGeoregian37 matches message73 (37 + 36 = 73), the text saying there is nothing to
     * refund; the following one matches message74 about a refund already in progress.
     */
    static final String messageForGeoregian37 = "დასაბრუნებელი არაფერია.";
    static final String messageForGeoregian38 = "დაბრუნება უკვე ფორმდება. სცადეთ მოგვიანებით.";
    static final String messageForGeoregian39 = "ეს შესვლა უკვე მიბმულია სხვა ანგარიშზე.";
    static final String messageForGeoregian40 = "მოწვევა უკვე გამოყენებულია.";
    static final String messageForGeoregian41 = "თქვენი ტელეფონი არ არის დაკავშირებული ატს-თან.";
    static final String messageForGeoregian42 = "თქვენი ტელეფონი სხვა საუბარშია.";
    static final String messageForGeoregian43 = "თქვენს ატს-ს ჯერ ამის მხარდაჭერა არ აქვს.";
    static final String messageForGeoregian44 = "ბმულის ვადა ამოიწურა. ხელახლა გახსენით გვერდი აპლიკაციიდან.";
    static final String messageForGeoregian45 = "მოწვევის ვადა ამოიწურა. მოითხოვეთ ახალი.";
    static final String messageForGeoregian46 = "შეამოწმეთ მონიშნული ველები.";
    static final String messageForGeoregian47 = "ეს ვალუტა აქ არ არის მხარდაჭერილი.";
    static final String messageForGeoregian48 = "გადახდის ეს მეთოდი აქ მიუწვდომელია.";
    static final String messageForGeoregian49 = "შეამოწმეთ თანხა.";
    /**
     * messageForGeoregian50 to messageForGeoregian53 match message86 to message89, the
     * wait-and-retry texts.
     */
    static final String messageForGeoregian50 = "ძალიან ბევრი მცდელობა. ცოტა მოიცადეთ და სცადეთ ხელახლა.";
    static final String messageForGeoregian51 = "სერვისი დროებით მიუწვდომელია. არაფერი დაკარგულა — სცადეთ ხელახლა.";
    static final String messageForGeoregian52 = "გარე სერვისი არ პასუხობს. სცადეთ ერთ წუთში.";
    static final String messageForGeoregian53 = "ანგარიშების დამუშავება ჯერ არ არის გამართული. სცადეთ მოგვიანებით.";
    static final String messageForGeoregian54 = "ეს საბანკო გადახდა უკვე სხვა ანგარიშს დაუკავშირდა.";
    static final String messageForGeoregian55 = "ეს შენაძენი სხვა ანგარიშს ეკუთვნის.";
    static final String messageForGeoregian56 = "ეს შენაძენი უკვე ჩაირიცხა.";
    static final String messageForGeoregian57 = "მაღაზიამ ეს შენაძენი ვერ დაადასტურა.";
    static final String messageForGeoregian58 = "სატესტო შენაძენები ამ ანგარიშისთვის არ მიიღება.";
    static final String messageForGeoregian59 = "აპლიკაციების მაღაზიით გადახდა ჯერ მიუწვდომელია.";
    static final String messageForGeoregian60 = "ეს ანგარიში უკვე გადახდილია.";
    static final String messageForGeoregian61 = "ანგარიშის ვადა ამოიწურა. მოითხოვეთ ახალი.";
    static final String messageForGeoregian62 = "ამ ანგარიშის გადახდასთან დაკავშირება აღარ შეიძლება.";
    /**
     * messageForGeoregian63 is the last entry and matches message99 (63 + 36 = 99), the text about
     * a payment that does not match an invoice's amount or details. A new message needs a constant
     * in both languages and an argument at the same position in both bundle constructors.
     */
    static final String messageForGeoregian63 = "გადახდა არ ემთხვევა ანგარიშის თანხას ან რეკვიზიტებს.";

    /**
     * Built once when ErrorMessages initializes and shared by every caller. Static fields
     * initialize in the order written, so while this constructor runs, russianMessages and
     * georgianMessages are still null; anything reached from this call that reads them on the same
     * thread sees null rather than a bundle.
     */
    public static final Translator translator = new Translator(DefaultMessagesFactory.INSTANCE);
    /**
     * MessageBundle receives its 63 texts only by position, so this list and the one below must keep
     * the same length and order. Each messageN here lines up with messageForGeoregian(N - 36); for
     * example message60 and messageForGeoregian24 are both the text about settings someone else
     * just changed. Inserting, dropping or reordering an entry in one list only shifts the meaning
     * of every later entry in that language.
     */
    public static final MessageBundle russianMessages = new MessageBundle(message37, message38, message39, message40, message41, message42, message43, message44, message45, message46, message47, message48, message49, message50, message51, message52, message53, message54, message55, message56, message57, message58, message59, message60, message61, message62, message63, message64, message65, message66, message67, message68, message69, message70, message71, message72, message73, message74, message75, message76, message77, message78, message79, message80, message81, message82, message83, message84, message85, message86, message87, message88, message89, message90, message91, message92, message93, message94, message95, message96, message97, message98, message99);
    /**
     * The last field set during class initialization. Reading this field or russianMessages from
     * another class runs that initialization if it has not yet happened, so the Translator is
     * built first. Reading one of the string constants does not, because its text is copied into
     * the reading class at compile time.
     */
    public static final MessageBundle georgianMessages = new MessageBundle(messageForGeoregian1, messageForGeoregian2, messageForGeoregian3, messageForGeoregian4, messageForGeoregian5, messageForGeoregian6, messageForGeoregian7, messageForGeoregian8, messageForGeoregian9, messageForGeoregian10, messageForGeoregian11, messageForGeoregian12, messageForGeoregian13, messageForGeoregian14, messageForGeoregian15, messageForGeoregian16, messageForGeoregian17, messageForGeoregian18, messageForGeoregian19, messageForGeoregian20, messageForGeoregian21, messageForGeoregian22, messageForGeoregian23, messageForGeoregian24, messageForGeoregian25, messageForGeoregian26, messageForGeoregian27, messageForGeoregian28, messageForGeoregian29, messageForGeoregian30, messageForGeoregian31, messageForGeoregian32, messageForGeoregian33, messageForGeoregian34, messageForGeoregian35, messageForGeoregian36, messageForGeoregian37, messageForGeoregian38, messageForGeoregian39, messageForGeoregian40, messageForGeoregian41, messageForGeoregian42, messageForGeoregian43, messageForGeoregian44, messageForGeoregian45, messageForGeoregian46, messageForGeoregian47, messageForGeoregian48, messageForGeoregian49, messageForGeoregian50, messageForGeoregian51, messageForGeoregian52, messageForGeoregian53, messageForGeoregian54, messageForGeoregian55, messageForGeoregian56, messageForGeoregian57, messageForGeoregian58, messageForGeoregian59, messageForGeoregian60, messageForGeoregian61, messageForGeoregian62, messageForGeoregian63);
}
