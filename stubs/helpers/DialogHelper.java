/*
 * Stand-in for the ad and billing SDK's screens, which are not served. It shows no ads and sells
 * nothing: each screen is a plain dialog that says what it stands for, and premium is never held.
 */
package helpers;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public final class DialogHelper {

    private static boolean premium = false;

    private DialogHelper() {
    }

    public static boolean hasPremium() {
        return premium;
    }

    public static void showHappyMoment(Activity activity, int delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!activity.isFinishing()) {
                show(activity, "Rate this app", "Stand-in for the SDK's rating prompt.");
            }
        }, delayMillis);
    }

    /** The stand-in shows no ad when the app comes back, so there is nothing to skip. */
    public static void ignoreNextAppStart() {
    }

    /** True when the screen may close: the stand-in has no exit ad to show first. */
    public static boolean handleBackPress(Activity activity) {
        return true;
    }

    public static void showPremiumOffering(Activity activity, String source) {
        show(activity, "Get premium", "Stand-in for the SDK's premium offer (" + source + "): purchases are not available.");
    }

    public static void showRateDialog(FragmentManager fragmentManager) {
        new RateDialog().show(fragmentManager, "rate_dialog");
    }

    public static void showPrivacyPolicy(Activity activity) {
        show(activity, "Privacy policy", "Stand-in for the SDK's privacy policy page.");
    }

    private static void show(Activity activity, String title, String message) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static class RateDialog extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(requireContext())
                    .setTitle("Rate this app")
                    .setMessage("Stand-in for the SDK's rating dialog.")
                    .setPositiveButton(android.R.string.ok, null)
                    .create();
        }
    }
}
