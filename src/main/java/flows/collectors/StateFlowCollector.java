/*
 * Applies each value a flow emits to its owner, with the branch chosen by kind. Kind 0 stores
 * premium info in the billing view model's state flow, and kind 1 pushes a UI state into the list
 * screen. Any other kind treats the value as a show-ads flag. Every branch finishes synchronously
 * and returns Unit without suspending.
 */
package flows.collectors;

import com.sylerel.medical.app.billingrepo.localbilling.PremiumInfo;
import com.sylerel.medical.app.events.EventShowNextAdsNetworkFromListActivity;
import com.sylerel.medical.app.ui.mainscreen.BaseItemListActivity;
import com.sylerel.medical.app.ui.mainscreen.ItemsListActivity;
import com.sylerel.medical.app.ui.mainscreen.MainScreenUiState;
import com.sylerel.medical.app.ui.viewmodels.BillingViewModel;
import com.sylerel.medical.app.utils.Log;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateFlowCollector implements FlowCollector {

  public final int kind;
  public final Object owner;

  public StateFlowCollector(Object owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  public final Object emit(Object value, Continuation continuation) {
    switch (kind) {
      case 0: {
        PremiumInfo info = (PremiumInfo) value;
        MutableStateFlow flow = ((BillingViewModel) owner)._premiumInfoFlow;
        // The compare-and-set retries until no other writer has changed the value between the read
        // and the write. The value read is discarded, so the net effect is that info replaces
        // whatever was stored.
        Object current;
        // replace the current value atomically
        do {
          current = flow.getValue();
        } while (!flow.compareAndSet(current, info));
        return Unit.INSTANCE;
      }
      case 1:
        ((BaseItemListActivity) owner).updateUiState((MainScreenUiState) value);
        return Unit.INSTANCE;
      default: {
        boolean show = (Boolean) value;
        ItemsListActivity activity = (ItemsListActivity) owner;
        String tag = activity.TAG;
        Log.isLevelEnabled(android.util.Log.DEBUG);
        if (show) {
          activity.onShowAds(new EventShowNextAdsNetworkFromListActivity("from loadConsentFrom"));
        }
        return Unit.INSTANCE;
      }
    }
  }
}
