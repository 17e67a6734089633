/*
 * CustomStatement for a picked file URI and for the end of its upload, with kind chosen at
 * construction. Kind 0 shows the overlay, copies the URI's content to a temporary file and queues
 * a FileUploadTask with the gateway and the controller's lastUri, giving it a new kind-1
 * UriHandler as callback. Kind 1, and any other kind, hides the overlay and shows the topmost UI
 * listener.
 */
package app.navigation;

import android.net.Uri;
import android.view.View;

import com.quavelia.frontengine.core.util.execution.CustomStatement;
import com.quavelia.frontengine.core.util.execution.ExecutorManager;

import java.io.File;

import rs.telenor.mymenu.fe.FileUploadTask;
import rs.telenor.mymenu.fe.Gateway;
import rs.telenor.mymenu.ui.RootController;
import rs.telenor.mymenu.ui.UIListener;

public final class UriHandler implements CustomStatement {
    public final int kind;
    public final RootController controller;

    public UriHandler(RootController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void accept(Object arg) {
        switch (kind) {
            case 0: {
                Uri uri = (Uri) arg;
                RootController ctrl = controller;
                ctrl.showOverlay();

                // A null URI skips the upload and hides the overlay that was just shown.
                if (uri != null) {
                    try {
                        // If copying or queuing throws, the overlay is hidden again.
                        File file = ctrl.copyUriToTempFile(uri);
                        Gateway gateway = ctrl.activity.gateway;
                        String sessionId = ctrl.lastUri;
                        Gateway gw = gateway;
                        String session = sessionId;
                        
                        // Create UriHandler(ctrl, kind=1) as the callback
                        UriHandler callback = new UriHandler(ctrl, 1);
                        
                        // Queue upload
                        ExecutorManager.execute(
                                new FileUploadTask(gw, file, session, callback)
                        );
                    } catch (Exception e) {
                        ctrl.overlay.setVisibility(View.INVISIBLE);
                    }
                } else {
                    ctrl.overlay.setVisibility(View.INVISIBLE);
                }
                break;
            }

            default: {
                RootController ctrl = controller;
                // arg is ignored here; the last entry of uiListeners must exist and be a
                // UIListener, or the lookup or cast throws.
                ctrl.overlay.setVisibility(View.INVISIBLE);

                UIListener listener = (UIListener) ctrl.uiListeners.get(ctrl.uiListeners.size() - 1);
                listener.show();
                break;
            }
        }
    }
}
