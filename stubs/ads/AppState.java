/*
 * Stand-in for the ad SDK's app state, which is not served. The stand-in shows no ads, so the
 * flag only keeps the value that the app sets.
 */
package ads;

public final class AppState {

    public static boolean allowResumeAd = true;

    private AppState() {
    }
}
