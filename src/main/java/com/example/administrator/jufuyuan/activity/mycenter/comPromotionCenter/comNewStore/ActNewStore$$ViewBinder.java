/*
 * Connects each annotated field of ActNewStore to its view in the inflated layout, and sends
 * clicks on eleven of those views to the activity's OnViewClicked. bind looks up each id in the
 * source, fails early when a view is absent, casts it to the field's declared type and stores it
 * on the target. Views that also take clicks get a debouncing listener that passes the clicked
 * view on, so OnViewClicked has to switch on the view id. unbind later clears the same twenty-five
 * fields. bind must run after the layout is set and before any code reads these fields.
 */
package com.example.administrator.jufuyuan.activity.mycenter.comPromotionCenter.comNewStore;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.administrator.jufuyuan.R;
import com.rey.material.widget.Button;

/**
 * The type parameter lets the same binder fill a subclass of ActNewStore, because every write goes
 * through fields declared on ActNewStore.
 */
public class ActNewStore$$ViewBinder<T extends ActNewStore> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object the finder searches, and each description string only feeds the error
     * message. A missing id, or a view of the wrong class, raises an exception that names the
     * field, so a layout mismatch fails at bind time rather than as a null field later.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener has to be attached before the
        // next lookup overwrites the variable.
        View view;
        view = finder.findRequiredView(source, R.id.act_name_check_id_front_image, "field 'actNameCheckIdFrontImage'");
        target.actNameCheckIdFrontImage = finder.castView(view, R.id.act_name_check_id_front_image, "field 'actNameCheckIdFrontImage'");
        view = finder.findRequiredView(source, R.id.act_name_check_id_front_tv, "field 'actNameCheckIdFrontTv'");
        target.actNameCheckIdFrontTv = finder.castView(view, R.id.act_name_check_id_front_tv, "field 'actNameCheckIdFrontTv'");
        // The description names both the field and OnViewClicked because this view serves as a
        // field and also as a click source.
        view = finder.findRequiredView(source, R.id.act_name_check_id_front_layout, "field 'actNameCheckIdFrontLayout' and method 'OnViewClicked'");
        target.actNameCheckIdFrontLayout = finder.castView(view, R.id.act_name_check_id_front_layout, "field 'actNameCheckIdFrontLayout'");
        // The debouncing listener ignores clicks that arrive before the previous debounced click
        // has been released on the main thread, so a quick double tap on a photo slot opens the
        // picture sheet once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view itself is handed over, so OnViewClicked tells the eleven click
                // sources apart only by getId.
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.act_name_check_id_back_image, "field 'actNameCheckIdBackImage'");
        target.actNameCheckIdBackImage = finder.castView(view, R.id.act_name_check_id_back_image, "field 'actNameCheckIdBackImage'");
        view = finder.findRequiredView(source, R.id.act_name_check_id_back_tv, "field 'actNameCheckIdBackTv'");
        target.actNameCheckIdBackTv = finder.castView(view, R.id.act_name_check_id_back_tv, "field 'actNameCheckIdBackTv'");
        view = finder.findRequiredView(source, R.id.act_name_check_id_back_layout, "field 'actNameCheckIdBackLayout' and method 'OnViewClicked'");
        target.actNameCheckIdBackLayout = finder.castView(view, R.id.act_name_check_id_back_layout, "field 'actNameCheckIdBackLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.act_name_check_id_back_license, "field 'actNameCheckIdBackLicense'");
        target.actNameCheckIdBackLicense = finder.castView(view, R.id.act_name_check_id_back_license, "field 'actNameCheckIdBackLicense'");
        view = finder.findRequiredView(source, R.id.act_name_check_id_back_tv_license, "field 'actNameCheckIdBackTvLicense'");
        target.actNameCheckIdBackTvLicense = finder.castView(view, R.id.act_name_check_id_back_tv_license, "field 'actNameCheckIdBackTvLicense'");
        view = finder.findRequiredView(source, R.id.act_name_check_id_license_layout, "field 'actNameCheckIdLicenseLayout' and method 'OnViewClicked'");
        target.actNameCheckIdLicenseLayout = finder.castView(view, R.id.act_name_check_id_license_layout, "field 'actNameCheckIdLicenseLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        // The submit button is the material Button from the imported widget library, so the field
        // in ActNewStore must be declared with that same class or castView fails.
        view = finder.findRequiredView(source, R.id.newstore_commit_btn, "field 'newstoreCommitBtn' and method 'OnViewClicked'");
        target.newstoreCommitBtn = finder.castView(view, R.id.newstore_commit_btn, "field 'newstoreCommitBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        // The three edit fields are click sources as well; OnViewClicked uses these clicks to make
        // the tapped field focusable again.
        view = finder.findRequiredView(source, R.id.act_new_store_name, "field 'act_new_store_name' and method 'OnViewClicked'");
        target.act_new_store_name = finder.castView(view, R.id.act_new_store_name, "field 'act_new_store_name'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.act_new_store_phone, "field 'act_new_store_phone' and method 'OnViewClicked'");
        target.act_new_store_phone = finder.castView(view, R.id.act_new_store_phone, "field 'act_new_store_phone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        // The area text only shows the chosen region and gets no listener; taps are bound on
        // act_new_store_area_layout instead.
        view = finder.findRequiredView(source, R.id.act_new_store_area, "field 'act_new_store_area'");
        target.act_new_store_area = finder.castView(view, R.id.act_new_store_area, "field 'act_new_store_area'");
        view = finder.findRequiredView(source, R.id.act_new_store_adress, "field 'act_new_store_adress' and method 'OnViewClicked'");
        target.act_new_store_adress = finder.castView(view, R.id.act_new_store_adress, "field 'act_new_store_adress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.act_new_store_area_layout, "field 'act_new_store_area_layout' and method 'OnViewClicked'");
        target.act_new_store_area_layout = finder.castView(view, R.id.act_new_store_area_layout, "field 'act_new_store_area_layout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        // The check box gets no listener; ActNewStore sets its checked state and visibility from
        // code while the phone number is checked.
        view = finder.findRequiredView(source, R.id.act_new_store_phone_checkbox, "field 'act_new_store_phone_checkbox'");
        target.act_new_store_phone_checkbox = finder.castView(view, R.id.act_new_store_phone_checkbox, "field 'act_new_store_phone_checkbox'");
        view = finder.findRequiredView(source, R.id.act_name_jingying_id_zhengmain_layout, "field 'act_name_jingying_id_zhengmain_layout' and method 'OnViewClicked'");
        target.act_name_jingying_id_zhengmain_layout = finder.castView(view, R.id.act_name_jingying_id_zhengmain_layout, "field 'act_name_jingying_id_zhengmain_layout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.act_name_jingying_id_zhengmain_image, "field 'act_name_jingying_id_zhengmain_image'");
        target.act_name_jingying_id_zhengmain_image = finder.castView(view, R.id.act_name_jingying_id_zhengmain_image, "field 'act_name_jingying_id_zhengmain_image'");
        view = finder.findRequiredView(source, R.id.act_name_jingying_id_zhengmain_tv, "field 'act_name_jingying_id_zhengmain_tv'");
        target.act_name_jingying_id_zhengmain_tv = finder.castView(view, R.id.act_name_jingying_id_zhengmain_tv, "field 'act_name_jingying_id_zhengmain_tv'");
        view = finder.findRequiredView(source, R.id.act_name_jingying_id_back_layout, "field 'act_name_jingying_id_back_layout' and method 'OnViewClicked'");
        target.act_name_jingying_id_back_layout = finder.castView(view, R.id.act_name_jingying_id_back_layout, "field 'act_name_jingying_id_back_layout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.act_name_jingying_id_back_image, "field 'act_name_jingying_id_back_image'");
        target.act_name_jingying_id_back_image = finder.castView(view, R.id.act_name_jingying_id_back_image, "field 'act_name_jingying_id_back_image'");
        view = finder.findRequiredView(source, R.id.act_name_jingying_id_back_tv, "field 'act_name_jingying_id_back_tv'");
        target.act_name_jingying_id_back_tv = finder.castView(view, R.id.act_name_jingying_id_back_tv, "field 'act_name_jingying_id_back_tv'");
        view = finder.findRequiredView(source, R.id.act_name_check_id_jingying_license_layout, "field 'act_name_check_id_jingying_license_layout' and method 'OnViewClicked'");
        target.act_name_check_id_jingying_license_layout = finder.castView(view, R.id.act_name_check_id_jingying_license_layout, "field 'act_name_check_id_jingying_license_layout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.act_name_check_id_jingying_license, "field 'act_name_check_id_jingying_license'");
        target.act_name_check_id_jingying_license = finder.castView(view, R.id.act_name_check_id_jingying_license, "field 'act_name_check_id_jingying_license'");
        view = finder.findRequiredView(source, R.id.act_name_check_id_jingying_tv_license, "field 'act_name_check_id_jingying_tv_license'");
        target.act_name_check_id_jingying_tv_license = finder.castView(view, R.id.act_name_check_id_jingying_tv_license, "field 'act_name_check_id_jingying_tv_license'");
    }

    /**
     * Sets every field bound above to null so the activity no longer holds the views. The click
     * listeners stay on the views themselves, and any field read after this call yields null.
     */
    @Override
    public void unbind(T target) {
        target.actNameCheckIdFrontImage = null;
        target.actNameCheckIdFrontTv = null;
        target.actNameCheckIdFrontLayout = null;
        target.actNameCheckIdBackImage = null;
        target.actNameCheckIdBackTv = null;
        target.actNameCheckIdBackLayout = null;
        target.actNameCheckIdBackLicense = null;
        target.actNameCheckIdBackTvLicense = null;
        target.actNameCheckIdLicenseLayout = null;
        target.newstoreCommitBtn = null;
        target.act_new_store_name = null;
        target.act_new_store_phone = null;
        target.act_new_store_area = null;
        target.act_new_store_adress = null;
        target.act_new_store_area_layout = null;
        target.act_new_store_phone_checkbox = null;
        target.act_name_jingying_id_zhengmain_layout = null;
        target.act_name_jingying_id_zhengmain_image = null;
        target.act_name_jingying_id_zhengmain_tv = null;
        target.act_name_jingying_id_back_layout = null;
        target.act_name_jingying_id_back_image = null;
        target.act_name_jingying_id_back_tv = null;
        target.act_name_check_id_jingying_license_layout = null;
        target.act_name_check_id_jingying_license = null;
        target.act_name_check_id_jingying_tv_license = null;
    }
}
