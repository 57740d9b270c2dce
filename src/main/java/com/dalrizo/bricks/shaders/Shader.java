/*
 * Loads one GLSL source file from app assets, compiles it as the given shader type and keeps the
 * GL shader handle. The handle is 0 when reading or compiling fails. Both failures are logged, not
 * thrown, so a failed shader shows only as a 0 handle.
 */
package com.dalrizo.bricks.shaders;

import static android.opengl.GLES20.*;

import android.content.Context;
import android.util.Log;

import com.dalrizo.bricks.Timer;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Shader {
    private int mHandle;

    public Shader(Context context, int type, String path) {
        mHandle = load(context, type, path);
    }

    public int getHandle() {
        return mHandle;
    }

    private int load(Context context, int type, String path) {
        String shaderCode = "";
        Timer loadTimer = new Timer();

        try {
            InputStream is = context.getAssets().open(path);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String line;
            // readLine drops each line ending and nothing is put back, so the source reaches GL as
            // one line; "a;" and "b;" become "a;b;".
            while((line = reader.readLine()) != null)
                shaderCode += line;

            reader.close();
        }
        catch(Exception e) {
            Log.e("SHADER ERROR", e.toString());
            return 0;
        }

        loadTimer.end();
        Timer compileTimer = new Timer();

        int shader = glCreateShader(type);

        glShaderSource(shader, shaderCode);
        glCompileShader(shader);
        final int[] compileStatus = new int[1];
        glGetShaderiv(shader, GL_COMPILE_STATUS, compileStatus, 0);

        // A status of 0 means compiling failed. The info log is read before the shader is deleted,
        // because deleting first would lose it.
        if (compileStatus[0] == 0) {
            Log.e("OpenGL", "Could not compile shader " + type + ":");
            Log.e("OpenGL", " " + glGetShaderInfoLog(shader));
            glDeleteShader(shader);
            shader = 0;
        }

        compileTimer.end();

        Log.d("SHADER COMPILED", path + " (load: "+ loadTimer +", compile: "+ compileTimer +")");
        return shader;
    }
}
