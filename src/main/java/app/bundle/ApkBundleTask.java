/*
 * Copies an installed app's APK file, found at its publicSourceDir, into a folder on external
 * storage named by this app's app_name string, and names the copy after the app's label. It runs
 * as an AsyncTask: onPreExecute shows an indeterminate dialog on the UI thread, doInBackground
 * does the copy, and onPostExecute dismisses the dialog and toasts either the new path or a
 * failure. The apkFile field carries the target from the copy to the returned path. Errors are
 * sent through publishProgress so their toast is shown on the UI thread. The String parameters
 * passed to execute are not read.
 */
package app.bundle;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.wrickleapps.apkgenerator.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class ApkBundleTask extends AsyncTask<String, String, String> {

    PackageManager packageManager;
    ApplicationInfo appInfo;
    ProgressDialog progressDialog;
    File apkFile;
    Context context;

    public ApkBundleTask(Context context , PackageManager packageManager , ApplicationInfo appInfo) {
        this.context = context;
        this.packageManager = packageManager;
        this.appInfo = appInfo;
    }

    @Override
    protected String doInBackground(String... params) {

        try {
            Log.d("PackageList", "package: " + appInfo.packageName + ", sourceDir: " + appInfo.publicSourceDir+ "  NAME::"+packageManager.getApplicationLabel(appInfo)+"  NNNN::"+ appInfo.processName);

            // getApplicationLabel returns a CharSequence; if it is not a String, the cast throws
            // ClassCastException and the general catch below turns it into a null result.
            String name = (String) packageManager.getApplicationLabel(appInfo);


            File apk = new File(appInfo.publicSourceDir);
            // mkdirs creates the folder when it is missing. apkFile is then pointed at a file
            // inside it, so a label of "Notes" gives <external storage>/<app_name>/Notes.apk, and
            // a copy with the same label is overwritten.
            apkFile = new File(android.os.Environment.getExternalStorageDirectory().toString() + "/" + context.getResources().getString(R.string.app_name));
            apkFile.mkdirs();
            apkFile = new File(apkFile.getPath() + "/" + name + ".apk");
            apkFile.createNewFile();

            // Both streams are closed when the copy ends, also when it fails.
            try (FileInputStream fileInputStream = new FileInputStream(apk);
                 FileOutputStream fileOutputStream = new FileOutputStream(apkFile)) {
                byte[] buffer = new byte[1024];
                int bytesread = 0;
                // Writing only bytesread bytes keeps the last short chunk exact: a 2500-byte APK
                // is copied as 1024, 1024 and then 452 bytes.
                while ((bytesread = fileInputStream.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, bytesread);
                }
            }
            System.out.println("File copied.");

        }catch (android.content.ActivityNotFoundException ex){
            // Toasts must be shown on the UI thread
            publishProgress(ex.getMessage());
            return null;
        }catch(Exception e){
            // Any other failure ends here, for example an I/O error or the label cast; returning
            // null makes onPostExecute report a failure.
            publishProgress(e.getMessage());
            return null;
        }

        return apkFile.getPath();
    }

    @Override
    protected void onProgressUpdate(String... values) {
        // Only the first published value is shown.
        Toast.makeText(context, values[0], Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onPreExecute() {
        // The dialog is kept in a field so that onPostExecute can dismiss it.
        progressDialog= new ProgressDialog(context , R.style.Dailog );
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Bundling Your Application....");
        progressDialog.show();
    }

    @Override
    protected void onPostExecute(String  s) {
        progressDialog.dismiss();
        // A null result comes only from one of the catch blocks in doInBackground.
        if(s!=null){
            Toast.makeText(context,"Your APK is ready and it is kept at "+s,Toast.LENGTH_LONG).show();
        }else {
            Toast.makeText(context,"Something is wrong",Toast.LENGTH_LONG).show();
        }


    }
}
