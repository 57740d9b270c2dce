package com.dalrizo.bricks.textures;

import static android.opengl.GLES20.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

/**
 * A drawable uploaded as a GL 2D texture; a GL context must be current on this thread.
 */
public class Texture {
    private int[] handles = new int[1];

    public Texture(Context context, int resourceId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The pixels are taken as they are, not scaled for the screen density.
        options.inScaled = false;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId, options);

        glGenTextures(1, handles, 0);
        glBindTexture(GL_TEXTURE_2D, handles[0]);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
        GLUtils.texImage2D(GL_TEXTURE_2D, 0, bitmap, 0);

        // GL keeps its own copy.
        bitmap.recycle();
    }

    public int getHandle() {
        return handles[0];
    }
}
