/*
 * Lets the user pick one of seven speech pitch levels and stores it in the shared SpeakCallerName
 * preferences. onCreate shows the stored pitch name and fills a list whose row order is the
 * position scheme applyPitch relies on. On each tap it stops SMSServices and CallServices, then
 * applyPitch commits the pitch value and its label and refreshes the text. SettingsActivity reads
 * the pitch value for its test phrase.
 */
package com.TalmeRio.CallerID.CallerNameAnnouncer.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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

public class SpeechPitch extends BaseActivity {
    ListView pitchList;
    TextView currentPitchText;
    private SharedPreferences preferences;
    /**
     * Reassigned from preferences.edit() inside each branch of applyPitch.
     */
    private SharedPreferences.Editor preferencesEditor;
AdManager adManager;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.speech_pitch);

        adManager=new AdManager(SpeechPitch.this);


		preferences = getSharedPreferences("SpeakCallerName",
				Context.MODE_PRIVATE);
        currentPitchText=(TextView)findViewById(R.id.textView1);
        // pitchName stores the label string as resolved when it was chosen, so it stays in that
        // language even if the device language changes later. Before any choice the current normal
        // string is shown.
        currentPitchText.setText(preferences.getString("pitchName",
                getResources().getString(R.string.normal)));
		pitchList=(ListView)findViewById(R.id.listView1);
		// Row order must stay in step with applyPitch, which maps by index only: moving a row here
		// without moving its branch there would store another row's pitch.
		ArrayList<String> pitchArr=new ArrayList<String>();
        pitchArr.add(getResources().getString(R.string.vlow));
        pitchArr.add(getResources().getString(R.string.lower));
        pitchArr.add(getResources().getString(R.string.low));
        pitchArr.add(getResources().getString(R.string.normal));
        pitchArr.add(getResources().getString(R.string.high));
        pitchArr.add(getResources().getString(R.string.higher));
        pitchArr.add(getResources().getString(R.string.vhigh));
ArrayAdapter adapter=new ArrayAdapter(SpeechPitch.this, R.layout.text_view_layout, R.id.my_text,
		 pitchArr);

pitchList.setAdapter(adapter);

pitchList.setOnItemClickListener(new AdapterView.OnItemClickListener(){

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		
		// Both services are stopped on every tap, before the pitch is stored; nothing in this
		// activity starts them again.
		stopService(new Intent(SpeechPitch.this,SMSServices.class));
		stopService(new Intent(SpeechPitch.this,CallServices.class));
		
		applyPitch(position);
		
		
	}});

	}

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Positions 0..6 map to pitch 0.25, 0.5, 0.75, 1.0, 2.0, 3.0, 4.0; position 3 is normal at
     * 1.0, the value SettingsActivity falls back to.
     */
    private void applyPitch(int position) {

        if(position==6)
        {
            preferencesEditor = preferences.edit();
            // pitch is a multiplier where 1.0 is the engine's normal pitch, so 4.0 is the highest
            // offered and 0.25 the lowest.
            preferencesEditor.putFloat("pitch",4.0f);
            preferencesEditor.putString("pitchName",getResources().getString(R.string.vhigh));
            preferencesEditor.commit();
        } else if(position==5)
        {
            preferencesEditor = preferences.edit();
            preferencesEditor.putFloat("pitch",3.0f);
            preferencesEditor.putString("pitchName",getResources().getString(R.string.higher));
            preferencesEditor.commit();
        } else if(position==4)
        {
            preferencesEditor = preferences.edit();
            preferencesEditor.putFloat("pitch",2.0f);
            preferencesEditor.putString("pitchName",getResources().getString(R.string.high));
            preferencesEditor.commit();
        } else if(position==3)
        {
            preferencesEditor = preferences.edit();
            preferencesEditor.putFloat("pitch",1.0f);
            preferencesEditor.putString("pitchName",getResources().getString(R.string.normal));
            preferencesEditor.commit();
        } else if(position==2)
        {
            preferencesEditor = preferences.edit();
            preferencesEditor.putFloat("pitch",0.75f);
            preferencesEditor.putString("pitchName",getResources().getString(R.string.low));
            preferencesEditor.commit();
        } else if(position==1)
        {
            preferencesEditor = preferences.edit();
            preferencesEditor.putFloat("pitch",0.5f);
            preferencesEditor.putString("pitchName",getResources().getString(R.string.lower));
            preferencesEditor.commit();
        } else if(position==0)
        {
            preferencesEditor = preferences.edit();
            preferencesEditor.putFloat("pitch",0.25f);
            preferencesEditor.putString("pitchName",getResources().getString(R.string.vlow));
            preferencesEditor.commit();
        } else
        {
            // Any other position stores nothing and leaves the text as it was.
            return;
        }
        // Reads back the label just committed rather than reusing a local string, so the view
        // shows exactly what is stored.
        currentPitchText.setText(preferences.getString("pitchName",
                getResources().getString(R.string.normal)));
    }


}
