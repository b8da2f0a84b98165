/*
 * Holds typed references to the views of the splash screen layout so callers avoid repeated
 * lookups. An inflate overload inflates R.layout.splashscreen_activity, optionally attaches it to
 * a parent, and hands the root to bind. bind looks up ten required child views by ID and builds
 * the binding only when all of them are found. The first absent view stops the lookups and raises
 * a NullPointerException naming that view's resource, so a layout that drops or renames an ID
 * fails at bind time rather than later.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylerel.medical.app.R;
import com.sylerel.medical.app.ui.common.circleprogress.CircleProgress;

/**
 * Instances are created only through bind, so every public view field is set once and is never
 * null afterwards.
 */
public final class SplashscreenActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field pairs with one ID looked up in bind; this one matches conatiner_hours_img as
   * spelled there.
   */
  @NonNull
  public final RelativeLayout conatinerHoursImg;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageViewLogo24;

  @NonNull
  public final ImageView imageViewLogoBigarrow;

  @NonNull
  public final ImageView imageViewLogoHours;

  @NonNull
  public final ImageView imageViewLogoRound;

  @NonNull
  public final ImageView imageViewLogoSmallarrow;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final CircleProgress progressContainer;

  @NonNull
  public final TextView textView3;

  private SplashscreenActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout conatinerHoursImg, @NonNull ImageView imageView5,
      @NonNull ImageView imageViewLogo24, @NonNull ImageView imageViewLogoBigarrow,
      @NonNull ImageView imageViewLogoHours, @NonNull ImageView imageViewLogoRound,
      @NonNull ImageView imageViewLogoSmallarrow, @NonNull AppCompatTextView message,
      @NonNull CircleProgress progressContainer, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.conatinerHoursImg = conatinerHoursImg;
    this.imageView5 = imageView5;
    this.imageViewLogo24 = imageViewLogo24;
    this.imageViewLogoBigarrow = imageViewLogoBigarrow;
    this.imageViewLogoHours = imageViewLogoHours;
    this.imageViewLogoRound = imageViewLogoRound;
    this.imageViewLogoSmallarrow = imageViewLogoSmallarrow;
    this.message = message;
    this.progressContainer = progressContainer;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashscreenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root attributes are not resolved against any
    // container and the view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashscreenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root rather than the
    // parent; attaching by hand afterwards keeps bind working on the right view.
    View root = inflater.inflate(R.layout.splashscreen_activity, parent, false);
    // A true attachToParent needs a non-null parent, since parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashscreenActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block past the return, leaving id set to the
    // view that was missing.
    missingId: {
      id = R.id.conatiner_hours_img;
      // Lookups run in a fixed order, so when several views are missing only the first one in this
      // order is reported.
      RelativeLayout conatinerHoursImg = ViewBindings.findChildViewById(rootView, id);
      if (conatinerHoursImg == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView_logo_24;
      ImageView imageViewLogo24 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo24 == null) {
        break missingId;
      }

      id = R.id.imageView_logo_bigarrow;
      ImageView imageViewLogoBigarrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogoBigarrow == null) {
        break missingId;
      }

      id = R.id.imageView_logo_hours;
      ImageView imageViewLogoHours = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogoHours == null) {
        break missingId;
      }

      id = R.id.imageView_logo_round;
      ImageView imageViewLogoRound = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogoRound == null) {
        break missingId;
      }

      id = R.id.imageView_logo_smallarrow;
      ImageView imageViewLogoSmallarrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogoSmallarrow == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress_container;
      CircleProgress progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type would
      // throw ClassCastException here.
      return new SplashscreenActivityBinding((RelativeLayout) rootView, conatinerHoursImg,
          imageView5, imageViewLogo24, imageViewLogoBigarrow, imageViewLogoHours, imageViewLogoRound,
          imageViewLogoSmallarrow, message, progressContainer, textView3);
    }
    // Converts the numeric ID into its full resource name, so that when, for example, the message
    // view is absent, the error names R.id.message's entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
