/*
 * Wraps the activity_premium_bay layout in typed, final references to its root ConstraintLayout
 * and twenty-two child views, so callers reach each view through a field instead of repeated
 * lookups. Both inflate overloads build the view tree from the layout resource and pass its root
 * to bind. bind looks up every required id in a fixed order and builds the instance through the
 * private constructor. If any id has no matching view, bind throws NullPointerException naming
 * that id, so a returned binding has every field set.
 */
package com.sylerel.medical.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylerel.medical.app.R;

public final class ActivityPremiumBayBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; bind casts the view it is given to
   * ConstraintLayout, so a layout with a different root class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once by the constructor from what bind found under the
   * matching id, and stays non-null for the life of the binding.
   */
  @NonNull
  public final Button bayButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView exportImportLists;

  @NonNull
  public final ImageView exportPdfImg;

  @NonNull
  public final TextView exportPdfText;

  @NonNull
  public final ImageView iconExportImportLists;

  @NonNull
  public final ImageView imageClearHistory;

  @NonNull
  public final ImageView imageFulltextSearch;

  @NonNull
  public final ImageView imageNoAds;

  @NonNull
  public final ImageView imgOfflineImages;

  @NonNull
  public final ImageView imgScan;

  /**
   * Typed as LinearLayout because bind assigns its lookup result to that type; a view of another
   * class under this id makes bind throw ClassCastException instead of returning.
   */
  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView textBenefits;

  @NonNull
  public final TextView textClearHistory;

  @NonNull
  public final TextView textFulltextSearch;

  @NonNull
  public final TextView textNoAds;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView txtOfflineImages;

  @NonNull
  public final TextView txtScan;

  @NonNull
  public final TextView upgradeText;

  /**
   * Private, so instances come only from bind after every view has been checked non-null; many
   * parameters share a type, so swapping two arguments would still compile but bind the wrong
   * views.
   */
  private ActivityPremiumBayBinding(@NonNull ConstraintLayout rootView, @NonNull Button bayButton,
      @NonNull Button cancelButton, @NonNull TextView exportImportLists,
      @NonNull ImageView exportPdfImg, @NonNull TextView exportPdfText,
      @NonNull ImageView iconExportImportLists, @NonNull ImageView imageClearHistory,
      @NonNull ImageView imageFulltextSearch, @NonNull ImageView imageNoAds,
      @NonNull ImageView imgOfflineImages, @NonNull ImageView imgScan,
      @NonNull LinearLayout linearLayout11, @NonNull ScrollView scrollView2,
      @NonNull TextView textBenefits, @NonNull TextView textClearHistory,
      @NonNull TextView textFulltextSearch, @NonNull TextView textNoAds, @NonNull TextView textView,
      @NonNull TextView textView11, @NonNull TextView txtOfflineImages, @NonNull TextView txtScan,
      @NonNull TextView upgradeText) {
    this.rootView = rootView;
    this.bayButton = bayButton;
    this.cancelButton = cancelButton;
    this.exportImportLists = exportImportLists;
    this.exportPdfImg = exportPdfImg;
    this.exportPdfText = exportPdfText;
    this.iconExportImportLists = iconExportImportLists;
    this.imageClearHistory = imageClearHistory;
    this.imageFulltextSearch = imageFulltextSearch;
    this.imageNoAds = imageNoAds;
    this.imgOfflineImages = imgOfflineImages;
    this.imgScan = imgScan;
    this.linearLayout11 = linearLayout11;
    this.scrollView2 = scrollView2;
    this.textBenefits = textBenefits;
    this.textClearHistory = textClearHistory;
    this.textFulltextSearch = textFulltextSearch;
    this.textNoAds = textNoAds;
    this.textView = textView;
    this.textView11 = textView11;
    this.txtOfflineImages = txtOfflineImages;
    this.txtScan = txtScan;
    this.upgradeText = upgradeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false even when the caller asked for true, because that form
   * returns the layout root, which bind needs, while parent still supplies its layout params;
   * attachment is then done with addView. When attachToParent is true, parent must be non-null
   * since addView is called on it directly.
   */
  @NonNull
  public static ActivityPremiumBayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_premium_bay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup reach the shared error path below with one break;
    // only the return at the end of the block skips the throw.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed;
      // lookups run in this order, so the first absent view in the list is the one reported.
      id = R.id.bayButton;
      Button bayButton = ViewBindings.findChildViewById(rootView, id);
      if (bayButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.export_import_lists;
      TextView exportImportLists = ViewBindings.findChildViewById(rootView, id);
      if (exportImportLists == null) {
        break missingId;
      }

      id = R.id.export_pdf_img;
      ImageView exportPdfImg = ViewBindings.findChildViewById(rootView, id);
      if (exportPdfImg == null) {
        break missingId;
      }

      id = R.id.export_pdf_text;
      TextView exportPdfText = ViewBindings.findChildViewById(rootView, id);
      if (exportPdfText == null) {
        break missingId;
      }

      id = R.id.icon_export_import_lists;
      ImageView iconExportImportLists = ViewBindings.findChildViewById(rootView, id);
      if (iconExportImportLists == null) {
        break missingId;
      }

      id = R.id.imageClearHistory;
      ImageView imageClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (imageClearHistory == null) {
        break missingId;
      }

      id = R.id.imageFulltextSearch;
      ImageView imageFulltextSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageFulltextSearch == null) {
        break missingId;
      }

      id = R.id.imageNoAds;
      ImageView imageNoAds = ViewBindings.findChildViewById(rootView, id);
      if (imageNoAds == null) {
        break missingId;
      }

      id = R.id.img_offline_images;
      ImageView imgOfflineImages = ViewBindings.findChildViewById(rootView, id);
      if (imgOfflineImages == null) {
        break missingId;
      }

      id = R.id.imgScan;
      ImageView imgScan = ViewBindings.findChildViewById(rootView, id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.textBenefits;
      TextView textBenefits = ViewBindings.findChildViewById(rootView, id);
      if (textBenefits == null) {
        break missingId;
      }

      id = R.id.textClearHistory;
      TextView textClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (textClearHistory == null) {
        break missingId;
      }

      id = R.id.textFulltextSearch;
      TextView textFulltextSearch = ViewBindings.findChildViewById(rootView, id);
      if (textFulltextSearch == null) {
        break missingId;
      }

      id = R.id.textNoAds;
      TextView textNoAds = ViewBindings.findChildViewById(rootView, id);
      if (textNoAds == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.txt_offline_images;
      TextView txtOfflineImages = ViewBindings.findChildViewById(rootView, id);
      if (txtOfflineImages == null) {
        break missingId;
      }

      id = R.id.txtScan;
      TextView txtScan = ViewBindings.findChildViewById(rootView, id);
      if (txtScan == null) {
        break missingId;
      }

      id = R.id.upgrade_text;
      TextView upgradeText = ViewBindings.findChildViewById(rootView, id);
      if (upgradeText == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; arguments are positional and must
      // follow the constructor's parameter order.
      return new ActivityPremiumBayBinding((ConstraintLayout) rootView, bayButton, cancelButton,
          exportImportLists, exportPdfImg, exportPdfText, iconExportImportLists, imageClearHistory,
          imageFulltextSearch, imageNoAds, imgOfflineImages, imgScan, linearLayout11, scrollView2,
          textBenefits, textClearHistory, textFulltextSearch, textNoAds, textView, textView11,
          txtOfflineImages, txtScan, upgradeText);
    }
    // getResourceName turns the numeric id into its full name, for example
    // com.sylerel.medical.app:id/upgrade_text, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this, so a layout missing any listed id fails as soon as bind runs
    // rather than later on field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
