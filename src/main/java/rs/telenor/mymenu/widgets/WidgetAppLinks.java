/*
 * Holds four mutable widget endpoint URLs, one for each widget type; WidgetUtil and WidgetManager
 * overwrite them from the stored widgetUri setting.
 */
package rs.telenor.mymenu.widgets;

public class WidgetAppLinks
{
	public static String widgetUrl = "https://api.operator.example/legacy/?q=widget";
	public static String widgetUrlLevel2 = "https://api.operator.example/legacy/?q=widget&level=2";
	public static String widgetUrlLevel3 = "https://api.operator.example/legacy/?q=widget&level=3";
	public static String widgetUrlLevel4 = "https://api.operator.example/legacy/?q=widget&level=4";
}
