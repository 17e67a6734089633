/*
 * Drives the shortcuts view. initView confirms that every view the layout needs exists, including
 * four groups of linear layout, image and text, and builds the binding from the shortcuts
 * container. updateElement then fills one child group of that container for each Shortcut. Each
 * item's image view gets an oval background, an image loaded from its URL, and tags carrying its
 * submit action and the element, so the shared ClickHandler can act on a tap. Styling runs once
 * per controller, guarded by the inherited bound flag, while the error view and the debug label
 * are handled on every update.
 */
package com.quavelia.frontengine.core.elements.mtshortcuts;

import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.MtShortcutsLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.fetabtwo.ClickHandler;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.ImageHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class MTShortcutsController extends FEElementController
{
	/**
	 * One handler serves every item; it can tell items apart only by the tags set in
	 * updateElement.
	 */
	public final ClickHandler clickListener = new ClickHandler(19, this);
	public MtShortcutsLayoutBinding binding;

	@Override
	public final void initView(FEContentViewModel viewModel, View view)
	{
		bindViews(viewModel, view);

		// Each required view is checked in turn; the id of the first missing one is reported
		int missingId = R.id.leftIcon;
		if((ImageView) ViewBindings.findChildViewById(view, R.id.leftIcon) != null)
		{
			missingId = R.id.contentLayout;
			if((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.contentLayout) != null)
			{
				missingId = R.id.rightIcon;
				if((ImageView) ViewBindings.findChildViewById(view, R.id.rightIcon) != null)
				{
					missingId = R.id.badgeIcon;
					if((ImageView) ViewBindings.findChildViewById(view, R.id.badgeIcon) != null)
					{
						ConstraintLayout rootView = (ConstraintLayout) view;
						missingId = R.id.mtShortcutsImageView;
						if((ImageView) ViewBindings.findChildViewById(view, R.id.mtShortcutsImageView) != null)
						{
							missingId = R.id.mtShortcutsLinearLayout;
							if((LinearLayout) ViewBindings.findChildViewById(view, R.id.mtShortcutsLinearLayout) != null)
							{
								missingId = R.id.mtShortcutsTextView;
								if((TextView) ViewBindings.findChildViewById(view, R.id.mtShortcutsTextView) != null)
								{
									missingId = R.id.mtShortcutsImageView2;
									if((ImageView) ViewBindings.findChildViewById(view, R.id.mtShortcutsImageView2) != null)
									{
										missingId = R.id.mtShortcutsLinearLayout2;
										if((LinearLayout) ViewBindings.findChildViewById(view, R.id.mtShortcutsLinearLayout2) != null)
										{
											missingId = R.id.mtShortcutsTextView2;
											if((TextView) ViewBindings.findChildViewById(view, R.id.mtShortcutsTextView2) != null)
											{
												missingId = R.id.mtShortcutsImageView3;
												if((ImageView) ViewBindings.findChildViewById(view, R.id.mtShortcutsImageView3) != null)
												{
													missingId = R.id.mtShortcutsLinearLayout3;
													if((LinearLayout) ViewBindings.findChildViewById(view, R.id.mtShortcutsLinearLayout3) != null)
													{
														missingId = R.id.mtShortcutsTextView3;
														if((TextView) ViewBindings.findChildViewById(view, R.id.mtShortcutsTextView3) != null)
														{
															missingId = R.id.mtShortcutsImageView4;
															if((ImageView) ViewBindings.findChildViewById(view, R.id.mtShortcutsImageView4) != null)
															{
																missingId = R.id.mtShortcutsLinearLayout4;
																if((LinearLayout) ViewBindings.findChildViewById(view, R.id.mtShortcutsLinearLayout4) != null)
																{
																	missingId = R.id.mtShortcutsTextView4;
																	if((TextView) ViewBindings.findChildViewById(view, R.id.mtShortcutsTextView4) != null)
																	{
																		missingId = R.id.mtShortcutsContainer;
																		LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, R.id.mtShortcutsContainer);
																		if(container != null)
																		{
																			missingId = R.id.topIcon;
																			if((ImageView) ViewBindings.findChildViewById(view, R.id.topIcon) != null)
																			{
																				// Only the outer container is kept; updateElement
																				// later reaches the items by child index, not by
																				// their ids.
																				binding = new MtShortcutsLayoutBinding(container);
																				return;
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// The chain stops at the first lookup that returns null. For example, if the third image
		// view is missing, missingId is R.id.mtShortcutsImageView3 and that name goes into the
		// message.
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void updateElement(FEElement element)
	{
		MTShortcuts shortcuts = (MTShortcuts) element;

		// When addErrorView reports true, no debug label or item styling follows.
		if(UIHelper.addErrorView(rootLayout, shortcuts.content.errorInfo))
		{
			return;
		}

		UIHelper.addDebugLabel(rootLayout, shortcuts);

		// Once the first full pass has finished, later updates stop here.
		if(bound)
		{
			return;
		}

		contentLayout.setBackgroundColor(FEColor.resolve(shortcuts.content.backgroundColor));
		BorderHelper.applyBorder(shortcuts.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
		UIHelper.applyPadding(contentLayout, shortcuts.content.padding);

		if(shortcuts.content.shortcut != null)
		{
			// Shortcut i styles child i of the container, whose child 0 is the image and child 1
			// is the caption. Children past the list's size are left as the layout made them.
			for(int i = 0; i < shortcuts.content.shortcut.size(); i++)
			{
				Shortcut shortcut = shortcuts.content.shortcut.get(i);
				// The cast requires each child of the container to be a LinearLayout.
				ViewGroup itemContainer = (LinearLayout) binding.container.getChildAt(i);
				ImageView imageView = (ImageView) itemContainer.getChildAt(0);
				GradientDrawable drawable = new GradientDrawable();
				drawable.setShape(GradientDrawable.OVAL);
				// Corner radii affect only rectangle shapes, so with OVAL these zeros leave the
				// outline an ellipse that fits the view's bounds.
				drawable.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, 0, 0});
				drawable.setColor(FEColor.resolve(shortcut.button.backcolor));
				// The stroke width is the dpToPx result for 2.5 dp, truncated by the int cast, so
				// any fractional pixel is dropped.
				drawable.setStroke((int) UIHelper.dpToPx(2.5f, contentLayout.getContext()), FEColor.resolve(shortcut.button.lineColor));
				imageView.setBackground(drawable);
				imageView.post(new androidx.lifecycle.a_2(14, imageView));

				ImageHelper.loadImage(imageView, shortcut.button.imageURL);
				imageView.setVisibility(View.VISIBLE);

				TextView textView = (TextView) itemContainer.getChildAt(1);
				TextViewHelper.applyTextInfo(textView, shortcut.label.textInfo, false);
				// The caption size is textInfo.size plus 2, in dip: a size of 12 gives 14 dip.
				textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (shortcut.label.textInfo.size + 2) * 1.0f);

				// The submit action and the whole element are attached to the image view, which is
				// the part of each item that takes clicks.
				imageView.setTag(R.id.submit, shortcut.button.submit);
				imageView.setTag(R.id.feRemoteElement, shortcuts);
				imageView.setOnClickListener(clickListener);
			}
		}

		// Not reached if any entry throws, so the styling runs again on the next update.
		bound = true;
	}
}
