package com.bravetia.aminoacids;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public class OptionsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_options);
        setTitle("Options");

        //Turn on the back button; the manifest names the list as this screen's parent.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // MainActivity's rate toast and DisplayAminoActivity's swipe hint show only while this is on.
        final SharedPreferences preferences = getSharedPreferences("QuizAndSettings", Context.MODE_PRIVATE);
        CheckBox showToasts = (CheckBox) findViewById(R.id.showToasts);
        showToasts.setChecked(preferences.getBoolean("showToasts", true));
        showToasts.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                preferences.edit().putBoolean("showToasts", isChecked).commit();
            }
        });
    }
}
