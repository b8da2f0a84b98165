/*
 * Shares one click listener class between a full-text filter menu and the list library's event
 * hooks; the selector decides how the two stored objects are cast.
 */
package com.sylerel.medical.app.ui.mainscreen;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.listeners.EventHook;
import com.mikepenz.fastadapter.utils.EventHookUtilKt;

public final class EventHookClickListener implements View.OnClickListener {
   public final int selector;
   /**
    * For selector 0, first is the activity and second the FilterFulltext; for any other selector
    * they are a view holder and an EventHook.
    */
   public final Object first;
   public final Object second;

   public EventHookClickListener(final Object first, final Object second, final int selector) {
      this.selector = selector;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void onClick(View view) {
      switch (this.selector) {
         case 0 -> BaseItemListActivity.createFulltextFilterMenu$lambda$62$lambda$60(
            (BaseItemListActivity)this.first, (FilterFulltext)this.second, view
         );
         default -> EventHookUtilKt.b((RecyclerView.ViewHolder)this.first, (EventHook)this.second, view);
      }

   }
}
