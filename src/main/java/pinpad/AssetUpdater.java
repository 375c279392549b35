/*
 * Copies bundled assets into an app folder under the app's private files directory, drives the PIN
 * pad SDK's file download and Bluetooth connect, and reports each outcome as an AppEvent through
 * FinoApplication.getApp().doEvent. All state is static and shared across instances. Downloads and
 * connects run through runInBackground. The Cancel button on the shared progress dialog sets the
 * cancelled flag, which the SDK reads through DownloadListener2.
 */
package pinpad;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import in.calnoria.R;
import com.ralvario.finosdk.helpers.FinoApplication;
import com.tortebex.easylink.device.DeviceInfo;
import com.tortebex.easylink.listener.FileDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import model.AppEvent;

public class AssetUpdater {
    /**
     * Holds a strong reference taken from the constructor's argument, so it outlives the
     * WeakReference in contextRef. The static helpers that take no Context parameter read it.
     */
    public static Context appContext;
    public static ProgressDialog progressDialog;
    /**
     * Set true by the dialog's Cancel button and read by DownloadListener2.cancelDownload.
     * updateFiles and the failure branches of downloadFile and connectBluetooth set it back to
     * false.
     */
    public static boolean cancelled;
    /**
     * Preset only when the constructor runs with mode 503, which gives code 4 and a success text;
     * any other mode keeps the previous values.
     */
    public static String resultMessage = "";
    public static int resultCode;
    public static int mode;

    /**
     * Failing to open the asset returns quietly without an exception. Failures during the copy
     * reach the caller as IOException.
     */
    public static void copyAsset(Context context, String assetName, String targetPath) throws IOException {
        String strAddonAssetsName;
        String strAddonNewFilePath;
        InputStream bi = null;
        FileOutputStream fo = null;

        File fNewFile;
        try {
            //构造路径
            strAddonAssetsName = assetName;
            strAddonNewFilePath = targetPath;
            new StringBuilder().append("prepare copy ASSERT/").append(assetName).append("file to").append(targetPath);

            //申请文件输入流
            try {
                bi = context.getAssets().open(strAddonAssetsName);
            } catch (Exception e) {
                e.getMessage();
                return;
            }

            //输出信息
            new StringBuilder().append("AssetsFilePath:").append(strAddonAssetsName).append(" FileSize:").append(bi == null ? 0 : bi.available());
            new StringBuilder().append("strDesFilePath:").append(strAddonNewFilePath);

            //如果找不到源文件则返回
            if (bi == null) {
                new StringBuilder().append("file[").append(assetName).append("]not exists in the ASSERT,don't need to copy!");
                return;
            }

            //如果文件不存，或者assets 目录下的文件大小与现有文件不符，则重新申请一个文件
            fNewFile = new File(strAddonNewFilePath);
            // The copy runs only when the target is missing or its length differs from the asset
            // stream's available() count. Example: against an existing 2048-byte file, an asset
            // reporting 2048 skips the copy; one reporting 1000 causes delete, recreate and
            // rewrite; with no file, the file is created and then written.
            if (!fNewFile.exists()) {
                if (!fNewFile.createNewFile()) {
                    bi.close();
                    return;
                }
                // Runs chmod on the new file in a separate process, which is not waited for,
                // before any bytes are written.
                Runtime.getRuntime().exec("chmod 766 " + fNewFile);
            } else if (fNewFile.length() != bi.available()) {
                // If the stale file cannot be deleted or recreated, the stream is closed and
                // nothing is copied.
                if (!fNewFile.delete()) {
                    bi.close();
                    return;
                }
                if (!fNewFile.createNewFile()) {
                    bi.close();
                    return;
                }
                Runtime.getRuntime().exec("chmod 766 " + fNewFile);
            } else {
                bi.close();
                return;
            }

            //申请输出流
            fo = new FileOutputStream(fNewFile);

            int nRC;
            // Copies in 1024-byte chunks until read returns 0 or -1.
            byte[] abBuffer = new byte[1024];
            //利用输入输出流来复制文件
            while ((nRC = bi.read(abBuffer)) > 0) {
                fo.write(abBuffer, 0, nRC);
            }

            //关闭流
            fo.close();
            bi.close();

        } catch (Exception e) {
            // Exceptions from the copy are passed on as IOException, so callers can tell a failed
            // copy from a skipped one.
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        } finally {
            if (fo != null)
                fo.close();
            if (bi != null)
                bi.close();
        }
    }

    /**
     * Refreshes the local copy of the asset first, then passes source and dest to the SDK's
     * fileDownLoad. A zero return posts DOWNLOAD_SUCCESS. Any other code clears the cancelled flag
     * and posts DOWNLOAD_FAILED with that code.
     */
    public static void downloadFile(final String source, String dest) {
        copyAssetToApp(source);
        int i = FinoApplication.getEasyLinkSdkManager().fileDownLoad(source, dest, new DownloadListener2());
        if (i != 0) {
            cancelled = false;
            FinoApplication.getApp().doEvent(new AppEvent(AppEvent.EventType.DOWNLOAD_FAILED, i));
        } else {
            FinoApplication.getApp().doEvent(new AppEvent(AppEvent.EventType.DOWNLOAD_SUCCESS));
        }
    }

    public WeakReference contextRef;

    /**
     * appContext and mode must be set before showDownloadDialog, because it builds the dialog on
     * appContext.
     */
    public AssetUpdater(Context context, int mode) {
        contextRef = new WeakReference(context);
        AssetUpdater.appContext = (Context) contextRef.get();

        AssetUpdater.mode = mode;

        showDownloadDialog(mode);
    }

    public final void showDownloadDialog(int mode) {
        progressDialog = new ProgressDialog(appContext);
        setupProgressDialog("Downloading", "Please wait...");
        // setupProgressDialog blocks back press and outside touch, so this button is the user's
        // only way to stop. It raises the flag the SDK polls and posts DOWNLOAD_STOP.
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                setCancelled(true);
                FinoApplication.getApp().doEvent(new AppEvent(AppEvent.EventType.DOWNLOAD_STOP));
            }
        });

        if (mode == 503) {
            resultCode = 4;
            resultMessage = "Files updated successfully.";
        }
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Needs progressDialog to have been built by showDownloadDialog; if it is still null this
     * throws NullPointerException.
     */
    public static void setupProgressDialog(String head, String message) {
        progressDialog.setTitle(head);
        progressDialog.setMessage(message);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    /**
     * Both branches set the connection text, but only the second shows the dialog, so a call while
     * the dialog is visible just swaps its text. The connect itself runs off the calling thread.
     */
    public void connectAsync(final String address, final String address_pax) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setMessage(appContext.getString(R.string.connection_pax));
        } else {
            progressDialog.setMessage(appContext.getString(R.string.connection_pax));
            progressDialog.show();
        }
        FinoApplication.getApp().runInBackground(new Runnable() {
            @Override
            public void run() {
                connectBluetooth(address, address_pax);
            }
        });
    }

    /**
     * A zero return from connect posts CONNECT_MAIN_SUCCESS. Any other value clears the cancelled
     * flag and posts CONNECT_MAIN_FAILED with that value. The dialog is not touched here.
     */
    public final void connectBluetooth(String address, String address_pax) {
        DeviceInfo deviceInfo = new DeviceInfo(DeviceInfo.CommType.BLUETOOTH, address, address_pax);
        int ret = FinoApplication.getEasyLinkSdkManager().connect(deviceInfo);
        if (ret != 0) {
            cancelled = false;

            FinoApplication.getApp().doEvent(new AppEvent(AppEvent.EventType.CONNECT_MAIN_FAILED, ret));
        } else {
            FinoApplication.getApp().doEvent(new AppEvent(AppEvent.EventType.CONNECT_MAIN_SUCCESS));
        }
    }

    /**
     * The asset name doubles as the file name under filesDir/app/. Any IOException is swallowed,
     * including the one copyAsset produces from the null path that buildLocalPath returns when the
     * folder can't be made.
     */
    public static void copyAssetToApp(String src) {
        try {
            String dest = buildLocalPath(appContext, src);
            copyAsset(appContext, src, dest);
        } catch (IOException e) {
            e.getMessage();
        }
    }

    public static void downloadTo(String src, String dest) {
        downloadFile(src, dest);
    }

    /**
     * Example: filesDir /data/x/files and a.bin give /data/x/files/app/a.bin. The folder is
     * created first, and null comes back if it neither exists nor can be made.
     */
    public static String buildLocalPath(Context context, String filename) {
        String filesDir = context.getFilesDir().getPath();
        String path = filesDir + "/app/" + filename;
        String localDirectory = context.getFilesDir().getPath() + "/app/";
        return ensureDirectory(localDirectory) ? path : null;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Copies four EMV files, named by string resources, one after another on a background thread.
     * They share one try block, so an IOException from one copy skips every copy after it.
     */
    public static void copyEmvAssets() {
        FinoApplication.getApp().runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    copyAssetFile(getAppContext(), getAppContext().getString(R.string.mtm_file_emv_pkg), buildLocalPath(getAppContext(), getAppContext().getString(R.string.mtm_file_emv_pkg)));
                    copyAssetFile(getAppContext(), getAppContext().getString(R.string.mtm_file_emv_ui), buildLocalPath(getAppContext(), getAppContext().getString(R.string.mtm_file_emv_ui)));
                    copyAssetFile(getAppContext(), getAppContext().getString(R.string.mtm_file_emv_class), buildLocalPath(getAppContext(), getAppContext().getString(R.string.mtm_file_emv_class)));
                    copyAssetFile(getAppContext(), getAppContext().getString(R.string.mtm_file_emv_param), buildLocalPath(getAppContext(), getAppContext().getString(R.string.mtm_file_emv_param)));
                } catch (IOException e) {
                    e.getMessage();
                }
            }
        });
    }

    /**
     * Resets the cancelled flag, retitles the shared dialog and shows it if hidden. With no dialog
     * the update still runs, just without progress UI. The local target path is built on the
     * background thread.
     */
    public static void updateFiles(final String file_name) {
        cancelled = false;
        if (progressDialog != null && !progressDialog.isShowing()) {
            setupProgressDialog("Updating", "Please wait...");
            progressDialog.show();
        } else if (progressDialog != null) {
            setupProgressDialog("Updating", "Please wait...");
        }
        FinoApplication.getApp().runInBackground(new Runnable() {
            @Override
            public void run() {
                String dest = buildLocalPath(getAppContext(), file_name);
                downloadTo(file_name, dest);
            }
        });
    }

    public static boolean ensureDirectory(String path) {
        File file = new File(path);
        return file.exists() || file.mkdirs();
    }

    public static void copyAssetFile(Context context, String assetName, String targetPath) throws IOException {
        copyAsset(context, assetName, targetPath);
    }

    public static boolean isCancelled() {
        return cancelled;
    }

    public static boolean setCancelled(boolean cancelled) {
        AssetUpdater.cancelled = cancelled;
        return cancelled;
    }

    /**
     * Progress reports are ignored. The SDK asks cancelDownload whether to stop, and the answer is
     * the shared flag.
     */
    public static class DownloadListener2 implements FileDownloadListener {

        @Override
        public void onDownloadProgress(int progress, int total) {
            //Do Nothing
        }

        @Override
        public boolean cancelDownload() {
            return isCancelled();
        }
    }
}
