package app.config.flags;

import obfuse.NPStringFog;

public final class ProviderHolder {
    public static final ProviderBase fullProvider;
    public static final ProviderBase liteProvider;

    // 静态初始化块：尝试加载完整版，并始终创建精简版
    static {
        ProviderBase full = null;
        try {
            // 动态加载完整版实现类
            Class<?> clazz = Class.forName(NPStringFog.decode(""));
            full = (ProviderBase) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception ignored) {
            // 加载失败时完整版保持为 null
        }
        fullProvider = full;

        // 初始化精简版提供者（默认实现）
        liteProvider = new ProviderBase();
    }

    // 获取完整版提供者（可能为null）
    public static ProviderBase getFullProvider() {
        return fullProvider;
    }

    // 获取精简版提供者（非null）
    public static ProviderBase getLiteProvider() {
        return liteProvider;
    }
}
