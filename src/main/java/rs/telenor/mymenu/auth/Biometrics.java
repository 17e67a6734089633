/*
 * Bridges the device's biometric API to the engine's FEBiometric interface. getStatus reports
 * whether weak biometrics can be used, reading the static activity field. authenticate shows a
 * prompt on the activity it is given and routes the outcome to one of three statements.
 */
package rs.telenor.mymenu.auth;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.quavelia.frontengine.core.auth.BiometricInfo;
import com.quavelia.frontengine.core.auth.FEBiometric;
import com.quavelia.frontengine.core.util.execution.CustomStatement;

import rs.telenor.mymenu.MainActivity;
import rs.telenor.mymenu.R;

/**
 * The device's biometric check: whether it can be used, and one authentication.
 */
public class Biometrics implements FEBiometric {
    /**
     * Static and shared; getStatus reads it, so it must be set before getStatus is called.
     * authenticate uses its own parameter instead.
     */
    public static MainActivity activity;

    /**
     * available is true only for BIOMETRIC_SUCCESS. The message text singles out the no-enrollment
     * result and uses the unavailable text for every other result code, success included.
     */
    public BiometricInfo getStatus() {
        BiometricInfo info = new BiometricInfo();
        int result = BiometricManager.from(activity).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);
        info.available = result == BiometricManager.BIOMETRIC_SUCCESS;
        info.message = activity.getString(result == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED ? R.string.biometric_none_enrolled : R.string.biometric_unavailable);
        return info;
    }

    /**
     * Success runs with the result; an error runs cancel when the user dismissed the prompt,
     * failure otherwise; a rejected finger or face leaves the prompt open and runs failure.
     */
    public static void authenticate(MainActivity activity, CustomStatement success, CustomStatement failure, CustomStatement cancel) {
        // Callbacks run on the main executor, so the statements they call may touch views
        // directly.
        BiometricPrompt prompt = new BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                success.accept(result);
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // Three codes count as the user backing out: a user cancel, the negative button
                // and a system cancel. Every other error code goes to failure.
                if (errorCode == BiometricPrompt.ERROR_USER_CANCELED || errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON || errorCode == BiometricPrompt.ERROR_CANCELED) {
                    cancel.accept(errString);
                } else {
                    failure.accept(errString);
                }
            }

            @Override
            public void onAuthenticationFailed() {
                failure.accept(null);
            }
        });
        // Only biometric authenticators are allowed here, so the PromptInfo builder requires the
        // negative button text; build throws without it.
        prompt.authenticate(new BiometricPrompt.PromptInfo.Builder()
                .setTitle(activity.getString(R.string.biometric_title))
                .setNegativeButtonText(activity.getString(R.string.biometric_cancel))
                .build());
    }
}
