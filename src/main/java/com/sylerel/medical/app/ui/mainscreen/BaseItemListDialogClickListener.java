/*
 * Routes button presses from the list screen's dialogs to static handlers that also receive the
 * activity, chosen by a selector fixed at construction.
 */
package com.sylerel.medical.app.ui.mainscreen;

import android.content.DialogInterface;

public final class BaseItemListDialogClickListener implements DialogInterface.OnClickListener {
   public final int selector;
   public final BaseItemListActivity activity;

   public BaseItemListDialogClickListener(final BaseItemListActivity activity, final int selector) {
      this.selector = selector;
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (this.selector) {
         case 0 -> BaseItemListActivity.showExternalFiltersDialog$lambda$8(this.activity, dialog, which);
         case 1 -> BaseItemListActivity.showEditCategoryDialog$lambda$5(this.activity, dialog, which);
         case 2 -> BaseItemListActivity.showCorruptDatabaseDialog$lambda$0(this.activity, dialog, which);
         // Selector 1 and this default both serve the edit category dialog but run different
         // handlers, so their values must not be swapped.
         default -> BaseItemListActivity.showEditCategoryDialog$lambda$6(this.activity, dialog, which);
      }

   }
}
