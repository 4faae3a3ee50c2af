/*
 * Returns BusinessCardDataSerializer.INSTANCE, the one shared KSerializer for BusinessCardData, on
 * each call.
 */
package com.lanmevia.crm.data;

import kotlinx.serialization.KSerializer;

import crmserial.BusinessCardDataSerializer;

public final class BusinessCardData$Companion {
    public final KSerializer serializer() {
        return BusinessCardDataSerializer.INSTANCE;
    }
}
