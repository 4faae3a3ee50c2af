/*
 * Returns CrmInteractionSerializer.INSTANCE as the KSerializer for CrmInteraction, reused on every
 * call.
 */
package com.lanmevia.crm.data;

import kotlinx.serialization.KSerializer;

import crmserial.CrmInteractionSerializer;

public final class CrmInteraction$Companion {
    public final KSerializer serializer() {
        return CrmInteractionSerializer.INSTANCE;
    }
}
