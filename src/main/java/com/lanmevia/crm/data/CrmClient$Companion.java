/*
 * Returns CrmClientSerializer.INSTANCE as CrmClient's KSerializer, the same object per call.
 */
package com.lanmevia.crm.data;

import kotlinx.serialization.KSerializer;

import crmserial.CrmClientSerializer;

public final class CrmClient$Companion {
    public final KSerializer serializer() {
        return CrmClientSerializer.INSTANCE;
    }
}
