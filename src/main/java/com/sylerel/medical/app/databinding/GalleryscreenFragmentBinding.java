/*
 * Gives typed access to the views of the galleryscreen_fragment layout: a root ConstraintLayout,
 * two text views and a zoomable TouchImageView. Both inflate overloads build the view tree and
 * pass it to bind, which looks up each child by id and builds the holder only when all three are
 * present.
 */
package com.sylerel.medical.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylerel.medical.app.R;
import com.ortiz.touch.TouchImageView;

public final class GalleryscreenFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView galleryDescriptionText;

  @NonNull
  public final TextView gallerySource;

  @NonNull
  public final TouchImageView imgDisplay;

  private GalleryscreenFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView galleryDescriptionText, @NonNull TextView gallerySource,
      @NonNull TouchImageView imgDisplay) {
    this.rootView = rootView;
    this.galleryDescriptionText = galleryDescriptionText;
    this.gallerySource = gallerySource;
    this.imgDisplay = imgDisplay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryscreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryscreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so a given parent only supplies layout params; attachment
    // happens once below, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.galleryscreen_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryscreenFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so a null result breaks out with id naming the first absent
    // view, which the code after the block reports.
    missingId: {
      id = R.id.galleryDescriptionText;
      TextView galleryDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (galleryDescriptionText == null) {
        break missingId;
      }

      id = R.id.gallerySource;
      TextView gallerySource = ViewBindings.findChildViewById(rootView, id);
      if (gallerySource == null) {
        break missingId;
      }

      id = R.id.imgDisplay;
      TouchImageView imgDisplay = ViewBindings.findChildViewById(rootView, id);
      if (imgDisplay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new GalleryscreenFragmentBinding((ConstraintLayout) rootView, galleryDescriptionText,
          gallerySource, imgDisplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
