/*
 * Supplies PushState's KSerializer by handing back the single PushStateSerializer.INSTANCE.
 */
package com.lanmevia.auth.push;

import kotlinx.serialization.KSerializer;

import app.push.PushStateSerializer;

public final class PushState$Companion {
    public final KSerializer serializer() {
        return PushStateSerializer.INSTANCE;
    }
}
