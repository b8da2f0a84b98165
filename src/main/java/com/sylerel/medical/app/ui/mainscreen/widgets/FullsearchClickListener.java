/*
 * Forwards a click to a static handler on ViewHolderTypeFullsearch together with the callback and
 * holder captured at construction.
 */
package com.sylerel.medical.app.ui.mainscreen.widgets;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Pairs a callback with a full-search holder; the selector picks the title (0) or definition
 * handler.
 */
public final class FullsearchClickListener implements View.OnClickListener {
   public final int selector;
   /**
    * Passed through untouched to whichever handler runs.
    */
   public final Function1 function;
   public final ViewHolderTypeFullsearch fullsearch;

   /**
    * The selector comes last, and every nonzero value, not only 1, selects the definition handler.
    */
   public FullsearchClickListener(final Function1 function, final ViewHolderTypeFullsearch fullsearch, final int selector) {
      this.selector = selector;
      this.function = function;
      this.fullsearch = fullsearch;
   }

   @Override
   public final void onClick(View view) {
      switch (this.selector) {
         case 0 -> ViewHolderTypeFullsearch.onTitleClick(this.function, this.fullsearch, view);
         default -> ViewHolderTypeFullsearch.onDefinitionClick(this.function, this.fullsearch, view);
      }

   }
}
