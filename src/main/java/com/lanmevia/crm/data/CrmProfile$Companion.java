/*
 * Gives CrmProfile its KSerializer by returning the shared CrmProfileSerializer.INSTANCE each time
 * it is asked.
 */
package com.lanmevia.crm.data;

import kotlinx.serialization.KSerializer;

import crmserial.CrmProfileSerializer;

public final class CrmProfile$Companion {
    public final KSerializer serializer() {
        return CrmProfileSerializer.INSTANCE;
    }
}
