package threeds;

import org.emvco.threeds.core.TransStatus;

/**
 * Stand-in for the 3-D Secure SDK's AuthenticationListener (not served by any registry): the
 * outcome of one authentication, reported with the 3DS Server transaction ID.
 */
public interface AuthenticationListener {
    void onAuthSucceeded(String threeDSServerTransID, TransStatus transStatus);

    void onAuthFailed(String threeDSServerTransID, TransStatus transStatus);

    void onDecoupledAuth(String threeDSServerTransID, TransStatus transStatus);

    void onAuthCancelled(String threeDSServerTransID);

    void onAuthError(String threeDSServerTransID, Exception exception);
}
