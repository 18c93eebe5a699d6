/*
 * Returns true only when a BiometricManager exists and reports BIOMETRIC_SUCCESS for
 * BIOMETRIC_STRONG. Any other status returns false.
 */
package com.brivitra.patientengagement.authentication.login.utilities;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;

public final class BiometricUtils {
    private BiometricUtils() {
    }

    /**
     * True when the device can authenticate the user with a strong biometric.
     */
    public static boolean isBiometricAvailable(Context context) {
        BiometricManager biometricManager = context.getSystemService(BiometricManager.class);
        return biometricManager != null && biometricManager.canAuthenticate(
                BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS;
    }
}
