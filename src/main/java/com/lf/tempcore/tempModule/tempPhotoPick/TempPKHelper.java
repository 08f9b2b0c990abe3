/*
 * Gets an image file from the camera or the gallery and reports it to a TempPKHandler. The caller
 * builds an intent with makeCaptureIntent or makeGalleryIntent, starts it for result, then
 * forwards the result to onResult. onResult resolves a file, optionally shrinks it to JPEG, and
 * calls one of onSucceed, onCancel or onFailed. The capture target passes between the two calls
 * only through TempPKParams, so getPkParams must return the same object given to
 * makeCaptureIntent. Every file made here lives in one folder on external storage, and
 * clearCachedByUri removes them one at a time.
 */
package com.lf.tempcore.tempModule.tempPhotoPick;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo with the camera or picks one from the gallery and hands the handler a file Uri.
 * Start the intents for result with REQUEST_CODE_CAPTURE / REQUEST_CODE_GALLERY and pass the
 * activity result to onResult.
 */
public class TempPKHelper {
    public static final int REQUEST_CODE_CAPTURE = 86;
    public static final int REQUEST_CODE_GALLERY = 87;
    private static final String CACHE_DIR = "tempPK";
    /**
     * Longest-side limit in pixels. It is reached by halving, so the result can fall well below
     * it.
     */
    private static final int MAX_SIZE = 1280;
    private static final int QUALITY = 80;

    private static File cacheDir() {
        // The folder sits on shared external storage, which needs the storage permissions.
        File dir = new File(Environment.getExternalStorageDirectory(), CACHE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static File newCacheFile(String suffix) {
        // The suffix marks the kind of file: .jpg for camera targets, .img for gallery copies,
        // _c.jpg for compressed output.
        return new File(cacheDir(), "pk_" + System.currentTimeMillis() + suffix);
    }

    /**
     * A camera intent writing to a new file, whose Uri is kept in params.uri.
     */
    public static Intent makeCaptureIntent(TempPKParams params) {
        // The Uri must be stored before the intent is started, because onResult finds the photo
        // only through params.uri and not through the result intent.
        params.uri = Uri.fromFile(newCacheFile(".jpg"));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, params.uri);
        return intent;
    }

    public static Intent makeGalleryIntent(TempPKParams params) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // setType alone would clear the data Uri
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

    /**
     * Turns a capture or gallery result into a file Uri for the handler; other request codes are
     * ignored.
     */
    public static void onResult(TempPKHandler handler, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_CAPTURE && requestCode != REQUEST_CODE_GALLERY) {
            return;
        }
        // Any result other than RESULT_OK, such as the user backing out, counts as a cancel.
        if (resultCode != Activity.RESULT_OK) {
            handler.onCancel();
            return;
        }
        TempPKParams params = handler.getPkParams();
        try {
            File file;
            if (requestCode == REQUEST_CODE_CAPTURE) {
                // RESULT_OK alone does not prove a photo was taken; the target file must also
                // exist.
                if (params.uri == null || !new File(params.uri.getPath()).exists()) {
                    handler.onFailed("拍照失败");
                    return;
                }
                file = new File(params.uri.getPath());
            } else {
                if (data == null || data.getData() == null) {
                    handler.onFailed("没有选择图片");
                    return;
                }
                // Content Uris are copied into the cache folder; file Uris are used in place.
                file = copyToCache(handler.getContext(), data.getData());
            }
            if (params.compress) {
                File compressed = compress(file);
                // The uncompressed gallery copy is deleted only when it lies in the cache folder,
                // so a picked file outside the folder survives. A camera original is kept.
                if (requestCode == REQUEST_CODE_GALLERY && cacheDir().equals(file.getParentFile())) {
                    file.delete();
                }
                file = compressed;
            }
            handler.onSucceed(Uri.fromFile(file));
        } catch (IOException e) {
            // I/O errors from copying, decoding or writing all end here as onFailed with the
            // exception's message.
            handler.onFailed("图片读取失败：" + e.getMessage());
        }
    }

    private static File copyToCache(Activity activity, Uri source) throws IOException {
        if ("file".equals(source.getScheme())) {
            return new File(source.getPath());
        }
        File out = newCacheFile(".img");
        // A null stream from the resolver is treated as an I/O failure.
        InputStream in = activity.getContentResolver().openInputStream(source);
        if (in == null) {
            throw new IOException("cannot open " + source);
        }
        OutputStream os = new FileOutputStream(out);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
        } finally {
            in.close();
            os.close();
        }
        return out;
    }

    private static File compress(File source) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, so the sample size is chosen before any pixels
        // are allocated.
        options.inJustDecodeBounds = true;
        decode(source, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + source.getName());
        }
        int sample = 1;
        // Example: 4000x3000 gives 4000, then 2000, then 1000 ≤ 1280, so the sample is 4 and the
        // output is about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIZE) {
            sample *= 2;
        }
        // New options, so inJustDecodeBounds is off for the real decode.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = decode(source, options);
        if (bitmap == null) {
            throw new IOException("not an image: " + source.getName());
        }
        File out = newCacheFile("_c.jpg");
        OutputStream os = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
        } finally {
            os.close();
            bitmap.recycle();
        }
        return out;
    }

    /**
     * Decodes through a plain stream: decodeFile's own stream closing fails under Robolectric's
     * native graphics.
     */
    private static Bitmap decode(File file, BitmapFactory.Options options) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    /**
     * Deletes a file this helper made (capture target or cached copy); other Uris are left alone.
     */
    public static void clearCachedByUri(Uri uri) {
        // Only file Uris count, so content Uris are never deleted.
        if (uri == null || !"file".equals(uri.getScheme()) || uri.getPath() == null) {
            return;
        }
        File file = new File(uri.getPath());
        // Only direct children of the cache folder are deleted, so an original elsewhere is
        // untouched.
        if (cacheDir().equals(file.getParentFile()) && file.exists()) {
            file.delete();
        }
    }
}
