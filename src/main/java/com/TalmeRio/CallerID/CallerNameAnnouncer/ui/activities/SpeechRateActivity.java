/*
 * Lets the user pick one of five speech-rate labels from a list and applies the choice. onCreate
 * fills the ListView with the labels from slowest to fastest and shows the label currently held by
 * speechSettings in speechRateText. A tap goes to onRateSelected, which stops the SMS and call
 * services and then passes the tapped position to applySpeechRate. That method maps the position
 * to a rate multiplier and its label, hands both to speechSettings and updates the text view. The
 * action bar menu offers up-navigation, a rating dialog and the privacy policy.
 */
package com.TalmeRio.CallerID.CallerNameAnnouncer.ui.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.TalmeRio.CallerID.CallerNameAnnouncer.R;
import com.TalmeRio.CallerID.CallerNameAnnouncer.services.CallServices;
import com.TalmeRio.CallerID.CallerNameAnnouncer.services.SMSServices;
import com.TalmeRio.CallerID.CallerNameAnnouncer.ui.BaseActivity;

import java.util.ArrayList;

import app.renradex.AnnouncerPreferences;
import app.renradex.ServiceInitializer;
import app.renradex.SystemUiHelper;

public class SpeechRateActivity extends BaseActivity {


	/**
	 * Created in onCreate before the list listener is attached, so it exists before any tap
	 * reaches applySpeechRate.
	 */
	private AnnouncerPreferences speechSettings;
    private TextView speechRateText;

	/**
	 * Maps a list position to a multiplier and label; for example, position 3 gives 1.5f and the
	 * Fast string. Positions 0 to 4 follow the order in which onCreate builds rateNames, so the
	 * switch and that list must stay in step.
	 */
	private void applySpeechRate(int selectedRate) {
		float speechRate;
		String rateNameString = "";

		switch (selectedRate) {
		case 0:
			speechRate = (float) 0.5;
			rateNameString = SpeechRateActivity.this.getResources()
					.getString(R.string.vslow);
			break;
		case 1:
			speechRate = (float) 0.75;
			rateNameString = SpeechRateActivity.this.getResources()
					.getString(R.string.slow);
			break;
		case 2:
			speechRate = (float) 1.0;
			rateNameString = SpeechRateActivity.this.getResources()
					.getString(R.string.normal);
			break;
		case 3:
			speechRate = (float) 1.5;
			rateNameString = SpeechRateActivity.this.getResources()
					.getString(R.string.fast);
			break;
		case 4:
			speechRate = (float) 2.0;
			rateNameString = SpeechRateActivity.this.getResources()
					.getString(R.string.vfast);
			break;
		// Only reached for a position outside 0 to 4, which the five-item list never produces; the
		// label then keeps its initial value.
		default:
			speechRate = (float) 1.0;
		}

		// Name and rate both go to speechSettings, and onCreate later reads the name back through
		// getRateName to show it.
		speechSettings.setRateName(rateNameString);
		speechSettings.setRate(speechRate);

        speechRateText.setText(rateNameString);
    }

    private void onRateSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {

        // Both services are stopped before the new rate is applied.
        SMSServices.stop(SpeechRateActivity.this);
        CallServices.stopService(SpeechRateActivity.this);


        applySpeechRate(position);
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		SystemUiHelper.enableEdgeToEdge(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_speech_rate);
		SystemUiHelper.applyWindowInsets(this);

		speechSettings = new AnnouncerPreferences(this);

		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
			getSupportActionBar().setTitle(R.string.change_speech_rate);
		}

        speechRateText = (TextView) findViewById(R.id.textView1);
        // The Normal label is passed as getRateName's default argument.
        speechRateText.setText(speechSettings.getRateName(getResources().getString(
				R.string.normal)));
		


		
		ListView rateList = (ListView) findViewById(R.id.listView1);

	     
        ArrayList<String> rateNames = new ArrayList<String>();
       
        rateNames.add(SpeechRateActivity.this.getResources().getString(R.string.vslow));
        rateNames.add(SpeechRateActivity.this.getResources().getString(R.string.slow));
        rateNames.add(SpeechRateActivity.this.getResources().getString(R.string.normal));
        rateNames.add(SpeechRateActivity.this.getResources().getString(R.string.fast));
        rateNames.add(SpeechRateActivity.this.getResources().getString(R.string.vfast));
        
       
        // Each row is inflated from text_view_layout, with the label placed in its my_text view.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,R.layout.text_view_layout ,R.id.my_text,rateNames);
       
        rateList.setAdapter(adapter);
        // The click position equals the item's index in rateNames, and applySpeechRate depends on
        // that.
        rateList.setOnItemClickListener((parent, view, position, id) -> onRateSelected(parent, view, position, id));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.actionbar_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			return true;
		case R.id.action_like :

			ServiceInitializer.showRatingDialog(getSupportFragmentManager());

			return true;
		case R.id.privacy :

			// This case has no return of its own and leaves the switch to reach the final return
			// true.
			ServiceInitializer.openPrivacyPolicy(this);
			

		}

		return true;
	}
}
