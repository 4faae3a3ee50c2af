/*
 * Supplies the KSerializer for StorageSessionBroker's SessionCredentials by returning the shared
 * StorageSessionCredentialsSerializer.INSTANCE on every call.
 */
package com.lanmevia.auth.aws;

import kotlinx.serialization.KSerializer;

import awsserial.StorageSessionCredentialsSerializer;

public final class StorageSessionBroker$SessionCredentials$Companion {
    public final KSerializer serializer() {
        return StorageSessionCredentialsSerializer.INSTANCE;
    }
}
