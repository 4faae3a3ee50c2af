/*
 * Returns InboxPageSerializer.INSTANCE, the shared KSerializer for InboxPage, on each call.
 */
package com.lanmevia.auth.push;

import kotlinx.serialization.KSerializer;

import app.push.InboxPageSerializer;

public final class InboxPage$Companion {
    public final KSerializer serializer() {
        return InboxPageSerializer.INSTANCE;
    }
}
