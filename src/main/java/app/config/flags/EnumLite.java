package app.config.flags;

public interface EnumLite {
    int getNumber();
}
