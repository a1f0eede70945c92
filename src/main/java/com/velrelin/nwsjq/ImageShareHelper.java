/*
 * Saves an image file as a JPEG copy in a folder on external storage and asks the media scanner to
 * index it, and sends an existing file to other apps through a share chooser; both methods rely on
 * the Context given to the constructor for the broadcast, the FileProvider authority and starting
 * the chooser.
 */
package com.velrelin.nwsjq;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageShareHelper {
  private Context context;

  public ImageShareHelper(Context context) {
    this.context = context;
  }

  public static boolean isNotEmpty(String str) {
    // True only for a string that is non-null and has at least one character.
    return str != null && !TextUtils.isEmpty(str);
  }

  public boolean saveBitmapToGallery(String currentFilePath) {
    Bitmap bitmap = BitmapFactory.decodeFile(currentFilePath);
    String path = Environment.getExternalStorageDirectory().getAbsolutePath()
        + File.separator + "gdqqone";
    File file = new File(path);
    if (!file.exists()) {
      file.mkdir();
    }
    // The name is the current time in milliseconds plus ".jpg", so each save normally gets a new
    // file in the shared folder.
    String fileName = System.currentTimeMillis() + ".jpg";
    File fileTarget = new File(file, fileName);
    try (FileOutputStream fos = new FileOutputStream(fileTarget)) {
      // Quality 60 on the 0 to 100 JPEG scale; this result becomes the method's return value, but
      // only after the scan broadcast is sent.
      boolean isSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
      fos.flush();
      fos.close();
      Uri uri = Uri.fromFile(fileTarget);
      // The scan broadcast lets gallery apps list the new file; it is sent whether or not compress
      // reported success.
      Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri);
      context.sendBroadcast(intent);
      return isSuccess;
    } catch (IOException e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * 分享文件
   */
  @SuppressLint("WrongConstant")
  public void shareFile(String packageName, String className, File file) {
    if (file.exists()) {
        Uri fileUri;
       if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
         fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
       }else{
         fileUri = Uri.fromFile(file);
       }
      Intent intent = new Intent();
      intent.setAction(Intent.ACTION_SEND);
      intent.setType("image/*");
      // With both names the intent targets one activity; with only a package it is limited to that
      // app; with neither, the chooser lists every app that accepts image sends.
      if (isNotEmpty(packageName) && isNotEmpty(className)) {
        ComponentName componentName = new ComponentName(packageName, className);
        intent.setComponent(componentName);
      } else if (isNotEmpty(packageName)) {
        intent.setPackage(packageName);
      }
      intent.putExtra(Intent.EXTRA_STREAM, fileUri);
      Intent chooser = Intent.createChooser(intent, "分享到:");
      context.startActivity(chooser);
    } else {
      // The raw 1000 passed as duration is why the WrongConstant lint check is suppressed on this
      // method.
      Toast.makeText(context, "文件不存在", 1000).show();
    }
  }
}
