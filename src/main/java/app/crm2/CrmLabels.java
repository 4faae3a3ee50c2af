/*
 * Holds fixed lookup tables that turn uppercase CRM codes into display labels, one table per
 * category (lead status, activity type, menu type) in each of three languages. Every table in a
 * category uses the same set of keys, so a caller can switch language by choosing another table
 * and keep the same code. Each table is built once, when the class loads, through Kotlin's mapOf,
 * so entries keep the order they are written in.
 */
package app.crm2;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.Map;

/**
 * Has no instance members and is abstract, so it is used only through its static fields.
 */
public abstract class CrmLabels {

    /**
     * Keys are the stored lead-status codes and values are the text shown to the user; a code with
     * no entry gives null from get, so callers must handle that case.
     */
    public static final Map<String, String> leadStatusEn = MapsKt.mapOf(new Pair[]{
            new Pair("LEAD", "Lead"),
            new Pair("CONTACTED", "Contacted"),
            new Pair("MEETING_SCHEDULED", "Meeting scheduled"),
            new Pair("DEMO_SENT", "Demo sent"),
            new Pair("STARTER_KIT_DELIVERY", "Starter kit delivery"),
            new Pair("NEGOTIATION", "Negotiation"),
            new Pair("WON", "Won"),
            new Pair("LOST", "Lost"),
            new Pair("WRONG_FORMAT", "Wrong format"),
            new Pair("ON_HOLD", "On hold"),
            new Pair("NOT_EXISTS", "Does not exist")
    });

    /**
     * Activity codes map to labels; the same eight keys appear in the Russian and Georgian tables.
     */
    public static final Map<String, String> activityTypeEn = MapsKt.mapOf(new Pair[]{
            new Pair("CALL", "Call"),
            new Pair("MEETING", "Meeting"),
            new Pair("WHATSAPP", "WhatsApp"),
            new Pair("EMAIL", "Email"),
            new Pair("VISIT", "Visit"),
            new Pair("DELIVERY", "Delivery"),
            new Pair("NOTE", "Note"),
            new Pair("STATUS_CHANGE", "Status change")
    });

    /**
     * Menu-type codes map to labels, with the same four keys used in every language.
     */
    public static final Map<String, String> menuTypeEn = MapsKt.mapOf(new Pair[]{
            new Pair("E_MENU", "Digital menu"),
            new Pair("PRINT_MENU", "Print menu"),
            new Pair("FLYERS", "Flyers"),
            new Pair("MERCH", "Merch")
    });

    /**
     * Must keep exactly the eleven keys of the English status table, or a status will have no
     * label in this language.
     */
    public static final Map<String, String> leadStatusRu = MapsKt.mapOf(new Pair[]{
            new Pair("LEAD", "Лид"),
            new Pair("CONTACTED", "Первый контакт"),
            new Pair("MEETING_SCHEDULED", "Встреча назначена"),
            new Pair("DEMO_SENT", "Демо отправлено"),
            new Pair("STARTER_KIT_DELIVERY", "Доставка стартового комплекта"),
            new Pair("NEGOTIATION", "Переговоры"),
            new Pair("WON", "Сделка"),
            new Pair("LOST", "Отказ"),
            new Pair("WRONG_FORMAT", "Не тот формат"),
            new Pair("ON_HOLD", "Заморожен"),
            new Pair("NOT_EXISTS", "Не существует")
    });

    /**
     * WHATSAPP and EMAIL keep their English text here, matching the other two activity tables.
     */
    public static final Map<String, String> activityTypeRu = MapsKt.mapOf(new Pair[]{
            new Pair("CALL", "Звонок"),
            new Pair("MEETING", "Встреча"),
            new Pair("WHATSAPP", "WhatsApp"),
            new Pair("EMAIL", "Email"),
            new Pair("VISIT", "Визит"),
            new Pair("DELIVERY", "Доставка"),
            new Pair("NOTE", "Заметка"),
            new Pair("STATUS_CHANGE", "Смена статуса")
    });

    /**
     * Russian menu labels, keyed like the other menu tables.
     */
    public static final Map<String, String> menuTypeRu = MapsKt.mapOf(new Pair[]{
            new Pair("E_MENU", "Электронное меню"),
            new Pair("PRINT_MENU", "Печатное меню"),
            new Pair("FLYERS", "Флаеры"),
            new Pair("MERCH", "Мерч")
    });

    /**
     * Georgian status labels; any status code added elsewhere also needs an entry here.
     */
    public static final Map<String, String> leadStatusKa = MapsKt.mapOf(new Pair[]{
            new Pair("LEAD", "ლიდი"),
            new Pair("CONTACTED", "პირველი კონტაქტი"),
            new Pair("MEETING_SCHEDULED", "შეხვედრა დანიშნულია"),
            new Pair("DEMO_SENT", "დემო გაგზავნილია"),
            new Pair("STARTER_KIT_DELIVERY", "სტარტერ კომპლექტის მიწოდება"),
            new Pair("NEGOTIATION", "მოლაპარაკება"),
            new Pair("WON", "გარიგება"),
            new Pair("LOST", "უარი"),
            new Pair("WRONG_FORMAT", "არასწორი ფორმატი"),
            new Pair("ON_HOLD", "გაყინული"),
            new Pair("NOT_EXISTS", "არ არსებობს")
    });

    /**
     * Georgian activity labels, with the same eight keys as the English table.
     */
    public static final Map<String, String> activityTypeKa = MapsKt.mapOf(new Pair[]{
            new Pair("CALL", "ზარი"),
            new Pair("MEETING", "შეხვედრა"),
            new Pair("WHATSAPP", "WhatsApp"),
            new Pair("EMAIL", "Email"),
            new Pair("VISIT", "ვიზიტი"),
            new Pair("DELIVERY", "მიტანა"),
            new Pair("NOTE", "შენიშვნა"),
            new Pair("STATUS_CHANGE", "სტატუსის ცვლილება")
    });

    /**
     * Georgian menu labels, completing the set of four menu codes.
     */
    public static final Map<String, String> menuTypeKa = MapsKt.mapOf(new Pair[]{
            new Pair("E_MENU", "ელექტრონული მენიუ"),
            new Pair("PRINT_MENU", "ბეჭდური მენიუ"),
            new Pair("FLYERS", "ფლაერები"),
            new Pair("MERCH", "მერჩი")
    });
}
