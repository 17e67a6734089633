/*
 * Performs one blocking HTTP GET for widget data and returns the whole response body as one
 * string. It appends a manual flag to the URL, copies every header from Gateway.buildHeaders onto
 * the request, and reads the body only after a 200 response. A timeout, a redirect (not followed)
 * or any other status throws, and WidgetDownloadTask turns any throw into the failure callback.
 */
package rs.telenor.mymenu.widgets;

import android.content.Context;


import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import rs.telenor.mymenu.fe.Gateway;

public class WidgetDownloadData
{
    public static String download(Context context, String urlString, String token, boolean loadOperatorIDs) throws Exception
	{
		// The flag is joined directly after whatever the URL ends with: true adds "&manual=1" and
		// false adds "&manual=0".
		urlString = loadOperatorIDs ? urlString + "&manual=1" : urlString + "&manual=0";

		HttpURLConnection urlConnection = (HttpURLConnection) new URL(urlString).openConnection();
		urlConnection.setDoOutput(false);
		urlConnection.setInstanceFollowRedirects(false);

		Map<String, String> headers = Gateway.buildHeaders(context, token);

		for (Map.Entry<String, String> entry : headers.entrySet() ) {
			urlConnection.setRequestProperty(entry.getKey(), entry.getValue());
		}

		// Five seconds each for connecting and for reading; a timeout throws to the caller.
		urlConnection.setConnectTimeout(5000);
		urlConnection.setReadTimeout(5000);
		try
		{
		urlConnection.connect();

		int code = urlConnection.getResponseCode();
		urlConnection.getResponseMessage();

		// Redirects are not followed, so a 3xx reply also lands here and throws.
		if (code != 200)
		{
			throw new Exception();
		}

		InputStream inputStream = urlConnection.getInputStream();
		BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

		StringBuilder stringBuilder = new StringBuilder();
		String line;

		// readLine drops line breaks, so a body of several lines is joined with no separator
		// between lines.
		while ((line = reader.readLine()) != null)
		{
			stringBuilder.append(line);
		}

		urlConnection.disconnect();

		return stringBuilder.toString();
		}
		finally
		{
			// The finally block disconnects on every exit, including the non-200 throw and read
			// errors.
			urlConnection.disconnect();
		}
	}
}
