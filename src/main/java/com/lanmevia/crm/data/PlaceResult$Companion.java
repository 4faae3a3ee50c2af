/*
 * Supplies PlaceResult's KSerializer by handing back the one shared PlaceResultSerializer.INSTANCE
 * each time.
 */
package com.lanmevia.crm.data;

import kotlinx.serialization.KSerializer;

import crmserial.PlaceResultSerializer;

public final class PlaceResult$Companion {
    public final KSerializer serializer() {
        return PlaceResultSerializer.INSTANCE;
    }
}
