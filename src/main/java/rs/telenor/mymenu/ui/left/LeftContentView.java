/*
 * Drives a panel that slides in from the left and shows either a regular content list or a chat.
 * loadPage keeps the incoming page as chatPage and builds a synthetic leftPage from four submits
 * that carry the view, transition, composer context and page URI. show reopens that leftPage when
 * an auto-refresh is pending, and onAction rewrites its nextPageURI. Navigations for headerUris
 * are merged from the engine into the local list before the header and chat footer are drawn from
 * them. bindViews must run before loadPage or close, because both use the binding it creates.
 */
package rs.telenor.mymenu.ui.left;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.fecarousel.CarouselClickListener;
import com.quavelia.frontengine.core.elements.feredirect.FERedirect;
import com.quavelia.frontengine.core.elements.fetabtwo.ClickHandler;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.main.FrontEngine;
import com.quavelia.frontengine.core.navigation.FENavigation;
import com.quavelia.frontengine.core.page.FEPage;
import com.quavelia.frontengine.core.page.FEPageSubmit;
import com.quavelia.frontengine.core.util.common.ImageHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;
import com.quavelia.frontengine.core.util.json.JsonParser;

import java.util.ArrayList;

import rs.telenor.mymenu.MainActivity;
import rs.telenor.mymenu.R;
import rs.telenor.mymenu.databinding.LeftContentViewLayoutBinding;
import rs.telenor.mymenu.firebase.FirebaseController;
import rs.telenor.mymenu.ui.RootController;
import rs.telenor.mymenu.ui.UIListener;
import rs.telenor.mymenu.ui.main.MainContentViewAdapter;

public class LeftContentView implements FEContentViewModel, UIListener {

    public static boolean isLeftPanelOpen;
    public static boolean isLeftChatActive;
    public boolean isChatLoaded;
    public MainActivity activity;
    public LeftContentViewLayoutBinding binding;
    public LeftChatViewAdapter chatAdapter;
    /**
     * Synthetic page built in loadPage. show reopens it, and onAction rewrites its nextPageURI
     * submit.
     */
    public FEPage leftPage;
    /**
     * The page actually received by loadPage. Submits are handled against it, and getText reads
     * values from it.
     */
    public FEPage chatPage;
    /**
     * Iterated by mergeNavigations with no null check, so it must be set before loadPage.
     */
    public ArrayList<String> headerUris;
    /**
     * Local navigation list that mergeNavigations updates in place, and that is looked up by URI
     * for the header and the chat footer. It must be non-null because mergeNavigations adds to it.
     */
    public ArrayList<FENavigation> navigations;
    public ConstraintLayout rootLayout;
    public RootController rootController;
    /**
     * Static switch shared by all instances. When it is false, loadPage leaves the chat footer
     * unstyled and does not show it, even if a chatFooter@chat navigation exists.
     */
    public static boolean isChatFooterEnabled;
    public MainContentViewAdapter contentAdapter;
    /**
     * When true, loadPage drops the current chat adapter and builds a new one. Nothing here resets
     * it, so every later chat load rebuilds too.
     */
    public boolean recreateChat;
    /**
     * Held so the listener can be removed on close, or before a replacement is added on the next
     * chat load, which keeps listeners from stacking.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    @Override
    public void show() {
        // loadPage clears this flag only on the non-chat path, so after a chat load show may still
        // reopen the page.
        if (this.rootController.autoRefresh.refreshPending) {
            this.rootController.openPage(this.leftPage, "left", this);
        }
    }

    @Override
    public void hide() {
        this.close();
    }

    @Override
    public void onLink(String url) {
        this.rootController.showOkDialog(url);
    }

    @Override
    public String getScreenName() {
        return "left";
    }

    /**
     * Looks in chatPage, not leftPage, and returns null when no submit has that name.
     */
    @Override
    public String getText(String submitName) {
        if (this.chatPage.findSubmit(submitName) != null) {
            return this.chatPage.findSubmit(submitName).value;
        }
        return null;
    }

    @Override
    public void onAction(String uri) {
        // Relies on loadPage having run with a non-null page, since that is what creates leftPage
        // and its nextPageURI submit.
        this.leftPage.findSubmit("nextPageURI").value = uri;
    }

    @Override
    public void submitValue(final FESubmit submit, String imageJson) {
        // Every submit is handled against chatPage under the "left" screen name, including the one
        // from the footer label span.
        this.rootController.handleSubmit(this.chatPage, submit, imageJson, "left", this);
    }

    public final void close() {
        // Restoring resize mode, the 32dp footer padding and the listener removal happens before
        // the slide-out, so a later load starts from the default layout.
        this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (this.keyboardLayoutListener != null) {
            this.binding.root.getViewTreeObserver().removeOnGlobalLayoutListener(this.keyboardLayoutListener);
            this.keyboardLayoutListener = null;
        }
        this.binding.chatFooter.setPadding(0, 0, 0, (int) UIHelper.dpToPx(32.0f, this.activity));
        this.rootController.hideKeyboard();
        // Closing the chat ends its websocket session; the next message to an agent starts a new one.
        FrontEngine.instance.chatClient.disconnect();
        this.binding.titleLabel.setText("");
        // Slides the panel right by the activity root's width over 300 ms. Only when the animation
        // ends is the translation reset, the panel removed from the activity root and this
        // instance unregistered, so it stays visible and registered during the animation.
        this.rootLayout.animate().translationXBy(this.activity.rootLayout.getWidth()).setDuration(300L).setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        rootLayout.setTranslationX(0f);
                        activity.rootLayout.removeView(rootLayout);
                        rootController.removeListener(LeftContentView.this);
                    }
                });
    }

    public final void loadPage(FEPage page) {
        // A null page is ignored and all earlier state is kept; the chat and non-chat setup below
        // also never runs for it.
        if (page != null) {
            this.chatPage = page;
            FirebaseController.trackPageEvents(page);
            this.leftPage = new FEPage();
            this.leftPage.submits = new ArrayList<>();
            FEPageSubmit submit = new FEPageSubmit("feSubmitView", "contentView", "");
            FEPageSubmit submit1 = new FEPageSubmit("feTransition", "left", "");
            FEPageSubmit submit2 = new FEPageSubmit("feComposerContext", "nextPage", "");
            // nextPageURI starts as the received page's URI, so show reopens that same page until
            // onAction replaces it.
            FEPageSubmit submit3 = new FEPageSubmit("nextPageURI", page.header.URI, "");
            this.leftPage.submits.add(submit1);
            this.leftPage.submits.add(submit);
            this.leftPage.submits.add(submit2);
            this.leftPage.submits.add(submit3);
        } else {
            return;
        }

        // Only the URI chatbot@chat, compared case-insensitively, takes the chat path. Any other
        // page shows the main list and hides both chat views.
        if (!page.header.URI.equalsIgnoreCase("chatbot@chat")) {
            this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            binding.chatFooter.setVisibility(View.GONE);
            binding.chatList.setVisibility(View.GONE);
            binding.mainList.setVisibility(View.VISIBLE);
            // Cleared so that a following show does not reopen this page.
            this.rootController.autoRefresh.refreshPending = false;
            mergeNavigations();
            this.updateHeader();
        } else {
            // Pan mode stops the window from resizing for the keyboard. Instead, the layout
            // listener below lifts the footer with bottom padding.
            this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            final View activityRootView = this.binding.root;

            if (this.keyboardLayoutListener != null) {
                activityRootView.getViewTreeObserver().removeOnGlobalLayoutListener(this.keyboardLayoutListener);
            }
            this.keyboardLayoutListener =
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Rect to store the visible screen area
                            Rect r = new Rect();
                            // Get the window's visible display frame
                            activityRootView.getWindowVisibleDisplayFrame(r);

                            int rootHeight = activityRootView.getRootView().getHeight();
                            // heightDiff is the part of the root view lying below the visible
                            // frame, which is where the keyboard covers it.
                            int heightDiff = rootHeight - r.bottom;

                            // If more than 15% of the screen is hidden, the keyboard is probably open
                            if (heightDiff > rootHeight * 0.15) {
                                // Keyboard is open, so adjust the padding of the parent layout
                                int keyboardHeight = heightDiff;

                                // Example: with a 2000px root and a visible frame ending at 1200,
                                // heightDiff is 800, which is above the 300 threshold. The footer
                                // then gets 800 minus 100dp of padding when
                                // activity.keyboardVisible is set, or 800 minus 75dp otherwise.
                                int offset = activity.keyboardVisible ? 100 : 75;
                                binding.chatFooter.setPadding(0, 0, 0, (int) (keyboardHeight - UIHelper.dpToPx(offset, activity)));
                            } else {
                                // Keyboard is likely hidden, so reset padding to 32dp
                                binding.chatFooter.setPadding(0, 0, 0, (int) UIHelper.dpToPx(32.0f, activity));
                            }
                        }
                    };
            activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this.keyboardLayoutListener);


            this.binding.mainList.setVisibility(View.GONE);
            this.binding.headerLayout.setVisibility(View.GONE);
            this.binding.chatList.setVisibility(View.VISIBLE);
            mergeNavigations();
            this.updateHeader();
            FERedirect redirect = null;
            // Each FERedirect element is submitted as it is found. redirect keeps only the last
            // match, and that element is removed from chatPage after the loop, because removing
            // during a for-each would throw ConcurrentModificationException.
            for (FEElement element : this.chatPage.content.elements) {
                if (element.header.type.equalsIgnoreCase("FERedirect")) {
                    redirect = (FERedirect) element;
                    submitValue(redirect.getSubmit(), "");
                }
            }
            if (redirect != null) {
                this.chatPage.content.elements.remove(redirect);
            }
            if (this.recreateChat) {
                this.chatAdapter = null;
            }
            // A new adapter starts with an empty element list and stable ids and gets a linear
            // layout manager. A LeftRefreshRunnable is queued with mode 0 for a fresh adapter or
            // mode 1 for a reused one. In both cases a mode 2 runnable is then posted to the list.
            if (this.chatAdapter == null) {
                LeftChatViewAdapter adapter = new LeftChatViewAdapter();
                adapter.contentView = this;
                adapter.elements = new ArrayList<>();
                adapter.setHasStableIds(true);
                this.chatAdapter = adapter;
                RecyclerView.LayoutManager manager = new LinearLayoutManager(this.activity);
                binding.chatList.setLayoutManager(manager);
                binding.chatList.setAdapter(this.chatAdapter);
                this.activity.runOnUiThread(new LeftRefreshRunnable(this, 0));
            } else {
                this.activity.runOnUiThread(new LeftRefreshRunnable(this, 1));
            }
            this.binding.chatList.post(new LeftRefreshRunnable(this, 2));
            // With no chatFooter@chat navigation, the header layout is collapsed to zero height
            // and all footer setup below is skipped.
            FENavigation footerNavigation = findNavigationByUri("chatFooter@chat", this.navigations);
            if (footerNavigation == null) {
                this.binding.headerLayout.setVisibility(View.INVISIBLE);
                ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) this.binding.headerLayout.getLayoutParams();
                params.height = 0;
                this.binding.headerLayout.setLayoutParams(params);
                return;
            }
            // If parsing yields null, no footer styling or listeners are applied.
            ChatFooter chatFooter = (ChatFooter) JsonParser.fromJsonElement(footerNavigation.content, ChatFooter.class);
            if (chatFooter != null) {
                if (!isChatFooterEnabled) return;
                binding.chatFooter.setVisibility(View.VISIBLE);
                binding.chatFooter.setOnClickListener(new CarouselClickListener(7));
                binding.chatFooter.setBackgroundColor(FEColor.resolve(chatFooter.backgroundColor));
                // The chatFooterMode submit picks the input state. disabled dims and locks the
                // input but keeps send and close usable. enabled makes everything usable. closed
                // disables and dims all three. A missing submit or any other value leaves them
                // unchanged.
                FEPageSubmit submit = this.chatPage.findSubmit("chatFooterMode");
                if (submit != null) {
                    if (submit.value.equalsIgnoreCase("disabled")) {
                        binding.chatInput.setEnabled(false);
                        binding.chatInput.setAlpha(0.8f);
                        binding.sendButton.setAlpha(1.0f);
                        binding.chatInput.clearFocus();
                        binding.sendButton.setEnabled(true);
                        binding.closeChatButton.setAlpha(1.0f);
                        binding.closeChatButton.setEnabled(true);
                    } else if (submit.value.equalsIgnoreCase("enabled")) {
                        binding.chatInput.setEnabled(true);
                        binding.chatInput.setAlpha(1.0f);
                        binding.sendButton.setAlpha(1.0f);
                        binding.sendButton.setEnabled(true);
                        binding.closeChatButton.setAlpha(1.0f);
                        binding.closeChatButton.setEnabled(true);
                    } else if (submit.value.equalsIgnoreCase("closed")) {
                        binding.chatInput.setEnabled(false);
                        binding.sendButton.setEnabled(false);
                        binding.chatInput.clearFocus();
                        binding.chatInput.setAlpha(0.8f);
                        binding.sendButton.setAlpha(0.8f);
                        binding.closeChatButton.setAlpha(0.8f);
                        binding.closeChatButton.setEnabled(false);
                    }
                }
                // The input gets a white pill background with 25dp corners regardless of theme.
                final GradientDrawable drawable1 = new GradientDrawable();
                drawable1.setColor(Color.WHITE);
                drawable1.setCornerRadius(UIHelper.dpToPx(25.0f, this.activity));
                binding.chatInput.setBackground(drawable1);
                ImageHelper.loadImage(this.binding.sendButton, chatFooter.sendButton.icon);
                // The same parsed footer is handed to SendClickListener in mode 0 for send and in
                // mode 1 for close.
                this.binding.sendButton.setOnClickListener(new SendClickListener(this, chatFooter, 0));
                final GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(FEColor.resolve(chatFooter.closeButton.backColor));
                drawable.setCornerRadius(UIHelper.dpToPx(25.0f, this.activity));
                drawable.setStroke((int) UIHelper.dpToPx(3.0f, this.activity), FEColor.resolve(chatFooter.closeButton.frameColor));
                final GradientDrawable drawable2 = new GradientDrawable();
                drawable2.setColor(FEColor.resolve(chatFooter.closeButton.pressedColor));
                drawable2.setCornerRadius(UIHelper.dpToPx(25.0f, this.activity));
                drawable2.setStroke((int) UIHelper.dpToPx(3.0f, this.activity), FEColor.resolve(chatFooter.closeButton.frameColor));
                // The unpressed state is added first and the pressed state second. Both drawables
                // use the same 3dp frameColor stroke and differ only in fill colour.
                StateListDrawable stateDrawable = new StateListDrawable();
                stateDrawable.addState(new int[]{-android.R.attr.state_pressed}, drawable);
                stateDrawable.addState(new int[]{android.R.attr.state_pressed}, drawable2);
                this.binding.closeChatButton.setBackground(stateDrawable);
                TextViewHelper.applyTextInfo(this.binding.closeChatButton, chatFooter.closeButton.textInfo, false);
                this.binding.closeChatButton.setOnClickListener(new SendClickListener(this, chatFooter, 1));
                // Runs after the chatFooterMode handling, so with empty input it overrides
                // whatever send state was set there.
                this.updateSendButton();
                this.binding.chatInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        //just ignore
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        //just ignore
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Shows characters left out of 240. For example, 10 typed characters give
                        // 230/240, and the count goes negative once the text passes 240.
                        int maxLength = 240;
                        int currentLength = s.length();
                        int remainingCharacters = maxLength - currentLength;
                        String displayText = remainingCharacters + "/" + maxLength;
                        binding.charCounter.setText(displayText);
                        updateSendButton();
                    }
                });
            }
        }
    }

    /**
     * Whitespace-only input counts as empty, so send stays disabled at 0.7 alpha until some
     * non-blank text is typed.
     */
    public final void updateSendButton() {
        if (TextUtils.isEmpty(this.binding.chatInput.getText().toString().trim())) {
            this.binding.sendButton.setAlpha(0.7f);
            this.binding.sendButton.setEnabled(false);
        } else {
            this.binding.sendButton.setAlpha(1.0f);
            this.binding.sendButton.setEnabled(true);
        }
    }

    /**
     * Fetches fresh navigations for headerUris and reconciles them per URI. When no local entry
     * exists, the fresh one is appended. A local entry that differs by equals takes the fresh
     * header and content in place, so other holders of that object see the update. A URI with no
     * fresh navigation keeps its local entry unchanged.
     */
    public final void mergeNavigations() {
        ArrayList<FENavigation> navCopy = FrontEngine.instance.findNavigations(this.headerUris);
        for (String uri : this.headerUris) {
            FENavigation current = findNavigationByUri(uri, this.navigations);
            FENavigation fresh = findNavigationByUri(uri, navCopy);
            if (current == null) {
                this.navigations.add(fresh);
            } else if (!current.equals(fresh)) {
                if (fresh != null) {
                    current.header = fresh.header;
                    current.content = fresh.content;
                }
            }
        }
    }

    /**
     * Returns the first entry whose header URI matches case-insensitively, skipping null entries,
     * headers and URIs. A null list or no match returns null.
     */
    public static FENavigation findNavigationByUri(String url, ArrayList<FENavigation> navigations) {
        if (navigations != null) {
            for (FENavigation navigation : navigations) {
                if (navigation != null && navigation.header != null) {
                    if (navigation.header.URI != null && navigation.header.URI.equalsIgnoreCase(url)) {
                        return navigation;
                    }
                }
            }
        }

        return null;
    }

    public final void updateHeader() {
        FENavigation navigation = findNavigationByUri("MTNavigationHeader@MTNavigationHeader", this.navigations);

        // INVISIBLE alone would still reserve the header's space, so its height is also set to 0
        // to collapse it.
        if (navigation == null) {
            this.binding.headerLayout.setVisibility(View.INVISIBLE);
            ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) this.binding.headerLayout.getLayoutParams();
            params.height = 0;
            this.binding.headerLayout.setLayoutParams(params);
            return;
        }

        YHeaderLeft leftHeader = (YHeaderLeft) JsonParser.fromJsonElement(navigation.content, YHeaderLeft.class);

        // The parsed header is applied on the UI thread through LeftLayoutUpdater in mode 0.
        this.activity.runOnUiThread(new LeftLayoutUpdater(this, leftHeader, 0));
    }

    public final void styleFooterButton(LeftViewFooter footer, boolean showButton) {
        MainActivity a = this.activity;
        this.binding.footerButton.setEnabled(showButton);
        // cornerStyle 1 gives 8dp corners; any other value gives 25dp.
        int radius = footer.button.cornerStyle == 1 ? 8 : 25;
        TextViewHelper.applyTextInfo(this.binding.footerButton, footer.button.textInfo, false);
        TextViewHelper.applyTextInfo(this.binding.footerButton, footer.button.textInfo, false);
        // Text size is one dip below the configured size, so 16 becomes 15.
        this.binding.footerButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, footer.button.textInfo.size - 1.0f);
        final GradientDrawable drawable1 = new GradientDrawable();
        // When shown, the button gets a pressed/unpressed state list built from backColor and
        // pressedColor. Otherwise it gets a single background in disabledColor plus the disabled
        // text colour, and the colour from the text info is overwritten.
        if (showButton) {
            drawable1.setColor(FEColor.resolve(footer.button.backColor));
            drawable1.setCornerRadius(UIHelper.dpToPx(radius, a));
            drawable1.setStroke((int) UIHelper.dpToPx(3.0f, a), FEColor.resolve(footer.button.frameColor));
            final GradientDrawable drawable2 = new GradientDrawable();
            drawable2.setColor(FEColor.resolve(footer.button.pressedColor));
            drawable2.setCornerRadius(UIHelper.dpToPx(radius, a));
            drawable2.setStroke((int) UIHelper.dpToPx(3.0f, a), FEColor.resolve(footer.button.frameColor));
            StateListDrawable stateDrawable = new StateListDrawable();
            stateDrawable.addState(new int[]{-android.R.attr.state_pressed}, drawable1);
            stateDrawable.addState(new int[]{android.R.attr.state_pressed}, drawable2);
            this.binding.footerButton.setBackground(stateDrawable);
        } else {
            drawable1.setColor(FEColor.resolve(footer.button.disabledColor));
            drawable1.setCornerRadius(UIHelper.dpToPx(radius, a));
            drawable1.setStroke((int) UIHelper.dpToPx(3.0f, a), FEColor.resolve(footer.button.disabledFrameColor));
            this.binding.footerButton.setBackground(drawable1);
            this.binding.footerButton.setTextColor(FEColor.resolve(footer.button.disabledTextColor));
        }
    }

    /**
     * Looks up each required child by id in a fixed order. The first missing one breaks out of the
     * labelled block with id still holding that view's id. Only when every view is found is the
     * binding built and the listeners and theme colours applied.
     */
    public final void bindViews(ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
        int id;
        missingId:
        {
            id = R.id.backButton;
            ImageView backIcon = ViewBindings.findChildViewById(rootLayout, id);
            if (backIcon == null) {
                break missingId;
            }
            id = R.id.headerBackground;
            ImageView headerBackground = ViewBindings.findChildViewById(rootLayout, id);
            if (headerBackground == null) {
                break missingId;
            }
            id = R.id.submitButton;
            TextView footerButton = ViewBindings.findChildViewById(rootLayout, id);
            if (footerButton == null) {
                break missingId;
            }
            id = R.id.charCounter;
            TextView charCounter = ViewBindings.findChildViewById(rootLayout, id);
            if (charCounter == null) {
                break missingId;
            }
            id = R.id.chatInput;
            EditText chatInput = ViewBindings.findChildViewById(rootLayout, id);
            if (chatInput == null) {
                break missingId;
            }
            id = R.id.chatList;
            RecyclerView chatList = ViewBindings.findChildViewById(rootLayout, id);
            if (chatList == null) {
                break missingId;
            }
            id = R.id.chatFooter;
            ConstraintLayout chatFooter = ViewBindings.findChildViewById(rootLayout, id);
            if (chatFooter == null) {
                break missingId;
            }
            id = R.id.closeChatButton;
            TextView closeChatButton = ViewBindings.findChildViewById(rootLayout, id);
            if (closeChatButton == null) {
                break missingId;
            }
            id = R.id.labelTextView;
            TextView infoLabel = ViewBindings.findChildViewById(rootLayout, id);
            if (infoLabel == null) {
                break missingId;
            }
            id = R.id.headerLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootLayout, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = R.id.loader;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootLayout, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView contentList = ViewBindings.findChildViewById(rootLayout, id);
            if (contentList == null) {
                break missingId;
            }
            id = R.id.sendButton;
            ImageView sendButton = ViewBindings.findChildViewById(rootLayout, id);
            if (sendButton == null) {
                break missingId;
            }
            id = R.id.switchView;
            SwitchCompat switchControl = ViewBindings.findChildViewById(rootLayout, id);
            if (switchControl == null) {
                break missingId;
            }
            id = R.id.titleLabel;
            TextView titleLabel = ViewBindings.findChildViewById(rootLayout, id);
            if (titleLabel == null) {
                break missingId;
            }
            id = R.id.topBar;
            ConstraintLayout topBar = ViewBindings.findChildViewById(rootLayout, id);
            if (topBar == null) {
                break missingId;
            }

            // Arguments must follow the binding constructor's order. rootLayout becomes the
            // binding root, which loadPage and close use for the keyboard layout listener.
            this.binding = new LeftContentViewLayoutBinding(backIcon, headerBackground, footerButton, charCounter, chatInput, chatList, chatFooter, closeChatButton, infoLabel, headerLayout, rootLayout, progressBar, contentList, sendButton, switchControl, titleLabel, topBar);

            backIcon.setOnClickListener(new ClickHandler(27, this));
            this.binding.topBar.setOnClickListener(new CarouselClickListener(7));
            this.binding.titleLabel.setText("");
            float radius = UIHelper.dpToPx(18.0f, this.activity);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.parseColor("#002340"));
            drawable.setStroke((int) UIHelper.dpToPx(0f, this.activity), Color.parseColor("#002340"));
            // The radii array holds four x/y pairs for top-left, top-right, bottom-right and
            // bottom-left, so only the bottom corners are rounded.
            drawable.setCornerRadii(new float[]{0f, 0f, 0f, 0f, radius, radius, radius, radius});
            // a non-zero theme mode selects the dark background
            this.binding.topBar.setBackgroundColor(FEColor.themeMode != 0 ? Color.parseColor("#010f1a") : Color.parseColor("#f2f4f5"));
            this.binding.headerBackground.setImageDrawable(drawable);
            ImageHelper.loadImage(this.binding.backIcon, "#backdark");
            // The panel root and the main list use the same theme-dependent colour as the top bar.
            rootLayout.setBackgroundColor(FEColor.themeMode != 0 ? Color.parseColor("#010f1a") : Color.parseColor("#f2f4f5"));
            this.binding.mainList.setBackgroundColor(FEColor.themeMode != 0 ? Color.parseColor("#010f1a") : Color.parseColor("#f2f4f5"));
            return;
        }
        // Reached only through a break, so id names the first view that was not found.
        String resourceName = rootLayout.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
