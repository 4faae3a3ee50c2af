/*
 * Holds the board's user-facing text as two fixed bundles, Georgian and Russian, each built once
 * as a BoardStrings from a long positional argument list, plus one shared Translator. Everything
 * lives in static final fields, so the bundles and the translator are created when the class is
 * first initialised and are then read wherever the board needs a label, hint or error message. The
 * two bundles have to stay aligned entry for entry, because a BoardStrings is built purely by
 * position. The translator is built from DefaultStringsFactory.INSTANCE, not from either bundle,
 * so changing the lists here does not reach it.
 */
package app.locale;

import translation.Translator;

/**
 * Declared abstract and given only static members, so it serves as a holder and is never
 * constructed directly. Its members are reached through the class name.
 */
public abstract class CallStatusStrings {

    /**
     * Georgian bundle, with 110 arguments passed in a fixed order that must match the BoardStrings
     * constructor's parameter order. Nothing but position ties each string to its slot, so
     * inserting, removing or swapping one entry moves every later string into the wrong slot
     * without any compile error. Any such change has to be made at the same position in the
     * Russian list too. Brace tokens such as {sec}, {day}, {time}, {names}, {line}, {mode}, {name}
     * and {n} are kept verbatim, untranslated, because whatever fills them in matches on those
     * exact names. Translating a token would leave it unreplaced in the displayed text. The limits
     * 2000 and 80 inside two of the messages are literal text, so if the length rules they
     * describe change, both languages need editing by hand.
     */
    public static final BoardStrings georgianTexts =
            new BoardStrings(
                    "კედელი",
                    "პულტი",
                    "დღეს, {day}",
                    "განახლდა {sec} წმ-ის წინ",
                    "მონაცემები მოძველებულია",
                    "ატს-დან ახალი მონაცემები არ არის {sec} წმ. ქმედებები მიუწვდომელია, სანამ კავშირი არ აღდგება.",
                    "მონაცემები არ არის",
                    "ატს-ს ჯერ არ გამოუგზავნია მონაცემები. ეს არ ნიშნავს „ყველა თავისუფალია“.",
                    "ელოდებიან",
                    "ყველაზე დიდხანს ელოდება",
                    "მზად არიან პასუხისთვის",
                    "დღეს გამოტოვებული",
                    "მიღებული",
                    "ლოდინისას გათიშეს",
                    "მომსახურების დონე",
                    "პასუხის საშუალო დრო",
                    "შეფასება",
                    "გამავალი",
                    "—",
                    "მთელ ეკრანზე",
                    "ეკრანი არ ჩაქრეს",
                    "შეჯამება",
                    "ზარები ახლა",
                    "ახლა ზარები არ არის",
                    "თანამშრომლები",
                    "სხვა თანამშრომლები",
                    "რიგები",
                    "რიგები არ არის",
                    "ელოდება {time}",
                    "საუბარი {time}",
                    "რეკავს: {names}",
                    "ხაზი: {line}",
                    "კავშირი კარგია",
                    "კავშირი ცუდია",
                    "ქმედებები",
                    "მზადაა",
                    "პაუზა",
                    "პაუზის მიზეზი",
                    "არ შემაწუხოთ",
                    "რეზერვის გამოძახება",
                    "რეზერვის თანამშრომლებს სთხოვენ ზარების მიღებას.",
                    "ვაგზავნით…",
                    "მიღებულია, ველოდებით ატს-ს",
                    "ატს-მა გამოიყენა",
                    "არ გამოყენებულა: {reason}",
                    "მხოლოდ ნახვა: თანამშრომლების სტატუსის შეცვლა არ შეგიძლიათ.",
                    "ზარის შემდეგ",
                    "დამრეკი",
                    "ზარის მოსმენა",
                    "მოსმენა",
                    "თანამშრომლისთვის კარნახი",
                    "საუბარში ჩართვა",
                    "ატს დარეკავს ამ ტელეფონზე. უპასუხეთ, რომ მოსმენა დაიწყოთ.",
                    "ეს ტელეფონი ახლა არ არის დაკავშირებული ატს-თან",
                    "ახლა სხვა საუბარში ხართ",
                    "თქვენს ატს-ს ჯერ არ აქვს ტელეფონზე მოსმენის მხარდაჭერა",
                    "მოსმენა გამორთულია კომპანიის წესებით ან ქვეყნის კანონით",
                    "მოსმენა: {mode}",
                    "ატს რეკავს ამ ტელეფონზე. უპასუხეთ, რომ დაიწყოთ.",
                    "ვაჩერებთ…",
                    "მოსმენა დასრულდა",
                    "ეს ზარი უკვე დასრულდა",
                    "ატს-ის ზარს არ უპასუხეს. მოსმენა არ დაწყებულა.",
                    "კარნახი და ჩართვა ხელმისაწვდომია, როცა თანამშრომელი უკვე საუბრობს",
                    "ამ ზარს უკვე უსმენთ",
                    "ჯერ შეაჩერეთ მიმდინარე მოსმენა",
                    "მოსმენის შეჩერება",
                    "ჩემი ზარის დასრულება და მოსმენა",
                    "თქვენი მიმდინარე ზარი დასრულდება.",
                    "თანამშრომელი გაგიგონებთ, დამრეკი — არა.",
                    "გაგიგონებენ თანამშრომელიც და დამრეკიც.",
                    "არ ჩაკეცოთ აპი, სანამ ატს არ დარეკავს.",
                    "თავში გადატანა",
                    "ჩემი რიგის გაუქმება",
                    "გადაათრიეთ რიგის შესაცვლელად",
                    "დააჭირეთ ≡-ს და გადაათრიეთ რიგის შესაცვლელად. რიგი მხოლოდ თქვენია და მოქმედებს კოლეგების ყველა სიაში.",
                    "ნომრის ბარათის გახსნა",
                    "ნომრის ბარათი",
                    "ლოკაციის სატელეფონო წიგნი",
                    "სახელი ლოკაციის ტელეფონებისთვის",
                    "ამ სახელს ლოკაციის ტელეფონები აჩვენებს ამ ნომრიდან შემდეგ ზარზე. კლიენტის ბარათში სახელი არ იცვლება.",
                    "აღწერა",
                    "შენახვა",
                    "ცვლილებების გაუქმება",
                    "შენახულია. ლოკაციის ტელეფონები ახალ სახელს აჩვენებს",
                    "წიგნიდან ამოღება",
                    "ლოკაციის ტელეფონები ამ ნომრისთვის ამ სახელს აღარ აჩვენებს.",
                    "ნომერი ამოღებულია ლოკაციის სატელეფონო წიგნიდან",
                    "ნომერი ლოკაციის სატელეფონო წიგნში არ არის",
                    "შემომავალ ზარზე გამოჩნდება: {name}",
                    "სახელი საერთოა კონტაქტის ყველა ნომრისთვის ({n})",
                    "შეცვალა: {name}",
                    "კლიენტის ბარათში სახელი CRM-ში იცვლება",
                    "სახელის შეცვლა შეუძლიათ მფლობელს და თანამშრომლებს, რომლებსაც ზარებში ან ტელეფონიაში რედაქტირების უფლება აქვთ",
                    "ზარები ამ ნომრით",
                    "მხოლოდ ზარები თქვენი მონაწილეობით",
                    "ზარების ჟურნალზე წვდომა არ გაქვთ. ზარების რაოდენობა კლიენტის ბარათშია",
                    "ამ ნომრით ზარები ჯერ არ ყოფილა",
                    "ადრინდელი ზარების ჩვენება",
                    "ყველაფერი არ ჩაიტვირთა — მონაცემები შეიძლება არასრული იყოს",
                    "ამ ნომრის ბარათზე წვდომა არ გაქვთ",
                    "ლოკაციის სატელეფონო წიგნის შეცვლის უფლება არ გაქვთ",
                    "ზარებზე მხოლოდ ნახვის წვდომა გაქვთ",
                    "აღწერა 2000 სიმბოლოზე გრძელია",
                    "სახელი 80 სიმბოლოზე გრძელია",
                    "შეიყვანეთ სახელი — მის გარეშე აღწერა არ შეინახება",
                    "ლოკაციის სატელეფონო წიგნი სავსეა",
                    "ამ ნომრის წიგნში დამატება შეუძლებელია",
                    "ინტერნეტი არ არის. ცვლილებები არ შეინახა",
                    "შენახვა ვერ მოხერხდა. სცადეთ თავიდან"
            );
    /**
     * Russian bundle, built exactly like the Georgian one and also holding 110 entries. Each
     * position carries the same meaning in both lists. For example, the fourth argument is the
     * freshness line in each language, and both keep {sec} as a literal token. The nineteenth
     * argument is a single dash in both lists, so that slot is the same in either language and
     * needs no translation. Entries that name a placeholder must use the same token spelling as
     * their Georgian counterpart, for instance "Ждёт {time}" against "ელოდება {time}". When adding
     * a parameter to BoardStrings, append or insert the new string here and in the Georgian list
     * at the same position, and keep the counts equal. Otherwise one language would silently show
     * the other's label or a neighbouring message. Some Russian entries cover both grammatical
     * genders in one string, such as "Изменил(а)", because a single fixed string serves every
     * reader.
     */
    public static final BoardStrings russianTexts =
            new BoardStrings(
                    "Стена",
                    "Пульт",
                    "Сегодня, {day}",
                    "Обновлено {sec} с назад",
                    "Данные устарели",
                    "От АТС нет свежих данных {sec} с. Действия недоступны, пока связь не вернётся.",
                    "Нет данных",
                    "АТС ещё не прислала сводку. Это не «все свободны».",
                    "Ждут",
                    "Дольше всех ждёт",
                    "Готовы ответить",
                    "Пропущено сегодня",
                    "Принято",
                    "Положили трубку в ожидании",
                    "Уровень сервиса",
                    "Среднее время ответа",
                    "Оценка",
                    "Исходящие",
                    "—",
                    "На весь экран",
                    "Не гасить экран",
                    "Сводка",
                    "Звонки сейчас",
                    "Сейчас звонков нет",
                    "Сотрудники",
                    "Ещё сотрудники",
                    "Очереди",
                    "Очередей нет",
                    "Ждёт {time}",
                    "Разговор {time}",
                    "Звонит у: {names}",
                    "Линия: {line}",
                    "Связь хорошая",
                    "Связь плохая",
                    "Действия",
                    "Готов",
                    "Пауза",
                    "Причина паузы",
                    "Не беспокоить",
                    "Позвать резерв",
                    "Сотрудников резерва попросят принимать звонки.",
                    "Отправляем…",
                    "Принято, ждём АТС",
                    "АТС применила",
                    "Не применено: {reason}",
                    "Только просмотр: менять статус сотрудников вы не можете.",
                    "После звонка",
                    "Звонящий",
                    "Прослушать звонок",
                    "Слушать",
                    "Подсказать сотруднику",
                    "Подключиться к разговору",
                    "АТС позвонит на этот телефон. Ответьте, чтобы начать прослушивание.",
                    "Этот телефон сейчас не подключён к АТС",
                    "Вы сейчас в другом разговоре",
                    "Ваша АТС пока не поддерживает прослушивание на телефоне",
                    "Прослушивание выключено правилами компании или законом страны",
                    "Прослушивание: {mode}",
                    "АТС звонит на этот телефон. Ответьте, чтобы начать.",
                    "Останавливаем…",
                    "Прослушивание завершено",
                    "Этот звонок уже закончился",
                    "Звонок АТС не приняли. Прослушивание не началось.",
                    "Подсказать или подключиться можно, когда сотрудник уже разговаривает",
                    "Вы уже слушаете этот звонок",
                    "Сначала остановите текущее прослушивание",
                    "Остановить прослушивание",
                    "Завершить мой звонок и слушать",
                    "Ваш текущий звонок будет завершён.",
                    "Вас услышит сотрудник, звонящий — нет.",
                    "Вас услышат и сотрудник, и звонящий.",
                    "Не сворачивайте приложение, пока АТС не позвонит.",
                    "В начало",
                    "Сбросить мой порядок",
                    "Перетащите, чтобы изменить порядок",
                    "Удерживайте ≡ и перетащите, чтобы изменить порядок. Порядок — только ваш, он действует во всех списках коллег.",
                    "Открыть карточку номера",
                    "Карточка номера",
                    "Книга точки",
                    "Название для телефонов точки",
                    "Это название покажут телефоны точки при следующем звонке с этого номера. Имя в карточке клиента не меняется.",
                    "Описание",
                    "Сохранить",
                    "Вернуть как было",
                    "Сохранено. Телефоны точки покажут новое название",
                    "Убрать из книги",
                    "Телефоны точки перестанут показывать это название для номера.",
                    "Номер убран из книги точки",
                    "Номера нет в книге точки",
                    "На входящем покажется: {name}",
                    "Название общее для всех номеров контакта ({n})",
                    "Изменил(а): {name}",
                    "Имя в карточке клиента меняется в CRM",
                    "Менять название могут владелец и сотрудники с правом «Изменение» в звонках или телефонии",
                    "Звонки с этим номером",
                    "Только звонки с вашим участием",
                    "У вас нет доступа к журналу звонков. Число звонков — в карточке клиента",
                    "Звонков с этим номером пока нет",
                    "Показать более ранние",
                    "Загрузилось не всё — данные могут быть неполными",
                    "Нет доступа к карточке этого номера",
                    "Нет права менять книгу точки",
                    "Доступ к звонкам у вас только на просмотр",
                    "Описание длиннее 2000 знаков",
                    "Название длиннее 80 знаков",
                    "Введите название — без него описание не сохранить",
                    "Книга точки заполнена",
                    "Этот номер нельзя добавить в книгу",
                    "Нет интернета. Изменения не сохранены",
                    "Не удалось сохранить. Попробуйте ещё раз"
            );

    /**
     * Single shared Translator, created from DefaultStringsFactory.INSTANCE during static
     * initialisation. Java runs static initialisers in textual order, so this one runs after both
     * bundles exist, but the constructor call shown does not take either bundle. A maintainer who
     * wants this translator to reflect the lists above cannot rely on this declaration to link
     * them. Because the field is static final, every caller shares the same instance for the life
     * of the class, and it cannot be reassigned to switch language at run time.
     */
    public static final Translator formatter = new Translator(DefaultStringsFactory.INSTANCE);
}
