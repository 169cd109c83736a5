/*
 * First step of the make and model picker. It lists makes from the view-model state and preselects
 * the initial make. Choosing the default entry closes the dialog and posts a null make and model
 * under the MAKE_MODEL_SELECTION result key. Choosing a make closes it and opens a
 * ModelDialogFragment for that make, passing on the initial model and both flags. The initial
 * names and flags travel through the arguments bundle and are read back in onCreate.
 */
package com.valrilor.autolist.fragments.dialogs;

import android.os.Bundle;

import com.valrilor.autolist.R;
import com.valrilor.autolist.adapters.MakeAdapter;
import com.valrilor.autolist.adapters.MakeModelAdapter;
import com.valrilor.autolist.api.SearchParams;
import com.valrilor.autolist.clean.adapter.ui.viewmodels.MakesModelsViewModel;

import java.util.ArrayList;

// Utility class to present a list of makes
public class MakeDialogFragment extends MakeModelDialogFragment {

    /**
     * initialMakeName selects a row in this list; initialModelName is only passed on to the model
     * dialog.
     */
    private String initialMakeName;
    private String initialModelName;

    /**
     * Shorthand that keeps the "all makes/models" entry (hide flag false); a null
     * originateFromFilterBar would throw when unboxed.
     */
    public static MakeDialogFragment newInstance(String initialMakeName, String initialModelName, Boolean originateFromFilterBar) {
        return MakeDialogFragment.newInstance(initialMakeName, initialModelName, false, originateFromFilterBar);
    }

    public static MakeDialogFragment newInstance(String initialMakeName,
                                                 String initialModelName,
                                                 boolean hideAllMakesModels,
                                                 boolean originateFromFilterBar) {
        MakeDialogFragment fragment = new MakeDialogFragment();
        Bundle args = new Bundle();
        args.putString("initialMakeName", initialMakeName);
        args.putString("initialModelName", initialModelName);
        args.putBoolean("hideAllMakesModels", hideAllMakesModels);
        // "filter_bar" is the same key the base class writes in onSaveInstanceState and reads back
        // after recreation.
        args.putBoolean("filter_bar", originateFromFilterBar);
        fragment.setArguments(args);
        return fragment;
    }

    private void setRecyclerViewAdapter(ArrayList<String> makeNames) {
        // The MAKE param's default label names the default row, initialMakeName picks the
        // preselected row, and this fragment receives the item clicks.
        MakeAdapter adapter = new MakeAdapter(requireContext(),
                makeNames,
                SearchParams.INSTANCE.getMAKE().defaultLabel,
                initialMakeName,
                this,
                this.hideAllMakesModels,
                null, false, null);
        recyclerView.setAdapter(adapter);
        // Apply the initial make selection to the list
        adapter.setInitialSelectionOnListView(recyclerView);

        // Called for both data and error states, so the spinner is replaced by the filter field
        // once any result arrives.
        hideProgressBarAndShowFilterView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            initialMakeName = args.getString("initialMakeName");
            initialModelName = args.getString("initialModelName");
            // Missing keys read as false; without any arguments bundle both flags keep their
            // previous values.
            this.hideAllMakesModels = args.getBoolean("hideAllMakesModels");
            this.originatedFromFilterBar = args.getBoolean("filter_bar");
        }
    }

    @Override
    public void onItemClick(MakeModelAdapter.Item item) {
        // The dialog closes first in both branches, so the model step replaces it rather than
        // stacking on top.
        dismissAllowingStateLoss();

        // Listeners registered on the parent fragment manager for MAKE_MODEL_SELECTION receive
        // null make and model plus both flags, meaning no make filter.
        if (item.isDefault()) {
            // Return a null make and model to the parent fragment
            Bundle args = new Bundle();
            args.putString("make", null);
            args.putString("model", null);
            args.putBoolean("originatedFromFilterBar", this.originatedFromFilterBar);
            args.putBoolean("hideAllMakesModels", this.hideAllMakesModels);
            getParentFragmentManager().setFragmentResult("MAKE_MODEL_SELECTION", args);
        } else {
            // The clicked make becomes the model dialog's make, and initialModelName lets that
            // dialog preselect a model.
            ModelDialogFragment modelDialogFragment = ModelDialogFragment.newInstance(
                    item.getName(),
                    initialModelName,
                    this.hideAllMakesModels,
                    this.originatedFromFilterBar);
            launchDialog(modelDialogFragment);
        }
    }

    @Override
    public void onMakeModelViewStateUpdated(MakesModelsViewModel.ViewState viewState) {
        // Only MakesModelsPresent and Error change the list; any other state leaves the progress
        // bar visible. Error shows an empty make list.
        if (viewState instanceof MakesModelsViewModel.ViewState.MakesModelsPresent) {
            MakesModelsViewModel.ViewState.MakesModelsPresent makeModelViewState = (MakesModelsViewModel.ViewState.MakesModelsPresent) viewState;
            setRecyclerViewAdapter(makeModelViewState.getMakeModelMap().getMakeNames());
        } else if (viewState instanceof MakesModelsViewModel.ViewState.Error) {
            setRecyclerViewAdapter(new ArrayList<>());
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.select_make_title);
    }

    @Override
    public int getAnimationStyle() {
        return R.style.make_dialog_animation;
    }

    @Override
    public int getIconResId () {
        // 0 tells AlertDialog.Builder to show no icon.
        return 0;
    }
}
