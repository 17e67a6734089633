/*
 * Handles the chat footer's buttons. Kind 0 sends the typed text, and any other kind clears the
 * input and submits the close button's action. Sending does nothing when the input is empty.
 * Otherwise, in agent mode the raw text also goes to the chat client, and an escaped copy is
 * written into the input submit's parameter. The input action and then the send-button action are
 * submitted, and the field is cleared.
 */
package rs.telenor.mymenu.ui.left;

import android.view.View;

import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.main.FrontEngine;

public final class SendClickListener implements View.OnClickListener {
    public final int kind;
    public final LeftContentView contentView;
    public final ChatFooter footer;

    public SendClickListener(LeftContentView leftContentView, ChatFooter chatFooter, int i) {
        this.kind = i;
        this.contentView = leftContentView;
        this.footer = chatFooter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String escaped;
        switch (this.kind) {
            case 0:
                LeftContentView leftContentView = this.contentView;
                if (leftContentView.binding.chatInput.getText().length() > 0) {
                    ChatFooter chatFooter = this.footer;
                    FESubmit fESubmit = chatFooter.input.submit;
                    // The parameter name comes from the "input" key of userAction on the input
                    // submit.
                    String paramName = fESubmit.userAction.get("input");
                    String text = leftContentView.binding.chatInput.getText().toString();
                    // With an agent, the text also goes to the agent over the chat websocket.
                    if (FrontEngine.instance.agentMode) {
                        FrontEngine.instance.chatClient.sendMessage(text);
                    }
                    if (text == null) {
                        escaped = null;
                    } else {
                        // "&" is replaced first, so entities added later are not encoded again:
                        // a&b' becomes a&amp;b&#039;.
                        escaped = text.replace("&", "&amp;").replace("<", "").replace(">", "").replace("\"", "&quot;").replace("'", "&#039;");
                    }
                    // After the first pass, quotes are already entities, so this pass changes only
                    // backslashes: a\b becomes a\\b. Backslashes are handled first, so the ones it
                    // adds are not doubled again.
                    if (escaped != null) {
                        escaped = escaped.replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"");
                    }
                    fESubmit.setParamValue(paramName, escaped);
                    leftContentView.submitValue(chatFooter.input.submit, "");
                    // The input action is submitted before the send button's, each with an empty
                    // second argument.
                    leftContentView.submitValue(chatFooter.sendButton.submit, "");
                    leftContentView.binding.chatInput.setText("");
                    return;
                }
                return;
            default:
                LeftContentView leftContentView2 = this.contentView;
                // The input is cleared before the close action, so any typed text is dropped
                // without being sent.
                leftContentView2.binding.chatInput.setText("");
                leftContentView2.submitValue(this.footer.closeButton.submit, "");
                return;
        }
    }
}
