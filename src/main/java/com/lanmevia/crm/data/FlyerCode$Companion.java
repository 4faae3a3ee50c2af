/*
 * Returns FlyerCodeSerializer.INSTANCE as FlyerCode's KSerializer, one shared object per call.
 */
package com.lanmevia.crm.data;

import kotlinx.serialization.KSerializer;

import crmserial.FlyerCodeSerializer;

public final class FlyerCode$Companion {
    public final KSerializer serializer() {
        return FlyerCodeSerializer.INSTANCE;
    }
}
