/*
 * Lets one Runnable class carry many small jobs. run() casts target to the type its id expects and
 * performs that job, so the id and the target's class must match, or a ClassCastException is
 * thrown on whichever thread runs it. Ids 0 through 17 have explicit cases, and any other id is
 * handled as a unity3d OMID TreeWalker.
 */
package dispatch;

import android.view.View;

import com.explorestack.iab.mraid.A_2;
import com.explorestack.iab.mraid.B_2;
import com.explorestack.iab.mraid.MraidAdView;
import com.explorestack.iab.mraid.h_2;
import com.explorestack.iab.mraid.i_2;
import com.explorestack.iab.mraid.j_2;
import com.sylerel.medical.app.ui.awardscreen.AwardScreen;
import com.unity3d.scar.adapter.v2000.scarads.ScarBannerAd;

import io.grpc.Metadata;
import io.grpc.Status;
import io.grpc.internal.P2;
import io.grpc.internal.P3;
import io.grpc.internal.b0_2;
import io.grpc.internal.e1_2;
import io.grpc.internal.e2;
import io.grpc.internal.g2;
import io.grpc.internal.i3;
import io.grpc.internal.n3;
import io.grpc.internal.p1_2;
import io.grpc.internal.p3;
import io.grpc.internal.t3;
import io.grpc.internal.v0_2;
import io.reactivex.android.MainThreadDisposable;

import java.util.concurrent.TimeUnit;

/** Runs one of several deferred tasks on its target, chosen by taskId. */
public final class DispatchRunnable implements Runnable {
    public final Object target;

    public final int taskId;

    public DispatchRunnable(final Object target, final int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                com.iab.omid.library.vungle.walking.TreeWalker.a((com.iab.omid.library.vungle.walking.TreeWalker) target).b();
                return;
            case 1:
                AwardScreen view = (AwardScreen) target;
                // Dismissal is skipped once the fragment is no longer added;
                // dismissAllowingStateLoss still closes the dialog after its host has saved
                // instance state.
                if (view.isAdded()) {
                    view.dismissAllowingStateLoss();
                }
                return;
            case 2:
                ((MainThreadDisposable) target).onDispose();
                return;
            case 3:
                MraidAdView.f(((i_2) ((h_2) target).d).h);
                return;
            case 4:
                final MraidAdView mraidAdView = (MraidAdView) target;
                MraidAdView.l(mraidAdView).a(MraidAdView.k(mraidAdView));
                // The m value is passed on only when it is non-null; the others are always passed,
                // and h() is called last.
                if (MraidAdView.m(mraidAdView) != null) {
                    MraidAdView.l(mraidAdView).a(MraidAdView.m(mraidAdView));
                }
                MraidAdView.l(mraidAdView).a(MraidAdView.l(mraidAdView).f());
                MraidAdView.l(mraidAdView).a(MraidAdView.a(mraidAdView));
                MraidAdView.l(mraidAdView).b(MraidAdView.b(mraidAdView));
                MraidAdView.l(mraidAdView).h();
                return;
            case 5:
                B_2 visibilityTracker = (B_2) target;
                for (final View rootView : visibilityTracker.a) {
                    // A view counts as unmeasured only when both its height and width are at most
                    // zero, so a 100 by 0 view counts as ready. Unmeasured views get a pre-draw
                    // listener built with this runnable and do not touch the counter.
                    if (rootView.getHeight() <= 0 && rootView.getWidth() <= 0) {
                        rootView.getViewTreeObserver().addOnPreDrawListener(new A_2(this, rootView));
                    } else if (--visibilityTracker.c == 0) {
                        final j_2 onRootViewsVisible = visibilityTracker.b;
                        if (onRootViewsVisible != null) {
                            onRootViewsVisible.run();
                            visibilityTracker.b = null;
                        }
                    }
                }
                return;
            case 6:
                ((ScarBannerAd) target).loadAd(null);
                return;
            case 7:
                ((v0_2) target).c.optimizeForDirectExecutor();
                return;
            case 8:
                final p1_2 holder = ((e2) target).f;
                final Status status = g2.p0;
                // Throws NullPointerException here if f is null, before any task is built or
                // queued.
                holder.getClass();
                holder.l.execute(new e1_2(holder, status));
                return;
            case 9:
                final P2 timer = (P2) target;
                // With f cleared, nothing fires; only the stored handle g is dropped.
                if (!timer.f) {
                    timer.g = null;
                    return;
                }
                long elapsed = timer.d.elapsed(TimeUnit.NANOSECONDS);
                // The remaining wait is e minus the elapsed time. With e at 5,000,000 ns and
                // 3,000,000 ns elapsed, the job reschedules itself for 2,000,000 ns and stores the
                // new handle in g.
                long delayNanos = (timer.e - elapsed);
                if (delayNanos > 0L) {
                    timer.g = timer.a.schedule(new b0_2(timer, 6), delayNanos, TimeUnit.NANOSECONDS);
                    return;
                }
                // Once the time is up, f and g are cleared before c runs, so c runs with f false
                // and g null.
                timer.f = false;
                timer.g = null;
                timer.c.run();
                return;
            case 10:
                p3 readyStream = (p3) target;
                // onReady is delivered only while z is false.
                if (!readyStream.z) {
                    readyStream.u.onReady();
                    return;
                }
                return;
            case 11:
                final i3 task = (i3) target;
                final p3 targetStream = task.c.b;
                final n3 entry = task.b;
                final Metadata.Key key = p3.A;
                targetStream.e(entry);
                return;
            case 12:
                ((t3) target).refresh();
                return;
            case 13:
                ((P3) target).a.shutdownNow(Status.CANCELLED.withDescription("Handshake timeout exceeded"));
                return;
            case 14:
                ((io.reactivex.internal.operators.completable.i_2) target).c.onComplete();
                return;
            case 15:
                ((com.unity3d.scar.adapter.v2100.scarads.ScarBannerAd) target).loadAd(null);
                return;
            case 16:
                ((com.unity3d.scar.adapter.v2300.scarads.ScarBannerAd) target).loadAd(null);
                return;
            case 17:
                com.iab.omid.library.appodeal.walking.TreeWalker.a((com.iab.omid.library.appodeal.walking.TreeWalker) target).b();
                return;
            // Any id outside 0 through 17 lands here, so an unknown id whose target has another
            // type throws ClassCastException.
            default:
                com.iab.omid.library.unity3d.walking.TreeWalker.a((com.iab.omid.library.unity3d.walking.TreeWalker) target).b();
        }
    }
}
