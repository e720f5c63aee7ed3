/*
 * Wires MyProfileFragment to its layout. The constructor looks up each required view by id, casts
 * it into the fragment's fields and attaches click listeners that call the fragment's handlers,
 * while unbind reverses all of it. The binding keeps the fragment and the two clickable views so
 * that unbind can clear them, and unbind may run only once.
 */
package com.syrerio.naeman.Main.Fragments.MyProfileFragment.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrerio.naeman.R;

public class MyProfileFragment_ViewBinding implements Unbinder {
    private MyProfileFragment target;

    private View ivBackView;
    private View tvUpdateProfileView;

    public MyProfileFragment_ViewBinding(MyProfileFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout; its message names the
        // field and method that need the view.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'ivBack'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so one tap
        // calls ivBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ivBack();
            }
        });
        target.ivProfileImage = Utils.findRequiredViewAsType(source, R.id.ivProfileImage, "field 'ivProfileImage'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", TextView.class);
        target.tvOrders = Utils.findRequiredViewAsType(source, R.id.tvOrders, "field 'tvOrders'", TextView.class);
        target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tvMobileNumber, "field 'tvMobileNumber'", TextView.class);
        target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
        // tvUpdateProfile has no field in the fragment. Only its click is bound, and the view is
        // kept here just so the listener can be removed later.
        view = Utils.findRequiredView(source, R.id.tvUpdateProfile, "method 'tvUpdateProfile'");
        tvUpdateProfileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.tvUpdateProfile();
            }
        });
    }

    @Override
    public void unbind() {
        MyProfileFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivProfileImage = null;
        target.tvUserName = null;
        target.tvRate = null;
        target.tvOrders = null;
        target.tvMobileNumber = null;
        target.tvCountry = null;
        target.tvEmail = null;

        // Listeners are removed so the views no longer hold callbacks into the fragment.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvUpdateProfileView.setOnClickListener(null);
        tvUpdateProfileView = null;
    }
}
