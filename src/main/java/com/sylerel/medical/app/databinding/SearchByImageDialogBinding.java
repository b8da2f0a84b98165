/*
 * Holds direct references to the fourteen named child views of the search-by-image dialog layout
 * and to its ConstraintLayout root, so callers reach each widget through a field instead of
 * repeated lookups. Callers use inflate to build the layout and pass its root to bind, or call
 * bind directly on a tree inflated elsewhere. bind finds every child before it builds the object.
 * A returned instance therefore has all fields set. If any child is absent, bind throws an
 * exception naming the first missing ID.
 */
package com.sylerel.medical.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class SearchByImageDialogBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind casts the very view it was given to
   * ConstraintLayout, so this is that same object, not a copy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once by bind to the child with the matching ID, so pointing
   * at a different view tree needs a new instance from bind.
   */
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

  @NonNull
  public final LinearLayout conatinerButtons;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView errorsMessage;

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
  public final RecyclerView searchResultsList;

  /**
   * Private and called only from bind, after every argument has been checked for null; it only
   * stores the references.
   */
  private SearchByImageDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCaptureImage, @NonNull Button buttonSearchByImage,
      @NonNull Button buttonUploadImage, @NonNull ImageView capturedImageView,
      @NonNull ImageView closeButton, @NonNull LinearLayout conatinerButtons,
      @NonNull TextView dialogTitle, @NonNull TextView errorsMessage,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressLayout,
      @NonNull TextView progressTitle, @NonNull TextView recyclerViewTitle,
      @NonNull LinearLayout resultLayout, @NonNull RecyclerView searchResultsList) {
    this.rootView = rootView;
    this.buttonCaptureImage = buttonCaptureImage;
    this.buttonSearchByImage = buttonSearchByImage;
    this.buttonUploadImage = buttonUploadImage;
    this.capturedImageView = capturedImageView;
    this.closeButton = closeButton;
    this.conatinerButtons = conatinerButtons;
    this.dialogTitle = dialogTitle;
    this.errorsMessage = errorsMessage;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.progressTitle = progressTitle;
    this.recyclerViewTitle = recyclerViewTitle;
    this.resultLayout = resultLayout;
    this.searchResultsList = searchResultsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchByImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means layout_ attributes on the root are not turned into layout
    // params, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchByImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because with true the inflater would
    // return the parent instead of the root; the parent here only supplies layout params, and the
    // view is attached by addView below.
    View root = inflater.inflate(R.layout.search_by_image_dialog, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchByImageDialogBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the child that
    // was not found.
    int id;
    // Every break jumps past the return to the error path below; lookups run in this fixed order
    // and stop at the first miss, so only one absent ID is reported even if several are missing.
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

      id = R.id.search_results_list;
      RecyclerView searchResultsList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsList == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the given root is not a ConstraintLayout.
      return new SearchByImageDialogBinding((ConstraintLayout) rootView, buttonCaptureImage,
          buttonSearchByImage, buttonUploadImage, capturedImageView, closeButton,
          conatinerButtons, dialogTitle, errorsMessage, progressBar, progressLayout, progressTitle,
          recyclerViewTitle, resultLayout, searchResultsList);
    }
    // Turns the numeric ID into its full resource name, so a miss on close_button gives a message
    // ending in package:id/close_button, where package is the app's resource package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
