package com.lanbetec.dhavalmobile.Activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lanbetec.dhavalmobile.MainActivity;
import com.lanbetec.dhavalmobile.Utility.PrefsManager;

import java.util.Locale;

/**
 * Launcher. Applies the stored language to the app's resources, so every screen opened after it
 * uses that language, then hands over to MainActivity.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Locale locale = new Locale(PrefsManager.getInstance(this).getLanguage());
        Locale.setDefault(locale);
        Resources resources = getApplicationContext().getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());

        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
