/*
 * Binds the banner_container layout, which inflate adds straight into a caller-supplied parent, so
 * the binding's root is that parent and not a view of its own. bind looks up the four required
 * child ids in parent, wrapping the one at ad_frame in a BannerInitBinding through that class's
 * bind. Any missing id ends bind with a NullPointerException naming it.
 */
package com.sylerel.medical.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylerel.medical.app.R;

public final class BannerContainerBinding implements ViewBinding {
  /**
   * Holds whatever view bind received, here the caller's parent, so its type is plain View and no
   * cast is made.
   */
  @NonNull
  private final View rootView;

  /**
   * A nested binding built from the view found at ad_frame rather than the view itself.
   */
  @NonNull
  public final BannerInitBinding adFrame;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final LinearLayout adcloseContainer;

  @NonNull
  public final TextView sponsoredText;

  private BannerContainerBinding(@NonNull View rootView, @NonNull BannerInitBinding adFrame,
      @NonNull LinearLayout adLayout, @NonNull LinearLayout adcloseContainer,
      @NonNull TextView sponsoredText) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.adLayout = adLayout;
    this.adcloseContainer = adcloseContainer;
    this.sponsoredText = sponsoredText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required: the layout's views are added to it, so a null parent throws
   * NullPointerException with the message parent before any inflation.
   */
  @NonNull
  public static BannerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, LayoutInflater attaches the inflated views to
    // parent, so bind must search parent itself.
    inflater.inflate(R.layout.banner_container, parent);
    return bind(parent);
  }

  @NonNull
  public static BannerContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks to the throw below, leaving the failed id in id.
    missingId: {
      id = R.id.ad_frame;
      View adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }
      // Only presence of ad_frame is checked here; the wrapped view is then handed to
      // BannerInitBinding.bind to resolve its own children.
      BannerInitBinding binding_adFrame = BannerInitBinding.bind(adFrame);

      id = R.id.ad_layout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.adclose_container;
      LinearLayout adcloseContainer = ViewBindings.findChildViewById(rootView, id);
      if (adcloseContainer == null) {
        break missingId;
      }

      id = R.id.sponsored_text;
      TextView sponsoredText = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredText == null) {
        break missingId;
      }

      return new BannerContainerBinding(rootView, binding_adFrame, adLayout, adcloseContainer,
          sponsoredText);
    }
    // getResourceName gives a name such as com.sylerel.medical.app:id/sponsored_text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
