/*
 * Opens the device's email app with a prefilled feedback message. Every public email overload
 * funnels into compose, which builds a mailto URI and fires an ACTION_SENDTO intent. The overloads
 * that generate text first call getAppInfo, which fills static fields with the app's label and
 * version and the device's model, OS and brand. createSubjectText and createBodyText then read
 * those fields, so they must run after getAppInfo or they print the defaults.
 */
package air.LearnSpanishLite.visit;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.Toast;

public class EmailTasks
{
    
    /**
     * Static and shared, overwritten on each getAppInfo call; these defaults reach the text only
     * if getAppInfo has not run or failed before reaching the field.
     */
    static String versionNumber = "unknown";
    static Drawable icon = null;
    static String appName = "unknown";
    static String myDeviceModel = "";
    static String myDeviceOs = "";
    static String myDevice = "";
    static String myDeviceBrand = "";

    
    /**
     * Opens an email composer addressed to the recipient with the given subject and body.
     */
    public static void email(Context context,String to,String subject,String body)
    {
        compose(context, to, subject, body);
    }
    
    public static void email(Context context,String to,String subject)
    {
    	// With a subject of "Bug Report", the subject becomes "Bug Report for <app label>
    	// <version>" and the body opens with "Bug Report for :".
    	getAppInfo(context);
        compose(context, to, createSubjectText(subject), createBodyText(subject) );
    }
    public static void email(Context context,String to)
    {
    	getAppInfo(context);
        compose(context, to, createSubjectText(), createBodyText());
    }
    
    public static void email(Context context)
    {
    	getAppInfo(context);
    	// Default recipient used when the caller gives none.
    	String emailId="feedback@app.example";
        compose(context, emailId, createSubjectText(), createBodyText());
    }
    
    private static void compose(Context context,String to, String subject, String body)
    {
        // Each part is URI-encoded so spaces, ampersands and the newlines in the generated body
        // survive inside the query string.
        StringBuilder builder = new StringBuilder("mailto:" + Uri.encode( to ));
        if (subject != null) 
        {
            builder.append("?subject=" + Uri.encode( subject ));
            // The body check is nested under the subject check, so a body passed with a null
            // subject is dropped.
            if (body != null) 
            {
                builder.append("&body=" + Uri.encode( body ));
            }
        }
        String uri = builder.toString();
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse( uri ));
        // startActivity throws ActivityNotFoundException when no installed app handles mailto;
        // the user is told instead.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No email app is installed", Toast.LENGTH_SHORT).show();
        }
    }
    
    static void getAppInfo(Context context)
    {
    	// A NameNotFoundException is ignored; fields assigned before the failing call keep their
    	// new values, and the rest keep their previous ones.
    	try {
			final PackageManager pm = context.getPackageManager();
            versionNumber = pm.getPackageInfo(context.getPackageName(), 0).versionName;
            icon = pm.getApplicationIcon(context.getPackageName());
            ApplicationInfo ai = pm.getApplicationInfo( context.getPackageName(), 0);
            appName = (String) pm.getApplicationLabel(ai);
            if (appName == null)
            	appName = "unknown";
            myDeviceModel = android.os.Build.MODEL;
            // os.version is the kernel version string from the system properties, not the Android
            // release name.
            myDeviceOs=System.getProperty("os.version");
            myDevice = android.os.Build.DEVICE;
            myDeviceBrand = android.os.Build.BRAND;
		} catch (PackageManager.NameNotFoundException e) {		}
    
    	
    }
    
    
    static String createBodyText()
    {
        String bodyText = "";
        bodyText += "User Feedback for :\n";
        bodyText += "App Name : " + appName + "\n";
        bodyText += "App Version No : " + versionNumber + "\n";
        bodyText += "Device : " + myDevice + "\n";
        bodyText += "Device Model : " + myDeviceModel + "\n";
        bodyText += "OS Version : " + myDeviceOs + "\n";
        bodyText += "Device Brand : " + myDeviceBrand + "\n";
        return bodyText;
    }
    
    static String createBodyText(String rowText)
    {
        String bodyText = "";
        bodyText += rowText + " for :\n";
        bodyText += "App Name : " + appName + "\n";
        bodyText += "App Version No : " + versionNumber + "\n";
        bodyText += "Device : " + myDevice + "\n";
        bodyText += "Device Model : " + myDeviceModel + "\n";
        bodyText += "OS Version : " + myDeviceOs + "\n";
        bodyText += "Device Brand : " + myDeviceBrand + "\n";
        return bodyText;
    }
    
    
    static String createSubjectText()
    {
        String subjectText = "User Feedback for " + appName + " " + versionNumber;
        return subjectText;
    }
    
    
    static String createSubjectText(String rawText)
    {
        String subjectText = rawText + " for " + appName + " " + versionNumber;
        return subjectText;
    }
    
   
}
