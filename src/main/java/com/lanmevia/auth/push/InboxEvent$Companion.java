/*
 * Returns InboxEventSerializer.INSTANCE as the KSerializer for InboxEvent, reusing one shared
 * object per call.
 */
package com.lanmevia.auth.push;

import kotlinx.serialization.KSerializer;

import app.push.InboxEventSerializer;

public final class InboxEvent$Companion {
    public final KSerializer serializer() {
        return InboxEventSerializer.INSTANCE;
    }
}
