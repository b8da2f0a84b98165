package com.sylerel.medical.app.ui.mainscreen.widgets;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Pairs a category holder with its callback; the selector tells the preview (0) from the title;
 * both open the category.
 */
public final class CategoryViewClickListener implements View.OnClickListener {
   public final int selector;
   public final ViewHolderTypeCategoryViewBasicWithImage image;
   public final Function1 function;

   public CategoryViewClickListener(final ViewHolderTypeCategoryViewBasicWithImage image, final Function1 function, final int selector) {
      this.selector = selector;
      this.image = image;
      this.function = function;
   }

   @Override
   public final void onClick(View view) {
      switch (this.selector) {
         case 0 -> ViewHolderTypeCategoryViewBasicWithImage.onCategoryClick(this.image, this.function, view);
         // Any nonzero selector runs the second handler.
         default -> ViewHolderTypeCategoryViewBasicWithImage.onCategoryClick(this.image, this.function, view);
      }

   }
}
