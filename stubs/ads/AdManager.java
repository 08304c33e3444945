/*
 * Stand-in for the ad SDK's per-screen ad manager, which is not served: it shows no ads.
 */
package ads;

import android.app.Activity;

public class AdManager {

    public AdManager(Activity activity) {
    }
}
