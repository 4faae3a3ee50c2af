/*
 * Context element type whose shared KEY is one ProviderKey instance, created at class load.
 */
package app.config;

import coroutines.ContextElement;

public final class DefaultProvider implements ContextElement {
    public static final ProviderKey KEY = new ProviderKey();
}
