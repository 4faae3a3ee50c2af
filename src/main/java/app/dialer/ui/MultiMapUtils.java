/*
 * Small map helpers. One appends a map of lists into a MultiMap. One picks a 32-bit half of a
 * packed IntSize by orientation. One rebuilds a MultiMap as an ImmutableMultiMap over a read-only,
 * insertion-ordered map.
 */
package app.dialer.ui;

import collections.CollectionUtil;
import collections.MapCapacityKt;
import collections.MapFactory;

import androidx.compose.foundation.gestures.Orientation;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.compose.ui.unit.IntSize;

import multimap.ImmutableMultiMap;
import multimap.MultiMap;

public abstract class MultiMapUtils {
    public static final void copyListsInto(MultiMap multiMap, Map map) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // Values must be Lists; any other non-null value fails here with a ClassCastException.
            multiMap.appendAll(entry.getKey(), (List) entry.getValue());
        }
    }

    public static final int getOrientationOffset(IntSize intSize, Orientation orientation) {
        long value;
        // the packed long holds two 32-bit halves
        if (orientation == Orientation.Vertical) {
            // Vertical takes the low half and any other orientation takes the high half. For
            // packedSize 0x0000006400000032, Vertical gives 50 and Horizontal gives 100.
            value = (long) ((int) (intSize.packedSize & 4294967295L));
        } else {
            value = (long) ((int) (intSize.packedSize >> 32));
        }
        return (int) value;
    }

    public static final ImmutableMultiMap toImmutableMap(MultiMap multiMap) {
        // The map is presized from the entry count and, as a LinkedHashMap, keeps the multimap's
        // entry order.
        Map map = new LinkedHashMap(MapCapacityKt.mapCapacity(multiMap.size()));
        for (Map.Entry entry : (Set<Map.Entry>) multiMap.entrySet()) {
            map.put(entry.getKey(), CollectionUtil.toList((List) entry.getValue()));
        }
        Map readOnly = MapFactory.toReadOnlyMap(map);
        return new ImmutableMultiMap(readOnly);
    }
}
