/*
 * Lets the user pick one of five speech rates and stores it in the shared SpeakCallerName
 * preferences. onCreate shows the stored rate name and lists the rates from very slow to very
 * fast. Each tap stops SMSServices and CallServices, then applyRate commits the rate multiplier
 * and its label and refreshes the text. SettingsActivity reads the value for its test phrase and
 * SpeechLanguageActivity for its confirmation. The options menu opens rating or privacy dialogs.
 */
package com.TalmeRio.CallerID.CallerNameAnnouncer.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import java.util.ArrayList;

import ads.AdManager;
import ads.AppState;
import helpers.DialogHelper;

public class SpeechRateActivity extends BaseActivity {
    ListView rateList;
    TextView currentRateText;
    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;
AdManager adManager;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.layout_speech_rate);

        adManager=new AdManager(SpeechRateActivity.this);

		preferences = getSharedPreferences("SpeakCallerName",
				Context.MODE_PRIVATE);
        currentRateText=(TextView)findViewById(R.id.textView1);
        // rateName is the label resolved at the time of choosing. With nothing stored the current
        // normal string is shown, matching the 1.0 default that the readers use.
        currentRateText.setText(preferences.getString("rateName",
                getResources().getString(R.string.normal)));
		rateList=(ListView)findViewById(R.id.listView1);
		// Row order is the index scheme applyRate uses, 0 for very slow through 4 for very fast;
		// reorder both together.
		ArrayList<String> rateArr=new ArrayList<String>();
        rateArr.add(getResources().getString(R.string.vslow));
        rateArr.add(getResources().getString(R.string.slow));
        rateArr.add(getResources().getString(R.string.normal));
        rateArr.add(getResources().getString(R.string.fast));
        rateArr.add(getResources().getString(R.string.vfast));
ArrayAdapter adapter=new ArrayAdapter(SpeechRateActivity.this, R.layout.text_view_layout, R.id.my_text,
		 rateArr);

rateList.setAdapter(adapter);
rateList.setOnItemClickListener(new AdapterView.OnItemClickListener(){

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		
		// Both services are stopped before the rate is stored; nothing in this activity starts
		// them again.
		stopService(new Intent(SpeechRateActivity.this,SMSServices.class));
		stopService(new Intent(SpeechRateActivity.this,CallServices.class));
		
		applyRate(position);
		
		
	}});

	}

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Positions 0..4 map to rates 0.5, 0.75, 1.0, 1.5 and 2.0, where 1.0 is the engine's normal
     * speed and 2.0 twice as fast. For example, tapping the fourth row (position 3) stores 1.5 and
     * the fast label.
     */
    private void applyRate(int position) {

        if(position==4) {
            preferencesEditor = preferences.edit();
            preferencesEditor.putFloat("rate", 2.0f);
            preferencesEditor.putString("rateName",
                    getResources().getString(R.string.vfast));
            preferencesEditor.commit();
        } else if(position==3)
        {
            preferencesEditor = preferences.edit();
            preferencesEditor.putFloat("rate", 1.5f);
            preferencesEditor.putString("rateName",
                    getResources().getString(R.string.fast));
            preferencesEditor.commit();
        } else if(position==2)
        {
            preferencesEditor = preferences.edit();
            preferencesEditor.putFloat("rate", 1.0f);
            preferencesEditor.putString("rateName",
                    getResources().getString(R.string.normal));
            preferencesEditor.commit();
        } else if(position==1)
        {
            preferencesEditor = preferences.edit();
            preferencesEditor.putFloat("rate", 0.75f);
            preferencesEditor.putString("rateName",
                    getResources().getString(R.string.slow));
            preferencesEditor.commit();
        } else if(position==0)
        {
            preferencesEditor = preferences.edit();
            preferencesEditor.putFloat("rate", 0.5f);
            preferencesEditor.putString("rateName",
                    getResources().getString(R.string.vslow));
            preferencesEditor.commit();
        } else
        {
            // Any other position stores nothing and leaves the text unchanged.
            return;
        }
        // Reads back the committed label so the view matches what is stored.
        currentRateText.setText(preferences.getString("rateName",
                getResources().getString(R.string.normal)));
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.actionbar_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_like:
                AppState.allowResumeAd = false;
                DialogHelper.showRateDialog(getSupportFragmentManager());
                return true;

            case R.id.privacy:
                AppState.allowResumeAd = false;
                DialogHelper.showPrivacyPolicy(this);
                return true;

            default:
                // Unlisted items are also reported as handled; the superclass handler is never
                // called.
                return true;
        }

    }

}
