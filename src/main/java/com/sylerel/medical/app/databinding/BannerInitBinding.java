/*
 * View binding for the banner_init layout, whose root is a FrameLayout with no child views bound.
 * inflate inflates the layout and attaches it to parent only when asked, while bind wraps an
 * existing view. In both cases getRoot returns that frame.
 */
package com.sylerel.medical.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylerel.medical.app.R;

/** Binding for banner_init: the frame that receives the ad banner views. */
public final class BannerInitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private BannerInitBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so that the parent's layout params still
    // apply, and addView then attaches it. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.banner_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerInitBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new BannerInitBinding((FrameLayout) rootView);
  }
}
