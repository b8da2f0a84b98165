/*
 * Binds one search result card: a MaterialCardView root with an image and a title child. inflate
 * builds the layout and passes the root to bind, which finds both children and throws with the
 * missing ID's name if either is absent.
 */
package com.sylerel.medical.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.sylerel.medical.app.R;

public final class SearchByImageResultItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardTitle;

  /**
   * Private; only bind calls this, with both children already confirmed non-null.
   */
  private SearchByImageResultItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView cardImage, @NonNull TextView cardTitle) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.cardTitle = cardTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchByImageResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchByImageResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the card layout params from that parent but
    // leaves adding it to the caller; attachToRoot is always false here, so the card root, not the
    // parent, is what gets bound.
    View root = inflater.inflate(R.layout.search_by_image_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchByImageResultItemBinding bind(@NonNull View rootView) {
    int id;
    // card_image is looked up before card_title, so if both are absent the message names
    // card_image.
    missingId: {
      id = R.id.card_image;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView, or it throws
      // ClassCastException.
      return new SearchByImageResultItemBinding((MaterialCardView) rootView, cardImage, cardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
