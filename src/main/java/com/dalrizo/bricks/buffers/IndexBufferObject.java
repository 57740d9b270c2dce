/*
 * Uploads index data into a GL element-array buffer. data() copies an int array into a direct,
 * native-order IntBuffer, binds this object's handle to GL_ELEMENT_ARRAY_BUFFER, sends the data
 * with GL_STATIC_DRAW, then unbinds.
 */
package com.dalrizo.bricks.buffers;

import static android.opengl.GLES20.*;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

public class IndexBufferObject extends BufferObject {
    private IntBuffer makeIntBuffer(int[] data) {
        // Direct storage in native byte order lets GL read the values in the platform's own
        // layout, at four bytes per int.
        ByteBuffer dlb = ByteBuffer.allocateDirect(data.length * 4);
        dlb.order(ByteOrder.nativeOrder());
        IntBuffer buffer = dlb.asIntBuffer();
        buffer.put(data);
        ((Buffer) buffer).position(0);
        return buffer;
    }

    private ShortBuffer makeShortBuffer(short[] data) {
        ByteBuffer dlb = ByteBuffer.allocateDirect(data.length * 2);
        dlb.order(ByteOrder.nativeOrder());
        ShortBuffer buffer = dlb.asShortBuffer();
        buffer.put(data);
        ((Buffer) buffer).position(0);
        return buffer;
    }

    public void bind() {
        glBindBuffer(GL_ELEMENT_ARRAY_BUFFER, getHandle());
    }

    public void unbind() {
        glBindBuffer(GL_ELEMENT_ARRAY_BUFFER, 0);
    }

    public void data(Object data) {
        // data must be an int[]; any other object makes this cast throw ClassCastException.
        IntBuffer buffer = makeIntBuffer((int[]) data);

        bind();
        // The size is in bytes, four per index, so 6 indices upload 24 bytes.
        glBufferData(GL_ELEMENT_ARRAY_BUFFER, buffer.capacity() * 4, buffer, GL_STATIC_DRAW);
        unbind();
        ((Buffer) buffer).clear();
    }
}
