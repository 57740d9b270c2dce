/*
 * Base for GL buffer objects: the constructor generates one buffer name, which needs a current GL
 * context, and subclasses supply binding and data upload.
 */
package com.dalrizo.bricks.buffers;

import static android.opengl.GLES20.*;

public abstract class BufferObject {
    private int[] handles = new int[1];

    public BufferObject() {
        glGenBuffers(1, handles, 0);
    }

    public int getHandle() {
        return handles[0];
    }

    public void delete() {
        glDeleteBuffers(1, handles, 0);
    }

    public abstract void data(Object data);
    public abstract void bind();
    public abstract void unbind();
}
