/*
 * Loads the single stored BarcodeProfileData row in the background, fills the ticket text views
 * from it and builds a barcode payload from either the UAE ID fields or the passport fields,
 * depending on the profile's position. The payload goes through two background stages:
 * BarcodeBitmapTask renders a bitmap, then the inner BarcodeImageTask compresses it to PNG bytes
 * that Glide loads into the barcode image. A rotate button animates the bottom and top layouts
 * between 0 and 90 degrees, swapping the bottom layout's width and height as it turns. isPortrait
 * tracks the orientation being turned to. Closing or pressing back finishes with RESULT_OK, and
 * onStop cancels whichever background task is still held.
 */
package com.selriro.ewallet.view.ticket;

import ae.uaewallet.android.R;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;
import com.selriro.ewallet.global.MIApplication;
import com.selriro.ewallet.global.UserCache;
import com.selriro.ewallet.model.barcode.BarcodeBitmapTask;
import com.selriro.ewallet.model.data.BarcodeProfileData;
import com.selriro.ewallet.model.data.response.dependants.Nationality;
import com.selriro.ewallet.util.DateParser;
import com.selriro.ewallet.util.LanguageUtils;
import com.selriro.ewallet.view.custom.view.fontsview.CustomFontTextView;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Locale;

import app.logging.Logger;

public class TicketActivity extends AppCompatActivity {


    @BindView(R.id.rl_ticket_actions)
    RelativeLayout mLayoutActions;
    @BindView(R.id.layout_bottom_data)
    RelativeLayout mLayoutBottom;
    @BindView(R.id.layout_iv_group_egate)
    RelativeLayout mLayoutEgateIvGroup;
    @BindView(R.id.layout_views_container_top)
    LinearLayout mLayoutTop;

    @BindView(R.id.tv_ticket_1)
    CustomFontTextView mTvTicket1;
    @BindView(R.id.tv_ticket_2)
    CustomFontTextView mTvTicket2;
    @BindView(R.id.tv_ticket_4)
    CustomFontTextView mTvTicket4;
    @BindView(R.id.tv_barcode_type)
    CustomFontTextView mTvBarcodeType;
    @BindView(R.id.iv_ticket_action_rotate)
    ImageView mRotateScreenBtn;
    @BindView(R.id.iv_barcode)
    ImageView mIvBarcode;

    /**
     * Captured in onCreate from the bound views and changed in place by each animation frame; the
     * casts require both layouts to sit inside a LinearLayout.
     */
    private LinearLayout.LayoutParams bottomLayoutParams;
    private LinearLayout.LayoutParams actionsLayoutParams;
    /**
     * Runs 0 to 90 degrees over 200 ms at a constant rate; start plays toward landscape and
     * reverse plays back to portrait.
     */
    private ValueAnimator rotationAnimator;
    /**
     * Bottom layout size captured at each rotate click, the fixed reference from which every frame
     * computes its interpolated size.
     */
    private int savedBottomWidth;
    private int savedBottomHeight;
    /**
     * Orientation the next animation heads for; it is flipped before the animation starts, not
     * after it ends.
     */
    private boolean isPortrait = true;
    /**
     * Held so onStop can cancel an in-flight task; the generator reference is dropped once it
     * delivers a bitmap.
     */
    private BarcodeBitmapTask barcodeGenerator;
    private BarcodeImageTask barcodeImageTask;
    private DateParser dateFormatHelper = new DateParser();



    /**
     * Fills the ticket text views from the profile and returns the barcode payload. Position 0
     * formats the Emirates ID number and normalized expiry date; position 1 formats the passport
     * number, the nationality's col1 value and the normalized birth date. A null profile sets no
     * text and returns an empty string. Any other position still sets the nationality line but
     * returns an empty string. The onCreate callback passes either empty result on to
     * generateBarcodeImage.
     */
    private String buildBarcodeData(BarcodeProfileData profile) {
        String barcodeData = "";
        if (profile != null) {
            Logger.log("generateBarcodeData: " + profile);
            mTvTicket2.setText(getNationalityDisplay(profile));

            switch (profile.getPosition()) {
                case 0: {

                    // Normalized once and reused for the payload and the displayed expiry, so the
                    // two always match.
                    String expiryDate = dateFormatHelper.normalizeDate(profile.getEmirateIDExpDt());
                    barcodeData = getString(
                            R.string.uae_id_barcode_data,
                            profile.getEmirateID(),
                            expiryDate
                    );

                    mTvTicket1.setText(getString(R.string.barcode_uae_id_no, profile.getEmirateID()));
                    mTvTicket4.setText(expiryDate);

                    mTvBarcodeType.setText(getResources().getString(R.string.uae_id_barcode_type));
                    break;
                }
                case 1: {

                    barcodeData = getString(
                            R.string.passport_barcode_data,
                            profile.getPassportNumber(),
                            getNationalityCol1(profile),
                            dateFormatHelper.normalizeDate(profile.getDateOfBirth())
                    );
                    mTvTicket1.setText(getString(R.string.barcode_passport_no, profile.getPassportNumber()));
                    // The displayed date is the passport expiry, while the payload carries the
                    // birth date.
                    mTvTicket4.setText(dateFormatHelper.normalizeDate(profile.getExpDt()));
                    mTvBarcodeType.setText(getResources().getString(R.string.passport_barcode_type));
                    break;
                }
            }
            Logger.log("generateBarcodeData: " + barcodeData);
        }
        return barcodeData;
    }

    /**
     * Chains the two background stages. The callback acts only on a non-null bitmap: it clears
     * barcodeGenerator so onStop skips a finished task, then hands the bitmap to a new
     * BarcodeImageTask. A null bitmap ends the chain, and nothing is loaded into the barcode
     * image.
     */
    private void generateBarcodeImage(String barcodeData) {

        barcodeGenerator = new BarcodeBitmapTask(new BarcodeBitmapTask.BitmapCallback() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                if (bitmap != null) {

                    barcodeGenerator = null;
                    barcodeImageTask = new BarcodeImageTask();
                    barcodeImageTask.execute(bitmap);
                }
            }
        });
        barcodeGenerator.execute(barcodeData);
    }

    /**
     * Matches the profile's getDescInEnglish value against the cached nationality codes and picks
     * the English or Arabic name according to the session language. With no cached list, a null
     * code or no match, the name is empty, but the nationality label is still formatted and
     * returned.
     */
    private String getNationalityDisplay(BarcodeProfileData profile) {
        List<Nationality> nationalities = UserCache.getInstance().getNationalities();
        String nationalityName = "";
        if (profile.getDescInEnglish() != null && nationalities != null) {
            for (Nationality nationality : nationalities) {
                if (nationality.getCode().equals(profile.getDescInEnglish())) {

                    nationalityName = MIApplication.getInstance().getSession().isEnglish() ?
                            nationality.getName().getNameInEnglish() : nationality.getName().getNameInArabic();
                    break;
                }
            }
        }

        return getResources().getString(R.string.barcode_nationality, nationalityName);
    }

    /**
     * Uses the same code match as getNationalityDisplay but returns the first matching entry's
     * col1 value for the passport payload, or an empty string when nothing matches.
     */
    private String getNationalityCol1(BarcodeProfileData profile) {
        List<Nationality> nationalities = UserCache.getInstance().getNationalities();
        if (profile.getDescInEnglish() != null && nationalities != null) {
            for (Nationality nationality : nationalities) {
                if (nationality.getCode().equals(profile.getDescInEnglish())) {
                    return nationality.getCol1();
                }
            }
        }

        return "";
    }

    /**
     * Sets the base context's locale and layout direction from the current app language; onCreate
     * calls it before setContentView so the inflated layout and its strings use that locale.
     */
    private void applyLocale() {
        Configuration config = getBaseContext().getResources().getConfiguration();
        Locale locale = new Locale(LanguageUtils.currentLanguage());
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        getBaseContext()
                .getResources()
                .updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * Shared by the close button and back press, so leaving either way reports RESULT_OK with no
     * data intent instead of the default cancelled result.
     */
    private void finishWithResult() {
        setResult(Activity.RESULT_OK, null);
        finish();
    }


    /**
     * Selects one BarcodeProfileData row off the main thread and hands the result to the callback;
     * buildBarcodeData handles a null profile.
     */
    public void loadBarcodeProfile(QueryTransaction.QueryResultSingleCallback<BarcodeProfileData> callback) {

        SQLite.select()
                .from(BarcodeProfileData.class)
                .async()
                .querySingleResultCallback(callback)
                .execute();
    }

    /**
     * Keeps the rotate button's accessibility description in step with the orientation the screen
     * is turning to.
     */
    public void updateRotateDescription(boolean isUpright) {
        if (isUpright) {
            mRotateScreenBtn.setContentDescription(getString(R.string.description_barcode_portrait));
        } else {
            mRotateScreenBtn.setContentDescription(getString(R.string.description_barcode_landscape));
        }
    }

    @OnClick(R.id.ll_close_ticket)
    public void close() {
        finishWithResult();
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    @OnClick(R.id.ticket_action_rotate)
    public void onClickRotate() {

        // Clicks made while an animation runs are ignored, so isPortrait and the saved sizes
        // cannot change mid-rotation.
        if (!rotationAnimator.isRunning()) {
            isPortrait = !isPortrait;
            updateRotateDescription(isPortrait);


            // Saved before the animation so that each frame interpolates from the size at click
            // time rather than from the previous frame.
            savedBottomWidth = mLayoutBottom.getWidth();
            savedBottomHeight = mLayoutBottom.getHeight();

            rotationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float ratio = animation.getAnimatedFraction();
                    float rotationValue = (Float) animation.getAnimatedValue();
                    int targetWidth, targetHeight;

                    // Swap the bottom layout's width and height gradually while it rotates
                    int diff = Math.abs(savedBottomWidth - savedBottomHeight);

                    // Example with a 1000x400 portrait bottom layout: going to landscape, diff is
                    // 600 and the fraction runs from 0 to 1, so the width goes from 1000 to 400
                    // and the height from 400 to 1000. Coming back, the saved size is 400x1000 and
                    // the reversed fraction runs from 1 to 0, so the width returns to 1000 and the
                    // height to 400.
                    if(isPortrait) {
                        targetWidth = (int)(savedBottomWidth + diff * (1.0f - ratio));
                        targetHeight = (int)(savedBottomHeight - diff * (1.0f - ratio));
                    } else {
                        targetWidth = (int)(savedBottomWidth - diff * ratio);
                        targetHeight = (int)(savedBottomHeight + diff * ratio);
                    }

                    bottomLayoutParams.width = targetWidth;
                    bottomLayoutParams.height = targetHeight;
                    mLayoutBottom.setLayoutParams(bottomLayoutParams);

                    mLayoutBottom.setRotation(rotationValue);


                    // The egate image group is hidden only at exactly 90 degrees, and the actions
                    // row shows only at the two end values, staying invisible in every frame
                    // between them.
                    mLayoutEgateIvGroup.setVisibility(rotationValue == 90 ? View.GONE : View.VISIBLE);
                    mLayoutActions.setVisibility(rotationValue == 90 || rotationValue == 0 ? View.VISIBLE : View.INVISIBLE);

                    // At the landscape end, the top container's width and height are swapped to
                    // match its rotation and the actions row gets a top margin; at the portrait
                    // end, that margin is cleared.
                    if (rotationValue == 90) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLayoutTop.getLayoutParams();
                        layoutParams.width = mLayoutTop.getHeight();
                        layoutParams.height = mLayoutTop.getWidth();
                        mLayoutTop.setLayoutParams(layoutParams);
                        actionsLayoutParams.setMargins(0,
                                (int) getResources().getDimension(R.dimen.ticket_actions_top_margin),
                                0,
                                0);
                        mLayoutActions.setLayoutParams(actionsLayoutParams);
                    } else if (rotationValue == 0) {
                        if (actionsLayoutParams != null) {
                            actionsLayoutParams.setMargins(0, 0, 0, 0);
                            mLayoutActions.setLayoutParams(actionsLayoutParams);
                        }
                    }
                    mLayoutTop.setRotation(rotationValue);
                }
            });

            // isPortrait was already flipped above, so portrait plays 90 back to 0 and landscape
            // plays 0 to 90.
            if (isPortrait) {
                rotationAnimator.reverse();
            } else {
                rotationAnimator.start();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyLocale();
        // The no-title feature must be requested before setContentView; Android throws if content
        // has already been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ticket);
        // Binding comes before the profile query because the query's callback writes into the
        // bound text views.
        ButterKnife.bind(this);
        loadBarcodeProfile(
                (transaction, profile) -> {
                    String barcodeData = buildBarcodeData(profile);
                    generateBarcodeImage(barcodeData);
                }
        );
        // The layout params and the animator are set up only here, so onClickRotate depends on
        // onCreate having run.
        bottomLayoutParams = (LinearLayout.LayoutParams) mLayoutBottom.getLayoutParams();
        actionsLayoutParams = (LinearLayout.LayoutParams) mLayoutActions.getLayoutParams();
        rotationAnimator = ValueAnimator.ofFloat(0.f, 90.f);
        rotationAnimator.setDuration(200);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        updateRotateDescription(isPortrait);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A cancelled BarcodeImageTask gets no onPostExecute, so nothing is loaded into the
        // barcode view after the screen stops.
        if (barcodeImageTask != null) {
            barcodeImageTask.cancel(true);

        }
        if (barcodeGenerator != null) {
            barcodeGenerator.cancel(true);
        }
    }

    // Compresses the barcode bitmap to PNG bytes in the background and shows it
    private class BarcodeImageTask extends AsyncTask<Bitmap, Void, byte[]> {

        /**
         * Runs on the main thread through onPostExecute; Glide decodes the PNG bytes into the
         * barcode image.
         */
        protected void showBarcodeImage(byte[] imageBytes) {
            com.bumptech.glide.Glide.with(TicketActivity.this)
                    .load(imageBytes)
                    .into(mIvBarcode);

            barcodeGenerator = null;
        }

        /**
         * Uses only the first bitmap passed; PNG is lossless, so the quality argument of 100 does
         * not change the output.
         */
        protected byte[] compressToPng(Bitmap... params) {
            Bitmap bitmapImage = params[0];
            final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            return outputStream.toByteArray();
        }

        @Override
        protected byte[] doInBackground(Bitmap... params) {
            return compressToPng(params);
        }

        @Override
        protected void onPostExecute(byte[] imageBytes) {
            showBarcodeImage(imageBytes);
        }
    }

}
