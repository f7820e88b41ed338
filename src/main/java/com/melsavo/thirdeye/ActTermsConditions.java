/*
 * Screen with two exits. The back arrow only closes it. Accept stores the acceptance flag through
 * AppSharedPreferences, launches MainActivity and then finishes, so Back from MainActivity does
 * not land here again.
 */
package com.melsavo.thirdeye;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.melsavo.thirdeye.appUtils.AppSharedPreferences;

/**
 * Shows the terms. Accepting them stores the flag that lets later starts skip to MainActivity.
 */
public class ActTermsConditions extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_conditions);
        ((TextView) findViewById(R.id.tvTitle)).setText("Terms & Conditions");
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.btnAccept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is stored before navigating. apply() changes the in-memory value at
                // once and writes to disk in the background, so a read right after this already
                // sees true.
                AppSharedPreferences.getSharePreference(ActTermsConditions.this).setTerms(true);
                startActivity(new Intent(ActTermsConditions.this, MainActivity.class));
                finish();
            }
        });
    }
}
