/*
 * Static helper that hands an authenticator bitmask straight to a BiometricPrompt.Builder.
 */
package hype;

import android.hardware.biometrics.BiometricPrompt;

public abstract class BiometricAuthenticators {
    public static void setAllowedAuthenticators(BiometricPrompt.Builder builder,
                                                int authenticators) {
        builder.setAllowedAuthenticators(authenticators);
    }
}
