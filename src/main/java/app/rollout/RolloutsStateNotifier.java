/*
 * Runnable that delivers one stored RolloutsState to a subscriber when run, for example on an
 * executor. Kind 0 and any other kind make the same single onRolloutsStateChanged call.
 */
package app.rollout;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

public final class RolloutsStateNotifier implements Runnable {
    public final int kind;
    public final RolloutsStateSubscriber subscriber;
    public final RolloutsState state;

    public RolloutsStateNotifier(RolloutsStateSubscriber callback, RolloutsState state, int i) {
        this.kind = i;
        this.subscriber = callback;
        this.state = state;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // The state passed is the one captured in the constructor.
                this.subscriber.onRolloutsStateChanged(this.state);
                return;
            default:
                this.subscriber.onRolloutsStateChanged(this.state);
                return;
        }
    }
}
