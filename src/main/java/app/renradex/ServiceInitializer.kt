package app.renradex

import android.app.Activity
import android.app.Application

import androidx.fragment.app.FragmentManager

import ads.AppState
import helpers.DialogHelper

/**
 * The app's side of the ad and billing SDK; every call hands on to the SDK (stubs/).
 */
object ServiceInitializer {

    @JvmStatic
    fun setup(application: Application) {
        // The SDK starts with resume ads allowed; its stand-in has nothing more to set up.
        AppState.allowResumeAd = true
    }

    /**
     * Called before the app opens a system screen, so that coming back is not taken for a new
     * app start.
     */
    @JvmStatic
    fun prepareExternalLaunch() = DialogHelper.ignoreNextAppStart()

    @JvmStatic
    fun showDelayedPrompt(activity: Activity, delayMillis: Int) =
        DialogHelper.showHappyMoment(activity, delayMillis)

    @JvmStatic
    fun openPremium(activity: Activity, source: String) =
        DialogHelper.showPremiumOffering(activity, source)

    @JvmStatic
    fun isPremium(): Boolean = DialogHelper.hasPremium()

    @JvmStatic
    fun showRatingDialog(fragmentManager: FragmentManager) =
        DialogHelper.showRateDialog(fragmentManager)

    @JvmStatic
    fun openPrivacyPolicy(activity: Activity) = DialogHelper.showPrivacyPolicy(activity)
}
