/*
 * Gives typed access to layout_pdf, a LinearLayout root with one LottieAnimationView. inflate
 * creates the tree, optionally adds it to a parent, and passes it to bind, which fails if the
 * animation view is missing.
 */
package com.sylerel.medical.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sylerel.medical.app.R;

public final class LayoutPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView pdfItem;

  private LayoutPdfBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView pdfItem) {
    this.rootView = rootView;
    this.pdfItem = pdfItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated standalone and left unattached; the caller has to add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPdfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.pdf_item;
      // If rootView is not a ViewGroup this lookup returns null, which also ends in the
      // missing-view exception.
      LottieAnimationView pdfItem = ViewBindings.findChildViewById(rootView, id);
      if (pdfItem == null) {
        break missingId;
      }

      return new LayoutPdfBinding((LinearLayout) rootView, pdfItem);
    }
    // Only reached by the break above, with id still holding R.id.pdf_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
