package app.ads.internal;

/**
 * The processor architecture that a signal program is built for: unsupported (zza), 32-bit ARM (zzb), x86 (zzc),
 * 64-bit ARM (zzd), x86-64 (zze), not yet known (zzf).
 */
public enum ArchType {
    zza, zzb, zzc, zzd, zze, zzf;

    /** The code of the architecture, which names its programs' folder and preferences. */
    public int getVersionCode() {
        return ordinal();
    }
}
