/*
 * Returns StorageSessionResponseSerializer.INSTANCE, the single shared KSerializer for
 * StorageSessionBroker's SessionResponse type, on each call.
 */
package com.lanmevia.auth.aws;

import kotlinx.serialization.KSerializer;

import awsserial.StorageSessionResponseSerializer;

public final class StorageSessionBroker$SessionResponse$Companion {
    public final KSerializer serializer() {
        return StorageSessionResponseSerializer.INSTANCE;
    }
}
