/*
 * Determines the device CPU architecture as an ArchType. It reads the ELF header of a file found
 * under the app data directory. Only when that directory or any matching file is missing does it
 * fall back to the ABI the platform reports. Failures and unknown values go to an optional
 * DiagnosticsReporter as event 4007 with build details, and the final result as event 5018.
 * isUsable tells callers whether the result is one of the four recognised architectures.
 */
package app.ads.internal;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

import obfuse.NPStringFog;

public final class CpuAbiDetector {

    /**
     * True only for zzb to zze, the values detectArchitecture takes from ELF e_machine 40, 3, 183
     * and 62 or from a matching ABI name; zza and zzf give false.
     */
    public static boolean isUsable(ArchType archType) {
        switch (archType) {
            case zzb:
            case zzc:
            case zzd:
            case zze:
                return true;
            default:
                return false;
        }
    }


    /**
     * Delegates unchanged to detectArchitecture.
     */
    public static ArchType detect(Context context, DiagnosticsReporter diagnosticsReporter) {
        return detectArchitecture(context, diagnosticsReporter);
    }

    /**
     * zzf marks "not found on disk" and triggers the ABI fallback below, while zza marks a failure
     * that stays final. Read errors and unknown machine types therefore never reach the fallback.
     */
    public static final ArchType detectArchitecture(Context context, DiagnosticsReporter diagnosticsReporter) {
        ArchType ver;
        // First, read the ELF header of the first matching file
        File installRoot = new File(new File(context.getApplicationInfo().dataDir), NPStringFog.decode(""));
        // Both the directory and the file-name pattern come from NPStringFog.decode.
        if (!installRoot.exists()) {
            if (diagnosticsReporter != null) {
                diagnosticsReporter.reportEvent(5017, NPStringFog.decode(""));
            }
            ver = ArchType.zzf;
        } else {
            // listFiles returns null if the path is not a directory or cannot be read; that case
            // is treated like an empty match.
            File[] dexFiles = installRoot.listFiles(new PatternFileFilter(Pattern.compile(NPStringFog.decode(""), Pattern.CASE_INSENSITIVE)));
            if (dexFiles == null || dexFiles.length == 0) {
                if (diagnosticsReporter != null) {
                    diagnosticsReporter.reportEvent(5017, NPStringFog.decode(""));
                }
                ver = ArchType.zzf;
            } else {
                try {
                    // Only the first listed file is read, and listFiles gives no ordering
                    // guarantee.
                    FileInputStream dexStream = new FileInputStream(dexFiles[0]);
                    try {
                        byte[] elfHeaderBytes = new byte[20];
                        // A single read must return all 20 bytes; a short read yields zza without
                        // a diagnostics report.
                        if (dexStream.read(elfHeaderBytes) != 20) {
                            ver = ArchType.zza;
                        } else {
                            // EI_DATA == 2 (big-endian) is reported as unsupported
                            if (elfHeaderBytes[5] == (byte) 2) {
                                reportDiagnostics(elfHeaderBytes, null, context, diagnosticsReporter);
                                ver = ArchType.zza;
                            } else {
                                // e_machine, stored little-endian
                                ByteBuffer typeBytes = ByteBuffer.wrap(new byte[]{elfHeaderBytes[19], elfHeaderBytes[18]});
                                switch (typeBytes.getShort()) {
                                    case 40:
                                        ver = ArchType.zzb;
                                        break;
                                    case 3:
                                        ver = ArchType.zzc;
                                        break;
                                    case 183:
                                        ver = ArchType.zzd;
                                        break;
                                    case 62:
                                        ver = ArchType.zze;
                                        break;
                                    default:
                                        reportDiagnostics(elfHeaderBytes, null, context, diagnosticsReporter);
                                        ver = ArchType.zza;
                                }
                            }
                        }
                    } catch (Throwable th) {
                        // Closes the stream on any failure, records a close failure as suppressed
                        // and rethrows. An IOException from read or close then lands in the
                        // handler below, and a successful read closes the stream normally.
                        try {
                            dexStream.close();
                        } catch (Throwable th1) {
                            ThrowableHelper.addSuppressedThrowable(th, th1);
                        }
                        throw th;
                    }
                    dexStream.close();
                } catch (IOException e) {
                    // A FileNotFoundException from opening the stream also ends here as zza.
                    reportDiagnostics(null, e.toString(), context, diagnosticsReporter);
                    ver = ArchType.zza;
                }
            }
        }
        // Otherwise fall back to the reported ABI
        if (ver == ArchType.zzf) {
            // Reached only for a missing directory or no matching file; the platform ABI name is
            // then compared case-insensitively.
            String str = getPrimaryAbi(context, diagnosticsReporter);
            if (TextUtils.isEmpty(str)) {
                reportDiagnostics(null, NPStringFog.decode(""), context, diagnosticsReporter);
                ver = ArchType.zza;
            } else {
                if (str.equalsIgnoreCase(NPStringFog.decode("")) || str.equalsIgnoreCase(NPStringFog.decode(""))) {
                    ver = ArchType.zzc;
                } else if (str.equalsIgnoreCase(NPStringFog.decode(""))) {
                    ver = ArchType.zze;
                } else if (str.equalsIgnoreCase(NPStringFog.decode(""))) {
                    ver = ArchType.zzd;
                } else if (str.equalsIgnoreCase(NPStringFog.decode("")) || str.equalsIgnoreCase(NPStringFog.decode(""))) {
                    ver = ArchType.zzb;
                } else {
                    // An unrecognised ABI name is reported with the name as the flow text.
                    reportDiagnostics(null, str, context, diagnosticsReporter);
                    ver = ArchType.zza;
                }
            }
        }
        // Every outcome, zza included, is reported by its enum name.
        if (diagnosticsReporter != null) {
            diagnosticsReporter.reportEvent(5018, ver.name());
        }
        return ver;
    }

    /**
     * With no reporter, the method returns before building anything. Otherwise it joins CPU_ARCH,
     * a Build array field read by reflection, CPU_ABI and CPU_ABI2, and the header bytes and flow
     * text when present, each followed by the separator.
     */
    public static final void reportDiagnostics(byte[] elfHeader, String flow, Context context, DiagnosticsReporter diagnosticsReporter) {
        if (diagnosticsReporter == null) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(NPStringFog.decode(""));
        builder.append(BuildInfo.CPU_ARCH.getValue());
        String separator = NPStringFog.decode("");
        builder.append(separator);
        try {
            // Read reflectively because the field may be absent on older platforms; a failed
            // lookup just omits that part.
            String[] newPlatformABIs = (String[]) Build.class.getField(NPStringFog.decode("")).get(null);
            if (newPlatformABIs != null) {
                builder.append(NPStringFog.decode("")).append(Arrays.toString(newPlatformABIs)).append(separator);
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // field not available on this platform
        }
        builder.append(NPStringFog.decode("")).append(Build.CPU_ABI).append(NPStringFog.decode("")).append(Build.CPU_ABI2).append(separator);
        if (elfHeader != null) {
            builder.append(NPStringFog.decode("")).append(Arrays.toString(elfHeader)).append(separator);
        }
        if (flow != null) {
            builder.append(NPStringFog.decode("")).append(flow).append(separator);
        }
        diagnosticsReporter.reportEvent(4007, builder.toString());
    }

    /**
     * Tries three sources in order: the CPU_ARCH value when it is in abiSet, then the first entry
     * of a Build array field read by reflection, then CPU_ABI, or CPU_ABI2 when that is null.
     */
    public static final String getPrimaryAbi(Context context, DiagnosticsReporter diagnosticsReporter) {
        Set abiSet = new HashSet(Arrays.asList(new String[]{NPStringFog.decode(""), ""}));
        String str = BuildInfo.CPU_ARCH.getValue();
        if (!TextUtils.isEmpty(str) && abiSet.contains(str)) {
            return str;
        }
        try {
            // A missing field or access failure is reported as error 2024 and the legacy Build
            // fields are used instead.
            String[] packageNameABIs = (String[]) Build.class.getField(NPStringFog.decode("")).get(null);
            if (packageNameABIs != null && packageNameABIs.length > 0) {
                return packageNameABIs[0];
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            if (diagnosticsReporter != null) {
                diagnosticsReporter.reportError(2024, 0L, e);
            }
        }
        String cpuAbi = Build.CPU_ABI;
        return cpuAbi != null ? cpuAbi : Build.CPU_ABI2;
    }
}
