/*
 * Returns CognitoTokensSerializer.INSTANCE as the KSerializer for CognitoTokens, with no new
 * object per call.
 */
package com.lanmevia.auth.aws;

import kotlinx.serialization.KSerializer;

import awsserial.CognitoTokensSerializer;

public final class CognitoTokens$Companion {
    public final KSerializer serializer() {
        return CognitoTokensSerializer.INSTANCE;
    }
}
