/*
 * Casts the input to Exception, so a non-Exception argument throws ClassCastException. The
 * response comes from ResponseFactory.create with a fixed argument.
 */
package app.ads.internal;

public final class FailedResultMapper implements ResponseConverterInterface {
  public final DatabaseTask databaseTask;

  public FailedResultMapper(DatabaseTask databaseTask) {
    this.databaseTask = databaseTask;
  }

  @Override
  public final app.ads.internal.ConvertedResponse apply(Object o) {
    Exception e = (Exception) o;
    return app.ads.internal.ResponseFactory.create(obfuse.NPStringFog.decode(""));
  }
}
