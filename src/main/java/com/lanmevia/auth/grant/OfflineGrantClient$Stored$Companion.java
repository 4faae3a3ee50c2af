/*
 * Gives OfflineGrantClient's Stored type its KSerializer by returning the shared
 * OfflineGrantStoredSerializer.INSTANCE.
 */
package com.lanmevia.auth.grant;

import kotlinx.serialization.KSerializer;

import grantserial.OfflineGrantStoredSerializer;

public final class OfflineGrantClient$Stored$Companion {
    public final KSerializer serializer() {
        return OfflineGrantStoredSerializer.INSTANCE;
    }
}
