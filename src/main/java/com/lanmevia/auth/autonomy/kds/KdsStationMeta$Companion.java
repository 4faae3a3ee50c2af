/*
 * Supplies KdsStationMeta's KSerializer by handing back the shared
 * KdsStationMetaSerializer.INSTANCE every time.
 */
package com.lanmevia.auth.autonomy.kds;

import kotlinx.serialization.KSerializer;

import kdsserial.KdsStationMetaSerializer;

public final class KdsStationMeta$Companion {
    public final KSerializer serializer() {
        return KdsStationMetaSerializer.INSTANCE;
    }
}
