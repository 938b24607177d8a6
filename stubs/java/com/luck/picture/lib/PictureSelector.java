// Stand-in for PictureSelector (com.luck.picture.lib), which no registry serves here: picking goes
// through the device's own picker (ACTION_GET_CONTENT, see PictureSelectionModel.forResult), and
// obtainMultipleResult turns its answer into LocalMedia: a file:// uri gives its path, any other uri is
// copied into PictureFileUtils.getCacheDir and the copy's path is used.
// obtainMultipleResult needs a Context to copy: it uses the application context kept by the last
// create(Activity), so create must have been called in the same process before.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private static Context sContext;

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        sContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType);
    }

    /** For openExternalPreview: the theme is not used. */
    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(mActivity, 0);
    }

    public void externalPictureVideo(String path) {
        PictureSelectionModel.view(mActivity, path, "video/*");
    }

    public void externalPictureAudio(String path) {
        PictureSelectionModel.view(mActivity, path, "audio/*");
    }

    /** The picked images of a picker answer; not cut, not compressed. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                if (clipData.getItemAt(i).getUri() != null) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<LocalMedia> result = new ArrayList<>();
        ContentResolver resolver = sContext.getContentResolver();
        for (int i = 0; i < uris.size(); i++) {
            Uri uri = uris.get(i);
            String type = typeOf(resolver, uri);
            String path;
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                path = uri.getPath();
            } else {
                path = copyToCache(resolver, uri, type, i);
                if (path == null) {
                    continue;
                }
            }
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            media.setPictureType(type);
            result.add(media);
        }
        return result;
    }

    /** The resolver's MIME type of the uri, else "image/jpeg". */
    private static String typeOf(ContentResolver resolver, Uri uri) {
        String type = null;
        try {
            type = resolver.getType(uri);
        } catch (RuntimeException e) {
            // A provider that is gone or does not answer: take the default.
        }
        return type != null ? type : "image/jpeg";
    }

    /** The copy's path, or null when the uri cannot be read. */
    private static String copyToCache(ContentResolver resolver, Uri uri, String type, int index) {
        File dir = PictureFileUtils.getCacheDir(sContext);
        dir.mkdirs();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        File file = new File(dir, System.currentTimeMillis() + "_" + index + "."
                + (extension != null ? extension : "jpg"));
        InputStream in = null;
        OutputStream out = null;
        try {
            in = resolver.openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            file.delete();
            return null;
        } finally {
            close(in);
            close(out);
        }
    }

    private static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
