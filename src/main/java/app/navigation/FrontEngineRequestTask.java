/*
 * Runnable that passes its stored UI request to the static engine instance when run. Every kind
 * value reaches the same default branch, so kind does not change what it does.
 */
package app.navigation;

import com.quavelia.frontengine.core.main.FEUIRequestObject;
import com.quavelia.frontengine.core.main.FrontEngine;

public final class FrontEngineRequestTask implements Runnable {
    public final FEUIRequestObject request;

    public final int kind;

    public FrontEngineRequestTask(FEUIRequestObject request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            default: {
                FEUIRequestObject request = this.request;
                FrontEngine.instance.requestUI(request);
                break;
            }
        }
    }
}
