/*
 * Binds the reauthenticate form layout: inflate creates the view tree from
 * R.layout.fragment_auth_reauthenticate and bind then looks up the password field, submit button
 * and title view by id. bind checks the three ids in a fixed order and stops at the first one
 * absent, reporting its resource name, so a binding returned by bind has every field set. The root
 * must be a ScrollView.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.FormEditView;
import com.valrilor.autolist.views.FormTitleView;
import com.valrilor.autolist.views.PillButton;

import androidx.viewbinding.ViewBinding;

public final class FragmentAuthReauthenticateBinding implements ViewBinding {

    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final FormEditView authFormEditPassword;

    @NonNull
    public final PillButton authFormSubmitButton;

    @NonNull
    public final FormTitleView authFormTitleView;

    public FragmentAuthReauthenticateBinding(
            @NonNull ScrollView rootView,
            @NonNull FormEditView authFormEditPassword,
            @NonNull PillButton authFormSubmitButton,
            @NonNull FormTitleView authFormTitleView) {
        this.rootView = rootView;
        this.authFormEditPassword = authFormEditPassword;
        this.authFormSubmitButton = authFormSubmitButton;
        this.authFormTitleView = authFormTitleView;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAuthReauthenticateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAuthReauthenticateBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so its layout params apply; attachment is done by hand below.
        View root = inflater.inflate(R.layout.fragment_auth_reauthenticate, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAuthReauthenticateBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the missing view's id,
        // e.g. a missing submit button leaves id as R.id.auth_form_submit_button for the message
        // below.
        missingId: {
            id = R.id.auth_form_edit_password;
            FormEditView authFormEditPassword = rootView.findViewById(id);
            if (authFormEditPassword == null) {
                break missingId;
            }

            id = R.id.auth_form_submit_button;
            PillButton authFormSubmitButton = rootView.findViewById(id);
            if (authFormSubmitButton == null) {
                break missingId;
            }

            id = R.id.auth_form_title_view;
            FormTitleView authFormTitleView = rootView.findViewById(id);
            if (authFormTitleView == null) {
                break missingId;
            }

            return new FragmentAuthReauthenticateBinding(
                    (ScrollView) rootView,
                    authFormEditPassword,
                    authFormSubmitButton,
                    authFormTitleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
