/*
 * Supplies CrmContact's KSerializer by returning the single shared CrmContactSerializer.INSTANCE
 * on each call.
 */
package com.lanmevia.crm.data;

import kotlinx.serialization.KSerializer;

import crmserial.CrmContactSerializer;

public final class CrmContact$Companion {
    public final KSerializer serializer() {
        return CrmContactSerializer.INSTANCE;
    }
}
