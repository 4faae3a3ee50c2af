/*
 * Returns FlyerEventSerializer.INSTANCE, the single shared KSerializer for FlyerEvent, on each
 * call.
 */
package com.lanmevia.crm.data;

import kotlinx.serialization.KSerializer;

import crmserial.FlyerEventSerializer;

public final class FlyerEvent$Companion {
    public final KSerializer serializer() {
        return FlyerEventSerializer.INSTANCE;
    }
}
