/*
 * Returns KdsCooksStateSerializer.INSTANCE, the one shared KSerializer for KdsCooksState, on each
 * call.
 */
package com.lanmevia.auth.autonomy.kds;

import kotlinx.serialization.KSerializer;

import kdsserial.KdsCooksStateSerializer;

public final class KdsCooksState$Companion {
    public final KSerializer serializer() {
        return KdsCooksStateSerializer.INSTANCE;
    }
}
