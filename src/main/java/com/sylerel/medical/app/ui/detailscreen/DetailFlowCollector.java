/*
 * Collects values from Kotlin flows on behalf of several screens, using the selector to decide how
 * the target and each emitted value are cast and which update method receives them. Every branch
 * finishes its call and returns Unit.INSTANCE directly, so emit never suspends and the
 * continuation goes unused.
 */
package com.sylerel.medical.app.ui.detailscreen;

import com.sylerel.medical.app.billingrepo.localbilling.PremiumInfo;
import com.sylerel.medical.app.data.models.Detail;
import com.sylerel.medical.app.ui.features.search_by_images.ui.SearchByImageDialog;
import com.sylerel.medical.app.ui.features.search_by_images.ui.SearchState;
import com.sylerel.medical.app.ui.galleryscreen.GalleryActivity;
import com.sylerel.medical.app.ui.mainscreen.BaseItemListActivity;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class DetailFlowCollector implements FlowCollector {
   public final int selector;
   /**
    * Must be the screen type its selector expects; a mismatch surfaces as a ClassCastException on
    * the first emission, not at construction.
    */
   public final Object target;

   public DetailFlowCollector(Object target, int selector) {
      this.selector = selector;
      this.target = target;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      switch (this.selector) {
         case 0 -> {
            ((BaseDetailActivity_V2)this.target).updateUI((Detail)value);
            return Unit.INSTANCE;
         }
         case 1 -> {
            // Pair order differs by screen: here and for the gallery the PremiumInfo comes first
            // and the Detail second, while the fragment case expects the Detail first and a List
            // second.
            Pair pair = (Pair)value;
            ((DetailActivity)this.target).updateUI((Detail)pair.getSecond(), (PremiumInfo)pair.getFirst());
            return Unit.INSTANCE;
         }
         case 2 -> {
            Pair pair = (Pair)value;
            ((DetailFragment)this.target).updateUI((Detail)pair.getFirst(), (List)pair.getSecond());
            return Unit.INSTANCE;
         }
         case 3 -> {
            ((SearchByImageDialog)this.target).renderState((SearchState)value);
            return Unit.INSTANCE;
         }
         case 4 -> {
            Pair pair = (Pair)value;
            ((GalleryActivity)this.target).updateUI((Detail)pair.getSecond(), (PremiumInfo)pair.getFirst());
            return Unit.INSTANCE;
         }
         // Reached for any selector above 4 or below 0; the emitted value must then be a search
         // string.
         default -> {
            ((BaseItemListActivity)this.target).performSearch((String)value);
            return Unit.INSTANCE;
         }
      }
   }
}
