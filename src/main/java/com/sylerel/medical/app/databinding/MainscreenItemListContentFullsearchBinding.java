/*
 * Gives typed access to mainscreen_item_list_content_fullsearch, a ConstraintLayout root with two
 * ImageViews and two TextViews for a title and a definition. Both inflate overloads funnel into
 * bind, which looks the four children up in order and builds the holder only if all are found,
 * otherwise throwing with the first missing id. It binds the same image_view_title_list,
 * imgPreview and text_title ids as MainscreenItemListContentBinding, plus textDefinition.
 */
package com.sylerel.medical.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylerel.medical.app.R;

public final class MainscreenItemListContentFullsearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewTitleList;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final TextView textDefinition;

  @NonNull
  public final TextView textTitle;

  private MainscreenItemListContentFullsearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewTitleList, @NonNull ImageView imgPreview,
      @NonNull TextView textDefinition, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageViewTitleList = imageViewTitleList;
    this.imgPreview = imgPreview;
    this.textDefinition = textDefinition;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainscreenItemListContentFullsearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainscreenItemListContentFullsearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent decides whether addView runs, and a true value
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.mainscreen_item_list_content_fullsearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainscreenItemListContentFullsearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the view just looked up, so breaking on a null result lets the
    // code after the block name it; lookups stop at the first miss.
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

      // The root is cast, not looked up, because findChildViewById only searches below it; a
      // non-ConstraintLayout root throws ClassCastException.
      return new MainscreenItemListContentFullsearchBinding((ConstraintLayout) rootView,
          imageViewTitleList, imgPreview, textDefinition, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
