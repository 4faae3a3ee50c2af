/*
 * Gives KdsCookSession's kotlinx serializer by returning the shared
 * KdsCookSessionSerializer.INSTANCE on every call.
 */
package com.lanmevia.auth.autonomy.kds;

import kotlinx.serialization.KSerializer;

import kdsserial.KdsCookSessionSerializer;

public final class KdsCookSession$Companion {
    public final KSerializer serializer() {
        return KdsCookSessionSerializer.INSTANCE;
    }
}
