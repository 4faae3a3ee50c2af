/*
 * Gives InboxEvent's Scope its KSerializer by returning the shared
 * InboxEventScopeSerializer.INSTANCE every time.
 */
package com.lanmevia.auth.push;

import kotlinx.serialization.KSerializer;

import app.push.InboxEventScopeSerializer;

public final class InboxEvent$Scope$Companion {
    public final KSerializer serializer() {
        return InboxEventScopeSerializer.INSTANCE;
    }
}
