/*
 * Gives typed access to mainscreen_item_list_content_fullsearch_without_pics, a RelativeLayout
 * root with one ImageView and title and definition TextViews. It binds the same ids as
 * MainscreenItemListContentFullsearchBinding except imgPreview, which this binding neither looks
 * up nor exposes. inflate builds the tree and bind checks the three children in order, throwing
 * with the first missing id.
 */
package com.sylerel.medical.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylerel.medical.app.R;

public final class MainscreenItemListContentFullsearchWithoutPicsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewTitleList;

  @NonNull
  public final TextView textDefinition;

  @NonNull
  public final TextView textTitle;

  private MainscreenItemListContentFullsearchWithoutPicsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewTitleList, @NonNull TextView textDefinition,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageViewTitleList = imageViewTitleList;
    this.textDefinition = textDefinition;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainscreenItemListContentFullsearchWithoutPicsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is used, so the root is created without parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainscreenItemListContentFullsearchWithoutPicsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the root is added at most once, by the addView below when
    // attachToParent is true; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.mainscreen_item_list_content_fullsearch_without_pics,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainscreenItemListContentFullsearchWithoutPicsBinding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks with id still set to that view's id; for example, if only
    // textDefinition is absent, the message names textDefinition's resource.
    missingId: {
      id = R.id.image_view_title_list;
      ImageView imageViewTitleList = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTitleList == null) {
        break missingId;
      }

      id = R.id.textDefinition;
      TextView textDefinition = ViewBindings.findChildViewById(rootView, id);
      if (textDefinition == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new MainscreenItemListContentFullsearchWithoutPicsBinding((RelativeLayout) rootView,
          imageViewTitleList, textDefinition, textTitle);
    }
    // getResourceName turns the stored int into a readable package:id/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
