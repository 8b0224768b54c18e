package app.config.flags;

import android.content.Context;

import java.util.Objects;

import obfuse.NPStringFog;

public final class ContextSnapshot extends ContextSnapshotBase {
    public final Context context;
    public final Supplier<Optional<FlagResolver>> provider;

    public ContextSnapshot(Context context, Supplier<Optional<FlagResolver>> supplier) {
        Objects.requireNonNull(context, NPStringFog.decode(""));
        this.context = context;
        this.provider = supplier;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    public final Supplier<Optional<FlagResolver>> getProvider() {
        return this.provider;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ContextSnapshotBase) {
            ContextSnapshotBase other = (ContextSnapshotBase) obj;
            if (this.context.equals(other.getContext())) {
                Supplier<Optional<FlagResolver>> supplier = this.provider;
                Supplier<Optional<FlagResolver>> otherProvider = other.getProvider();
                return supplier == null ? otherProvider == null : supplier.equals(otherProvider);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int iHashCode = (this.context.hashCode() ^ 1000003) * 1000003;
        Supplier<Optional<FlagResolver>> supplier = this.provider;
        return supplier == null ? iHashCode ^ 0 : iHashCode ^ supplier.hashCode();
    }

    @Override
    public final String toString() {
        String strValueOf = String.valueOf(this.context);
        String strValueOf2 = String.valueOf(this.provider);
        StringBuilder sb = new StringBuilder(strValueOf.length() + 46 + strValueOf2.length());
        sb.append(NPStringFog.decode(""));
        sb.append(strValueOf);
        sb.append(NPStringFog.decode(""));
        sb.append(strValueOf2);
        sb.append(NPStringFog.decode(""));
        return sb.toString();
    }
}
