/*
 * Stops the SMS service and finishes inside onCreate without setting any layout, so launching it
 * acts only as a trigger.
 */
package com.TalmeRio.CallerID.CallerNameAnnouncer.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.TalmeRio.CallerID.CallerNameAnnouncer.services.SMSServices;

public class StopSpeakingSmsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SMSServices.stop(this);
        finish();
    }
}
