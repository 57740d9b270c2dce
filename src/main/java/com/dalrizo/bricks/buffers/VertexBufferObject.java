/*
 * Uploads float vertex data into a GL array buffer. data() wraps the array in a direct,
 * native-order FloatBuffer, binds this object's handle to GL_ARRAY_BUFFER, uploads with
 * GL_STATIC_DRAW and unbinds.
 */
package com.dalrizo.bricks.buffers;

import static android.opengl.GLES20.*;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class VertexBufferObject extends BufferObject {
    private FloatBuffer makeFloatBuffer(float[] data) {
        ByteBuffer dlb = ByteBuffer.allocateDirect(data.length * 4);
        dlb.order(ByteOrder.nativeOrder());
        FloatBuffer buffer = dlb.asFloatBuffer();
        buffer.put(data);
        ((Buffer) buffer).position(0);
        return buffer;
    }

    public void bind() {
        glBindBuffer(GL_ARRAY_BUFFER, getHandle());
    }

    public void unbind() {
        glBindBuffer(GL_ARRAY_BUFFER, 0);
    }

    public void data(Object data) {
        // data must be a float[], otherwise the cast throws ClassCastException.
        FloatBuffer buffer = makeFloatBuffer((float[]) data);

        bind();
        // Byte size is four per float: 9 floats upload 36 bytes.
        glBufferData(GL_ARRAY_BUFFER, buffer.capacity() * 4, buffer, GL_STATIC_DRAW);
        unbind();
        ((Buffer) buffer).clear();
    }
}
