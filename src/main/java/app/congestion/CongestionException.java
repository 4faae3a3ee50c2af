/*
 * Application exception for congestion-control failures, carrying only a message.
 */
package app.congestion;

import app.failure.AppException;

public final class CongestionException extends AppException {

    /**
     * @param message Human-readable description of the failure.
     */
    public CongestionException(String message) {
        super(message);
    }
}
