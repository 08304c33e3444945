package com.TalmeRio.CallerID.CallerNameAnnouncer.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base activity that provides Activity Result API support
 * via {@code registerForActivityResult}.
 */
public class BaseActivity extends AppCompatActivity {

    /** Registers a new activity-result contract with the given callback. */
    protected ActivityResultLauncher<Intent> registerResultLauncher(ActivityResultCallback<ActivityResult> callback) {
        // registerForActivityResult must be called before the activity reaches STARTED, so call
        // this during construction or onCreate.
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), callback);
    }
}
