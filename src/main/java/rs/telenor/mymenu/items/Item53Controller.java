/*
 * Renders a list of bill rows from an Item53 payload and lets the user download and open each
 * bill's PDF. initialize rebuilds contentLayout with one inflated row per bill: a tap on a row
 * passes the bill's link to LinkManager, and a tap on the image of a bill that has a PDF link
 * starts a download. The download runs on ExecutorManager into the DIR folder on external storage.
 * It reports FAIL, SUCCESS or MESSAGE through handler to handleResponse, which closes the wait
 * dialog and then either opens the PDF in a viewer or shows the returned message. The file name is
 * the bill title plus .pdf, set in initialize before any click reads it.
 */
package rs.telenor.mymenu.items;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.List;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.activity.MainActivity;
import rs.telenor.mymenu.dialogs.Dialogs;
import rs.telenor.mymenu.firebase.FirebaseController;
import rs.telenor.mymenu.firebase.GoogleAnalyticsController;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item53.BillItemJSON;
import rs.telenor.mymenu.jsondata.items.item53.DocumentJSON;
import rs.telenor.mymenu.jsondata.items.item53.Item53;
import rs.telenor.mymenu.jsondata.items.item53.MessageJSON;
import rs.telenor.mymenu.links.LinkManager;
import rs.telenor.mymenu.net.DownloadData;
import rs.telenor.mymenu.response.ResponseHandler;
import rs.telenor.mymenu.response.ResponseListener;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.util.ExecutorManager;
import rs.telenor.mymenu.util.JSONParser;
import rs.telenor.mymenu.util.Logger;
import rs.telenor.mymenu.util.Util;
import rs.telenor.mymenu.view.DownloadableImage;

public class Item53Controller extends ItemController implements ResponseListener {
	
	public static final String DIR = "Moj Telenor";
	
	/**
	 * Codes for msg.what that the download worker sends and handleResponse reads: FAIL has no
	 * payload, SUCCESS carries the DocumentJSON, and MESSAGE carries the raw response text.
	 */
	private static final int FAIL = 0;
	private static final int SUCCESS  = 1;
	private static final int MESSAGE = 2;

	private View view;
	private LinearLayout contentLayout;
	
	private ResponseHandler handler;
	private MainActivity mainActivity;
	private ItemJSON itemJSON;
	
	
	public Item53Controller(final MainActivity mainActivity, View view) {
		this.view = view;
		this.mainActivity = mainActivity;
		contentLayout = view.findViewById(R.id.contentLayout);
		handler = new ResponseHandler(this);
	}
	
	
	@Override
	public void initialize(View convertView, ItemJSON itemJSON) {
		this.itemJSON = itemJSON;
		Item53 itemData = (Item53) itemJSON.itemData;
		// Clears rows from an earlier bind so that reusing this view does not stack bills twice.
		contentLayout.removeAllViews();
		
		if(itemData.billItems != null) {
			for(BillItemJSON billItem: itemData.billItems) {
				// Each row is built in its own try, so an exception skips only that row because
				// addView is the last step. For example, parseColor rejecting a null or malformed
				// lineColor causes this.
				try {
					ConstraintLayout subitemLayout = (ConstraintLayout) Common.inflater.inflate(R.layout.item_53_subitem, contentLayout,false);
					DownloadableImage imageView = subitemLayout.findViewById(R.id.imageView);
					if(billItem.document != null && !Util.isEmpty(billItem.document.image)) {
						imageView.downloadImage(billItem.document.image, R.drawable.empty);
					}
					TextView titleText = subitemLayout.findViewById(R.id.titleText); 
					TextView infoText = subitemLayout.findViewById(R.id.infoText);
					TextView deadlineText = subitemLayout.findViewById(R.id.deadlineText);
					TextView valueText = subitemLayout.findViewById(R.id.valueText);
					
					titleText.setText(billItem.title);
					infoText.setText(billItem.subtitle);
					// The subtitle color is optional; without it the layout's default text color
					// stays.
					if(!TextUtils.isEmpty(billItem.subtitleColor)) {
						infoText.setTextColor(Color.parseColor(billItem.subtitleColor));						
					}
					if(!TextUtils.isEmpty(billItem.paymentDeadline)) {
						deadlineText.setText(billItem.paymentDeadline);						
					} else {
						deadlineText.setVisibility(View.GONE);
					}
					valueText.setText(billItem.amount);
					View lineView = subitemLayout.findViewById(R.id.lineView);
					lineView.setBackgroundColor(Color.parseColor(billItem.lineColor));
					
					
					// Only bills with a PDF link get the download click. The title set here later
					// becomes the file name, so a bill titled "March" saves as "March.pdf".
					if(billItem.document != null && billItem.document.pdfLink != null) {
						imageView.setTag(billItem.document);
						imageView.setOnClickListener(documentClick);
						billItem.document.title = billItem.title + ".pdf";
					}
					
					View clickableView = subitemLayout.findViewById(R.id.clickLayout);
					// On click the link is read back from this tag and passed to LinkManager as
					// is, even when it is null.
					clickableView.setTag(billItem.link);
					clickableView.setOnClickListener(linkClick);
					contentLayout.addView(subitemLayout);
				} catch(Exception e) {
					Logger.e(e);
				}
				
			}
		}
	}
	
	
	private View.OnClickListener linkClick = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			LinkJSON link = (LinkJSON ) v.getTag();
			LinkManager.execute(v.getContext(), null, link);
		}
	};
	
	
	/**
	 * Downloads the tagged document's PDF in the background and hands the outcome to
	 * handleResponse.
	 */
	private View.OnClickListener documentClick = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			final DocumentJSON document = (DocumentJSON) v.getTag();

			// On API 23 and up, without storage write permission the click only asks for it
			// (request code 999) and returns. The user must tap again after granting it.
			if (Build.VERSION.SDK_INT >= 23) {
	            if (ActivityCompat.checkSelfPermission(mainActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
	                mainActivity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 999);
	                return;
	            }
	        }
			
			if (document.pdfLink.firebaseEvent != null) {
				FirebaseController.logEvent(document.pdfLink.firebaseEvent);
			}

			if (document.pdfLink.googleAnalyticsEvent != null) {
				GoogleAnalyticsController.sendEvent(GoogleAnalyticsController.application, document.pdfLink.googleAnalyticsEvent);
			}
			
			// The wait dialog shown here is dismissed in handleResponse for every result code.
			Dialogs.showWaitDialog(mainActivity); 
			ExecutorManager.execute(new Runnable() {
				
				@Override
				public void run() {
					try {
						// Creates files path
						String myxxDirectoryName = Environment.getExternalStorageDirectory() + "/" + DIR;
						File dir = new File(myxxDirectoryName);
						if (!dir.isDirectory()) {
							dir.mkdir();
						}
						
						String document_title = document.title;
						String dirXX = Environment.getExternalStorageDirectory() + "/" + DIR + "/" + document_title;
						File file = new File(dirXX);
						// The title comes from payload data, so the resolved file must lie inside
						// DIR. Otherwise FAIL is sent and nothing is downloaded.
						if (!isInsideDirectory(dir, file)) {
							handler.sendResponse(FAIL);
							return;
						}
						
						// An empty return means the file was written. A non-empty one is passed on
						// as a message for the user.
						String msg = DownloadData.getPdfFile(document.pdfLink.url, file);
						
						if (TextUtils.isEmpty(msg)) {
							handler.sendResponse(SUCCESS, document);
						} else {
							handler.sendResponse(MESSAGE, msg);
						}
					} catch (Exception e) {
						Logger.e(e);
						handler.sendResponse(FAIL);
					} 
				}
			});
			
		}
	};

	
	/**
	 * Compares canonical paths, so ".." segments and symbolic links are resolved first. The
	 * trailing separator stops a sibling with a shared prefix from passing: with dir /sdcard/X,
	 * the file /sdcard/X2/a.pdf fails against "/sdcard/X/". A title of "../a.pdf" resolves to
	 * /sdcard/a.pdf and fails too. Any IOException counts as outside.
	 */
	private static boolean isInsideDirectory(File dir, File file) {
		try {
			String base = dir.getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			Logger.e(e);
			return false;
		}
	}

	
	@Override
	public void handleResponse(Message msg) {
		Dialogs.dismissWaitDialog();
		if (msg.what == SUCCESS) {
			String myxxRoot = Environment.getExternalStorageDirectory() + "/" + DIR;
			File dir = new File(myxxRoot);
			if (!dir.isDirectory()) {
				dir.mkdir();
			}
			// Rebuilds the worker's path from the document title and checks it again before
			// exposing the file to another app.
			String dirXX = Environment.getExternalStorageDirectory() + "/" + DIR + "/"
					+ ((DocumentJSON) msg.obj).title;
			File file = new File(dirXX);
			if (file.exists() && isInsideDirectory(dir, file)) {
				Intent toOpen = new Intent(Intent.ACTION_VIEW);
				Uri uri = null;
				// On API 23 and up the file is shared through a FileProvider content URI, and
				// every activity that can view it gets read and write access. Older versions pass
				// a plain file URI.
				if (Build.VERSION.SDK_INT >= 23) {
					uri = FileProvider.getUriForFile(mainActivity, "rs.telenor.mymenu.provider", file);
					toOpen.setDataAndType(uri, "application/pdf");
					List<ResolveInfo> resInfoList = mainActivity.getPackageManager().queryIntentActivities(toOpen, PackageManager.MATCH_DEFAULT_ONLY);
					for (ResolveInfo resolveInfo : resInfoList) {
						String packageName = resolveInfo.activityInfo.packageName;
						mainActivity.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
					}
				} else {
					uri = Uri.fromFile(file);
				}
				toOpen.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
				
				toOpen.setDataAndType(uri, "application/pdf");
				// If no PDF viewer is installed, the failure is only logged.
				try {
					mainActivity.startActivity(toOpen);
				} catch (ActivityNotFoundException e) {
					Logger.e(e);
				}
			}
		}
		else if (msg.what == MESSAGE) { 
    		// The MESSAGE payload is parsed as MessageJSON, and its message text is shown in a
    		// dialog.
    		MessageJSON messageJSON = JSONParser.parse((String)msg.obj, MessageJSON.class);
    		Dialogs.showMessageDialog(mainActivity, messageJSON.message);
		}
	}
}
