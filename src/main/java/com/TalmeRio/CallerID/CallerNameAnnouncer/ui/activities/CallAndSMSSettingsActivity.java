/*
 * Lets the user edit the caller-name and SMS announcement settings, each read from and written
 * straight to an AnnouncerPreferences store created in onCreate. Clicks on the setting rows and on
 * the two text fields all go to onClick. It either builds an inline dialog for the battery
 * threshold or one of the four announcement phrases, or hands off to the delay and repeat pickers.
 * Those pickers keep their dialog in a shared field so the choice handler can dismiss it, and they
 * store both the chosen index and the value it maps to. Reset clears the store and relaunches the
 * activity so every field is redrawn.
 */
package com.TalmeRio.CallerID.CallerNameAnnouncer.ui.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import com.TalmeRio.CallerID.CallerNameAnnouncer.R;

import app.renradex.AnnouncerPreferences;
import app.renradex.SystemUiHelper;
import app.resources.AppInitializer;

public class CallAndSMSSettingsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds whichever single-choice dialog, delay or repeat, was shown last; it is assigned before
     * show so that the matching choice handler can dismiss it.
     */
    private AlertDialog choiceDialog;
    /**
     * Labels for the repeat count, indexed by the stored repeat option; their order must match the
     * repeat picker's choices and the cases in onRepeatChosen.
     */
    private ArrayList<String> repeatOptions;
    private EditText sayAfterText;
    private EditText sayBeforeText;
    /**
     * The two battery views are looked up again each time the battery dialog opens and are then
     * updated by its seek bar listener.
     */
    private TextView announceCountText, batteryPercentText, batteryMessageText;
    private AnnouncerPreferences settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is set up before super.onCreate, while insets are applied only after
        // setContentView, once the layout exists.
        SystemUiHelper.enableEdgeToEdge(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_settings);
        SystemUiHelper.applyWindowInsets(this);

        // Back only finishes the activity; each setting has already been written when it was
        // changed, so nothing is saved here.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });

        // Created once here and used by every handler and by onResume, which always runs after
        // onCreate.
        this.settings = new AnnouncerPreferences(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(R.string.title_call_settings);
        }

        RelativeLayout delayAnnounceBtn = findViewById(R.id.delayAnnounceBtn);
        RelativeLayout reset_default = findViewById(R.id.reset_default);
        RelativeLayout before_sms_name = findViewById(R.id.before_sms_name);
        RelativeLayout after_sms_name = findViewById(R.id.after_sms_name);
        RelativeLayout Battery_button = findViewById(R.id.Battery_button);
        this.announceCountText = findViewById(R.id.no_of_announce);
        RelativeLayout repeatAnnounceBtn = findViewById(R.id.repeatAnnounceBtn);
        this.sayAfterText = findViewById(R.id.say_after);
        this.sayBeforeText = findViewById(R.id.say_before);

        this.repeatOptions = new ArrayList<>();
        this.repeatOptions.add("Con");
        this.repeatOptions.add("1");
        this.repeatOptions.add("2");
        this.repeatOptions.add("4");
        this.repeatOptions.add("5");
        this.repeatOptions.add("8");
        this.repeatOptions.add("10");

        // Uses the stored repeat option directly as an index into repeatOptions, so it must lie in
        // 0 to 6 or get throws; for example option 0 shows "Con" and option 3 shows "4".
        this.announceCountText.setText(this.repeatOptions.get(this.settings.getRepeatSpeakingOption()));

        repeatAnnounceBtn.setOnClickListener(this);
        // The say-before and say-after fields act as buttons: their text comes from the store and
        // is changed only through the dialogs that onClick opens.
        this.sayAfterText.setOnClickListener(this);
        this.sayBeforeText.setOnClickListener(this);
        delayAnnounceBtn.setOnClickListener(this);
        reset_default.setOnClickListener(this);
        before_sms_name.setOnClickListener(this);
        after_sms_name.setOnClickListener(this);
        Battery_button.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, so all menu items count as handled here.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading both call phrases on each resume keeps the fields matched to the store,
        // passing the localized default phrase to each getter; the SMS phrases have no on-screen
        // field and are not refreshed.
        this.sayAfterText.setText(this.settings.getAfterAnnouncement(AppInitializer.getAppContext().getString(R.string.ph_is_calling_you)));
        this.sayBeforeText.setText(this.settings.getBeforeAnnouncement(AppInitializer.getAppContext().getString(R.string.ph_excuse_me_)));
    }

    @Override
    public void onClick(View v) {
        // Each view id selects one case, and every case returns after setting up its dialog; ids
        // with no case do nothing.
        switch (v.getId()) {
            case R.id.Battery_button:
                // The battery dialog is built from scratch on each click, with the seek bar
                // starting at the stored threshold percent.
                AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                alertDialog.setTitle("Battery Percentage");
                alertDialog.setIcon(R.drawable.ic_battery_80_black_24dp);
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.dialog_battery, (ViewGroup) findViewById(R.id.your_dialog_root_element));
                layout.setMinimumWidth(100);
                alertDialog.setView(layout);
                this.batteryPercentText = layout.findViewById(R.id.batteryPercentCount);
                this.batteryMessageText = layout.findViewById(R.id.mybattry_txt);
                SeekBar batterySeekbar = layout.findViewById(R.id.batterySeekbar);
                Button ok_txt = layout.findViewById(R.id.ok);
                int percent = this.settings.getBatteryPercent();
                this.batteryMessageText.setText(getString(R.string.no_announcement_on_less_than) + String.valueOf(percent) + "%");
                this.batteryPercentText.setText(String.valueOf(percent) + "%");
                // Progress is set before the listener is attached, so placing the initial position
                // does not cause a write back to the store.
                batterySeekbar.setProgress(percent);
                batterySeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Every progress change is stored at once and both labels are redrawn,
                        // e.g. dragging to 20 stores 20 and the message ends in "20%"; the OK
                        // button only dismisses the dialog.
                        settings.setBatteryPercent(progress);
                        batteryPercentText.setText(progress + " %");
                        batteryMessageText.setText(CallAndSMSSettingsActivity.this.getString(R.string.no_announcement_on_less_than) + String.valueOf(progress) + "%");
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });
                ok_txt.setOnClickListener(view -> alertDialog.dismiss());
                alertDialog.show();
                return;
            case R.id.after_sms_name:
                // Each of the four phrase cases builds the same layout: a vertical LinearLayout
                // holding one EditText filled with the stored phrase, shown in a dialog whose OK
                // button passes that EditText to a confirm method.
                LinearLayout ll = new LinearLayout(this);
                ll.setOrientation(LinearLayout.VERTICAL);
                // The padding values below are raw pixels, not dp.
                ll.setGravity(Gravity.CENTER_HORIZONTAL);
                final EditText editText = new EditText(this);
                ll.setPadding(40, 15, 40, 0);
                String ph_and_your_text_message_is_on_line = getString(R.string.and_the_message_is);
                editText.setText(this.settings.getAfterSmsAnnouncement(ph_and_your_text_message_is_on_line));
                editText.setHint("Hint");
                ll.addView(editText);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setView(ll);
                builder.setTitle(AppInitializer.getAppContext().getString(R.string.ph_text_to_announce_after));
                // Cancel has an empty handler; the dialog closes by itself and nothing is stored.
                builder.setNegativeButton(AppInitializer.getAppContext().getString(R.string.ph_cancel), (dialog, which) -> {
                });
                builder.setPositiveButton(AppInitializer.getAppContext().getString(android.R.string.ok), (dialog, which) -> onAfterSmsConfirmed(editText, dialog, which));
                builder.show();
                return;
            case R.id.before_sms_name:
                LinearLayout ll4 = new LinearLayout(this);
                ll4.setOrientation(LinearLayout.VERTICAL);
                ll4.setGravity(Gravity.CENTER_HORIZONTAL);
                final EditText editText4 = new EditText(this);
                ll4.setPadding(40, 15, 40, 0);
                String ph_you_have_a_meesage_from = AppInitializer.getAppContext().getString(R.string.ph_you_have_a_message_fro);
                editText4.setText(this.settings.getBeforeSmsAnnouncement(ph_you_have_a_meesage_from));
                editText4.setHint(AppInitializer.getAppContext().getString(R.string.ph_text_to_announce_befor));
                ll4.addView(editText4);
                AlertDialog.Builder builder4 = new AlertDialog.Builder(this);
                builder4.setView(ll4);
                builder4.setTitle(AppInitializer.getAppContext().getString(R.string.ph_text_to_announce_befor));
                builder4.setNegativeButton(AppInitializer.getAppContext().getString(R.string.ph_cancel), (dialog, which) -> {
                });
                builder4.setPositiveButton(AppInitializer.getAppContext().getString(android.R.string.ok), (dialog, which) -> onBeforeSmsConfirmed(editText4, dialog, which));
                builder4.show();
                return;
            case R.id.delayAnnounceBtn:
                showDelayDialog();
                return;
            case R.id.repeatAnnounceBtn:
                showRepeatDialog();
                return;
            case R.id.reset_default:
                // Reset asks for confirmation first; choosing no only closes the dialog and leaves
                // the settings as they are.
                new AlertDialog.Builder(this).setCancelable(true).setTitle(AppInitializer.getAppContext().getString(R.string.p__reset_to_default_01)).setMessage(AppInitializer.getAppContext().getString(R.string.ph_are_you_sure_to_reset_)).setPositiveButton(AppInitializer.getAppContext().getString(R.string._h_yes_01), (dialog, which) -> onResetConfirmed(dialog, which)).setNegativeButton(AppInitializer.getAppContext().getString(R.string.p__no_01), null).create().show();
                return;
            case R.id.say_after:
                LinearLayout ll3 = new LinearLayout(this);
                ll3.setOrientation(LinearLayout.VERTICAL);
                ll3.setGravity(Gravity.CENTER_HORIZONTAL);
                final EditText editText3 = new EditText(this);
                ll3.setPadding(40, 15, 40, 0);
                String ph_is_calling_you = AppInitializer.getAppContext().getString(R.string.ph_is_calling_you);
                editText3.setText(this.settings.getAfterAnnouncement(ph_is_calling_you));
                editText3.setHint("Hint");
                ll3.addView(editText3);
                AlertDialog.Builder builder3 = new AlertDialog.Builder(this);
                builder3.setView(ll3);
                builder3.setTitle(AppInitializer.getAppContext().getString(R.string.ph_text_to_speak_after__c));
                builder3.setNegativeButton(AppInitializer.getAppContext().getString(R.string.ph_cancel), (dialog, which) -> {
                });
                builder3.setPositiveButton(AppInitializer.getAppContext().getString(android.R.string.ok), (dialog, which) -> onSayAfterConfirmed(editText3, dialog, which));
                builder3.show();
                return;
            case R.id.say_before:
                LinearLayout ll2 = new LinearLayout(this);
                ll2.setOrientation(LinearLayout.VERTICAL);
                ll2.setGravity(Gravity.CENTER_HORIZONTAL);
                final EditText editText2 = new EditText(this);
                ll2.setPadding(40, 15, 40, 0);
                String ph_excuse_me_ = AppInitializer.getAppContext().getString(R.string.ph_excuse_me_);
                editText2.setText(this.settings.getBeforeAnnouncement(ph_excuse_me_));
                editText2.setHint(AppInitializer.getAppContext().getString(R.string.ph_text_before_caller_nam));
                ll2.addView(editText2);
                AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
                builder2.setView(ll2);
                builder2.setTitle(AppInitializer.getAppContext().getString(R.string.ph_text_to_speak_before__));
                builder2.setNegativeButton(AppInitializer.getAppContext().getString(R.string.ph_cancel), (dialog, which) -> {
                });
                builder2.setPositiveButton(AppInitializer.getAppContext().getString(android.R.string.ok), (dialog, which) -> onSayBeforeConfirmed(editText2, dialog, which));
                builder2.show();
                return;
            default:
                return;
        }
    }

    private void showDelayDialog() {
        // The position in this array is the stored delay option and picks the preselected item;
        // onDelayChosen maps each position to milliseconds.
        CharSequence[] delayChoices = new CharSequence[]{" No delay ", " 2 second ", " 3 seconds ", " 4 seconds ", " 5 seconds ", " 6 seconds "};
        AlertDialog.Builder delayChoiceDialog = new AlertDialog.Builder(this);
        delayChoiceDialog.setTitle(R.string.callerNameDelayInRepeathelp);
        delayChoiceDialog.setSingleChoiceItems(delayChoices, this.settings.getDelaySpeakingOption(), (dialog, which) -> onDelayChosen(dialog, which));
        this.choiceDialog = delayChoiceDialog.create();
        this.choiceDialog.show();
    }

    /**
     * Stores the chosen index, which preselects the item next time, and its delay in milliseconds:
     * index 0 gives 0 and index 2 ("3 seconds") gives 3000. An index outside 0 to 5 stores the
     * option but leaves the delay unchanged.
     */
    private void onDelayChosen(DialogInterface dialog, int which) {
        this.settings.setDelaySpeakingOption(which);
        switch (which) {
            case 0:
                this.settings.setDelayInMilliseconds(0);
                break;
            case 1:
                this.settings.setDelayInMilliseconds(2000);
                break;
            case 2:
                this.settings.setDelayInMilliseconds(3000);
                break;
            case 3:
                this.settings.setDelayInMilliseconds(4000);
                break;
            case 4:
                this.settings.setDelayInMilliseconds(5000);
                break;
            case 5:
                this.settings.setDelayInMilliseconds(6000);
                break;
        }
        // Selecting an item closes the picker straight away, so the picker needs no OK button.
        this.choiceDialog.dismiss();
    }

    /**
     * Any exception from clearing or restarting is printed and not rethrown.
     */
    private void onResetConfirmed(DialogInterface dialog, int which) {
        try {
            resetPreferences();
            restartActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the visible field and the stored phrase to the same text, so the screen matches the
     * store without waiting for onResume.
     */
    private void onSayBeforeConfirmed(EditText editText, DialogInterface dialog, int which) {
        this.sayBeforeText.setText(editText.getText().toString());
        this.settings.setBeforeAnnouncement(editText.getText().toString());
    }

    private void onSayAfterConfirmed(EditText editText, DialogInterface dialog, int which) {
        this.sayAfterText.setText(editText.getText().toString());
        this.settings.setAfterAnnouncement(editText.getText().toString());
    }

    /**
     * The SMS phrases have no field on this screen, so only the store is updated.
     */
    private void onBeforeSmsConfirmed(EditText editText, DialogInterface dialog, int which) {
        this.settings.setBeforeSmsAnnouncement(editText.getText().toString());
    }

    private void onAfterSmsConfirmed(EditText editText, DialogInterface dialog, int which) {
        this.settings.setAfterSmsAnnouncement(editText.getText().toString());
    }

    private void showRepeatDialog() {
        // The position here is the stored repeat option, and position 0 is the continuous choice.
        CharSequence[] repeatChoices = new CharSequence[]{getString(R.string.cont_announce), " 1 ", " 2 ", " 4 ", " 5 ", " 8 ", " 10 "};
        AlertDialog.Builder repeatChoiceDialog = new AlertDialog.Builder(this);
        repeatChoiceDialog.setTitle(R.string.callerNameRepeathelp);
        repeatChoiceDialog.setSingleChoiceItems(repeatChoices, this.settings.getRepeatSpeakingOption(), (dialog, which) -> onRepeatChosen(dialog, which));
        this.choiceDialog = repeatChoiceDialog.create();
        this.choiceDialog.show();
    }

    /**
     * Stores the index and the count it maps to, then sets the on-screen label from repeatOptions
     * at the same index; index 0 stores a count of 100 with label "Con", and index 5 stores 8 and
     * shows "8".
     */
    private void onRepeatChosen(DialogInterface dialog, int which) {
        this.settings.setRepeatSpeakingOption(which);
        switch (which) {
            case 0:
                this.settings.setRepeatSpeakCount(100);
                this.announceCountText.setText(this.repeatOptions.get(0));
                break;
            case 1:
                this.settings.setRepeatSpeakCount(1);
                this.announceCountText.setText(this.repeatOptions.get(1));
                break;
            case 2:
                this.settings.setRepeatSpeakCount(2);
                this.announceCountText.setText(this.repeatOptions.get(2));
                break;
            case 3:
                this.settings.setRepeatSpeakCount(4);
                this.announceCountText.setText(this.repeatOptions.get(3));
                break;
            case 4:
                this.settings.setRepeatSpeakCount(5);
                this.announceCountText.setText(this.repeatOptions.get(4));
                break;
            case 5:
                this.settings.setRepeatSpeakCount(8);
                this.announceCountText.setText(this.repeatOptions.get(5));
                break;
            case 6:
                this.settings.setRepeatSpeakCount(10);
                this.announceCountText.setText(this.repeatOptions.get(6));
                break;
        }
        this.choiceDialog.dismiss();
    }

    public void resetPreferences() {
        // Called by the reset confirmation just before restartActivity, so the relaunched screen
        // reads the cleared store.
        this.settings.clearAll();
    }

    public void restartActivity() {
        // Reuses the intent that started this activity; finishing and then starting it runs
        // onCreate again, so every field is rebuilt from the store.
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }
}
