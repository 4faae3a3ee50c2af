/*
 * Gives BrowserHandoff's Payload its KSerializer by returning the shared
 * BrowserHandoffPayloadSerializer.INSTANCE on each call.
 */
package com.lanmevia.auth.social;

import kotlinx.serialization.KSerializer;

import socialserial.BrowserHandoffPayloadSerializer;

public final class BrowserHandoff$Payload$Companion {
    public final KSerializer serializer() {
        return BrowserHandoffPayloadSerializer.INSTANCE;
    }
}
