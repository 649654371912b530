/*
 * Shows a fixed about-us screen by inflating its layout; it keeps no state and makes no requests.
 */
package com.lanbetec.dhavalmobile.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lanbetec.dhavalmobile.R;

public class AboutusActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);

    }
}
