/*
 * Returns OfflineGrantStoredLanSerializer.INSTANCE as the KSerializer for OfflineGrantClient's
 * StoredLan, the same object on every call.
 */
package com.lanmevia.auth.grant;

import kotlinx.serialization.KSerializer;

import grantserial.OfflineGrantStoredLanSerializer;

public final class OfflineGrantClient$StoredLan$Companion {
    public final KSerializer serializer() {
        return OfflineGrantStoredLanSerializer.INSTANCE;
    }
}
