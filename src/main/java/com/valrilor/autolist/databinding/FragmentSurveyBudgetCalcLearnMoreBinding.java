/*
 * Gives typed access to the views of the fragment_survey_budget_calc_learn_more layout. These are
 * a close button, a title, a scrolling content area with a paragraph view, a disclaimer and two
 * divider views. inflate builds the view tree and passes the root to bind. bind finds the seven
 * required children by id and builds the instance through the private constructor. If any child is
 * absent, it builds an error message that names the missing id.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.SimpleParagraphView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentSurveyBudgetCalcLearnMoreBinding {
  /**
   * Private and exposed through getRoot, typed to match the ConstraintLayout cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, like topDivider, so any view class with this id is accepted.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView closeButton;

  /**
   * The NestedScrollView is a child here, not the root; the root stays a ConstraintLayout.
   */
  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final SimpleParagraphView learnMoreBody;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topDivider;

  /**
   * Private; each argument maps onto the matching public field once bind has found it.
   */
  private FragmentSurveyBudgetCalcLearnMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull ImageView closeButton, @NonNull NestedScrollView content,
      @NonNull TextView disclaimer, @NonNull SimpleParagraphView learnMoreBody,
      @NonNull TextView title, @NonNull View topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.closeButton = closeButton;
    this.content = content;
    this.disclaimer = disclaimer;
    this.learnMoreBody = learnMoreBody;
    this.title = title;
    this.topDivider = topDivider;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyBudgetCalcLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build layout params from
    // parent, while attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.fragment_survey_budget_calc_learn_more, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyBudgetCalcLearnMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups go alphabetically from bottomDivider to topDivider. For example, if content is
    // missing, the later four lookups never run and the message names content.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.learnMoreBody;
      SimpleParagraphView learnMoreBody = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreBody == null) {
        break missingId;
      }

      // The title id is also used by other layouts; the search is limited to this rootView, so
      // there is no clash.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new FragmentSurveyBudgetCalcLearnMoreBinding((ConstraintLayout) rootView, bottomDivider,
          closeButton, content, disclaimer, learnMoreBody, title, topDivider);
    }
    // Turns the failed id into its package:type/entry resource name for the message.
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    Checks.fail(missingId);
    // Runs only if Checks.fail returns normally.
    return null;
  }
}
