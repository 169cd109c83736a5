/*
 * Shows a dialog that asks the user to confirm name, email and phone after signing in through a
 * provider, prefilled from that provider's data. The provider name, token and analytics context
 * arrive as fragment arguments and are read back in onCreate. On submit the three fields are
 * validated locally. When all pass, the values go with the provider and token to the hosting
 * context, which must implement OnConfirmInfoListener. Backing out unlinks the provider and
 * reopens the login chooser dialog.
 */
package com.valrilor.autolist.fragments.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;
import com.valrilor.autolist.databinding.FragmentConfirmInfoBinding;
import com.valrilor.autolist.utils.StringUtils;
import com.valrilor.autolist.utils.ViewUtils;
import com.valrilor.autolist.utils.validations.FullNameValidator;
import com.valrilor.autolist.views.FormEditView;
import com.valrilor.autolist.views.PillButton;

import androidx.appcompat.app.AlertDialog;

public class ConfirmInfoFragment extends AuthFormDialogFragment {
  String loginProvider;
  String token;
  String uxContext;

  private OnConfirmInfoListener onConfirmInfoListener;
  private FormEditView nameEditView;
  private FormEditView emailEditView;
  private FormEditView phoneEditView;
  private PillButton submitButton;

  public static ConfirmInfoFragment newInstance(
      String loginProvider,
      String token,
      String uxContext) {
    ConfirmInfoFragment fragment = new ConfirmInfoFragment();
    Bundle args = new Bundle();
    args.putString("loginProvider", loginProvider);
    // The token is stored under the key accessToken, and onCreate must read it back with that same
    // key.
    args.putString("accessToken", token);
    args.putString("uxContext", uxContext);
    fragment.setArguments(args);
    return fragment;
  }

  public int getAnimationStyle() {
    return R.style.subsequent_auth_dialog_animation;
  }

  /**
   * Does nothing while no listener is attached, that is before onAttach or after onDetach. The
   * button is put into loading state before validation. Only the invalid branch resets it, so
   * after a valid submit it stays loading.
   */
  private void onSubmitButtonClick() {
    if (onConfirmInfoListener != null) {
      setLoading(true);
      ViewUtils.INSTANCE.hideKeyboard(dialogRootView);
      String name = nameEditView.getText();
      String email = emailEditView.getText();
      String phone = phoneEditView.getText();
      boolean isValidName = FullNameValidator.Companion.isValid(name);
      boolean isValidEmail = StringUtils.INSTANCE.isValidEmail(email);
      boolean isValidPhone = StringUtils.INSTANCE.isValidPhone(phone);
      if (isValidName && isValidEmail && isValidPhone) {
        onConfirmInfoListener.onSubmitButtonClick(loginProvider, token, name, email, phone);
      } else {
        // Each field's error is set on its own, and null clears a message left from an earlier
        // attempt. For example, if the name was fixed since the last submit but the email is still
        // bad, the name loses its error and the email keeps one.
        nameEditView.setError(
            isValidName ?
            null :
            getString(R.string.invalid_name));
        emailEditView.setError(
            isValidEmail ?
            null :
            getString(R.string.invalid_email));
        phoneEditView.setError(
            isValidPhone ?
            null :
            getString(R.string.invalid_phone));
        setLoading(false);
      }
    }
  }

  @Override
  public void handleBackPressed() {
    // Unlinks loginProvider, with a null second argument, before dismissing. The login chooser
    // then opens with only uxContext set and login-only off.
    authManager.unlinkProvider(loginProvider, null);
    dismissAllowingStateLoss();
    AuthLoginFragment
        .newInstance(
            null,
            null,
            uxContext,
            false)
        .show(getParentFragmentManager(), "dialog");
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host context must implement the listener; otherwise attaching fails at once with a
    // RuntimeException.
    if (context instanceof OnConfirmInfoListener) {
      onConfirmInfoListener = (OnConfirmInfoListener) context;
    } else {
      throw new RuntimeException(context.toString() + " must implement OnConfirmInfoListener");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (getArguments() != null) {
      loginProvider = getArguments().getString("loginProvider");
      token = getArguments().getString("accessToken");
      uxContext = getArguments().getString("uxContext");
    }
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    FragmentConfirmInfoBinding binding =
        FragmentConfirmInfoBinding.inflate(LayoutInflater.from(getActivity()));
    // These view fields are assigned only here, so setFormViews and setLoading rely on the dialog
    // having been created first.
    nameEditView = binding.authFormEditName;
    emailEditView = binding.authFormEditEmail;
    phoneEditView = binding.authFormEditPhone;
    submitButton = binding.authFormSubmitButton;

    binding.authFormSubmitButton.setOnClickListener(view -> onSubmitButtonClick());

    dialogRootView = binding.getRoot();
    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setView(dialogRootView);
    final Dialog dialog = builder.create();
    dialog.setCanceledOnTouchOutside(false);
    dialog.getWindow().getAttributes().windowAnimations = getAnimationStyle();

    // Resize the dialog when the soft keyboard is shown
    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    // The resize-on-keyboard mode is applied only when the input method service is available.
    if (imm != null) {
      dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    return dialog;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Clearing the listener turns later submit clicks into no-ops instead of calls into a detached
    // host.
    onConfirmInfoListener = null;
  }

  @Override
  public void setFormViews() {
    // Fills each field from the provider profile data held by authManager, so the user corrects
    // rather than retypes values before submit validates them.
    String email = authManager.getEmailFromProviderData();
    String name = authManager.getDisplayNameFromProviderData();
    String phone = authManager.getPhoneFromProviderData();
    nameEditView.setText(name);
    emailEditView.setText(email);
    phoneEditView.setText(phone);
  }

  @Override
  public void setLoading(boolean shouldShow) {
    submitButton.setLoading(shouldShow);
  }

  public interface OnConfirmInfoListener {
    void onSubmitButtonClick(String loginProvider,
                             String token,
                             String name,
                             String email,
                             String phone);
  }
}
