/*
 * Holds typed references to each view of the about-screen layout, found once at bind time instead
 * of through repeated lookups. Both inflate overloads create the layout and hand its root to bind.
 * bind looks each required child up by id in a fixed order, then either builds the binding or
 * throws NullPointerException naming the first id it could not find. Every field is final and set
 * only by the private constructor, so a binding is either complete or not created.
 */
package com.sylerel.medical.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sylerel.medical.app.R;

/**
 * Implements ViewBinding so that callers can treat it generically through getRoot().
 */
public final class AboutscreenActivityBinding implements ViewBinding
{
  /**
   * Image and text views come in pairs for each entry on the screen; bind looks up each view of a
   * pair separately, so if either one is missing from the layout, bind fails.
   */
  @NonNull
  public final ImageView appInGooglePlayImg;

  @NonNull
  public final TextView appInGooglePlayTxt;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView contactUsImg;

  @NonNull
  public final TextView contactUsTxt;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView iconApp;

  /**
   * line1 to line5 are typed as plain View, so any view class in the layout matches; bind only
   * checks that they exist.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final TextView nameAppTxt;

  @NonNull
  public final ImageView openSourcesLicensesImg;

  @NonNull
  public final TextView openSourcesLicensesTxt;

  @NonNull
  public final ImageView ourAppInGooglePlayImg;

  @NonNull
  public final TextView ourAppInGooglePlayTxt;

  @NonNull
  public final ImageView privacyPolicyImg;

  @NonNull
  public final TextView privacyPolicyTxt;

  /**
   * This is the AndroidX appcompat Toolbar, so the layout view with this id must be of that class
   * for the typed lookup in bind to hold.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView verAppTxt;

  /**
   * The root is private and exposed only through getRoot(); its CoordinatorLayout type comes from
   * the cast in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Private so that instances come only from bind, which passes a non-null value for every
   * argument.
   */
  private AboutscreenActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView appInGooglePlayImg, @NonNull TextView appInGooglePlayTxt,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView contactUsImg,
      @NonNull TextView contactUsTxt, @NonNull FrameLayout frameContainer,
      @NonNull ImageView iconApp, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull View line4, @NonNull View line5, @NonNull TextView nameAppTxt,
      @NonNull ImageView openSourcesLicensesImg, @NonNull TextView openSourcesLicensesTxt,
      @NonNull ImageView ourAppInGooglePlayImg, @NonNull TextView ourAppInGooglePlayTxt,
      @NonNull ImageView privacyPolicyImg, @NonNull TextView privacyPolicyTxt,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView verAppTxt) {
    this.rootView = rootView;
    this.appInGooglePlayImg = appInGooglePlayImg;
    this.appInGooglePlayTxt = appInGooglePlayTxt;
    this.collapsingToolbar = collapsingToolbar;
    this.contactUsImg = contactUsImg;
    this.contactUsTxt = contactUsTxt;
    this.frameContainer = frameContainer;
    this.iconApp = iconApp;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.nameAppTxt = nameAppTxt;
    this.openSourcesLicensesImg = openSourcesLicensesImg;
    this.openSourcesLicensesTxt = openSourcesLicensesTxt;
    this.ourAppInGooglePlayImg = ourAppInGooglePlayImg;
    this.ourAppInGooglePlayTxt = ourAppInGooglePlayTxt;
    this.privacyPolicyImg = privacyPolicyImg;
    this.privacyPolicyTxt = privacyPolicyTxt;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.verAppTxt = verAppTxt;
  }

  /**
   * Narrows the return type of ViewBinding's getRoot() to CoordinatorLayout, so callers get the
   * concrete layout type without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutscreenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and takes no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutscreenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards, so the inflater
    // returns the layout's own root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.aboutscreen_activity, parent, false);
    // With attachToParent true the parent must be non-null despite @Nullable, otherwise addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutscreenActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block sends every failed lookup to one shared error path; id keeps the last id
    // tried, so the message names the first missing view, e.g. if contact_us_img is absent, id
    // still holds R.id.contact_us_img when the break happens.
    missingId: {
      id = R.id.app_in_google_play_img;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // instead of throwing when none has the id.
      ImageView appInGooglePlayImg = ViewBindings.findChildViewById(rootView, id);
      if (appInGooglePlayImg == null) {
        break missingId;
      }

      id = R.id.app_in_google_play_txt;
      TextView appInGooglePlayTxt = ViewBindings.findChildViewById(rootView, id);
      if (appInGooglePlayTxt == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.contact_us_img;
      ImageView contactUsImg = ViewBindings.findChildViewById(rootView, id);
      if (contactUsImg == null) {
        break missingId;
      }

      id = R.id.contact_us_txt;
      TextView contactUsTxt = ViewBindings.findChildViewById(rootView, id);
      if (contactUsTxt == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.icon_app;
      ImageView iconApp = ViewBindings.findChildViewById(rootView, id);
      if (iconApp == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line_4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line_5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name; the order only decides which id the error
      // names when several views are missing.
      id = R.id.nameApp_txt;
      TextView nameAppTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameAppTxt == null) {
        break missingId;
      }

      id = R.id.open_source_licenses_img;
      ImageView openSourcesLicensesImg = ViewBindings.findChildViewById(rootView, id);
      if (openSourcesLicensesImg == null) {
        break missingId;
      }

      id = R.id.open_source_licenses_txt;
      TextView openSourcesLicensesTxt = ViewBindings.findChildViewById(rootView, id);
      if (openSourcesLicensesTxt == null) {
        break missingId;
      }

      id = R.id.our_app_in_google_play_img;
      ImageView ourAppInGooglePlayImg = ViewBindings.findChildViewById(rootView, id);
      if (ourAppInGooglePlayImg == null) {
        break missingId;
      }

      id = R.id.our_app_in_google_play_txt;
      TextView ourAppInGooglePlayTxt = ViewBindings.findChildViewById(rootView, id);
      if (ourAppInGooglePlayTxt == null) {
        break missingId;
      }

      id = R.id.privacy_policy_img;
      ImageView privacyPolicyImg = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyImg == null) {
        break missingId;
      }

      id = R.id.privacy_policy_txt;
      TextView privacyPolicyTxt = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTxt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.ver_app_txt;
      TextView verAppTxt = ViewBindings.findChildViewById(rootView, id);
      if (verAppTxt == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the
      // layout's root is not a CoordinatorLayout.
      return new AboutscreenActivityBinding((CoordinatorLayout) rootView, appInGooglePlayImg,
          appInGooglePlayTxt, collapsingToolbar, contactUsImg, contactUsTxt, frameContainer,
          iconApp, line1, line2, line3, line4, line5, nameAppTxt, openSourcesLicensesImg,
          openSourcesLicensesTxt, ourAppInGooglePlayImg, ourAppInGooglePlayTxt, privacyPolicyImg,
          privacyPolicyTxt, toolbar, toolbarTitle, verAppTxt);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message;
    // it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
