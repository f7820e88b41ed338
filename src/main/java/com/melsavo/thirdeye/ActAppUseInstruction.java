/*
 * Shows a usage-instructions screen built from an HTML string, with a button that leads on to the
 * terms screen. When the terms flag read through AppSharedPreferences is already true, onCreate
 * starts MainActivity and finishes this screen. Views are bound through ButterKnife before any of
 * them is used.
 */
package com.melsavo.thirdeye;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsavo.thirdeye.appUtils.AppSharedPreferences;
import com.melsavo.thirdeye.appUtils.Utils;

public class ActAppUseInstruction extends AppCompatActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvHtmlContain_2)
    TextView tvHtmlContain2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_use_instruction);
        // Binding has to come before initUI, because initUI writes to the annotated fields and
        // those stay null until they are bound.
        ButterKnife.bind(this);
        // finish() does not return from onCreate, so initUI still runs on the finishing activity;
        // the check only decides which screen the user ends up on.
        if (AppSharedPreferences.getSharePreference(this).getTerms()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
        initUI();
    }

    private void initUI() {
        tvTitle.setText(getString(R.string.app_name));
        ivBack.setVisibility(View.GONE);
        String mText = "<p>Start third eye app.<br><br>\n" +
                "Press recording button to start video recording.<br><br>\n"+
                "You can minimize your application once recording get started.<br><br>\n"+
                "Your recording will be continue until you back to the app and stop it.<br><br>\n"+
                "You can find recorded videos in gallery tab.<br><br>\n"+
                "We recommend to record video less than 20 minutes </p>";
        Utils.setHtmlText(tvHtmlContain2, mText);
    }

    @OnClick({R.id.btnGo})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btnGo) {
            // Finishing after starting the terms screen takes this screen off the back stack, so
            // pressing back on the terms screen does not return here.
            startActivity(new Intent(this, ActTermsConditions.class));
            finish();
        }
    }
}
