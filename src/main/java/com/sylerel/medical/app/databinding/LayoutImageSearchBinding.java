/*
 * Gives typed access to layout_image_search, whose FrameLayout root holds a single
 * LottieAnimationView. inflate builds the tree and passes it to bind, which requires that one view
 * to be present.
 */
package com.sylerel.medical.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sylerel.medical.app.R;

public final class LayoutImageSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView imageSearch;

  private LayoutImageSearchBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView imageSearch) {
    this.rootView = rootView;
    this.imageSearch = imageSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against a non-null parent without attaching lets the root pick up layout params
    // for that parent; a true attachToParent then needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_image_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.image_search;
      // findChildViewById searches only below rootView, so the root FrameLayout itself can never
      // satisfy this lookup.
      LottieAnimationView imageSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new LayoutImageSearchBinding((FrameLayout) rootView, imageSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
