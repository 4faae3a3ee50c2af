/*
 * Gives ContactChannel its KSerializer by handing back the shared
 * ContactChannelSerializer.INSTANCE every time.
 */
package com.lanmevia.crm.data;

import kotlinx.serialization.KSerializer;

import app.crm.ContactChannelSerializer;

public final class ContactChannel$Companion {
    public final KSerializer serializer() {
        return ContactChannelSerializer.INSTANCE;
    }
}
