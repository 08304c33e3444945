/*
 * Stops SMSServices and closes at once without setting any layout, so launching it works as a
 * one-shot command to stop that service.
 */
package com.TalmeRio.CallerID.CallerNameAnnouncer.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.TalmeRio.CallerID.CallerNameAnnouncer.services.SMSServices;

public class StopSpeakingSmsActivity extends Activity {
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = this;

		stopService(new Intent(context, SMSServices.class));

		finish();
	}

	protected void onDestroy() {
		super.onDestroy();
	}

}
