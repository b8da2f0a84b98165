/*
 * Turns clicks on list screen controls into calls on the owning BaseItemListActivity, with the
 * selector set at construction choosing the action.
 */
package com.sylerel.medical.app.ui.mainscreen;

import android.view.View;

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
         case 0 -> this.activity.filterNameClick();
         case 1 -> this.activity.filterFulltextClick();
         case 2 -> this.activity.startSearchByImage();
         case 3 -> this.activity.closeCategory();
         // Any selector outside 0 to 3 toggles the view type.
         default -> this.activity.toggleViewType();
      }

   }
}
