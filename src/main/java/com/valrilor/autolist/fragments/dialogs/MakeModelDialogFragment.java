/*
 * Abstract base for searchable make and model list dialogs. onCreate injects dependencies, builds
 * a fragment-scoped MakesModelsViewModel and observes its view state, passing each state to the
 * subclass. onCreateDialog starts the fetch, inflates and binds the layout, wires the filter field
 * to the list adapter's filtering and to the clear button, restores the saved filter text and
 * origin flag, and builds an AlertDialog with the subclass's title, icon and animation. Subclasses
 * attach the adapter when data arrives and then call hideProgressBarAndShowFilterView.
 */
package com.valrilor.autolist.fragments.dialogs;

import androidx.lifecycle.ViewModelProvider;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.adapters.MakeModelAdapter;
import com.valrilor.autolist.clean.adapter.ui.viewmodels.MakesModelsViewModel;
import com.valrilor.autolist.clean.adapter.ui.viewmodels.MakesModelsViewModelFactory;
import com.valrilor.autolist.databinding.FragmentMakeModelBinding;

import androidx.appcompat.app.AlertDialog;

public abstract class MakeModelDialogFragment extends BaseDialogFragment implements MakeModelAdapter.OnItemClickListener {

    /**
     * These view references are null until onCreateDialog binds them; the view-state observer only
     * delivers once the fragment is started, which happens after that binding.
     */
    private View progressBar;
    private EditText filterTextView;
    private View clearFilterButton;
    protected RecyclerView recyclerView;

    /**
     * A boxed value that stays null until a subclass sets it from its arguments.
     */
    protected Boolean hideAllMakesModels;

    protected MakesModelsViewModel makesModelsViewModel;

    protected Boolean originatedFromFilterBar;

    /**
     * Written through MakeModelDialogFragment_MembersInjector and must be non-null when onCreate
     * builds the view model; onCreate calls the app component's inject(this) just before that.
     */
    MakesModelsViewModelFactory makesModelsViewModelFactory;

    // Connect variables to their corresponding views and set up click listeners
    private void bindViewsAndSetListeners(FragmentMakeModelBinding binding) {
        progressBar = binding.makeModelProgress;
        filterTextView = binding.makeModelFilter;
        recyclerView = binding.makeModelRecyclerView;
        clearFilterButton = binding.makeModelClearFilterButton;

        // setText(null) leaves an empty field, which triggers afterTextChanged: the button hides
        // and the adapter is filtered with "".
        clearFilterButton.setOnClickListener(v -> {
            if (filterTextView != null) {
                filterTextView.setText(null);
            }
        });

        // On Done the keyboard is hidden from a posted task, which runs after the current action
        // has been handled; returning false lets the field's default Done handling continue.
        binding.makeModelFilter.setOnEditorActionListener((view, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                view.post(() -> {
                    InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                });
            }
            return false;
        });
    }

    /**
     * Null only while the field is unbound; otherwise the current text, which may be empty.
     */
    private String getFilterText() {
        if (filterTextView != null && filterTextView.getText() != null) {
            return filterTextView.getText().toString();
        } else {
            return null;
        }
    }

    private void setFilterTextListener() {
        filterTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (clearFilterButton != null) {
                    // For example, "Ho" shows the clear button and "" hides it.
                    boolean isVisible = s != null && !s.toString().isEmpty();
                    clearFilterButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                }
                // Text entered before an adapter is attached only toggles the clear button;
                // filtering starts with the next change after the adapter is set.
                if (s != null && recyclerView != null && recyclerView.getAdapter() instanceof MakeModelAdapter) {
                    MakeModelAdapter adapter = (MakeModelAdapter) recyclerView.getAdapter();
                    adapter.filterItems(s.toString());
                }
            }
        });
    }

    public void hideProgressBarAndShowFilterView() {
        // Skips late state callbacks that arrive after the fragment has been removed.
        if (!isAdded()) {
            return;
        }

        progressBar.setVisibility(View.GONE);
        filterTextView.setVisibility(View.VISIBLE);
    }

    public void launchDialog(DialogFragment diag) {
        // Make sure the fragment is still attached and resumed
        if (!isAdded() || !isResumed()) {
            return;
        }

        diag.show(getFragmentManager(), "dialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the next line, which reads makesModelsViewModelFactory.
        AutoList.getApp().getComponent().inject(this);
        // Scoped to this fragment, so each dialog instance gets its own view model, which is
        // cleared when the fragment is destroyed.
        this.makesModelsViewModel = (MakesModelsViewModel) new ViewModelProvider(this, makesModelsViewModelFactory).get(MakesModelsViewModel.class);
        makesModelsViewModel.getMakeModelMapViewStateLiveData()
                .observe(this, this::onMakeModelViewStateUpdated);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A fetch starts every time the dialog is built, including when it is rebuilt after
        // recreation.
        makesModelsViewModel.fetchMakesModels("make_dialog", "make_model_fetch");
        FragmentMakeModelBinding binding =
                FragmentMakeModelBinding.inflate(LayoutInflater.from(getContext()));
        bindViewsAndSetListeners(binding);
        View view = binding.getRoot();

        // Without a layout manager the RecyclerView shows no rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The listener is attached before restored text is set, so the restored text immediately
        // updates the clear button's visibility.
        setFilterTextListener();

        // Restore filter text and origin flag
        if (savedInstanceState != null) {
            filterTextView.setText(savedInstanceState.getString("filter"));
            // This overrides the value a subclass read from its arguments; if the flag was never
            // saved, it reads as false.
            originatedFromFilterBar = savedInstanceState.getBoolean("filter_bar");
        }

        FragmentActivity fragParentActivity = requireActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(fragParentActivity);
        builder.setTitle(getTitle());
        builder.setIcon(getIconResId());
        builder.setView(view);

        Dialog dialog = builder.create();

        // Each subclass picks its own window animation, for example the make dialog's style.
        dialog.getWindow().getAttributes().windowAnimations = getAnimationStyle();

        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        return dialog;
    }

    public abstract String getTitle();
    public abstract int getIconResId();
    /**
     * Receives each view state from the LiveData observer registered in onCreate.
     */
    public abstract void onMakeModelViewStateUpdated(MakesModelsViewModel.ViewState viewState);

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stores null when the field is unbound, and the restore path then sets null text.
        outState.putString("filter", getFilterText());
        // Saved only when non-null, because putBoolean takes a primitive and unboxing null would
        // throw.
        if (originatedFromFilterBar != null) {
            outState.putBoolean("filter_bar", originatedFromFilterBar);
        }
    }

    public abstract int getAnimationStyle();

    /** Implemented by the screens that open the dialog and apply the chosen make and model. */
    public interface OnSelectListener {
        void onMakeModelSelect(String makeId, String modelId, boolean dontResetOtherParams);
    }
}
