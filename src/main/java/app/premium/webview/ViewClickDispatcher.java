/*
 * Forwards a view click to one of twenty static handlers picked by kind, passing the stored target
 * cast to that handler's type together with the clicked view. The constructor fixes both kind and
 * target, so each listener instance always calls the same handler. Whoever creates the listener
 * must pair each kind with a target of the matching type.
 */
package app.premium.webview;

import android.app.Dialog;
import android.view.View;

import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.appodeal.ads.adapters.iab.unified.VideoPlayerActivity;
import com.appodeal.ads.e6;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.sylerel.medical.app.data.models.Title;
import com.sylerel.medical.app.ui.common.ConfirmationDialog;
import com.sylerel.medical.app.ui.detailscreen.BaseDetailActivity_V2;
import com.sylerel.medical.app.ui.features.search_by_images.ui.ResultsAdapter;
import com.sylerel.medical.app.ui.features.search_by_images.ui.SearchByImageDialog;
import com.sylerel.medical.app.ui.mainscreen.BaseItemListActivity;
import com.sylerel.medical.app.ui.mainscreen.widgets.ViewHolderTypeBasic;
import com.sylerel.medical.app.ui.mainscreen.widgets.ViewHolderTypeFullsearch;
import com.sylerel.medical.app.ui.mainscreen.widgets.ViewHolderTypeFulltextWithImage;
import com.sylerel.medical.app.ui.premiumscreen.PremiumBayActivity;
import com.mikepenz.materialdrawer.util.DrawerItemViewHelper;

import io.bidmachine.media3.ui.PlayerControlView;

public final class ViewClickDispatcher implements View.OnClickListener {

  /**
   * Fixed at construction and picks the handler; for example, kind 12 sends the click to the
   * favorite handler of the basic view holder.
   */
  public final int kind;
  public final Object target;

  public ViewClickDispatcher(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public final void onClick(View view) {
    // Casts happen only here, at click time, so a target whose type does not fit its kind is not
    // caught on construction. It throws ClassCastException when the view is tapped, for example
    // kind 9 with a target that is not a Title.
    switch (kind) {
      case  0: PremiumBayActivity.onCloseClick((PremiumBayActivity) target, view); break;
      case  1: Navigation.a((NavDirections) target, view); break;
      case  2: DrawerItemViewHelper.a((DrawerItemViewHelper) target, view); break;
      case  3: MaxNativeAdView.b((MaxNativeAd) target, view); break;
      case  4: VideoPlayerActivity.a((VideoPlayerActivity) target, view); break;
      case  5: e6.a((e6) target, view); break;
      case  6: MaterialDatePicker.b((MaterialDatePicker) target, view); break;
      case  7: ConfirmationDialog.onDialogButtonClick((Dialog) target, view); break;
      case  8: BaseDetailActivity_V2.onPdfMenuClick((BaseDetailActivity_V2) target, view); break;
      case  9: ResultsAdapter.TitleViewHolder.onTitleClick((Title) target, view); break;
      case 10: SearchByImageDialog.onDismissClicked((SearchByImageDialog) target, view); break;
      case 11: BaseItemListActivity.onFulltextChipClick((BaseItemListActivity) target, view); break;
      case 12: ViewHolderTypeBasic.onFavoriteClicked((ViewHolderTypeBasic) target, view); break;
      case 13: ViewHolderTypeFullsearch.onFavoriteClick((ViewHolderTypeFullsearch) target, view); break;
      case 14: ViewHolderTypeFulltextWithImage.onFavoriteClick((ViewHolderTypeFulltextWithImage) target, view); break;
      case 15: PlayerControlView.b((PlayerControlView) target, view); break;
      case 16: PlayerControlView.a_2.b((PlayerControlView.a_2) target, view); break;
      case 17: PlayerControlView.d.a((PlayerControlView.d) target, view); break;
      case 18: PlayerControlView.g.b((PlayerControlView.g) target, view); break;
      // Kind 19 and every value outside 0 to 18, negatives included, land here and need a j_2
      // target.
      default: io.bidmachine.media3.ui.j_2.c((io.bidmachine.media3.ui.j_2) target, view); break;
    }
  }
}
