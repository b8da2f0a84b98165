/*
 * Serves as one dialog-button listener class for several dialogs; the selector, fixed at
 * construction, picks which static handler receives the dialog and the pressed button.
 */
package com.sylerel.medical.app.ui.common;

import android.content.DialogInterface;

import com.sylerel.medical.app.ui.mainscreen.BaseItemListActivity;

public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
   /**
    * Values 1 to 4 map to the handlers below; any other value except 0, including negatives, falls
    * through to buildMoreDialog$lambda$5.
    */
   public final int selector;

   public DialogClickDispatcher(int selector) {
      this.selector = selector;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (this.selector) {
         // The OK button of ErrorToast's error dialog, which only dismisses it.
         case 0 -> dialog.dismiss();
         case 1 -> RewardedAdsDialog.showRewardedAd$lambda$5(dialog, which);
         case 2 -> RewardedAdsDialog.showRewardedAd$lambda$6(dialog, which);
         case 3 -> BaseItemListActivity.buildMoreDialog$lambda$6(dialog, which);
         case 4 -> BaseItemListActivity.buildMoreDialog$lambda$7(dialog, which);
         default -> BaseItemListActivity.buildMoreDialog$lambda$5(dialog, which);
      }

   }
}
