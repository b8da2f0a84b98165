/*
 * Holds direct references to the sixteen named child views of the two-column search-by-image
 * dialog layout and to its ConstraintLayout root, including the leftColumn and rightColumn
 * containers. inflate builds the layout from search_by_image_dialog_two_column and passes its root
 * to bind; bind can also be used alone on a tree inflated elsewhere. bind checks each child in a
 * fixed order before calling the private constructor, so every field of a returned instance is
 * set. The first absent child stops the process with an exception naming its ID.
 */
package com.sylerel.medical.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylerel.medical.app.R;

public final class SearchByImageDialogTwoColumnBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it was given, so getRoot returns exactly that object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCaptureImage;

  @NonNull
  public final Button buttonSearchByImage;

  @NonNull
  public final Button buttonUploadImage;

  @NonNull
  public final ImageView capturedImageView;

  @NonNull
  public final ImageView closeButton;

  /**
   * The field keeps the spelling of its ID, conatiner_buttons, which bind looks up under that
   * exact name.
   */
  @NonNull
  public final LinearLayout conatinerButtons;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView errorsMessage;

  /**
   * leftColumn is a LinearLayout and rightColumn below is a FrameLayout; the layout must declare
   * those exact types for bind to succeed.
   */
  @NonNull
  public final LinearLayout leftColumn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView progressTitle;

  @NonNull
  public final TextView recyclerViewTitle;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final FrameLayout rightColumn;

  @NonNull
  public final RecyclerView searchResultsList;

  /**
   * Private and reached only from bind once all sixteen references are known to be non-null.
   */
  private SearchByImageDialogTwoColumnBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCaptureImage, @NonNull Button buttonSearchByImage,
      @NonNull Button buttonUploadImage, @NonNull ImageView capturedImageView,
      @NonNull ImageView closeButton, @NonNull LinearLayout conatinerButtons,
      @NonNull TextView dialogTitle, @NonNull TextView errorsMessage,
      @NonNull LinearLayout leftColumn, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout progressLayout, @NonNull TextView progressTitle,
      @NonNull TextView recyclerViewTitle, @NonNull LinearLayout resultLayout,
      @NonNull FrameLayout rightColumn, @NonNull RecyclerView searchResultsList) {
    this.rootView = rootView;
    this.buttonCaptureImage = buttonCaptureImage;
    this.buttonSearchByImage = buttonSearchByImage;
    this.buttonUploadImage = buttonUploadImage;
    this.capturedImageView = capturedImageView;
    this.closeButton = closeButton;
    this.conatinerButtons = conatinerButtons;
    this.dialogTitle = dialogTitle;
    this.errorsMessage = errorsMessage;
    this.leftColumn = leftColumn;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.progressTitle = progressTitle;
    this.recyclerViewTitle = recyclerViewTitle;
    this.resultLayout = resultLayout;
    this.rightColumn = rightColumn;
    this.searchResultsList = searchResultsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchByImageDialogTwoColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_ attributes on the root are not applied as layout params and the
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchByImageDialogTwoColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the root rather than the parent; the parent
    // only provides layout params, and attaching, if asked for, happens through addView next.
    View root = inflater.inflate(R.layout.search_by_image_dialog_two_column, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchByImageDialogTwoColumnBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up so the error path after the block can name it.
    int id;
    // Any failed lookup breaks out to the throw below; later lookups are skipped, so only the
    // first missing ID in this order is reported.
    missingId: {
      id = R.id.button_capture_image;
      Button buttonCaptureImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonCaptureImage == null) {
        break missingId;
      }

      id = R.id.button_search_by_image;
      Button buttonSearchByImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearchByImage == null) {
        break missingId;
      }

      id = R.id.button_upload_image;
      Button buttonUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonUploadImage == null) {
        break missingId;
      }

      id = R.id.captured_image_view;
      ImageView capturedImageView = ViewBindings.findChildViewById(rootView, id);
      if (capturedImageView == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.conatiner_buttons;
      LinearLayout conatinerButtons = ViewBindings.findChildViewById(rootView, id);
      if (conatinerButtons == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.errors_message;
      TextView errorsMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorsMessage == null) {
        break missingId;
      }

      id = R.id.left_column;
      LinearLayout leftColumn = ViewBindings.findChildViewById(rootView, id);
      if (leftColumn == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progress_title;
      TextView progressTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view_title;
      TextView recyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTitle == null) {
        break missingId;
      }

      id = R.id.result_layout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.right_column;
      // findChildViewById is generic, so the FrameLayout type comes from this assignment; if the
      // view with ID right_column were another ViewGroup type, this line would throw
      // ClassCastException instead of taking the null branch.
      FrameLayout rightColumn = ViewBindings.findChildViewById(rootView, id);
      if (rightColumn == null) {
        break missingId;
      }

      id = R.id.search_results_list;
      RecyclerView searchResultsList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsList == null) {
        break missingId;
      }

      // Runs only when every lookup found its view; a root that is not a ConstraintLayout makes
      // this cast throw ClassCastException.
      return new SearchByImageDialogTwoColumnBinding((ConstraintLayout) rootView, buttonCaptureImage,
          buttonSearchByImage, buttonUploadImage, capturedImageView, closeButton, conatinerButtons,
          dialogTitle, errorsMessage, leftColumn, progressBar, progressLayout, progressTitle,
          recyclerViewTitle, resultLayout, rightColumn, searchResultsList);
    }
    // Converts the ID into a full name of the form package:id/entry, so the message names the
    // missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
