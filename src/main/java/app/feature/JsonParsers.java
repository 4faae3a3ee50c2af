/*
 * Turns org.json objects into model records for channels, participants, quality samples and queue
 * statistics. Each parser reads fields through JsonFields helpers or the local optDouble and
 * supplies defaults for a few required strings. Each returns null for a null object, except
 * parseParticipant, which returns a record whose fields are all null.
 */
package app.feature;

import app.account.JsonFields;

import model.ChannelInfo;
import model.ParticipantInfo;
import model.QualityInfo;
import model.QueueStats;

import org.json.JSONObject;

public abstract class JsonParsers {
    public static Double optDouble(JSONObject $this$optDouble, String key) {
        // The isNull method of org.json is also true for a missing key, so absent and JSON null
        // both give null, never 0.
        if (!$this$optDouble.has(key) || $this$optDouble.isNull(key)) {
            return null;
        }
        Object opt = $this$optDouble.opt(key);
        Number number = null;
        // Only numeric values count. A string such as "1.5" yields null, while an Integer 3
        // becomes 3.0.
        if (opt instanceof Number) {
            number = (Number) opt;
        }
        if (number != null) {
            return Double.valueOf(number.doubleValue());
        }
        return null;
    }

    public static ChannelInfo parseChannel(JSONObject obj) {
        if (obj == null) {
            return null;
        }
        String stringOrNull = JsonFields.optNonEmptyString(obj, "channelId");
        // Without a channelId there is no channel, so null comes back even when the other fields
        // are present.
        if (stringOrNull == null) {
            return null;
        }
        String stringOrNull2 = JsonFields.optNonEmptyString(obj, "kind");
        String extension = JsonFields.optNonEmptyString(obj, "extension");
        String name = JsonFields.optNonEmptyString(obj, "name");
        String state = JsonFields.optNonEmptyString(obj, "state");
        // kind falls back to "unknown" and state to "dialing"; extension, name and connectionKind
        // may stay null.
        return new ChannelInfo(stringOrNull, stringOrNull2 == null ? "unknown" : stringOrNull2, extension, name, state == null ? "dialing" : state, JsonFields.optTimestampMillis(obj, "ringingAt"), JsonFields.optTimestampMillis(obj, "answeredAt"), JsonFields.optNonEmptyString(obj, "connectionKind"));
    }

    public static ParticipantInfo parseParticipant(JSONObject obj) {
        // A null obj still yields a ParticipantInfo, with all four fields null.
        return new ParticipantInfo(obj != null ? JsonFields.optNonEmptyString(obj, "kind") : null, obj != null ? JsonFields.optNonEmptyString(obj, "number") : null, obj != null ? JsonFields.optNonEmptyString(obj, "name") : null, obj != null ? JsonFields.optNonEmptyString(obj, "extension") : null);
    }

    public static QualityInfo parseQuality(JSONObject obj) {
        if (obj == null) {
            return null;
        }
        String stringOrNull = JsonFields.optNonEmptyString(obj, "kind");
        // kind falls back to "other"; lossPct and jitterMs are null when they are missing or not
        // numbers.
        return new QualityInfo(stringOrNull == null ? "other" : stringOrNull, optDouble(obj, "lossPct"), optDouble(obj, "jitterMs"), JsonFields.optNonEmptyString(obj, "level"));
    }

    public static QueueStats parseQueueStats(JSONObject obj) {
        if (obj == null) {
            return null;
        }
        // slaJudgeable defaults to false when absent. Percentages and averages go through
        // optDouble, and counts and seconds through JsonFields.optInt.
        return new QueueStats(JsonFields.optInt(obj, "offered"), JsonFields.optInt(obj, "answered"), JsonFields.optInt(obj, "missed"), JsonFields.optInt(obj, "abandoned"), optDouble(obj, "slaPct"), obj.optBoolean("slaJudgeable", false), JsonFields.optInt(obj, "asaSec"), JsonFields.optInt(obj, "maxWaitSec"), JsonFields.optInt(obj, "ai"), JsonFields.optInt(obj, "outbound"), JsonFields.optInt(obj, "csatCount"), optDouble(obj, "csatAvg"), JsonFields.optInt(obj, "slaSec"), JsonFields.optInt(obj, "targetPct"));
    }
}
