package app.ads.internal;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import obfuse.NPStringFog;

public final class ByteBufferHolder extends FlaggedBuffer {
  public final BufferScratch scratch;
  public ByteBuffer buffer;
  public long timestamp;
  
  public ByteBufferHolder(int additionalFlags) {
    this.scratch = new BufferScratch();
  }

  /** Clears {@link #buffer}. */
  @Override
  public void reset() {
    super.reset();
    if (buffer != null) {
      ((Buffer) buffer).clear();
    }
  }

  /**
   * Ensures that {@link #buffer} is large enough to accommodate a write of a given length at its
   * current position.
   *
   * <p>If the capacity of {@link #buffer} is sufficient this method does nothing. Otherwise a
   * larger buffer is requested from {@link #allocateBuffer(int)}.
   *
   * @param length The length of the write.
   */
  public void ensureCapacity(int length) {
    if (buffer == null) {
      buffer = allocateBuffer(length);
    } else {
      // Check whether the current buffer is sufficient.
      int capacity = buffer.capacity();
      int position = buffer.position();
      int requiredCapacity = position + length;
      if (capacity >= requiredCapacity) {
        return;
      }
      ByteBuffer newData = allocateBuffer(requiredCapacity);
      if (position > 0) {
        ((Buffer) buffer).position(0);
        ((Buffer) buffer).limit(position);
        newData.put(buffer);
      }
      buffer = newData;
    }
  }

  /** Returns whether the 1 << 30 flag is set. */
  public boolean isFull() {
    return hasFlag(1073741824);
  }

  /** Always throws, reporting the current and the required capacity. */
  public ByteBuffer allocateBuffer(int requiredCapacity) {
    int currentCapacity = (buffer == null) ? 0 : buffer.capacity();
    throw new IllegalStateException(
        new StringBuilder(44)
            .append(NPStringFog.decode(""))
            .append(currentCapacity)
            .append(NPStringFog.decode(""))
            .append(requiredCapacity)
            .append(NPStringFog.decode(""))
            .toString());
  }
}
