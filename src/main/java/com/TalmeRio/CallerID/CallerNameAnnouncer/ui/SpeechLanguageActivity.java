/*
 * Lists the speech languages the device engine reports and stores the one the user taps. onCreate
 * shows the saved language name and starts a TextToSpeech engine. The list is built only in
 * onInit, after the engine binds, by keeping locales whose display language matches a fixed set of
 * codes. A tap stops SMSServices and CallServices, shows the name and hands it to selectLanguage.
 * For twelve known languages, selectLanguage writes key1, key2 and lang into the shared
 * SpeakCallerName preferences and speaks a confirmation in the new language; SettingsActivity
 * later reads key1 for its test phrase.
 */
package com.TalmeRio.CallerID.CallerNameAnnouncer.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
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
import java.util.List;
import java.util.Locale;

import ads.AdManager;
import ads.AppState;
import helpers.DialogHelper;

public class SpeechLanguageActivity extends BaseActivity implements TextToSpeech.OnInitListener {
    ListView languageList;
    TextView currentLanguageText;

    private SharedPreferences preferences;
    /**
     * Reassigned from preferences.edit() in each branch of selectLanguage; it holds no state
     * between taps.
     */
    private SharedPreferences.Editor preferencesEditor;

    TextToSpeech textToSpeech;
    AdManager adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_language);

        adManager=new AdManager(SpeechLanguageActivity.this);

        preferences = getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE);
        languageList = (ListView) findViewById(R.id.listView1);
        currentLanguageText = (TextView) findViewById(R.id.textView1);

        // lang holds an English name written by selectLanguage, such as Dutch, while a tap sets
        // this view to the locale's display name in the device language. Before any choice it
        // shows English, even though no key1 has been written yet.
        currentLanguageText.setText(preferences.getString("lang", "English"));

        // Construction is asynchronous; onInit fills the list once the engine is bound, so the
        // list stays empty until then.
        textToSpeech = new TextToSpeech(this, this);
    }

    @Override
    protected void onDestroy() {
        // Releases the engine that onCreate bound.
        textToSpeech.shutdown();
        super.onDestroy();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.actionbar_menu, menu);
        return true;
    }

    @Override
    public void onInit(int initStatus) {

        // Every locale the platform reports is probed against the engine, one isLanguageAvailable
        // call per locale, on the thread that delivers onInit.
        Locale[] availableLocales = Locale.getAvailableLocales();
        List<String> availableLocalesList = new ArrayList<>();
        // Holds the display language of the last locale that was not skipped. De-duplication
        // checks only against this one value, so a run of locales sharing a language, such as
        // English for en_US then en_GB, adds one entry.
        String languageListHolder = "";
        // Three-letter ISO 639 codes; only locales whose display language contains the display
        // language of one of these are listed. The set is larger than the twelve languages
        // selectLanguage stores, so a listed name outside those twelve updates the text view but
        // changes no preference.
        String[] languages = {"afr", "ara", "bel", "ben", "bul", "zho", "hrv", "nld", "eng", "fil", "fra", "kat",
                "deu", "ell", "heb", "hin", "ita", "gle", "jpn", "kor", "lit", "mkd", "msa", "mya",
                "nep", "nob", "fas", "pol", "por", "rus", "spa", "sin", "slk", "slv", "swa", "tha",
                "tur", "urd", "vie"};
        for (Locale locale : availableLocales) {
            try {
                int lan = textToSpeech.isLanguageAvailable(locale);
                // Only LANG_AVAILABLE and LANG_MISSING_DATA are accepted. A locale the engine
                // reports as LANG_COUNTRY_AVAILABLE or LANG_COUNTRY_VAR_AVAILABLE takes neither
                // branch and is not listed. Both branches run the same matching.
                if (lan == TextToSpeech.LANG_AVAILABLE) {
                    // A locale whose display language is empty is always skipped, because every
                    // string contains the empty string. Example: with the holder at English, a
                    // locale shown as English is skipped; one shown as French replaces the holder
                    // and is matched against the codes.
                    if (!languageListHolder.contains(locale.getDisplayLanguage().toString())) {
                        languageListHolder = locale.getDisplayLanguage().toString();
                        for (int i = 0; i < languages.length; i++) {
                            // Both sides come from getDisplayLanguage in the device's default
                            // locale, so the match holds whatever language the UI uses. With the
                            // holder at French, the entry fra, also shown as French, adds French
                            // to the list.
                            if (languageListHolder.contains(new Locale(languages[i]).getDisplayLanguage())) {
                                availableLocalesList.add(locale.getDisplayLanguage().toString());
                            }
                        }
                    }

                } else if (lan == TextToSpeech.LANG_MISSING_DATA) {

                    if (!languageListHolder.contains(locale.getDisplayLanguage().toString())) {
                        languageListHolder = locale.getDisplayLanguage().toString();
                        for (int i = 0; i < languages.length; i++) {
                            if (languageListHolder.contains(new Locale(languages[i]).getDisplayLanguage())) {
                                availableLocalesList.add(locale.getDisplayLanguage().toString());
                            }
                        }
                    }
                }

            } catch (Exception e) {
            }
        }

        languageList = (ListView) findViewById(R.id.listView1);

        // Each row is inflated from text_view_layout with the name in its my_text view. The
        // adapter is backed by the list built above, so a click position indexes straight into it.
        ArrayAdapter adapter = new ArrayAdapter(SpeechLanguageActivity.this, R.layout.text_view_layout, R.id.my_text, availableLocalesList);

        languageList.setAdapter(adapter);

        languageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem = (String) languageList.getItemAtPosition(position);
                currentLanguageText.setText(selectedItem);
                // Both services are stopped before the new language is stored; nothing in this
                // activity starts them again.
                stopService(new Intent(SpeechLanguageActivity.this, SMSServices.class));
                stopService(new Intent(SpeechLanguageActivity.this, CallServices.class));

                // selectedItem is the localized display name, e.g. French on an English device;
                // selectLanguage matches against it with contains.
                selectLanguage(selectedItem);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, listed or not, is reported as handled; the superclass handler is never
        // called.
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
                return true;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Each block tests whether langName contains the display language of one code. On a match it
     * commits key1 as the three-letter code, key2, and lang as the English name, sets the engine
     * to that code, applies the stored rate, and speaks the you_have_selected text followed by
     * langName. The blocks are separate ifs, so a name containing two display names runs both and
     * the later block's values remain. A name matching no block stores and speaks nothing.
     */
    protected void selectLanguage(String langName) {

        if (langName
                .contains(new Locale("nld").getDisplayLanguage())) {

            preferencesEditor = preferences.edit();
            preferencesEditor.putString("key1", "nld");
            // key2 is stored as written for each language; nothing in this activity reads it back.
            preferencesEditor.putString("key2", "NED");
            preferencesEditor.putString("lang", "Dutch");
            // commit returns after the write; getString on the next line reads the code just
            // stored, so its nld default does not apply.
            preferencesEditor.commit();
            textToSpeech
                    .setLanguage(new Locale(preferences
                            .getString("key1", "nld")));
            // The rate chosen in SpeechRateActivity is applied to the confirmation; pitch is not
            // set here, so the engine keeps the pitch it already has.
            textToSpeech.setSpeechRate(preferences.getFloat(
                    "rate", 1.0f));
            // QUEUE_FLUSH drops any earlier confirmation still playing, so quick taps speak only
            // the latest choice.
            textToSpeech.speak(getResources().getString(
                    R.string.you_have_selected)
                    + " " + langName, TextToSpeech.QUEUE_FLUSH, null);
        }

        if (langName
                .contains(new Locale("ara").getDisplayLanguage())) {

            preferencesEditor = preferences.edit();
            preferencesEditor.putString("key1", "ara");
            preferencesEditor.putString("key2", "ARA");
            preferencesEditor.putString("lang", "Arabic");
            preferencesEditor.commit();
            textToSpeech
                    .setLanguage(new Locale(preferences
                            .getString("key1", "nld")));
            textToSpeech.setSpeechRate(preferences.getFloat(
                    "rate", 1.0f));
            textToSpeech.speak(getResources().getString(
                    R.string.you_have_selected)
                    + " " + langName, TextToSpeech.QUEUE_FLUSH, null);
        }

        if (langName
                .contains(new Locale("bul").getDisplayLanguage())) {

            preferencesEditor = preferences.edit();
            preferencesEditor.putString("key1", "bul");
            preferencesEditor.putString("key2", "BUL");
            preferencesEditor.putString("lang", "Bulgarian");
            preferencesEditor.commit();
            textToSpeech
                    .setLanguage(new Locale(preferences
                            .getString("key1", "nld")));
            textToSpeech.setSpeechRate(preferences.getFloat(
                    "rate", 1.0f));
            textToSpeech.speak(getResources().getString(
                    R.string.you_have_selected)
                    + " " + langName, TextToSpeech.QUEUE_FLUSH, null);
        }

        if (langName
                .contains(new Locale("deu").getDisplayLanguage())) {

            preferencesEditor = preferences.edit();
            preferencesEditor.putString("key1", "deu");
            preferencesEditor.putString("key2", "DEU");
            preferencesEditor.putString("lang", "German");
            preferencesEditor.commit();
            textToSpeech
                    .setLanguage(new Locale(preferences
                            .getString("key1", "nld")));
            textToSpeech.setSpeechRate(preferences.getFloat(
                    "rate", 1.0f));
            textToSpeech.speak(getResources().getString(
                    R.string.you_have_selected)
                    + " " + langName, TextToSpeech.QUEUE_FLUSH, null);
        }

        if (langName
                .contains(new Locale("spa").getDisplayLanguage())) {

            preferencesEditor = preferences.edit();
            preferencesEditor.putString("key1", "spa");
            preferencesEditor.putString("key2", "ESP");
            preferencesEditor.putString("lang", "Spanish");
            preferencesEditor.commit();
            textToSpeech
                    .setLanguage(new Locale(preferences
                            .getString("key1", "nld")));
            textToSpeech.setSpeechRate(preferences.getFloat(
                    "rate", 1.0f));
            textToSpeech.speak(getResources().getString(
                    R.string.you_have_selected)
                    + " " + langName, TextToSpeech.QUEUE_FLUSH, null);
        }

        if (langName
                .contains(new Locale("fra").getDisplayLanguage())) {

            preferencesEditor = preferences.edit();
            preferencesEditor.putString("key1", "fra");
            preferencesEditor.putString("key2", "FRA");
            preferencesEditor.putString("lang", "French");
            preferencesEditor.commit();
            textToSpeech
                    .setLanguage(new Locale(preferences
                            .getString("key1", "nld")));
            textToSpeech.setSpeechRate(preferences.getFloat(
                    "rate", 1.0f));
            textToSpeech.speak(getResources().getString(
                    R.string.you_have_selected)
                    + " " + langName, TextToSpeech.QUEUE_FLUSH, null);
        }

        if (langName
                .contains(new Locale("hin").getDisplayLanguage())) {

            preferencesEditor = preferences.edit();
            preferencesEditor.putString("key1", "hin");
            preferencesEditor.putString("key2", "HIN");
            preferencesEditor.putString("lang", "Hindi");
            preferencesEditor.commit();
            textToSpeech
                    .setLanguage(new Locale(preferences
                            .getString("key1", "nld")));
            textToSpeech.setSpeechRate(preferences.getFloat(
                    "rate", 1.0f));
            textToSpeech.speak(getResources().getString(
                    R.string.you_have_selected)
                    + " " + langName, TextToSpeech.QUEUE_FLUSH, null);
        }

        if (langName
                .contains(new Locale("rus").getDisplayLanguage())) {

            preferencesEditor = preferences.edit();
            preferencesEditor.putString("key1", "rus");
            preferencesEditor.putString("key2", "PYC");
            preferencesEditor.putString("lang", "Russian");
            preferencesEditor.commit();
            textToSpeech
                    .setLanguage(new Locale(preferences
                            .getString("key1", "nld")));
            textToSpeech.setSpeechRate(preferences.getFloat(
                    "rate", 1.0f));
            textToSpeech.speak(getResources().getString(
                    R.string.you_have_selected)
                    + " " + langName, TextToSpeech.QUEUE_FLUSH, null);
        }

        // English also matches lang's default, so the view looks the same before and after
        // choosing it; only key1 shows whether a choice was stored, and SettingsActivity falls
        // back to eng without one.
        if (langName
                .contains(new Locale("eng").getDisplayLanguage())) {

            preferencesEditor = preferences.edit();
            preferencesEditor.putString("key1", "eng");
            preferencesEditor.putString("key2", "ENG");
            preferencesEditor.putString("lang", "English");
            preferencesEditor.commit();
            textToSpeech
                    .setLanguage(new Locale(preferences
                            .getString("key1", "nld")));
            textToSpeech.setSpeechRate(preferences.getFloat(
                    "rate", 1.0f));
            textToSpeech.speak(getResources().getString(
                    R.string.you_have_selected)
                    + " " + langName, TextToSpeech.QUEUE_FLUSH, null);
        }

        if (langName
                .contains(new Locale("zho").getDisplayLanguage())) {

            preferencesEditor = preferences.edit();
            preferencesEditor.putString("key1", "zho");
            preferencesEditor.putString("key2", "CHI");
            preferencesEditor.putString("lang", "Chinese");
            preferencesEditor.commit();
            textToSpeech
                    .setLanguage(new Locale(preferences
                            .getString("key1", "nld")));
            textToSpeech.setSpeechRate(preferences.getFloat(
                    "rate", 1.0f));
            textToSpeech.speak(getResources().getString(
                    R.string.you_have_selected)
                    + " " + langName, TextToSpeech.QUEUE_FLUSH, null);
        }

        if (langName
                .contains(new Locale("ita").getDisplayLanguage())) {

            preferencesEditor = preferences.edit();
            preferencesEditor.putString("key1", "ita");
            preferencesEditor.putString("key2", "ITA");
            preferencesEditor.putString("lang", "Italian");
            preferencesEditor.commit();
            textToSpeech
                    .setLanguage(new Locale(preferences
                            .getString("key1", "nld")));
            textToSpeech.setSpeechRate(preferences.getFloat(
                    "rate", 1.0f));
            textToSpeech.speak(getResources().getString(
                    R.string.you_have_selected)
                    + " " + langName, TextToSpeech.QUEUE_FLUSH, null);
        }

        // The last block; with no else chain, a Korean name has already been tested against all
        // eleven earlier blocks.
        if (langName
                .contains(new Locale("kor").getDisplayLanguage())) {

            preferencesEditor = preferences.edit();
            preferencesEditor.putString("key1", "kor");
            preferencesEditor.putString("key2", "KOR");
            preferencesEditor.putString("lang", "Korean");
            preferencesEditor.commit();
            textToSpeech
                    .setLanguage(new Locale(preferences
                            .getString("key1", "nld")));
            textToSpeech.setSpeechRate(preferences.getFloat(
                    "rate", 1.0f));
            textToSpeech.speak(getResources().getString(
                    R.string.you_have_selected)
                    + " " + langName, TextToSpeech.QUEUE_FLUSH, null);
        }
    }
}
