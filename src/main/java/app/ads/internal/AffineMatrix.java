/*
 * Holds a 3x3 transform as nine final doubles, reads it from a ByteBuffer, and compares, hashes
 * and prints it by value. The four constants are the identity and the three quarter-turn
 * rotations. toString checks those constants first, so a matching matrix prints as a short fixed
 * label and any other matrix prints all nine fields. readFrom reads the matrix row by row: the
 * third value of each row goes through BufferReader.readFraction and the other two through
 * readFixedPoint.
 */
package app.ads.internal;

/**
 * Represents a transformation matrix.
 */
public final class AffineMatrix {
  /**
   * Every constant has perspective terms 0 and scaleW 1, so a parsed matrix only matches one of
   * them when its last row is exactly (0, 0, 1).
   */
  public static final app.ads.internal.AffineMatrix IDENTITY = new app.ads.internal.AffineMatrix(1.0, 0.0, 0.0, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0);
  /**
   * The rotation constants differ only in the 2x2 part. ROTATE_90 has scaleX and scaleY 0 with
   * shearY 1 and shearX -1, ROTATE_270 flips both shear signs, and ROTATE_180 has both scale terms
   * -1.
   */
  public static final app.ads.internal.AffineMatrix ROTATE_90 = new app.ads.internal.AffineMatrix(0.0, 1.0, -1.0, 0.0, 0.0, 0.0, 1.0, 0.0, 0.0);
  public static final app.ads.internal.AffineMatrix ROTATE_180 = new app.ads.internal.AffineMatrix(-1.0, 0.0, 0.0, -1.0, 0.0, 0.0, 1.0, 0.0, 0.0);
  public static final app.ads.internal.AffineMatrix ROTATE_270 = new app.ads.internal.AffineMatrix(0.0, -1.0, 1.0, 0.0, 0.0, 0.0, 1.0, 0.0, 0.0);
  public final double scaleX;
  public final double shearY;
  public final double shearX;
  public final double scaleY;
  public final double translateX;
  public final double translateY;
  public final double scaleW;
  public final double perspectiveX;
  public final double perspectiveY;

  /**
   * The argument order is the 2x2 part, then translateX, translateY, scaleW, then the two
   * perspective terms. That is neither the field order nor the read order, so swapping two
   * arguments silently builds a different matrix.
   */
  public AffineMatrix(double scaleX, double shearY, double shearX, double scaleY, double translateX, double translateY, double scaleW, double perspectiveX, double perspectiveY) {
    this.translateX = translateX;
    this.translateY = translateY;
    this.scaleW = scaleW;
    this.scaleX = scaleX;
    this.shearY = shearY;
    this.shearX = shearX;
    this.scaleY = scaleY;
    this.perspectiveX = perspectiveX;
    this.perspectiveY = perspectiveY;
  }

  /**
   * Consumes nine values from the buffer's current position and advances it. Row one is scaleX,
   * shearY, translateX; row two is shearX, scaleY, translateY; row three is perspectiveX,
   * perspectiveY, scaleW. The return then reorders these locals into the constructor's argument
   * order.
   */
  public static app.ads.internal.AffineMatrix readFrom(java.nio.ByteBuffer buffer) {
    double scaleX = app.ads.internal.BufferReader.readFixedPoint(buffer);
    double shearY = app.ads.internal.BufferReader.readFixedPoint(buffer);
    double translateX = app.ads.internal.BufferReader.readFraction(buffer);
    double shearX = app.ads.internal.BufferReader.readFixedPoint(buffer);
    double scaleY = app.ads.internal.BufferReader.readFixedPoint(buffer);
    double translateY = app.ads.internal.BufferReader.readFraction(buffer);
    double perspectiveX = app.ads.internal.BufferReader.readFixedPoint(buffer);
    double perspectiveY = app.ads.internal.BufferReader.readFixedPoint(buffer);
    double scaleW = app.ads.internal.BufferReader.readFraction(buffer);
    return new app.ads.internal.AffineMatrix(scaleX, shearY, shearX, scaleY, translateX, translateY, scaleW, perspectiveX, perspectiveY);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    app.ads.internal.AffineMatrix that = (app.ads.internal.AffineMatrix) o;
    // Double.compare instead of == treats NaN as equal to itself and 0.0 as unequal to -0.0. This
    // matches the doubleToLongBits values in hashCode, so equal matrices always hash alike.
    if (Double.compare(that.scaleX, scaleX) != 0) {
      return false;
    }
    if (Double.compare(that.shearY, shearY) != 0) {
      return false;
    }
    if (Double.compare(that.shearX, shearX) != 0) {
      return false;
    }
    if (Double.compare(that.scaleY, scaleY) != 0) {
      return false;
    }
    if (Double.compare(that.perspectiveX, perspectiveX) != 0) {
      return false;
    }
    if (Double.compare(that.perspectiveY, perspectiveY) != 0) {
      return false;
    }
    if (Double.compare(that.translateX, translateX) != 0) {
      return false;
    }
    if (Double.compare(that.translateY, translateY) != 0) {
      return false;
    }
    return Double.compare(that.scaleW, scaleW) == 0;
  }

  @Override
  public final int hashCode() {
    int result;
    long temp;
    // Each double's 64 bits are folded to 32 by xoring the high and low halves, then mixed in with
    // the multiplier 31. The field order here differs from equals; that does not affect
    // correctness, but reordering it changes the hash values produced.
    temp = Double.doubleToLongBits(translateX);
    result = (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(translateY);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(scaleW);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(scaleX);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(shearY);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(shearX);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(scaleY);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(perspectiveX);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(perspectiveY);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    return result;
  }

  @Override
  public final String toString() {
    // The four constants are checked before the full dump. A matrix that differs from a rotation
    // only by a -0.0 in a zero term does not match, because equals uses Double.compare.
    if (equals(app.ads.internal.AffineMatrix.IDENTITY)) {
      return obfuse.NPStringFog.decode("");
    }
    if (equals(app.ads.internal.AffineMatrix.ROTATE_90)) {
      return obfuse.NPStringFog.decode("");
    }
    if (equals(app.ads.internal.AffineMatrix.ROTATE_180)) {
      return obfuse.NPStringFog.decode("");
    }
    if (equals(app.ads.internal.AffineMatrix.ROTATE_270)) {
      return obfuse.NPStringFog.decode("");
    }

    // 260 is only the builder's starting capacity; it grows if the nine numbers and labels need
    // more.
    return new StringBuilder(260)
            .append(obfuse.NPStringFog.decode(""))
            .append(translateX)
            .append(obfuse.NPStringFog.decode(""))
            .append(translateY)
            .append(obfuse.NPStringFog.decode(""))
            .append(scaleW)
            .append(obfuse.NPStringFog.decode(""))
            .append(scaleX)
            .append(obfuse.NPStringFog.decode(""))
            .append(shearY)
            .append(obfuse.NPStringFog.decode(""))
            .append(shearX)
            .append(obfuse.NPStringFog.decode(""))
            .append(scaleY)
            .append(obfuse.NPStringFog.decode(""))
            .append(perspectiveX)
            .append(obfuse.NPStringFog.decode(""))
            .append(perspectiveY)
            .append(obfuse.NPStringFog.decode(""))
            .toString();
  }
}
