/*
 * Wraps one AuthRepository supplied at construction in a final field that never changes
 * afterwards.
 */
package app.crm;

import auth.AuthRepository;
import auth.AuthRepositoryCompanion;

public final class AppConfigHolder {
    public final AuthRepository config;
    
    static {
        // Touches the companion so AuthRepository is initialized with this class.
        AuthRepositoryCompanion companion = AuthRepository.Companion;
    }

    /**
     * The reference is stored as given; no check is made for null.
     */
    public AppConfigHolder(AuthRepository config) {
        this.config = config;
    }
}
