/*
 * Dialog button handler that only dismisses the dialog it belongs to.
 */
package com.quavelia.frontengine.core.elements.feswitch;

import android.content.DialogInterface;

class FESwitchDismissListener implements DialogInterface.OnClickListener
{
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
