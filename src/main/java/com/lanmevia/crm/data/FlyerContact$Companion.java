/*
 * Supplies FlyerContact's KSerializer by handing back the shared FlyerContactSerializer.INSTANCE
 * on every call.
 */
package com.lanmevia.crm.data;

import kotlinx.serialization.KSerializer;

import crmserial.FlyerContactSerializer;

public final class FlyerContact$Companion {
    public final KSerializer serializer() {
        return FlyerContactSerializer.INSTANCE;
    }
}
