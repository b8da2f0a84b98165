/*
 * Shares one click listener class among two list holder types and the drawer slider, with the
 * selector deciding how the stored target is cast and which static handler gets it.
 */
package com.sylerel.medical.app.ui.mainscreen.widgets;

import android.view.View;

import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView;

public final class RowAndSliderClickDispatcher implements View.OnClickListener {
   public final int selector;
   public final Object target;

   public RowAndSliderClickDispatcher(final Object target, final int selector) {
      this.selector = selector;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch (this.selector) {
         case 0 -> ViewHolderTypeBasicWithImage.bindWithBackground$lambda$21$lambda$19((ViewHolderTypeBasicWithImage)this.target, view);
         case 1 -> ViewHolderTypeGridViewBasicWithImage.onBindView$lambda$0((ViewHolderTypeGridViewBasicWithImage)this.target, view);
         // Any selector above 1 or below 0 needs a MaterialDrawerSliderView target, or the cast
         // throws ClassCastException.
         default -> MaterialDrawerSliderView.a((MaterialDrawerSliderView)this.target, view);
      }

   }
}
