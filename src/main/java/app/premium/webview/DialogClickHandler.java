/*
 * Routes a button click to one of three static handlers, chosen by kind, and passes it the stored
 * owner and two arguments, each cast to the type that handler takes, plus the clicked view.
 */
package app.premium.webview;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import com.sylerel.medical.app.ads.AdsManager;
import com.sylerel.medical.app.ui.common.ConfirmationDialog;
import com.sylerel.medical.app.ui.common.RewardedAdsDialog;
import com.sylerel.medical.app.ui.premiumscreen.PremiumBayActivity;

import kotlin.jvm.functions.Function0;

public final class DialogClickHandler implements View.OnClickListener {

  public final int kind;
  public final Object firstArg;
  public final Object secondArg;
  public final Object owner;

  public DialogClickHandler(Object owner, int kind, Object firstArg, Object secondArg) {
    this.kind = kind;
    this.owner = owner;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
  }

  public final void onClick(View view) {
    // Kind 0 means buy, 1 means confirm, and any other value means show-ad; if the argument types
    // do not match the kind, a ClassCastException is thrown only when the view is clicked.
    switch (kind) {
      case 0: PremiumBayActivity.onBuyClick((PremiumBayActivity) owner, (String) firstArg, (String) secondArg, view); break;
      case 1: ConfirmationDialog.onConfirmClick((ConfirmationDialog) owner, (Dialog) firstArg, (CheckBox) secondArg, view); break;
      default: RewardedAdsDialog.onShowAdClick((AdsManager.Companion.Place) owner, (AlertDialog) firstArg, (Function0) secondArg, view); break;
    }
  }
}
