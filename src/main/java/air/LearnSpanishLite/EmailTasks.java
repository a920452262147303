/*
 * Opens the device's mail app with a prefilled message through an ACTION_SENDTO mailto intent.
 * Most email overloads first call getAppInfo to load app and device details into static fields,
 * then build the subject and body from them; the four-argument overload sends the given text as is
 * and skips that step. The create methods only read the statics, so calling them before getAppInfo
 * yields the defaults.
 */
package air.LearnSpanishLite;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;

public class EmailTasks {

	/**
	 * Defaults that stay until getAppInfo succeeds; shared by all callers.
	 */
	static String versionNumber="unknown";
	static Drawable icon=null;
	static String appName = "unknown";	
	static String myDeviceModel = "";
	static String myDeviceOs = "";
	static String myDevice = "";
	static String myDeviceBrand = "";
	
	public static void email(Context myContext, String mailAddress, String subjectText, String body){
		compose(myContext, mailAddress, subjectText, body);
	}
	
	public static void email(Context myContext, String mailAddress, String subject){
		getAppInfo(myContext);

		compose(myContext, mailAddress, EmailTasks.createSubjectText(subject),EmailTasks.createBodyText(subject));
	}

	public static void email(Context myContext, String mailAddress){	
		getAppInfo(myContext);

		compose(myContext, mailAddress, EmailTasks.createSubjectText(), EmailTasks.createBodyText());
	}
	
	public static void email(Context myContext){
					
		getAppInfo(myContext);

		// Uses a fixed recipient address with the generic feedback subject and body.
		compose(myContext,"feedback@mail.example", EmailTasks.createSubjectText(),EmailTasks.createBodyText());

	}
	
	private static void compose(Context myContext, String mailAddress, String subjectText, String body)
	{
		// Each part is percent-encoded with Uri.encode, so spaces, newlines and ampersands in the
		// text cannot break the URI.
		StringBuilder builder = new StringBuilder("mailto:" + Uri.encode(mailAddress));
		// A body is added only when a subject is present; with a null subject the mail opens with
		// just the address.
		if (subjectText != null){
			builder.append("?subject=" + Uri.encode(subjectText));
			if (body != null){
				builder.append("&body=" + Uri.encode(body));
			}
		}	
		 
		String uri = builder.toString();
		 
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(uri));
		            
		myContext.startActivity(intent);
	}

	
	static void getAppInfo(Context myContext){
		
		try {
			PackageManager pm = myContext.getPackageManager();
			
			// Fields are assigned in order, so if a lookup throws NameNotFoundException the
			// earlier ones keep their new values and the rest, including all device fields, keep
			// their previous ones.
			versionNumber = pm.getPackageInfo(myContext.getPackageName(), 0).versionName;						
            icon = pm.getApplicationIcon(myContext.getPackageName());
            ApplicationInfo ai = pm.getApplicationInfo( myContext.getPackageName(), 0);
            appName = (String) pm.getApplicationLabel(ai);
            
            if (appName == null) {
            	appName = "unknown";
            }
            
            myDeviceModel = Build.MODEL;
            // The kernel version from the Java system property, not the Android release number.
            myDeviceOs = System.getProperty("os.version");
            myDevice = Build.DEVICE;
            myDeviceBrand = Build.BRAND; 
			
		} catch (PackageManager.NameNotFoundException e) {			
		}
		
	}
	
	static String createBodyText(){
		
		String bodyText = "";	
		bodyText = bodyText + "User Feedback for :" + "\n";
		bodyText = bodyText + "App Name : " + appName + "\n";
		bodyText = bodyText + "App Version No : " + versionNumber +"\n";
		bodyText = bodyText + "Device : "+ myDevice +"\n";
		bodyText = bodyText + "Device Model : "+myDeviceModel +"\n";
		bodyText = bodyText + "OS Version : "+myDeviceOs +"\n";			
		bodyText = bodyText + "Device Brand : "+myDeviceBrand +"\n";
		
		return bodyText;
	}
	
	static String createBodyText(String rowText){
		
		String bodyText = "";	
		bodyText = bodyText + rowText + " for :" + "\n";
		bodyText = bodyText + "App Name : " + appName + "\n";
		bodyText = bodyText + "App Version No : " + versionNumber +"\n";
		bodyText = bodyText + "Device : "+ myDevice +"\n";
		bodyText = bodyText + "Device Model : "+myDeviceModel +"\n";
		bodyText = bodyText + "OS Version : "+myDeviceOs +"\n";			
		bodyText = bodyText + "Device Brand : "+myDeviceBrand +"\n";
		
		return bodyText;
	}
	
	
	
	static String createSubjectText(){			
	   	
		// Example: appName "Demo" and version "2.0.0" give "User Feedback for Demo 2.0.0".
		String subjectText="User Feedback for " + appName +" " + versionNumber;		
		
		return subjectText;
	}
	
	/**
	 * rawText replaces the words "User Feedback", so "Bug Report" gives "Bug Report for Demo
	 * 2.0.0".
	 */
	static String createSubjectText(String rawText){			
	   	
		String subjectText= rawText + " for " + appName +" " + versionNumber;		
		
		return subjectText;
	}	

	
}
