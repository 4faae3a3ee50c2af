/*
 * Gives FlyerMeta its KSerializer by returning the shared FlyerMetaSerializer.INSTANCE.
 */
package com.lanmevia.crm.data;

import kotlinx.serialization.KSerializer;

import crmserial.FlyerMetaSerializer;

public final class FlyerMeta$Companion {
    public final KSerializer serializer() {
        return FlyerMetaSerializer.INSTANCE;
    }
}
