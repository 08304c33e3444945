/*
 * Stand-in for the permission request of the ad SDK's maker, which is not served: a working
 * replacement built on the Activity Result API. It must be constructed while the activity is
 * constructed, since it registers its launcher then.
 */
package permissions;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes a permission request to the callbacks chained on before request(): all held reports
 * granted at once; a set rationale callback gets control when any permission warrants one, and
 * showRationaleDialog resumes the prompt; else the system prompt runs. Afterwards, if no missing
 * permission still warrants a rationale, the permanently-denied callback gets it when set,
 * otherwise denied does.
 */
public class PermissionRequest {

    public interface GrantedCallback {
        void onGranted(PermissionRequest request);
    }

    public interface DeniedCallback {
        void onDenied(PermissionRequest request, Map<String, Boolean> result);
    }

    public interface RationaleCallback {
        void onShowRationale(PermissionRequest request, String[] permissions);
    }

    public interface PermanentlyDeniedCallback {
        void onPermanentlyDenied(PermissionRequest request, Map<String, Boolean> result, Boolean anyGranted);
    }

    private final AppCompatActivity activity;
    private final String[] permissions;
    private final ActivityResultLauncher<String[]> launcher;
    private GrantedCallback granted;
    private DeniedCallback denied;
    private RationaleCallback rationale;
    private PermanentlyDeniedCallback permanentlyDenied;

    public PermissionRequest(AppCompatActivity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
        this.launcher = activity.registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);
    }

    public PermissionRequest onGranted(GrantedCallback callback) {
        granted = callback;
        return this;
    }

    public PermissionRequest onDenied(DeniedCallback callback) {
        denied = callback;
        return this;
    }

    public PermissionRequest onShowRationale(RationaleCallback callback) {
        rationale = callback;
        return this;
    }

    public PermissionRequest onPermanentlyDenied(PermanentlyDeniedCallback callback) {
        permanentlyDenied = callback;
        return this;
    }

    public void request() {
        if (allGranted()) {
            if (granted != null) granted.onGranted(this);
        } else if (rationale != null && anyRationaleDue()) {
            rationale.onShowRationale(this, permissions);
        } else {
            launcher.launch(permissions);
        }
    }

    public void showRationaleDialog(int title, int message, int ok) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(ok, (dialog, which) -> launcher.launch(permissions))
                .show();
    }

    private boolean allGranted() {
        for (String permission : permissions) {
            if (!PermissionUtils.hasPermission(activity, permission)) return false;
        }
        return true;
    }

    private boolean anyRationaleDue() {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) return true;
        }
        return false;
    }

    private void onResult(Map<String, Boolean> result) {
        if (allGranted()) {
            if (granted != null) granted.onGranted(this);
            return;
        }
        boolean anyGranted = false;
        boolean askable = false;
        for (String permission : permissions) {
            anyGranted |= PermissionUtils.hasPermission(activity, permission);
            askable |= !PermissionUtils.hasPermission(activity, permission)
                    && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        if (!askable && permanentlyDenied != null) {
            permanentlyDenied.onPermanentlyDenied(this, new HashMap<>(result), anyGranted);
        } else if (denied != null) {
            denied.onDenied(this, new HashMap<>(result));
        }
    }
}
