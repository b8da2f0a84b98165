package com.sylerel.medical.app.ui.mainscreen;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Stateless, so a single shared instance serves every collection.
 */
public final class FulltextFilterCollector implements FlowCollector {
   public static final FulltextFilterCollector INSTANCE = new FulltextFilterCollector();

   @Override
   public final Object emit(Object value, Continuation continuation) {
      // The value is only required to be a FilterFulltext; nothing else is done with it.
      FilterFulltext filter = (FilterFulltext)value;
      // Returns at once, so collection never suspends here.
      return Unit.INSTANCE;
   }
}
