/*
 * Binds the banner_ads layout: a root ConstraintLayout with two ImageViews and one TextView.
 * inflate builds the tree and passes its root to bind, which requires all three ids and throws
 * NullPointerException naming the first one it cannot find.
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

public final class BannerAdsBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so another root class fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconApp;

  @NonNull
  public final ImageView iconCloseAds;

  @NonNull
  public final TextView textDisableAds;

  private BannerAdsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconApp,
      @NonNull ImageView iconCloseAds, @NonNull TextView textDisableAds) {
    this.rootView = rootView;
    this.iconApp = iconApp;
    this.iconCloseAds = iconCloseAds;
    this.textDisableAds = textDisableAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so the layout root, not parent, is returned for bind; when attachToParent
   * is true, parent must be non-null since addView is called on it.
   */
  @NonNull
  public static BannerAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerAdsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out to the shared throw below; id still holds the id that was
    // being looked up.
    missingId: {
      id = R.id.icon_app;
      ImageView iconApp = ViewBindings.findChildViewById(rootView, id);
      if (iconApp == null) {
        break missingId;
      }

      id = R.id.icon_close_ads;
      ImageView iconCloseAds = ViewBindings.findChildViewById(rootView, id);
      if (iconCloseAds == null) {
        break missingId;
      }

      id = R.id.textDisableAds;
      TextView textDisableAds = ViewBindings.findChildViewById(rootView, id);
      if (textDisableAds == null) {
        break missingId;
      }

      return new BannerAdsBinding((ConstraintLayout) rootView, iconApp, iconCloseAds,
          textDisableAds);
    }
    // getResourceName gives a name such as com.sylerel.medical.app:id/icon_app for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
