/*
 * CustomStatement whose kind picks one of three reactions to a delivered value. Kinds 0 and 1
 * rebuild the chat page from the engine cache into a cache response, assemble it with FEComposer
 * and pass it to the request callback. Kind 0 first turns an incoming JSON message into an inbound
 * chat message, sends it through the engine and afterwards reports it as a chat event, while kind
 * 1 shows the typing indicator. Other kinds show an OK dialog titled from a submit's popup and
 * then run a SubmitActionHandler.
 */
package app.loader;

import com.google.gson.JsonObject;
import com.quavelia.frontengine.core.cache.FECacheResponse;
import com.quavelia.frontengine.core.composer.FEComposer;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.fechattypingstatus.FEChatTypingStatus;
import com.quavelia.frontengine.core.main.FEUIRequestObject;
import com.quavelia.frontengine.core.main.FrontEngine;
import com.quavelia.frontengine.core.map.FEChatMessageParam;
import com.quavelia.frontengine.core.page.FEPage;
import com.quavelia.frontengine.core.page.FEPageSubmit;
import com.quavelia.frontengine.core.util.execution.CustomStatement;

import java.util.Collections;

import app.navigation.SubmitActionHandler;

import rs.telenor.mymenu.ui.RootController;

public final class ChatMessageHandler implements CustomStatement {
    /**
     * 0 handles an incoming message, 1 shows the typing status and any other value shows a dialog;
     * target, response and request are cast to different types in each branch.
     */
    public final int kind;
    public final Object target;
    public final Object response;
    public final Object request;

    public ChatMessageHandler(Object target, Object response, Object request, int kind) {
        this.kind = kind;
        this.target = target;
        this.response = response;
        this.request = request;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: {
                FrontEngine engine = (FrontEngine) target;
                FECacheResponse cacheResponse = (FECacheResponse) response;
                FEUIRequestObject request = (FEUIRequestObject) this.request;
                // value must be a JsonObject with text and time members; Gson's get returns null
                // for a missing member, and the getAsString call then throws.
                JsonObject json = (JsonObject) value;

                String text = json.get("text").getAsString();
                String timestamp = json.get("time").getAsString();
                FEChatMessageParam msg = new FEChatMessageParam("inmsg", text, timestamp);

                // A missing chatBackendUri submit only leaves chatUri null, and the message is
                // still sent.
                FEPageSubmit backendSubmit = engine.cache.findPage("chatbot@chat").findSubmit("chatBackendUri");
                String chatUri = backendSubmit != null ? backendSubmit.value : null;

                engine.sendChatMessage(cacheResponse, msg, chatUri, "wss");
                // Elements are looked up from the response's pages after the chat page is added,
                // so these two calls must stay in this order.
                cacheResponse.addPages(engine.cache.findPages(Collections.singletonList("chatbot@chat")), true);
                cacheResponse.addElements(engine.cache.findElementsOfPages(cacheResponse.pages));

                FEPage chatPage = FEComposer.assemblePage(cacheResponse);
                request.callback.onPageLoaded(chatPage);

                // The chat event is reported only after the page has been handed to the callback,
                // and it uses the text stored in msg.
                engine.sendChatEvent(msg.text, "agentUser");
                return;
            }
            case 1: {
                FrontEngine engine = (FrontEngine) target;
                FECacheResponse cacheResponse = (FECacheResponse) response;
                FEUIRequestObject request = (FEUIRequestObject) this.request;

                // A fresh response holds only the chat page, and its elements come from that
                // page.
                FECacheResponse filtered = new FECacheResponse();
                filtered.addPages(engine.cache.findPages(Collections.singletonList("chatbot@chat")), true);
                filtered.addElements(engine.cache.findElementsOfPages(filtered.pages));

                FEPage chatPage = FEComposer.assemblePage(filtered);

                // Only the first element whose header URI matches, ignoring case, is shown; the
                // cast assumes that element is an FEChatTypingStatus.
                for (FEElement element : chatPage.content.elements) {
                    if (element.header.URI.equalsIgnoreCase("chatTypingStatus@chat")) {
                        ((FEChatTypingStatus) element).show();
                        break;
                    }
                }

                request.callback.onPageLoaded(chatPage);
                return;
            }
            default: {
                RootController controller = (RootController) target;
                FESubmit submit = (FESubmit) response;
                SubmitActionHandler handler = (SubmitActionHandler) this.request;

                // The dialog is shown before the handler runs, and the handler receives null as
                // its value.
                controller.showOkDialog(submit.dialogPopup.title);
                handler.accept(null);
                return;
            }
        }
    }
}
