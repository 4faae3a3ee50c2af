/*
 * Supplies AdminCodeRecord's KSerializer by returning the shared
 * AdminCodeRecordSerializer.INSTANCE on every call.
 */
package com.lanmevia.crm.data;

import kotlinx.serialization.KSerializer;

import crmserial.AdminCodeRecordSerializer;

public final class AdminCodeRecord$Companion {
    public final KSerializer serializer() {
        return AdminCodeRecordSerializer.INSTANCE;
    }
}
