package com.jallatec.eas.sdk;

/**
 * Client side of the EAS APIs.
 */
public final class JallaTecApiClient {
    private JallaTecApiClient() {
    }

    /**
     * Told once the API's service is connected and the API is usable (true), or not (false).
     */
    public interface Callback {
        void onAPIReady(boolean isReady);
    }
}
