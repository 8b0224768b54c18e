/*
 * Parses an MP4 movie header box from a ByteBuffer into creation and modification times,
 * timescale, duration, rate, volume, transform matrix and next track id. parseDetails must begin
 * at the version-and-flags field and reads every field in the box's fixed order, so it leaves the
 * buffer just past the box. Version 1 uses 64-bit times and duration, while any other version uses
 * 32-bit ones. toString prints every parsed value.
 */
package app.ads.internal;

import java.nio.ByteBuffer;
import java.util.Date;

import obfuse.NPStringFog;

public final class Mp4MovieHeaderBox extends Mp4FullBox {
  public Date creationTime;
  /**
   * Rate 1.0, volume 1.0 and the identity matrix stay as defaults until parseDetails runs.
   */
  public double rate = 1.0d;
  public float volume = 1.0f;
  public AffineMatrix matrix = AffineMatrix.IDENTITY;
  public long timescale;
  public long duration;
  public long nextTrackId;
  public Date modificationTime;

  public Mp4MovieHeaderBox() {
    super(NPStringFog.decode(""));
  }

  @Override
  public final void parseDetails(ByteBuffer byteBuffer) {
    parseVersionAndFlags(byteBuffer);
    // The timescale is 32-bit in both versions; only the two times and the duration change width.
    if (getVersion() == 1) {
      this.creationTime = Mp4Dates.fromMp4Time(ByteReader.readUInt64(byteBuffer));
      this.modificationTime = Mp4Dates.fromMp4Time(ByteReader.readUInt64(byteBuffer));
      this.timescale = ByteReader.readUInt32(byteBuffer);
      this.duration = ByteReader.readUInt64(byteBuffer);
    } else {
      this.creationTime = Mp4Dates.fromMp4Time(ByteReader.readUInt32(byteBuffer));
      this.modificationTime = Mp4Dates.fromMp4Time(ByteReader.readUInt32(byteBuffer));
      this.timescale = ByteReader.readUInt32(byteBuffer);
      this.duration = ByteReader.readUInt32(byteBuffer);
    }
    this.rate = ByteReader.readFixedPoint1616(byteBuffer);
    byte[] bytes = new byte[2];
    byteBuffer.get(bytes);
    // Volume is stored as 8.8 fixed point.
    short high = (short) (bytes[0] << 8 & 65280);
    // The high byte moves into bits 8 to 15 and the low byte is masked to unsigned. For example,
    // bytes 0x01 0x00 give 256/256 = 1.0 and 0x00 0x80 give 0.5; because the short is signed, a
    // high byte of 0x80 or above gives a negative volume.
    this.volume = (short) (bytes[1] & 255 | high) / 256.0f;
    // A reserved 16-bit field and two reserved 32-bit fields are read and discarded to keep the
    // buffer in step with the layout.
    ByteReader.readUInt16(byteBuffer);
    ByteReader.readUInt32(byteBuffer);
    ByteReader.readUInt32(byteBuffer);
    this.matrix = AffineMatrix.readFrom(byteBuffer);
    // Six 32-bit pre-defined fields are skipped before the next track id.
    byteBuffer.getInt();
    byteBuffer.getInt();
    byteBuffer.getInt();
    byteBuffer.getInt();
    byteBuffer.getInt();
    byteBuffer.getInt();
    this.nextTrackId = ByteReader.readUInt32(byteBuffer);
  }

  public final long getTimescale() {
    return this.timescale;
  }

  public final long getDuration() {
    return this.duration;
  }

  @Override
  public final String toString() {
    String valueOf = String.valueOf(this.creationTime);
    String valueOf2 = String.valueOf(this.modificationTime);
    long timescale = this.timescale;
    long duration = this.duration;
    double rate = this.rate;
    float volume = this.volume;
    String valueOf3 = String.valueOf(this.matrix);
    long nextTrackId = this.nextTrackId;
    StringBuilder sb = new StringBuilder(valueOf.length() + 161 + valueOf2.length() + valueOf3.length());
    sb.append(NPStringFog.decode(""));
    sb.append(valueOf);
    sb.append(NPStringFog.decode(""));
    sb.append(valueOf2);
    sb.append(NPStringFog.decode(""));
    sb.append(timescale);
    sb.append(NPStringFog.decode(""));
    sb.append(duration);
    sb.append(NPStringFog.decode(""));
    sb.append(rate);
    sb.append(NPStringFog.decode(""));
    sb.append(volume);
    sb.append(NPStringFog.decode(""));
    sb.append(valueOf3);
    sb.append(NPStringFog.decode(""));
    sb.append(nextTrackId);
    sb.append(NPStringFog.decode(""));
    return sb.toString();
  }
}
