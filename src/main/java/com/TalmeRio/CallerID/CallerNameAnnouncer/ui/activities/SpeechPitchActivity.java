/*
 * Shows seven named pitch levels and, when one is tapped, stops the call and SMS services and
 * saves both the level's label and its numeric pitch to AnnouncerPreferences. The label at the top
 * starts from the saved name, with the normal label passed to getPitchName, and is updated on each
 * pick.
 */
package com.TalmeRio.CallerID.CallerNameAnnouncer.ui.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.renradex.AnnouncerPreferences;
import app.renradex.SystemUiHelper;

import com.TalmeRio.CallerID.CallerNameAnnouncer.R;
import com.TalmeRio.CallerID.CallerNameAnnouncer.services.CallServices;
import com.TalmeRio.CallerID.CallerNameAnnouncer.services.SMSServices;
import com.TalmeRio.CallerID.CallerNameAnnouncer.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SpeechPitchActivity extends BaseActivity {

    private AnnouncerPreferences settings;

    private ListView pitchList;
    private TextView pitchLabel;


    /**
     * The position must follow the list order built in onCreate. The values go from 0.25 at
     * position 0 up by 0.25 per step to normal (1.0) at position 3, then by 1.0 per step to 4.0 at
     * position 6, since the engine takes only a pitch above zero. Any other position saves an empty
     * name and 1.0.
     */
    private void applyPitch(int position) {
        float pitch = 1.0f;
        String pitchName = "";
        switch (position) {
            case 0:
                pitchName = getResources().getString(R.string.vlow);
                pitch = 0.25f;
                break;
            case 1:
                pitchName = getResources().getString(R.string.lower);
                pitch = 0.5f;
                break;
            case 2:
                pitchName = getResources().getString(R.string.low);
                pitch = 0.75f;
                break;
            case 3:
                pitchName = getResources().getString(R.string.normal);
                pitch = 1.0f;
                break;
            case 4:
                pitchName = getResources().getString(R.string.high);
                pitch = 2.0f;
                break;
            case 5:
                pitchName = getResources().getString(R.string.higher);
                pitch = 3.0f;
                break;
            case 6:
                pitchName = getResources().getString(R.string.vhigh);
                pitch = 4.0f;
                break;
        }

        settings.setPitchName(pitchName);
        settings.setPitch(pitch);
        pitchLabel.setText(pitchName);
    }

    private void onPitchItemClick(AdapterView parent, View view, int position, long id) {
        // Both services are stopped before the new pitch is saved.
        SMSServices.stop(this);
        CallServices.stopService(this);
        applyPitch(position);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        SystemUiHelper.enableEdgeToEdge(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speech_pitch);

        SystemUiHelper.applyWindowInsets(this);

        settings = new AnnouncerPreferences(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(R.string.title_change_speech_pitch);
        }
        pitchLabel = (TextView) findViewById(R.id.textView1);
        String normalLabel = getResources().getString(R.string.normal);
        // The normal label is passed in as the value to show when no pitch name has been saved
        // yet.
        pitchLabel.setText(settings.getPitchName(normalLabel));

        pitchList = (ListView) findViewById(R.id.listView1);
        // Seven entries at positions 0 to 6, in the same order as the cases in applyPitch; adding
        // or reordering one means changing both places.
        List<String> list = new ArrayList<String>();
        list.add(this.getResources().getString(R.string.vlow));
        list.add(this.getResources().getString(R.string.lower));
        list.add(this.getResources().getString(R.string.low));
        list.add(this.getResources().getString(R.string.normal));
        list.add(this.getResources().getString(R.string.high));
        list.add(this.getResources().getString(R.string.higher));
        list.add(this.getResources().getString(R.string.vhigh));

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.text_view_layout, R.id.my_text, list);
        pitchList.setAdapter(adapter);

        pitchList.setOnItemClickListener((parent, view, position, id)-> onPitchItemClick(parent, view, position, id));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the home item is handled, but every item is reported as consumed.
        switch (item.getItemId()) {
            case android.R.id.home:
                // finish current activity and navigate back to parent activity
                onBackPressed();
                break;
        }
        return true;
    }
}
