/*
 * Single-method callback that WidgetResponseHandler invokes once for each posted download result.
 */
package rs.telenor.mymenu.widgets.util;

public interface WidgetResponseCallback
{
	void onComplete();
}
