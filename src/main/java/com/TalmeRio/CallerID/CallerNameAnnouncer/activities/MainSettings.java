/*
 * Lets the user view and change the caller-name announcement settings stored in the private
 * "SpeakCallerName" SharedPreferences file. onCreate binds the rows, labels the repeat count from
 * the stored option index, and sends every row click to onClick. onClick opens one dialog per view
 * id: single-choice lists for delay and repeat, text dialogs for the spoken and SMS phrases, a
 * seek bar for the battery threshold, and a reset confirmation. Every dialog writes its value with
 * commit as soon as it is picked or confirmed. Reset clears the whole file and relaunches the
 * activity, and onResume re-reads both phrase fields each time the screen returns.
 */
package com.TalmeRio.CallerID.CallerNameAnnouncer.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.TalmeRio.CallerID.CallerNameAnnouncer.R;

import java.util.ArrayList;

import app.resources.AppInitializer;
import ads.AdManager;

public class MainSettings extends AppCompatActivity implements View.OnClickListener {

    /**
     * Rows found in onCreate; repeatButton and repeatAnnounceRow both look up the same view id, so
     * the single listener set on repeatAnnounceRow covers that row.
     */
    private RelativeLayout delayButton, repeatButton, resetButton, beforeSmsButton, afterSmsButton, batteryButton;
    private SharedPreferences prefs;
    /**
     * Shared by all write handlers; each handler takes a fresh editor from prefs before putting
     * values, so no handler reuses edits left by another.
     */
    private SharedPreferences.Editor prefsEditor;
    /**
     * Holds the single-choice dialog most recently built by showDelayDialog or showRepeatDialog,
     * so the item handler can close its own dialog; each call overwrites it.
     */
    AlertDialog choiceDialog;
    private TextView repeatCountText;
    /**
     * Labels for repeatCountText, index-aligned with RepeatSpeakingOption and with the items in
     * showRepeatDialog; index 0 is the short label "Con" for the continuous choice.
     */
    ArrayList<String> repeatOptions;
    private RelativeLayout repeatAnnounceRow;
    AdManager helper;
    /**
     * Set to true only by the reset confirmation, just before the activity restarts itself.
     */
    boolean resetRequested=false;
    /**
     * EditTexts in the layout that act as clickable phrase displays; clicking one opens an edit
     * dialog, and the confirmed text is copied back into it.
     */
    EditText afterAnnounceInput, beforeAnnounceInput;
    private TextView batteryPercentText,batteryHintText;
    private SeekBar batterySeekBar;
    /**
     * Battery threshold loaded into the battery dialog; 15 when the key has never been stored.
     */
    int batteryPercent;


    /**
     * Each choice stores two keys: the list index in DelaySpeakingOption, so the dialog reopens
     * with that row checked, and the pause in DelayInMilliSeconds. Index 0 maps to 0 ms and index
     * i from 1 to 5 maps to (i+1)*1000 ms; for example " 4 seconds " is index 3 and stores 3 and
     * 4000.
     */
    private void showDelayDialog() {

        final CharSequence[] delayItems = {
                " No delay ", " 2 second ", " 3 seconds ", " 4 seconds ", " 5 seconds ", " 6 seconds "};


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.callerNameDelayInRepeathelp);

        // With no stored index, row 1 (" 2 second ") is shown as checked, but DelayInMilliSeconds
        // stays unset until a row is actually tapped. The dialog has no OK button, so a tap both
        // saves and closes.
        builder.setSingleChoiceItems(delayItems, prefs.getInt("DelaySpeakingOption",1), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int item) {
                switch (item) {
                    case 0:

                        prefsEditor = prefs.edit();
                        prefsEditor.putInt("DelaySpeakingOption", item);
                        prefsEditor.putInt("DelayInMilliSeconds", 0);
                        prefsEditor.commit();
                        break;

                    case 1:
                        prefsEditor = prefs.edit();
                        prefsEditor.putInt("DelaySpeakingOption", item);
                        prefsEditor.putInt("DelayInMilliSeconds", 2000);
                        prefsEditor.commit();
                        break;

                    case 2:
                        prefsEditor = prefs.edit();
                        prefsEditor.putInt("DelaySpeakingOption", item);
                        prefsEditor.putInt("DelayInMilliSeconds", 3000);
                        prefsEditor.commit();
                        break;

                    case 3:
                        prefsEditor = prefs.edit();
                        prefsEditor.putInt("DelaySpeakingOption", item);
                        prefsEditor.putInt("DelayInMilliSeconds", 4000);
                        prefsEditor.commit();
                        break;

                    case 4:
                        prefsEditor = prefs.edit();
                        prefsEditor.putInt("DelaySpeakingOption", item);
                        prefsEditor.putInt("DelayInMilliSeconds", 5000);
                        prefsEditor.commit();
                        break;
                    case 5:
                        prefsEditor = prefs.edit();
                        prefsEditor.putInt("DelaySpeakingOption", item);
                        prefsEditor.putInt("DelayInMilliSeconds", 6000);
                        prefsEditor.commit();
                        break;


                }

                // choiceDialog is referenced here before the assignment below, but it is assigned
                // before show, so it is always set by the time a tap can arrive.
                choiceDialog.dismiss();
            }
        });
        choiceDialog = builder.create();
        choiceDialog.show();
    }


    /**
     * Same pattern as showDelayDialog: the index goes to RepeatSpeakingOption, the count to
     * RepeatSpeakCount, and the label is taken from repeatOptions at the same index. The mapping
     * is not linear: index 3 stores 4 and index 6 stores 10. With nothing stored, index 3 is
     * checked, matching the "4" label onCreate shows by default.
     */
    private void showRepeatDialog() {
        final CharSequence[] repeatItems = {
                getString(R.string.cont_announce), " 1 ", " 2 ", " 4 ", " 5 ", " 8 ", " 10 "};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.callerNameRepeathelp);

        builder.setSingleChoiceItems(repeatItems, prefs.getInt("RepeatSpeakingOption",3), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int item) {
                switch (item) {
                    case 0:

                        prefsEditor = prefs.edit();
                        prefsEditor.putInt("RepeatSpeakingOption", item);
                        // The continuous choice is stored as the plain count 100; no separate flag
                        // is written.
                        prefsEditor.putInt("RepeatSpeakCount", 100);
                        prefsEditor.commit();
                        // The label shows the short text "Con" from repeatOptions, not the longer
                        // dialog item.
                        repeatCountText.setText(repeatOptions.get(0));
                        break;

                    case 1:
                        prefsEditor = prefs.edit();
                        prefsEditor.putInt("RepeatSpeakingOption", item);
                        prefsEditor.putInt("RepeatSpeakCount", 1);
                        prefsEditor.commit();
                        repeatCountText.setText(repeatOptions.get(1));
                        break;

                    case 2:
                        prefsEditor = prefs.edit();
                        prefsEditor.putInt("RepeatSpeakingOption", item);
                        prefsEditor.putInt("RepeatSpeakCount", 2);
                        prefsEditor.commit();
                        repeatCountText.setText(repeatOptions.get(2));
                        break;

                    case 3:
                        prefsEditor = prefs.edit();
                        prefsEditor.putInt("RepeatSpeakingOption", item);
                        prefsEditor.putInt("RepeatSpeakCount", 4);
                        prefsEditor.commit();
                        repeatCountText.setText(repeatOptions.get(3));
                        break;

                    case 4:
                        prefsEditor = prefs.edit();
                        prefsEditor.putInt("RepeatSpeakingOption", item);
                        prefsEditor.putInt("RepeatSpeakCount", 5);
                        prefsEditor.commit();
                        repeatCountText.setText(repeatOptions.get(4));
                        break;
                    case 5:
                        prefsEditor = prefs.edit();
                        prefsEditor.putInt("RepeatSpeakingOption", item);
                        prefsEditor.putInt("RepeatSpeakCount", 8);
                        prefsEditor.commit();
                        repeatCountText.setText(repeatOptions.get(5));
                        break;

                    case 6:
                        prefsEditor = prefs.edit();
                        prefsEditor.putInt("RepeatSpeakingOption", item);
                        prefsEditor.putInt("RepeatSpeakCount", 10);
                        prefsEditor.commit();
                        repeatCountText.setText(repeatOptions.get(6));
                        break;

                }

                choiceDialog.dismiss();
            }
        });
        choiceDialog = builder.create();
        choiceDialog.show();
    }

    /**
     * Removes every key in "SpeakCallerName", the same file prefs reads, so delay, repeat, phrase
     * and battery settings all fall back to the defaults passed to each getter. commit writes
     * synchronously, so the file is already empty when the restart follows.
     */
    public void clearPreferences() {
        // set it up with the SpeakCallerName preferences
        SharedPreferences settings = getSharedPreferences("SpeakCallerName", MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = settings.edit();
        prefEditor.clear(); // Remove all preferences!
        prefEditor.commit();
    }

    /**
     * Back only finishes this activity; there is nothing to save because every dialog has already
     * committed its value.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {

        AlertDialog alertDialog;
        AlertDialog.Builder alertDialog2;
        LinearLayout layout;
        // One listener serves all rows registered in onCreate; say_after and say_before are the
        // ids of the two EditTexts themselves rather than of container rows.
        switch (v.getId()) {
            case R.id.delayAnnounceBtn:

                showDelayDialog();
                break;
            case R.id.repeatAnnounceBtn:
                showRepeatDialog();
                break;
            case R.id.reset_default:

                // A null negative listener still lets "No" dismiss the dialog without doing
                // anything.
                AlertDialog dialog = (new AlertDialog.Builder(this).setCancelable(true)
                        .setTitle(AppInitializer.getAppContext().getString(R.string.p__reset_to_default_01))
                        .setMessage(AppInitializer.getAppContext().getString(R.string.ph_are_you_sure_to_reset_))
                        .setPositiveButton(AppInitializer.getAppContext().getString(R.string._h_yes_01), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // Any exception from clearing or restarting is only printed, and
                                // the dialog still closes.
                                try {
                                    clearPreferences();
                                    resetRequested=true;
                                    // Relaunching rebuilds the screen from the now empty file; for
                                    // example, the repeat label falls back to index 3 and shows
                                    // "4".
                                    restartActivity();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).setNegativeButton(AppInitializer.getAppContext().getString(R.string.p__no_01), null)).create();

                dialog.show();
                break;

            // Prefills the stored before-SMS phrase, or "You have a message from" when none is
            // stored. OK commits the text exactly as typed, even when empty, and Cancel changes
            // nothing. No field on this screen shows this phrase, so only the preference is
            // updated.
            case R.id.before_sms_name: {
                layout = new LinearLayout(MainSettings.this);
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.setGravity(Gravity.CENTER_HORIZONTAL);

                final EditText edittext = new EditText(MainSettings.this);
                // setPadding takes raw pixels, so the inset around the field differs in size
                // across screen densities.
                layout.setPadding(40, 15, 40, 0);
                edittext.setText(prefs.getString("before_sms_announcment_pref", "You have a message from"));
                edittext.setHint(AppInitializer.getAppContext().getString(R.string.ph_text_to_announce_befor));
                layout.addView(edittext);

                alertDialog2 = new AlertDialog.Builder(this);
                alertDialog2.setView(layout);
                alertDialog2.setTitle(AppInitializer.getAppContext().getString(R.string.ph_text_to_announce_befor));
                alertDialog2.setNegativeButton(AppInitializer.getAppContext().getString(R.string.ph_cancel), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }

                });

                alertDialog2.setPositiveButton(AppInitializer.getAppContext().getString(R.string.ph_ok), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        prefsEditor = prefs.edit();
                        prefsEditor.putString("before_sms_announcment_pref", edittext.getText().toString());
                        prefsEditor.commit();
                    }
                });
                alertDialog2.show();
                break;
            }

            //after SMS
            case R.id.after_sms_name: {
                layout = new LinearLayout(MainSettings.this);
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.setGravity(Gravity.CENTER_HORIZONTAL);

                final EditText edittext = new EditText(MainSettings.this);
                layout.setPadding(40, 15, 40, 0);
                edittext.setText(prefs.getString("after_sms_announcment_pref", "and the message is"));
                edittext.setHint("Hint");
                layout.addView(edittext);

                alertDialog2 = new AlertDialog.Builder(this);
                alertDialog2.setView(layout);
                alertDialog2.setTitle(AppInitializer.getAppContext().getString(R.string.ph_text_to_announce_after));
                alertDialog2.setNegativeButton(AppInitializer.getAppContext().getString(R.string.ph_cancel), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }

                });

                alertDialog2.setPositiveButton(AppInitializer.getAppContext().getString(R.string.ph_ok), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        prefsEditor = prefs.edit();
                        prefsEditor.putString("after_sms_announcment_pref", edittext.getText().toString());
                        prefsEditor.commit();
                    }
                });
                alertDialog2.show();
                break;
            }

            // Opened by clicking the afterAnnounceInput field itself. OK writes the text both to
            // that field and to the preference, so the screen updates at once without waiting for
            // onResume.
            case R.id.say_after: {
                layout = new LinearLayout(MainSettings.this);
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.setGravity(Gravity.CENTER_HORIZONTAL);

                final EditText edittext = new EditText(MainSettings.this);
                layout.setPadding(40, 15, 40, 0);
                edittext.setText(prefs.getString("After_announcment_pref", AppInitializer.getAppContext().getString(R.string.ph_is_calling_you)));
                edittext.setHint("Hint");
                layout.addView(edittext);

                alertDialog2 = new AlertDialog.Builder(this);
                alertDialog2.setView(layout);
                alertDialog2.setTitle(AppInitializer.getAppContext().getString(R.string.ph_text_to_speak_after__c));
                alertDialog2.setNegativeButton(AppInitializer.getAppContext().getString(R.string.ph_cancel), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }

                });

                alertDialog2.setPositiveButton(AppInitializer.getAppContext().getString(R.string.ph_ok), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        afterAnnounceInput.setText(edittext.getText().toString());
                        prefsEditor = prefs.edit();
                        prefsEditor.putString("After_announcment_pref", edittext.getText().toString());
                        prefsEditor.commit();
                    }
                });
                alertDialog2.show();
                break;
            }
            // Mirror of the say_after case for the phrase spoken before the caller name; the
            // stored key is Before_announcment_pref.
            case R.id.say_before: {
                layout = new LinearLayout(MainSettings.this);
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.setGravity(Gravity.CENTER_HORIZONTAL);

                final EditText edittext = new EditText(MainSettings.this);
                layout.setPadding(40, 15, 40, 0);
                edittext.setText(prefs.getString("Before_announcment_pref", AppInitializer.getAppContext().getString(R.string.ph_excuse_me_)));
                edittext.setHint(AppInitializer.getAppContext().getString(R.string.ph_text_before_caller_nam));
                layout.addView(edittext);

                alertDialog2 = new AlertDialog.Builder(this);
                alertDialog2.setView(layout);
                alertDialog2.setTitle(AppInitializer.getAppContext().getString(R.string.ph_text_to_speak_before__));
                alertDialog2.setNegativeButton(AppInitializer.getAppContext().getString(R.string.ph_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }

                });

                alertDialog2.setPositiveButton(AppInitializer.getAppContext().getString(R.string.ph_ok), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {

                        beforeAnnounceInput.setText(edittext.getText().toString());
                        prefsEditor = prefs.edit();
                        prefsEditor.putString("Before_announcment_pref", edittext.getText().toString());
                        prefsEditor.commit();
                    }
                });
                alertDialog2.show();
                break;
            }
            // The threshold is saved on every seek bar change rather than on OK, so closing the
            // dialog by any means keeps the last position.
            case R.id.Battery_button:

                alertDialog = new AlertDialog.Builder(this).create();
                alertDialog.setTitle("Battery Percentage");
                alertDialog.setIcon(R.drawable.ic_battery_80_black_24dp);
                LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View myview = li.inflate(R.layout.battrydialoug, (ViewGroup) findViewById(R.id.your_dialog_root_element));
                myview.setMinimumWidth(100);
                alertDialog.setView(myview);

              batteryPercentText = (TextView) myview.findViewById(R.id.batteryPercentCount);
                batteryHintText = (TextView) myview.findViewById(R.id.mybattry_txt);
               batterySeekBar = (SeekBar) myview.findViewById(R.id.batterySeekbar);
                Button okButt = (Button) myview.findViewById(R.id.ok);

                    // The progress is set before the listener is attached below, so opening the
                    // dialog does not write the default 15 into the preferences.
                    batteryPercent=prefs.getInt("battry_precent_pref",15);
                    batteryHintText.setText("No announcement on less than "+batteryPercent+"%");
                    batteryPercentText.setText(batteryPercent+"%");
                    batterySeekBar.setProgress(batteryPercent);



                batterySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                       // Each progress step is committed, so dragging from 15 to 20 writes every
                       // value the seek bar reports along the way, and the two labels follow each
                       // step.
                       prefsEditor=prefs.edit();
                        prefsEditor.putInt("battry_precent_pref",progress);
                        prefsEditor.commit();
                        batteryPercentText.setText(progress+" %");
                        batteryHintText.setText("No announcement on less than "+progress+"%");
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });

                // OK only dismisses, since the value was already saved while dragging.
                okButt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

                alertDialog.show();

                break;


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // prefs must be assigned here before any listener is registered, because every click
        // handler and dialog reads it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_settings);
        helper = new AdManager(this);
        prefs = getSharedPreferences("SpeakCallerName", MODE_PRIVATE);

        delayButton = (RelativeLayout) findViewById(R.id.delayAnnounceBtn);
        repeatButton = (RelativeLayout) findViewById(R.id.repeatAnnounceBtn);
        resetButton = (RelativeLayout) findViewById(R.id.reset_default);


        beforeSmsButton = (RelativeLayout) findViewById(R.id.before_sms_name);
        afterSmsButton = (RelativeLayout) findViewById(R.id.after_sms_name);
        batteryButton= (RelativeLayout) findViewById(R.id.Battery_button);
        repeatCountText = (TextView) findViewById(R.id.no_of_announce);
        repeatAnnounceRow = (RelativeLayout) findViewById(R.id.repeatAnnounceBtn);
        afterAnnounceInput = (EditText) findViewById(R.id.say_after);
        beforeAnnounceInput = (EditText) findViewById(R.id.say_before);

        // Must stay in the same order as the items in showRepeatDialog, since both are indexed by
        // RepeatSpeakingOption; a stored index outside 0 to 6 would make get throw. The only
        // writer shown, showRepeatDialog, stores indices 0 to 6.
        repeatOptions = new ArrayList<String>();
        repeatOptions.add("Con");
        repeatOptions.add("1");
        repeatOptions.add("2");
        repeatOptions.add("4");
        repeatOptions.add("5");
        repeatOptions.add("8");
        repeatOptions.add("10");

        // Default index 3 gives the label "4", matching the row checked when nothing is stored.
        repeatCountText.setText(repeatOptions.get(prefs.getInt("RepeatSpeakingOption",3)));

        repeatAnnounceRow.setOnClickListener(this);
        afterAnnounceInput.setOnClickListener(this);
        beforeAnnounceInput.setOnClickListener(this);
        delayButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        beforeSmsButton.setOnClickListener(this);
        afterSmsButton.setOnClickListener(this);
        batteryButton.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        // Runs after onCreate and on every return, so both phrase fields always show the current
        // stored text. After a reset the after-phrase shows the literal "is calling you" and the
        // before-phrase shows a string resource.
        super.onResume();

        afterAnnounceInput.setText(prefs.getString("After_announcment_pref", "is calling you"));
        beforeAnnounceInput.setText(prefs.getString("Before_announcment_pref", AppInitializer.getAppContext().getString(R.string.ph_excuse_me_)));

    }

    /**
     * The new instance is started from the intent that launched this one, so it repeats onCreate
     * against the current preferences and keeps any extras the intent carried.
     */
    public void restartActivity() {
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }
}
