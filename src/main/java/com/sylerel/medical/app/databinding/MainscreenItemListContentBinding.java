/*
 * Gives typed access to mainscreen_item_list_content, a LinearLayout root with two ImageViews and
 * a title TextView. inflate builds the tree and passes it to bind, which requires all three
 * children; the three-argument inflate lets a caller inflate against a parent without attaching.
 */
package com.sylerel.medical.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylerel.medical.app.R;

public final class MainscreenItemListContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewTitleList;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final TextView textTitle;

  /**
   * Private: only bind calls it, after checking every view is non-null.
   */
  private MainscreenItemListContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewTitleList, @NonNull ImageView imgPreview,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageViewTitleList = imageViewTitleList;
    this.imgPreview = imgPreview;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainscreenItemListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainscreenItemListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params for that parent
    // while leaving attachment to the optional addView below.
    View root = inflater.inflate(R.layout.mainscreen_item_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainscreenItemListContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id first so the code after the block can name whichever view was missing;
    // with a null imgPreview, the message names imgPreview's resource.
    missingId: {
      id = R.id.image_view_title_list;
      ImageView imageViewTitleList = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTitleList == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; a different root type throws ClassCastException here
      // rather than a missing-view error.
      return new MainscreenItemListContentBinding((LinearLayout) rootView, imageViewTitleList,
          imgPreview, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
