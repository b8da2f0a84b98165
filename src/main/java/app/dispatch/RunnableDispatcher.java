package app.dispatch;

import com.sylerel.medical.app.billingrepo.BillingRepository;
import com.sylerel.medical.app.ui.splashscreen.FirstPrepareBase;
import com.sylerel.medical.app.utils.WorkExecutor;

// Shared Runnable whose kind selects which callback is invoked on the target.
public final class RunnableDispatcher implements Runnable {
    /**
     * Fixed at construction; picks the single branch run() takes. Kinds 0, 25 and 26 map to
     * distinct callbacks; any other kind does nothing.
     */
    public final int kind;
    public final Object target;

    /**
     * Argument order is (target, kind), the reverse of the field order. The target must have the
     * runtime type that the chosen kind casts to, or run() throws ClassCastException.
     */
    public RunnableDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case casts target to a different type, so the kind and the target must be chosen
        // together at the call site; the cast is checked only when run() executes, not when the
        // dispatcher is built.
        switch (this.kind) {
            case 0:
                BillingRepository.retryBillingConnection((BillingRepository) this.target);
                return;
            case 25:
                ((FirstPrepareBase) this.target).finish();
                return;
            case 26:
                ((WorkExecutor) this.target).shutdownAndAwaitTermination();
                return;
        }
    }
}
