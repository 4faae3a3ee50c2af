/*
 * Returns PendingSocialSerializer.INSTANCE as PendingSocial's KSerializer, reusing one shared
 * object every time.
 */
package com.lanmevia.auth.social;

import socialserial.PendingSocialSerializer;

import kotlinx.serialization.KSerializer;

public final class PendingSocial$Companion {
    public final KSerializer serializer() {
        return PendingSocialSerializer.INSTANCE;
    }
}
