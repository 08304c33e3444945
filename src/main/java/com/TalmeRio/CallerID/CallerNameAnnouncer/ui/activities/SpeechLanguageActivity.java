/*
 * Lets the user pick the text-to-speech language from a list that is built once the engine has
 * initialised. onInit walks Locale.getAvailableLocales(), keeps locales the engine reports as
 * available or missing data, and lists only names that contain the display name of one of a fixed
 * set of three-letter codes. Tapping an entry stops the call and SMS services, saves a code
 * derived from the name, and speaks a confirmation in that language at the saved rate. The engine
 * created in onCreate is shared by onInit, selectLanguage and onDestroy, which shuts it down.
 */
package com.TalmeRio.CallerID.CallerNameAnnouncer.ui.activities;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.renradex.AnnouncerPreferences;
import app.renradex.ServiceInitializer;
import app.renradex.SystemUiHelper;

import com.TalmeRio.CallerID.CallerNameAnnouncer.R;
import com.TalmeRio.CallerID.CallerNameAnnouncer.services.CallServices;
import com.TalmeRio.CallerID.CallerNameAnnouncer.services.SMSServices;
import com.TalmeRio.CallerID.CallerNameAnnouncer.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SpeechLanguageActivity extends BaseActivity implements TextToSpeech.OnInitListener {

    private TextToSpeech textToSpeech;
    private ListView languageList;
    private AnnouncerPreferences settings;
    private TextView selectedLanguageText;

    /**
     * Upper-cases only the first character, using the default locale; null or empty input returns
     * "" rather than null.
     */
    private static String capitalize(String str) {
        if (str != null && !str.isEmpty()) {
            return str.substring(0, 1).toUpperCase(Locale.getDefault()) + str.substring(1);
        }
        return "";
    }

    private void onLanguageItemClick(AdapterView parent, View view, int position, long id) {
        String selectedLanguage = (String) languageList
                .getItemAtPosition(position);

        selectedLanguageText.setText(selectedLanguage);

        // Both services are stopped before the new language is saved and spoken.
        SMSServices.stop(this);
        CallServices.stopService(this);
        selectLanguage(selectedLanguage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        SystemUiHelper.enableEdgeToEdge(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speech_language);

        SystemUiHelper.applyWindowInsets(this);

        settings = new AnnouncerPreferences(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(R.string.title_change_speech_language);
        }

        languageList = (ListView) findViewById(R.id.listView1);
        selectedLanguageText = (TextView) findViewById(R.id.textView1);

        // The saved code is turned back into a display name for the label, for example "deu" gives
        // "German" on an English device.
        String lang = capitalize(new Locale(settings.getLanguage()).getDisplayLanguage());
        selectedLanguageText.setText(lang);

        // Passing this activity as the listener means onInit fills the list later; until it runs,
        // the list stays empty.
        textToSpeech = new TextToSpeech(this, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.actionbar_menu, menu);
        return true;
    }

    @Override
    public void onInit(int status) {
        Locale[] locale = Locale.getAvailableLocales();
        List<String> items = new ArrayList<String>();

        String prevLang = "";

        String[] shortCodes = new String[]{
                "afr", "ara", "bel", "ben", "bul",
                "zho", "hrv", "nld", "eng", "fil",
                "fra", "kat", "deu", "ell", "heb",
                "hin", "ita", "gle", "jpn", "kor",
                "lit", "mkd", "msa", "mya", "nep",
                "nob", "fas", "pol", "por", "rus",
                "spa", "sin", "slk", "slv", "swa",
                "tha", "tur", "urd", "vie"};

        for (Locale loc : locale) {
            try {
                int result = textToSpeech.isLanguageAvailable(loc);
                // Only LANG_AVAILABLE and LANG_MISSING_DATA are kept, and both branches do the
                // same work. Country-level results such as LANG_COUNTRY_AVAILABLE fall through, so
                // mostly language-only locales get listed.
                if (result == TextToSpeech.LANG_AVAILABLE) {
                    // Repeats are filtered only against the most recently accepted name, so this
                    // collapses a run of locales that share one language.
                    if (!prevLang.contains(loc.getDisplayLanguage())) {
                        prevLang = loc.getDisplayLanguage();

                        // One entry is added for each short code whose display name the locale's
                        // name contains, so the list holds only languages covered by that code
                        // set.
                        for (int i = 0; i < shortCodes.length; i++) {
                            if (prevLang.contains((new Locale(shortCodes[i])).getDisplayLanguage())) {
                                items.add(capitalize(loc.getDisplayLanguage()));
                            }
                        }
                    }
                } else if (result == TextToSpeech.LANG_MISSING_DATA) {
                    if (!prevLang.contains(loc.getDisplayLanguage())) {
                        prevLang = loc.getDisplayLanguage();

                        for (int i = 0; i < shortCodes.length; i++) {
                            if (prevLang.contains((new Locale(shortCodes[i])).getDisplayLanguage())) {
                                items.add(capitalize(loc.getDisplayLanguage()));
                            }
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        languageList = (ListView) findViewById(R.id.listView1);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.text_view_layout, R.id.my_text, items);
        languageList.setAdapter(adapter);

        // Positions index straight into items, and the tapped string is what selectLanguage
        // receives.
        languageList.setOnItemClickListener((parent, view, position, id) -> onLanguageItemClick(parent, view, position, id));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        // Every item is reported as consumed, including ones not matched here.
        if (itemId == android.R.id.home) {
            // finish current activity and navigate back to parent activity
            onBackPressed();
        } else if (itemId == R.id.action_like) {
            ServiceInitializer.showRatingDialog(getSupportFragmentManager());
        } else if (itemId == R.id.privacy) {
            ServiceInitializer.openPrivacyPolicy(this);
        }
        return true;
    }

    /**
     * Maps a display name back to a code: first to the three-letter code of a locale with that
     * name, then by substring match to one of these twelve codes. A later match overrides an
     * earlier one, and a name matching nothing falls back to "en".
     */
    protected void selectLanguage(String selectedLanguage) {

        String langCode = "en";
        for (Locale available : Locale.getAvailableLocales()) {
            if (selectedLanguage.equals(capitalize(available.getDisplayLanguage())))
                langCode = available.getISO3Language();
        }

        if (selectedLanguage.contains((new Locale("nld")).getDisplayLanguage()))
            langCode = "nld";
        if (selectedLanguage.contains((new Locale("ara")).getDisplayLanguage()))
            langCode = "ara";
        if (selectedLanguage.contains((new Locale("bul")).getDisplayLanguage()))
            langCode = "bul";
        if (selectedLanguage.contains((new Locale("deu")).getDisplayLanguage()))
            langCode = "deu";
        if (selectedLanguage.contains((new Locale("spa")).getDisplayLanguage()))
            langCode = "spa";
        if (selectedLanguage.contains((new Locale("fra")).getDisplayLanguage()))
            langCode = "fra";
        if (selectedLanguage.contains((new Locale("hin")).getDisplayLanguage()))
            langCode = "hin";
        if (selectedLanguage.contains((new Locale("rus")).getDisplayLanguage()))
            langCode = "rus";
        if (selectedLanguage.contains((new Locale("eng")).getDisplayLanguage()))
            langCode = "eng";
        if (selectedLanguage.contains((new Locale("zho")).getDisplayLanguage()))
            langCode = "zho";
        if (selectedLanguage.contains((new Locale("ita")).getDisplayLanguage()))
            langCode = "ita";
        if (selectedLanguage.contains((new Locale("kor")).getDisplayLanguage()))
            langCode = "kor";
        // The derived code is persisted before speaking, so it is saved even if the engine cannot
        // use it.
        settings.setLanguage(langCode);
        Locale locale = new Locale(langCode);
        String string = getResources().getString(R.string.you_have_selected);

        textToSpeech.setLanguage(locale);
        textToSpeech.setSpeechRate(settings.getRate());
        // QUEUE_FLUSH drops any speech still queued, so fast repeated taps only play the latest
        // confirmation, spoken at the saved rate.
        textToSpeech.speak(string + " " + selectedLanguage, TextToSpeech.QUEUE_FLUSH, null);
    }

    @Override
    protected void onDestroy() {
        // Releases the engine created in onCreate; it is never null here because onCreate always
        // assigns it.
        textToSpeech.shutdown();
        super.onDestroy();
    }

}
