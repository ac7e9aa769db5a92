package com.lanveria.customer.service.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;

import com.lanveria.customer.service.bean.UserRating;
import com.torveto.R;

/**
 * The rating screen, started by the chat for result 4097 with the "end_type" the session ends
 * with. The player grades the response speed, the attitude and the whole experience from 1 to 5
 * (5 until changed); submit sends them to chat/rating, skip and back send nothing. Either way the
 * chat then logs out with the end type.
 */
public class IMRateActivity extends Activity implements View.OnClickListener {
    private RatingBar respondBar;
    private RatingBar attitudeBar;
    private RatingBar experienceBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lanveria_kefu_activity_rate);
        respondBar = (RatingBar) findViewById(R.id.lanveria_kefu_rate_respond);
        attitudeBar = (RatingBar) findViewById(R.id.lanveria_kefu_rate_attitude);
        experienceBar = (RatingBar) findViewById(R.id.lanveria_kefu_rate_experience);
        findViewById(R.id.lanveria_kefu_rate_submit).setOnClickListener(this);
        findViewById(R.id.lanveria_kefu_rate_skip).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        BaseActivity chatActivity = BaseActivity.currentActivity;
        if (v.getId() != R.id.lanveria_kefu_rate_submit) {
            finishRating(chatActivity);
            return;
        }
        UserRating rating = new UserRating();
        rating.setRespondRating((int) respondBar.getRating());
        rating.setAttitudeRating((int) attitudeBar.getRating());
        rating.setExperienceRating((int) experienceBar.getRating());
        ProgressDialog dialog = ProgressDialog.show(this, null, getString(R.string.lanveria_kefu_submiting));
        chatActivity.getRecordStore().submitUserRating(rating, new RateSubmitCallback(this, dialog, chatActivity));
    }

    @Override
    public void onBackPressed() {
        finishRating(BaseActivity.currentActivity);
    }

    /**
     * Hands the end type back to the chat, whose onActivityResult logs out with it.
     */
    final void finishRating(BaseActivity chatActivity) {
        Intent data = new Intent();
        data.putExtra("end_type", getIntent().getIntExtra("end_type", chatActivity.getLogoutType()));
        setResult(RESULT_OK, data);
        finish();
    }
}
