/*
 * Fixed reference lists for lead tracking: eleven lead statuses, a color value per status, four
 * menu types, seven activity types and eleven contact channel types, all built once when the class
 * loads.
 */
package app.crm;

import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class LeadConstants {
    public static final List leadStatuses;

    /** The lead statuses under the name the status pickers read. */
    public static final List<String> statuses;
    
    public static final Map<String, Long> statusColors;
    
    public static final List menuTypes;

    /** The services a client can take (the create form's options): the menu types. */
    public static final List<String> options;
    
    public static final List activityTypes;
    
    public static final List channelTypes;
    
    static {
        List values = CollectionsKt.listOf(new String[]{"LEAD", "CONTACTED", "MEETING_SCHEDULED", "DEMO_SENT", "STARTER_KIT_DELIVERY", "NEGOTIATION", "WON", "LOST", "WRONG_FORMAT", "ON_HOLD", "NOT_EXISTS"});
        leadStatuses = values;
        statuses = values;
        // Keys here are the same eleven strings as leadStatuses, so adding or renaming a status
        // needs a matching change in both places.
        Map colors = MapsKt.mapOf(new Pair[]{new Pair("LEAD", 4287931320L), new Pair("CONTACTED", 4284524026L), new Pair("MEETING_SCHEDULED", 4289170426L), new Pair("DEMO_SENT", 4294210230L), new Pair("STARTER_KIT_DELIVERY", 4294677052L), new Pair("NEGOTIATION", 4294626325L), new Pair("WON", 4280468830L), new Pair("LOST", 4293870660L), new Pair("WRONG_FORMAT", 4294538006L), new Pair("ON_HOLD", 4285231744L), new Pair("NOT_EXISTS", 4280166715L)});
        statusColors = colors;
        values = CollectionsKt.listOf(new String[]{"E_MENU", "PRINT_MENU", "FLYERS", "MERCH"});
        menuTypes = values;
        options = values;
        values = CollectionsKt.listOf(new String[]{"CALL", "MEETING", "WHATSAPP", "EMAIL", "VISIT", "DELIVERY", "NOTE"});
        activityTypes = values;
        // Channel values are lowercase while the other lists are uppercase, so comparisons against
        // them must match that case.
        values = CollectionsKt.listOf(new String[]{"phone", "email", "whatsapp", "telegram", "viber", "facebook", "instagram", "linkedin", "tiktok", "website", "other"});
        channelTypes = values;
    }
}
