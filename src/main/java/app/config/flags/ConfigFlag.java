package app.config.flags;

import android.content.Context;
import android.util.Log;

import java.util.Collection;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import obfuse.NPStringFog;

public abstract class ConfigFlag<T> {
   public static final int UNSET = 0;
   public static final Object lock = new Object();
   public static final AtomicReference<Collection<ConfigFlag<?>>> registeredFlags = new AtomicReference<>();
   public static final FlagStorage flagStore = new FlagStorage(FlagStorageSource.INSTANCE);
   public static final AtomicInteger generation = new AtomicInteger();
   public static volatile ConfigStore2 configStore;
   public final FlagFactory config;
   public final String name;
   public final T defaultValue;
   public final boolean hasDefault;
   public volatile T cachedValue;
   public volatile int cachedGeneration;

   public ConfigFlag(FlagFactory factory, String name, Object defaultValue, boolean enabled, ConfigLoader loader) {
      this.cachedGeneration = -1;
      if (factory.uri == null) {
         throw new IllegalArgumentException(NPStringFog.decode(""));
      } else {
         this.config = factory;
         this.name = name;
         this.defaultValue = (T)defaultValue;
         // Always true, whatever the caller passes.
         this.hasDefault = true;
      }
   }

   public static void invalidateCache() {
      generation.incrementAndGet();
   }

   @Deprecated
   public static void init(Context context) {
        Object obj = lock;
        synchronized (obj) {
            ConfigStore2 current = configStore;
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
               context = applicationContext;
            }

            if (current == null || current.getContext() != context) {
               ProviderFlagMap.resetAll();
               FlagSource2.reset();
               FlagCache.reset();
               OverridesSupplier supplier = SupplierFactory.create(new ConfigLoadTask(context));
               configStore = new ContextSnapshot(context, supplier);
               generation.incrementAndGet();
            }
        }
   }

   public abstract T fromRaw(Object raw);

   public final String getName() {
      String prefix = this.config.prefix;
      return this.name;
   }

   public final T get() {
      if (!this.hasDefault) {
         Objects.requireNonNull(this.name, NPStringFog.decode(""));
      }
      int current = generation.get();
      if (this.cachedGeneration < current) {
         synchronized(this) {
            if (this.cachedGeneration < current) {
               ConfigStore2 snapshot = configStore;
               String message = NPStringFog.decode("");
               if (snapshot == null) {
                  throw new IllegalStateException(message);
               }
               boolean useOverrides = this.config.useOverrides;
               String bypass = FlagCache.getInstance(snapshot.getContext())
                       .lookup(NPStringFog.decode(""));
               Object value;
               // A matching bypass entry skips the stored sources.
               if (bypass != null && FlagPatterns.BYPASS_PATTERN.matcher(bypass).matches()) {
                  if (Log.isLoggable(NPStringFog.decode(""), 3)) {
                     String tag = NPStringFog.decode("");
                     String flagName = String.valueOf(this.getName());
                     Log.d(tag,
                             flagName.length() != 0 ? "".concat(flagName)
                             : new String(""));
                  }
                  value = null;
               } else {
                  FlagLookup lookup;
                  if (this.config.uri != null) {
                     if (FlagAccess.isAllowed(snapshot.getContext(), this.config.uri)) {
                        boolean useProvider = this.config.useProvider;
                        lookup = ProviderFlagMap.getInstance(snapshot.getContext().getContentResolver(), this.config.uri);
                     } else {
                        lookup = null;
                     }
                  } else {
                     Context context = snapshot.getContext();
                     String storeName = this.config.storeName;
                     lookup = FlagSource2.getInstance(context, null);
                  }

                  if (lookup != null) {
                     Object raw = lookup.lookup(this.getName());
                     if (raw != null) {
                        value = this.fromRaw(raw);
                     } else {
                        value = null;
                     }
                  } else {
                     value = null;
                  }
               }

               if (value == null) {
                  boolean useCache = this.config.useCache;
                  FlagCache cache = FlagCache.getInstance(snapshot.getContext());
                  boolean useCacheAgain = this.config.useCache;
                  String cached = cache.lookup(this.name);
                  if (cached != null) {
                     value = this.fromRaw(cached);
                  } else {
                     value = null;
                  }

                  if (value == null) {
                     value = this.defaultValue;
                  }
               }

               OptionalValue<FlagOverrides> overrides = (OptionalValue) snapshot.getSupplier().get();
               if (overrides.isPresent()) {
                  FlagOverrides regulator = overrides.get();
                  FlagFactory factory = this.config;
                  String overridden = regulator.find(factory.uri, null, factory.prefix, this.name);
                  if (overridden == null) {
                     value = this.defaultValue;
                  } else {
                     value = this.fromRaw(overridden);
                  }
               }

               this.cachedValue = (T) value;
               this.cachedGeneration = current;
            }
         }
      }
      return this.cachedValue;
   }
}
