/*
 * Shows a five-star rating dialog whose layout, view ids, drawables and toast string are resolved
 * by name through ResourceHelper. onCreate binds the five star buttons and three action buttons to
 * this dialog as click listener, finds the comment field and starts at five stars. Star clicks go
 * through updateStars, which both stores the rating and repaints the stars. Submit copies the one
 * rating into all three UserRating scores, adds the comment text and hands the result to the
 * hosting activity's record store before dismissing.
 */
package com.lanveria.customer.service.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lanveria.customer.service.activity.BaseActivity;
import com.lanveria.customer.service.bean.UserRating;
import com.lanveria.customer.service.util.ResourceHelper;

/**
 * Star-rating dialog with five buttons; submit sends the stars and the comment to chat/rating,
 * and it, cancel and no-submit close it.
 */
public class RateDialog extends BaseDialog implements View.OnClickListener{
    /**
     * Must be a BaseActivity for submit to work, because onClick casts it to reach the record
     * store. It is also the source for every ResourceHelper lookup.
     */
    private Context context;

    private String dialogTitle;
    private String dialogMessage;
    private Boolean cancelable;

    /**
     * 0 from the constructor until onCreate calls updateStars(5). After that, the star buttons
     * keep it between 1 and 5.
     */
    private int rating;
    /**
     * The star buttons are null until onCreate binds them, so updateStars must not run before
     * onCreate.
     */
    private Button rate1Button;
    private Button rate2Button;
    private Button rate3Button;
    private Button rate4Button;
    private Button rate5Button;
    /**
     * Its text is read as the comment on submit; an empty field sends an empty string.
     */
    private EditText commentEdit;

    /**
     * The layout is looked up by the name lanveria_kefu_dialog_rate and passed to BaseDialog. The
     * title, message and cancelable values are only stored here.
     */
    public RateDialog(String dialogTitle, String dialogMessage, Boolean cancelable, Context context){
        super(context, ResourceHelper.getInstance(context).getLayoutId(
                "lanveria_kefu_dialog_rate"));
        this.dialogTitle = dialogTitle;
        this.dialogMessage = dialogMessage;
        this.cancelable = cancelable;
        this.context = context;
        rating = 0;
    }

    /**
     * Stores the rating, then paints the first n buttons selected and the rest unselected: with 3,
     * buttons 1 to 3 are selected and 4 and 5 unselected. A value outside 1 to 5 matches no case,
     * so the rating is stored but no star changes.
     */
    private void updateStars(int _rating) {
        rating = _rating;
        switch (rating) {
            case 5:
                rate1Button.setBackgroundResource(ResourceHelper.getInstance(
                        context).getDrawableId("appkefu_star_selected"));
                rate2Button.setBackgroundResource(ResourceHelper.getInstance(
                        context).getDrawableId("appkefu_star_selected"));
                rate3Button.setBackgroundResource(ResourceHelper.getInstance(
                        context).getDrawableId("appkefu_star_selected"));
                rate4Button.setBackgroundResource(ResourceHelper.getInstance(
                        context).getDrawableId("appkefu_star_selected"));
                rate5Button.setBackgroundResource(ResourceHelper.getInstance(
                        context).getDrawableId("appkefu_star_selected"));
                break;
            case 4:
                rate1Button.setBackgroundResource(ResourceHelper.getInstance(
                        context).getDrawableId("appkefu_star_selected"));
                rate2Button.setBackgroundResource(ResourceHelper.getInstance(
                        context).getDrawableId("appkefu_star_selected"));
                rate3Button.setBackgroundResource(ResourceHelper.getInstance(
                        context).getDrawableId("appkefu_star_selected"));
                rate4Button.setBackgroundResource(ResourceHelper.getInstance(
                        context).getDrawableId("appkefu_star_selected"));
                rate5Button.setBackgroundResource(ResourceHelper.getInstance(
                        context).getDrawableId("appkefu_star_unselected"));
                break;
            case 3:
                rate1Button.setBackgroundResource(ResourceHelper.getInstance(
                        context).getDrawableId("appkefu_star_selected"));
                rate2Button.setBackgroundResource(ResourceHelper.getInstance(
                        context).getDrawableId("appkefu_star_selected"));
                rate3Button.setBackgroundResource(ResourceHelper.getInstance(
                        context).getDrawableId("appkefu_star_selected"));
                rate4Button.setBackgroundResource(ResourceHelper.getInstance(
                        context).getDrawableId("appkefu_star_unselected"));
                rate5Button.setBackgroundResource(ResourceHelper.getInstance(
                        context).getDrawableId("appkefu_star_unselected"));
                break;
            case 2:
                rate1Button.setBackgroundResource(ResourceHelper.getInstance(
                        context).getDrawableId("appkefu_star_selected"));
                rate2Button.setBackgroundResource(ResourceHelper.getInstance(
                        context).getDrawableId("appkefu_star_selected"));
                rate3Button.setBackgroundResource(ResourceHelper.getInstance(
                        context).getDrawableId("appkefu_star_unselected"));
                rate4Button.setBackgroundResource(ResourceHelper.getInstance(
                        context).getDrawableId("appkefu_star_unselected"));
                rate5Button.setBackgroundResource(ResourceHelper.getInstance(
                        context).getDrawableId("appkefu_star_unselected"));
                break;
            case 1:
                rate1Button.setBackgroundResource(ResourceHelper.getInstance(
                        context).getDrawableId("appkefu_star_selected"));
                rate2Button.setBackgroundResource(ResourceHelper.getInstance(
                        context).getDrawableId("appkefu_star_unselected"));
                rate3Button.setBackgroundResource(ResourceHelper.getInstance(
                        context).getDrawableId("appkefu_star_unselected"));
                rate4Button.setBackgroundResource(ResourceHelper.getInstance(
                        context).getDrawableId("appkefu_star_unselected"));
                rate5Button.setBackgroundResource(ResourceHelper.getInstance(
                        context).getDrawableId("appkefu_star_unselected"));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Ids are resolved by name on each click and compared in order; a view that matches none
        // is ignored.
        if (v.getId() == ResourceHelper.getInstance(context)
                .getId("appkefu_ratebtn_1")) {
            updateStars(1);
        } else if (v.getId() == ResourceHelper.getInstance(context)
                .getId("appkefu_ratebtn_2")) {
            updateStars(2);
        } else if (v.getId() == ResourceHelper.getInstance(context)
                .getId("appkefu_ratebtn_3")) {
            updateStars(3);
        } else if (v.getId() == ResourceHelper.getInstance(context)
                .getId("appkefu_ratebtn_4")) {
            updateStars(4);
        } else if (v.getId() == ResourceHelper.getInstance(context)
                .getId("appkefu_ratebtn_5")) {
            updateStars(5);
        } else if (v.getId() == ResourceHelper.getInstance(context)
                .getId("appkefu_rate_comment_submit")) {
            // the stars grade the whole service; the comment goes with them
            UserRating userRating = new UserRating();
            // Respond, attitude and experience scores all take the same value, so 4 stars send 4
            // for each.
            userRating.setRespondRating(rating);
            userRating.setAttitudeRating(rating);
            userRating.setExperienceRating(rating);
            userRating.setComment(commentEdit.getText().toString());
            ((BaseActivity) context).getRecordStore().submitUserRating(userRating, null);
            // The dismiss runs right after submitUserRating returns; that call gets null as its
            // second argument.
            dismiss();
        } else if (v.getId() == ResourceHelper.getInstance(context)
                .getId("appkefu_rate_comment_nosub") || v.getId() == ResourceHelper.getInstance(context)
                .getId("appkefu_rate_comment_cancel")) {
            // No-submit and cancel close the dialog without sending.
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each button is looked up by its resource name and gets this dialog as its listener, so
        // all clicks funnel into onClick.
        rate1Button = findViewById(ResourceHelper.getInstance(context)
                .getId("appkefu_ratebtn_1"));
        rate1Button.setOnClickListener(this);

        rate2Button = findViewById(ResourceHelper.getInstance(context)
                .getId("appkefu_ratebtn_2"));
        rate2Button.setOnClickListener(this);

        rate3Button = findViewById(ResourceHelper.getInstance(context)
                .getId("appkefu_ratebtn_3"));
        rate3Button.setOnClickListener(this);

        rate4Button = findViewById(ResourceHelper.getInstance(context)
                .getId("appkefu_ratebtn_4"));
        rate4Button.setOnClickListener(this);

        rate5Button = findViewById(ResourceHelper.getInstance(context)
                .getId("appkefu_ratebtn_5"));
        rate5Button.setOnClickListener(this);

        // The comment field gets no listener; it is only read on submit.
        commentEdit = findViewById(ResourceHelper
                .getInstance(context).getId("appkefu_rate_comment_textedit"));

        findViewById(ResourceHelper.getInstance(context).getId(
                "appkefu_rate_comment_submit")).setOnClickListener(this);
        findViewById(ResourceHelper.getInstance(context).getId(
                "appkefu_rate_comment_nosub")).setOnClickListener(this);
        findViewById(ResourceHelper.getInstance(context).getId(
                "appkefu_rate_comment_cancel")).setOnClickListener(this);

        // The dialog opens with all five stars selected and rating set to 5, so submitting without
        // touching a star sends 5.
        updateStars(5);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows the toast whose string id is resolved by name. super.onKeyDown is not called
        // for any key, and every key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //不允许用户按back键完成点评动作
            Toast.makeText(context, ResourceHelper.getInstance(context).getStringId("appkefu_rate_backkey_down"), Toast.LENGTH_LONG).show();
            return false;
        }
        return false;
    }
}
