package com.sylerel.medical.app.ui.mainscreen;

import android.view.View;

/**
 * Routes view clicks set up during the list activity's onCreate; the selector fixes which handler
 * runs.
 */
public final class BaseItemListClickListener implements View.OnClickListener {
   public final int selector;
   public final BaseItemListActivity activity;

   public BaseItemListClickListener(final BaseItemListActivity activity, final int selector) {
      this.selector = selector;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (this.selector) {
         case 0 -> BaseItemListActivity.onCreate$lambda$3(this.activity, view);
         case 1 -> BaseItemListActivity.onCreate$lambda$6(this.activity, view);
         case 2 -> BaseItemListActivity.onCreate$lambda$2(this.activity, view);
         case 3 -> BaseItemListActivity.onCreate$lambda$5(this.activity, view);
         // Selectors 4 and above all land on this handler.
         default -> BaseItemListActivity.onCreate$lambda$7(this.activity, view);
      }

   }
}
