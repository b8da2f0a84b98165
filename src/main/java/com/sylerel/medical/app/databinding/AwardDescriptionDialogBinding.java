/*
 * Wraps the award_description_dialog layout in typed references to its root RelativeLayout and
 * twenty-five child views, including a NestedScrollView and four groups whose ids share the
 * prefixes clear_history, export_import, fullsearch and print_pdf, each group holding a Button, an
 * ImageView and two TextViews. The inflate overloads create the view tree and pass its root to
 * bind, which checks every required id in turn and, only if all are present, creates the binding
 * through the private constructor. A missing id ends bind with a NullPointerException that names
 * it, so callers never see a partly filled binding.
 */
package com.sylerel.medical.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylerel.medical.app.R;

public final class AwardDescriptionDialogBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the incoming view to RelativeLayout, so a
   * different root class in the layout raises ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final, set once from the lookup with the matching id, and non-null once
   * bind has returned.
   */
  @NonNull
  public final TextView allAward;

  @NonNull
  public final Button clearHistoryButton;

  @NonNull
  public final ImageView clearHistoryEnabled;

  @NonNull
  public final TextView clearHistoryMessage;

  @NonNull
  public final TextView clearHistoryText;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView descText;

  @NonNull
  public final Button exportImportButton;

  @NonNull
  public final ImageView exportImportEnabled;

  @NonNull
  public final TextView exportImportMessage;

  @NonNull
  public final TextView exportImportText;

  @NonNull
  public final Button fullsearchButton;

  @NonNull
  public final ImageView fullsearchEnabled;

  @NonNull
  public final TextView fullsearchText;

  @NonNull
  public final TextView fulltextsearchMessage;

  @NonNull
  public final Button printPdfButton;

  @NonNull
  public final ImageView printPdfEnabled;

  @NonNull
  public final TextView printPdfMessage;

  @NonNull
  public final TextView printPdfText;

  @NonNull
  public final TextView scrollIndicator;

  /**
   * Typed as the androidx NestedScrollView, not the platform ScrollView; the assignment in bind
   * casts to this class, so a plain ScrollView under this id throws ClassCastException.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button termsOfUseButton;

  @NonNull
  public final Button termsOfUseCloseButton;

  @NonNull
  public final TextView termsOfUseText;

  @NonNull
  public final TextView title;

  /**
   * Private so the only way in is bind, which guarantees each argument is non-null; most
   * parameters are TextView or Button, so a misordered argument list would compile and silently
   * wire the wrong views.
   */
  private AwardDescriptionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView allAward, @NonNull Button clearHistoryButton,
      @NonNull ImageView clearHistoryEnabled, @NonNull TextView clearHistoryMessage,
      @NonNull TextView clearHistoryText, @NonNull Button closeButton, @NonNull TextView descText,
      @NonNull Button exportImportButton, @NonNull ImageView exportImportEnabled,
      @NonNull TextView exportImportMessage, @NonNull TextView exportImportText,
      @NonNull Button fullsearchButton, @NonNull ImageView fullsearchEnabled,
      @NonNull TextView fullsearchText, @NonNull TextView fulltextsearchMessage,
      @NonNull Button printPdfButton, @NonNull ImageView printPdfEnabled,
      @NonNull TextView printPdfMessage, @NonNull TextView printPdfText,
      @NonNull TextView scrollIndicator, @NonNull NestedScrollView scrollView,
      @NonNull Button termsOfUseButton, @NonNull Button termsOfUseCloseButton,
      @NonNull TextView termsOfUseText, @NonNull TextView title) {
    this.rootView = rootView;
    this.allAward = allAward;
    this.clearHistoryButton = clearHistoryButton;
    this.clearHistoryEnabled = clearHistoryEnabled;
    this.clearHistoryMessage = clearHistoryMessage;
    this.clearHistoryText = clearHistoryText;
    this.closeButton = closeButton;
    this.descText = descText;
    this.exportImportButton = exportImportButton;
    this.exportImportEnabled = exportImportEnabled;
    this.exportImportMessage = exportImportMessage;
    this.exportImportText = exportImportText;
    this.fullsearchButton = fullsearchButton;
    this.fullsearchEnabled = fullsearchEnabled;
    this.fullsearchText = fullsearchText;
    this.fulltextsearchMessage = fulltextsearchMessage;
    this.printPdfButton = printPdfButton;
    this.printPdfEnabled = printPdfEnabled;
    this.printPdfMessage = printPdfMessage;
    this.printPdfText = printPdfText;
    this.scrollIndicator = scrollIndicator;
    this.scrollView = scrollView;
    this.termsOfUseButton = termsOfUseButton;
    this.termsOfUseCloseButton = termsOfUseCloseButton;
    this.termsOfUseText = termsOfUseText;
    this.title = title;
  }

  /**
   * Returns the RelativeLayout given to bind, ready to be placed in a dialog or other container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until the caller
   * attaches it.
   */
  @NonNull
  public static AwardDescriptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false returns the layout root itself rather than parent, which is what
   * bind expects; parent is still used to create matching layout params. If attachToParent is
   * true, parent must be non-null because addView is called on it without a check.
   */
  @NonNull
  public static AwardDescriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.award_description_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwardDescriptionDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // One break from any lookup jumps past the return to the error code after the block, so the
    // failure handling is written once for all twenty-five views.
    missingId: {
      // Assigning id before each lookup keeps the last tried id available after a break; with this
      // order, if both desc_text and title were absent, desc_text is reported because it is
      // checked first.
      id = R.id.all_award;
      TextView allAward = ViewBindings.findChildViewById(rootView, id);
      if (allAward == null) {
        break missingId;
      }

      id = R.id.clear_history_button;
      Button clearHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (clearHistoryButton == null) {
        break missingId;
      }

      id = R.id.clear_history_enabled;
      ImageView clearHistoryEnabled = ViewBindings.findChildViewById(rootView, id);
      if (clearHistoryEnabled == null) {
        break missingId;
      }

      id = R.id.clear_history_message;
      TextView clearHistoryMessage = ViewBindings.findChildViewById(rootView, id);
      if (clearHistoryMessage == null) {
        break missingId;
      }

      id = R.id.clear_history_text;
      TextView clearHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (clearHistoryText == null) {
        break missingId;
      }

      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.export_import_button;
      Button exportImportButton = ViewBindings.findChildViewById(rootView, id);
      if (exportImportButton == null) {
        break missingId;
      }

      id = R.id.export_import_enabled;
      ImageView exportImportEnabled = ViewBindings.findChildViewById(rootView, id);
      if (exportImportEnabled == null) {
        break missingId;
      }

      id = R.id.export_import_message;
      TextView exportImportMessage = ViewBindings.findChildViewById(rootView, id);
      if (exportImportMessage == null) {
        break missingId;
      }

      id = R.id.export_import_text;
      TextView exportImportText = ViewBindings.findChildViewById(rootView, id);
      if (exportImportText == null) {
        break missingId;
      }

      id = R.id.fullsearch_button;
      Button fullsearchButton = ViewBindings.findChildViewById(rootView, id);
      if (fullsearchButton == null) {
        break missingId;
      }

      id = R.id.fullsearch_enabled;
      ImageView fullsearchEnabled = ViewBindings.findChildViewById(rootView, id);
      if (fullsearchEnabled == null) {
        break missingId;
      }

      id = R.id.fullsearch_text;
      TextView fullsearchText = ViewBindings.findChildViewById(rootView, id);
      if (fullsearchText == null) {
        break missingId;
      }

      id = R.id.fulltextsearch_message;
      TextView fulltextsearchMessage = ViewBindings.findChildViewById(rootView, id);
      if (fulltextsearchMessage == null) {
        break missingId;
      }

      id = R.id.print_pdf_button;
      Button printPdfButton = ViewBindings.findChildViewById(rootView, id);
      if (printPdfButton == null) {
        break missingId;
      }

      id = R.id.print_pdf_enabled;
      ImageView printPdfEnabled = ViewBindings.findChildViewById(rootView, id);
      if (printPdfEnabled == null) {
        break missingId;
      }

      id = R.id.print_pdf_message;
      TextView printPdfMessage = ViewBindings.findChildViewById(rootView, id);
      if (printPdfMessage == null) {
        break missingId;
      }

      id = R.id.print_pdf_text;
      TextView printPdfText = ViewBindings.findChildViewById(rootView, id);
      if (printPdfText == null) {
        break missingId;
      }

      id = R.id.scrollIndicator;
      TextView scrollIndicator = ViewBindings.findChildViewById(rootView, id);
      if (scrollIndicator == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.terms_of_use_button;
      Button termsOfUseButton = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseButton == null) {
        break missingId;
      }

      id = R.id.terms_of_use_close_button;
      Button termsOfUseCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseCloseButton == null) {
        break missingId;
      }

      id = R.id.terms_of_use_text;
      TextView termsOfUseText = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; arguments must keep the constructor's positional
      // order.
      return new AwardDescriptionDialogBinding((RelativeLayout) rootView, allAward,
          clearHistoryButton, clearHistoryEnabled, clearHistoryMessage, clearHistoryText,
          closeButton, descText, exportImportButton, exportImportEnabled, exportImportMessage,
          exportImportText, fullsearchButton, fullsearchEnabled, fullsearchText,
          fulltextsearchMessage, printPdfButton, printPdfEnabled, printPdfMessage, printPdfText,
          scrollIndicator, scrollView, termsOfUseButton, termsOfUseCloseButton, termsOfUseText,
          title);
    }
    // Resolves the numeric id to a readable name such as com.sylerel.medical.app:id/title for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a layout lacking a required id fails at bind time with the
    // id named, not later on field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
