/*
 * Returns FlyerSummarySerializer.INSTANCE as FlyerSummary's KSerializer, the same object on every
 * call.
 */
package com.lanmevia.crm.data;

import kotlinx.serialization.KSerializer;

import crmserial.FlyerSummarySerializer;

public final class FlyerSummary$Companion {
    public final KSerializer serializer() {
        return FlyerSummarySerializer.INSTANCE;
    }
}
