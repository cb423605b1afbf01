/*
 * Static helpers for GL textures and Graph API uploads. checkGlError drains the GL error queue and
 * throws once with every message. setTextureParams binds a texture and sets four integer
 * parameters, checking after each call. stagingResourceRequest turns a file or content Uri into a
 * POST request to me/staging_resources. The GL helpers must run on a thread with a current GL
 * context.
 */
package app.core;

import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.GLU;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphRequest$ParcelableResourceWithMimeType;
import com.facebook.HttpMethod;
import com.facebook.internal.v0;
import com.google.android.exoplayer2.util.GlUtil$GlException;

import java.io.File;
import java.io.FileNotFoundException;

import kotlin.text.w_2;

public abstract class TextureUtil implements ClosedRange {

    public static void checkGlError() throws GlUtil$GlException {
        boolean hasError = false;
        StringBuilder sb = new StringBuilder();
        // glGetError returns one pending error per call and 0 once the queue is empty, so the loop
        // drains every error. For example, two errors produce "glError: A\nglError: B" in a single
        // exception.
        while (true) {
            int error = GLES20.glGetError();
            if (error != 0) {
                if (hasError) {
                    sb.append('\n');
                }
                sb.append("glError: ");
                sb.append(GLU.gluErrorString(error));
                hasError = true;
            } else {
                if (hasError) {
                    throw new GlUtil$GlException(sb.toString());
                }
                return;
            }
        }
    }

    public static final GraphRequest stagingResourceRequest(AccessToken token, Uri imageUri, v0 callback) throws FileNotFoundException {
        String path = imageUri.getPath();
        // The file branch needs the "file" check to pass and a non-null path. A file Uri with a
        // null path falls through to the content check and throws. ParcelFileDescriptor.open
        // throws FileNotFoundException for a missing file.
        if (w_2.R("file", imageUri.getScheme()) && path != null) {
            GraphRequest$ParcelableResourceWithMimeType resource = new GraphRequest$ParcelableResourceWithMimeType(ParcelFileDescriptor.open(new File(path), 268435456));
            Bundle bundle = new Bundle(1);
            bundle.putParcelable("file", resource);
            return new GraphRequest(token, "me/staging_resources", bundle, HttpMethod.POST, callback);
        } else if (!w_2.R("content", imageUri.getScheme())) {
            throw new FacebookException("The image Uri must be either a file:// or content:// Uri");
        } else {
            // A content Uri is stored as the Uri itself; the file branch passes an opened
            // descriptor instead. Both place the resource under the key "file" in a one-entry
            // bundle.
            GraphRequest$ParcelableResourceWithMimeType resource = new GraphRequest$ParcelableResourceWithMimeType(imageUri);
            Bundle bundle = new Bundle(1);
            bundle.putParcelable("file", resource);
            return new GraphRequest(token, "me/staging_resources", bundle, HttpMethod.POST, callback);
        }
    }

    public static void setTextureParams(int textureTarget, int externalTexId) throws GlUtil$GlException {
        // Checking after each call means a thrown error reflects the step just made, plus any
        // errors still queued from before.
        GLES20.glBindTexture(textureTarget, externalTexId);
        TextureUtil.checkGlError();
        GLES20.glTexParameteri(textureTarget, 10240, 9729);
        TextureUtil.checkGlError();
        GLES20.glTexParameteri(textureTarget, 10241, 9729);
        TextureUtil.checkGlError();
        GLES20.glTexParameteri(textureTarget, 10242, 33071);
        TextureUtil.checkGlError();
        GLES20.glTexParameteri(textureTarget, 10243, 33071);
        TextureUtil.checkGlError();
    }
}
