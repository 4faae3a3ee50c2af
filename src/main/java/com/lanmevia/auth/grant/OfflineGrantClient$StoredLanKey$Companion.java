/*
 * Supplies OfflineGrantClient's StoredLanKey serializer by handing back the one shared
 * OfflineGrantStoredLanKeySerializer.INSTANCE each time.
 */
package com.lanmevia.auth.grant;

import kotlinx.serialization.KSerializer;

import grantserial.OfflineGrantStoredLanKeySerializer;

public final class OfflineGrantClient$StoredLanKey$Companion {
    public final KSerializer serializer() {
        return OfflineGrantStoredLanKeySerializer.INSTANCE;
    }
}
