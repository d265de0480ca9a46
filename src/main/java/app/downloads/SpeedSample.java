/*
 * Value object pairing a timestamp with a bytes-per-second reading; equality, hashing and text all
 * use both fields.
 */
package app.downloads;

/**
 * Download speed sample.
 * @param timestamp Time the sample was taken
 * @param bytesPerSecond Bytes per second at this time
 */
public final class SpeedSample {
  public final long bytesPerSecond;
  public final long timestamp;


  public SpeedSample(long timestamp, long bytesPerSecond) {
    super();
    this.timestamp = timestamp;
    this.bytesPerSecond = bytesPerSecond;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof SpeedSample)) {
      return false;
    } else {
      SpeedSample sample = (SpeedSample) other;
      if (this.timestamp != sample.timestamp) {
        return false;
      } else {
        return this.bytesPerSecond == sample.bytesPerSecond;
      }
    }
  }

  @Override
  public final int hashCode() {
    // Combines the fields with the usual 31 multiplier. Timestamp 1000 and rate 500 give 1000 * 31
    // + 500 = 31500, since Long.hashCode of a small non-negative value is the value itself.
    int result = Long.hashCode(this.timestamp);
    return result * 31 + Long.hashCode(this.bytesPerSecond);
  }

  @Override
  public final String toString() {
    // Example output: SpeedSample(timestamp=1000, bytesPerSecond=500).
    StringBuilder builder = new StringBuilder("SpeedSample(timestamp=");
    builder.append(this.timestamp).append(", bytesPerSecond=");
    builder.append(this.bytesPerSecond).append(")");
    return builder.toString();
  }

}
