/*
 * Builds one linked GL program from a vertex and a fragment shader asset, compiling both through
 * Shader, and keeps only the resulting program handle.
 */
package com.dalrizo.bricks.shaders;

import static android.opengl.GLES20.*;

import android.content.Context;
import android.util.Log;

import com.dalrizo.bricks.Timer;

public class Program {
    private int mHandle;

    /**
     * Both arguments are asset paths passed to Shader. The logged time covers loading, compiling
     * and linking.
     */
    public Program(Context context, String vertexPath, String fragmentPath) {
        Timer timer = new Timer();
        // Like every GL call here, this needs a current GL context on the calling thread.
        mHandle = glCreateProgram();
        // The Shader objects are not kept; only their handles are attached, so a failed shader
        // attaches handle 0.
        glAttachShader(mHandle, (new Shader(context, GL_VERTEX_SHADER, vertexPath)).getHandle());
        glAttachShader(mHandle, (new Shader(context, GL_FRAGMENT_SHADER, fragmentPath)).getHandle());
        glLinkProgram(mHandle);
        timer.end();
        Log.d("PROGRAM LINKED", vertexPath + " + " + fragmentPath + " ("+ timer +")");
    }

    public int getHandle() {
        return mHandle;
    }
}
