/*
 * Forwards clicks on a basic-with-image list row to one of two static handlers of
 * ViewHolderTypeBasicWithImage, passing the stored callback and holder along with the clicked
 * view.
 */
package com.sylerel.medical.app.ui.mainscreen.widgets;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class BasicWithImageClickListener implements View.OnClickListener {
   public final int selector;
   public final ViewHolderTypeBasicWithImage image;
   /**
    * The callback is not invoked here; the chosen handler decides how it is used.
    */
   public final Function1 function;

   public BasicWithImageClickListener(final Function1 function, final ViewHolderTypeBasicWithImage image, final int selector) {
      this.selector = selector;
      this.image = image;
      this.function = function;
   }

   @Override
   public final void onClick(View view) {
      switch (this.selector) {
         case 0 -> ViewHolderTypeBasicWithImage.bindWithLongClick$lambda$3$lambda$1(this.function, this.image, view);
         // Any selector other than 0 reaches this second handler.
         default -> ViewHolderTypeBasicWithImage.bindWithLongClick$lambda$3$lambda$2(this.function, this.image, view);
      }

   }
}
