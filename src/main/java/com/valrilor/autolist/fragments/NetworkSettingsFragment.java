/*
 * Shows the network settings screen, where one tile displays the stored full-size image loading
 * preference as its subtitle and opens a dialog to change it. onCreateView inflates the layout and
 * injects dependencies. onViewCreated re-binds the same view to wire the click and fill the
 * subtitle. updateImageLoadingSetting can be called again later to refresh that subtitle from
 * storage.
 */
package com.valrilor.autolist.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.databinding.FragmentNetworkSettingsBinding;
import com.valrilor.autolist.fragments.dialogs.ImagePrefDialogFragment;

public class NetworkSettingsFragment extends BaseFragment {

    private void onImageLoadingSettingClick() {
        // The dialog is seeded with the current stored preference and shown under the tag
        // "dialog".
        launchDialog(
                ImagePrefDialogFragment.newInstance(storage.getFullSizeImageLoadingPreference()),
                "dialog");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final FragmentNetworkSettingsBinding binding = FragmentNetworkSettingsBinding.inflate(inflater, container, false);

        AutoList.getApp().getComponent().inject(this);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final FragmentNetworkSettingsBinding binding = FragmentNetworkSettingsBinding.bind(view);
        binding.imageLoadingSetting.setOnClickListener(this::handleImageSettingClick);

        updateImageLoadingSetting();
    }

    public void updateImageLoadingSetting() {
        //
        // If the fragment is no longer attached we should do nothing.
        //
        if (!isAdded()) {
            return;
        }

        // Binding the live view each time means no binding field has to outlive view recreation,
        // and the subtitle always lands on the current view.
        final FragmentNetworkSettingsBinding binding = FragmentNetworkSettingsBinding.bind(requireView());
        binding.imageLoadingSetting.setSubtitle(storage.getFullSizeImageLoadingPreference());
    }

    private void handleImageSettingClick(View v) {
        onImageLoadingSettingClick();
    }
}
