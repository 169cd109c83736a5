/*
 * Shows the models of one make in a list and reports either the picked model or the whole make to
 * the parent fragment manager. onCreate reads the arguments set by newInstance. When the
 * view-model state delivers the make and model map, this make's models feed a MakeModelAdapter,
 * and a tap in that adapter ends in onItemClick. The Back key, hooked in onResume, closes this
 * dialog and reopens the make picker with the same flags.
 */
package com.valrilor.autolist.fragments.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;
import com.valrilor.autolist.adapters.MakeModelAdapter;
import com.valrilor.autolist.clean.adapter.ui.viewmodels.MakesModelsViewModel;
import com.valrilor.autolist.models.MakeModelMap;
import com.valrilor.autolist.utils.SearchUtils;

import java.util.Objects;

import java.util.Locale;

public class ModelDialogFragment extends MakeModelDialogFragment {

    @NonNull
    private String makeName;
    private String initialModelName;

    /**
     * Acts only on the key-down event of Back; returning true consumes it, so the dialog's own
     * back handling does not also run.
     */
    private boolean onKeyBack(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // This dialog is removed first, so only the make picker stays on screen;
            // dismissAllowingStateLoss does not throw if state was already saved.
            dismissAllowingStateLoss();
            MakeDialogFragment fragment = MakeDialogFragment.newInstance(
                makeName,
                initialModelName,
                hideAllMakesModels,
                originatedFromFilterBar
            );
            launchDialog(fragment);
            return true;
        }
        return false;
    }

    public static ModelDialogFragment newInstance(@NonNull String makeName,
                                                  String initialModelName,
                                                  boolean hideAllMakesModels,
                                                  boolean originatedFromFilterBar) {
        ModelDialogFragment instance = new ModelDialogFragment();
        Bundle args = new Bundle();
        args.putString("makeName", makeName);
        args.putString("initialModelName", initialModelName);
        args.putBoolean("filter_bar", originatedFromFilterBar);
        args.putBoolean("hideAllMakesModels", hideAllMakesModels);
        instance.setArguments(args);
        return instance;
    }

    /**
     * The adapter gets the popular and full model lists, plus a header made of the all-models
     * string followed by the make in brackets. It also gets initialModelName so the earlier pick
     * can be marked. The progress bar is hidden only after the list is set.
     */
    private void setRecyclerViewAdapter(MakeModelMap.Models modelsToRender) {
        String title = String.format(Locale.getDefault(), "%s (%s)",
            getString(R.string.search_all_models), makeName);
        MakeModelAdapter makeModelAdapter = new MakeModelAdapter(requireContext(),
            modelsToRender.getPopular(),
            modelsToRender.getAll(),
            title,
            initialModelName,
            this,
            hideAllMakesModels,
            null, false, null);
        recyclerView.setAdapter(makeModelAdapter);
        makeModelAdapter.setInitialSelectionOnListView(recyclerView);
        hideProgressBarAndShowFilterView();
    }

    @Override
    public int getIconResId() {
        return SearchUtils.INSTANCE.getDialogBrandLogoResId(makeName);
    }

    @Override
    public String getTitle() {
        return String.format(Locale.getDefault(),"%s (%s)",
            getString(R.string.select_model_title), makeName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            this.makeName = args.getString("makeName");
            this.initialModelName = args.getString("initialModelName");
            this.originatedFromFilterBar = args.getBoolean("filter_bar");
            this.hideAllMakesModels = args.getBoolean("hideAllMakesModels");
        }
    }

    @Override
    public void onItemClick(MakeModelAdapter.Item item) {
        dismissAllowingStateLoss();
        String modelName = item.getName();
        boolean selectedAll = item.isDefault();
        // The default entry stands for every model of the make, so it is sent as a null model with
        // the make still filled in.
        String modelValue = selectedAll ? null : modelName;

        Bundle result = new Bundle();
        result.putString("make", makeName);
        result.putString("model", modelValue);
        result.putBoolean("originatedFromFilterBar", originatedFromFilterBar);
        // The result goes through the parent fragment manager under MAKE_MODEL_SELECTION, so a
        // listener registered there for that key receives make, model and originatedFromFilterBar.
        getParentFragmentManager().setFragmentResult("MAKE_MODEL_SELECTION", result);
    }

    @Override
    public void onMakeModelViewStateUpdated(MakesModelsViewModel.ViewState viewState) {
        // Any other view state is ignored here.
        if (viewState instanceof MakesModelsViewModel.ViewState.MakesModelsPresent) {
            MakesModelsViewModel.ViewState.MakesModelsPresent render = (MakesModelsViewModel.ViewState.MakesModelsPresent) viewState;
            MakeModelMap.Models modelsToRender = render.getMakeModelMap().get(this.makeName);
            // Throws a NullPointerException if the map has no entry for this make.
            Objects.requireNonNull(modelsToRender);
            setRecyclerViewAdapter(modelsToRender);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set in onResume because the dialog exists by then; it replaces any key listener set
        // earlier.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> onKeyBack(dialog, keyCode, event));
    }

    @Override
    public int getAnimationStyle() {
        return R.style.model_dialog_animation;
    }
}
