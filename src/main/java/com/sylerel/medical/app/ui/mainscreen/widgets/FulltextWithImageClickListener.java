/*
 * Forwards clicks on a full-text row with an image to one of two bindFulltext handlers of
 * ViewHolderTypeFulltextWithImage, passing the stored callback and holder along with the clicked
 * view.
 */
package com.sylerel.medical.app.ui.mainscreen.widgets;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class FulltextWithImageClickListener implements View.OnClickListener {
   public final int selector;
   public final Function1 function;
   public final ViewHolderTypeFulltextWithImage image;

   public FulltextWithImageClickListener(final Function1 function, final ViewHolderTypeFulltextWithImage image, final int selector) {
      this.selector = selector;
      this.function = function;
      this.image = image;
   }

   @Override
   public final void onClick(View view) {
      switch (this.selector) {
         case 0 -> ViewHolderTypeFulltextWithImage.bindFulltext$lambda$9$lambda$7(this.function, this.image, view);
         // Any selector other than 0 lands here.
         default -> ViewHolderTypeFulltextWithImage.bindFulltext$lambda$9$lambda$8(this.function, this.image, view);
      }

   }
}
