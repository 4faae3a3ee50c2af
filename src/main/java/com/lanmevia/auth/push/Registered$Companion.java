/*
 * Returns RegisteredSerializer.INSTANCE as the KSerializer for Registered, the same object on
 * every call.
 */
package com.lanmevia.auth.push;

import kotlinx.serialization.KSerializer;

import pushserial.RegisteredSerializer;

public final class Registered$Companion {
    public final KSerializer serializer() {
        return RegisteredSerializer.INSTANCE;
    }
}
