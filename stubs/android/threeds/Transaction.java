package threeds;

import android.app.Activity;
import android.app.ProgressDialog;

import org.emvco.threeds.core.ChallengeParameters;

/**
 * Stand-in for the 3-D Secure SDK's Transaction interface (not served by any registry): one
 * authentication, from the authentication request parameters to the challenge.
 */
public interface Transaction {
    AuthRequestParameters createAuthenticationRequest();

    void startChallenge(Activity currentActivity, ChallengeParameters challengeParameters,
                        ChallengeStatusListener challengeStatusReceiver, int timeout);

    ProgressDialog createProgressDialog(Activity activity);

    void close();
}
